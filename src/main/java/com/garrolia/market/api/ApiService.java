/*
 * Declares two Retrofit endpoints. The token request is returned as a Call, which AuthManager
 * executes synchronously. The search returns an Observable and sends its query as parameter q, for
 * example /search?q=maps.
 */
package com.garrolia.market.api;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * market api.
 */
public interface ApiService {

    @POST("auth/token")
    Call<Token> token();

    @GET("search")
    Observable<List<App>> search(@Query("q") String query);

    class Token {
        public String token;
    }

    class App {
        public String name;
    }
}
