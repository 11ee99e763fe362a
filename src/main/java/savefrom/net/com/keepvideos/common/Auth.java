package savefrom.net.com.keepvideos.common;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;

/**
 * Shared Google API client objects: one HTTP transport and one JSON factory for the whole app,
 * plus the OAuth scopes to request.
 */
public class Auth {

    /** Directory to store user credentials. */
    private static final String CREDENTIALS_DIRECTORY = ".oauth-credentials";

    /**
     * Define a global instance of an HTTP transport.
     */
    public static final HttpTransport HTTP_TRANSPORT = new NetHttpTransport();

    /**
     * Define a global instance of a JSON factory.
     */
    public static final JsonFactory JSON_FACTORY = new JacksonFactory();

    /**
     * This is the list of scopes for which access will be granted.
     */
    public static final String[] SCOPES = new String[] {
            "profile",
            "https://www.googleapis.com/auth/youtube"
    };
}
