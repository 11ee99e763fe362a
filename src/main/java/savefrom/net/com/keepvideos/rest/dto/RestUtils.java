package savefrom.net.com.keepvideos.rest.dto;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import savefrom.net.com.keepvideos.rest.FacebookApi;

public class RestUtils {


    /**
     * Builds a new Retrofit client on every call, with responses parsed into DTOs by Gson.
     */
    public static FacebookApi getFacebookApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(FacebookApi.FACEBOOK_GRAPH_HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(FacebookApi.class);
    }
}
