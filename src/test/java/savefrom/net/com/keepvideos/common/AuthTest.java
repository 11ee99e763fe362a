/*
 * Checks that Auth's shared HTTP transport can send a GET and that its JSON factory reads the
 * answer into a GenericJson. The mock server is started by the rule for each test.
 */
package savefrom.net.com.keepvideos.common;

import static org.junit.Assert.assertEquals;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.json.GenericJson;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;

public class AuthTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Test
    public void transportGetsAndJsonFactoryParses() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"name\":\"keep\"}"));
        GenericJson json = Auth.JSON_FACTORY.fromInputStream(Auth.HTTP_TRANSPORT.createRequestFactory()
                .buildGetRequest(new GenericUrl(server.url("/x").toString())).execute().getContent(), GenericJson.class);
        assertEquals("keep", json.get("name"));
        // takeRequest returns the request the server recorded, which confirms the method that was
        // sent.
        assertEquals("GET", server.takeRequest().getMethod());
    }
}
