package savefrom.net.com.keepvideos.rest.dto;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import savefrom.net.com.keepvideos.rest.FacebookApi;

public class RestUtils {


    /**
     * Builds a new Retrofit client on every call, with responses parsed into DTOs by Gson.
     * The system property facebook.graph.host, when set, replaces FACEBOOK_GRAPH_HOST.
     */
    public static FacebookApi getFacebookApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("facebook.graph.host", FacebookApi.FACEBOOK_GRAPH_HOST))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(FacebookApi.class);
    }
}
