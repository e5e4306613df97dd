/*
 * Builds the networking chain. The Gson converter and the OkHttp client go into Retrofit. Retrofit
 * creates the CSService implementation, and that service plus the application Context make the
 * CSServiceManager. Each provider is @Singleton, so the component builds each object once.
 */
package com.solrito.commentsoldkit.dagger;

import android.content.Context;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import java.io.IOException;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {
    private final String baseURL;

    public NetworkModule(String baseURL) {
        this.baseURL = baseURL;
    }

    @Provides
    @Singleton
    Converter.Factory provideGsonConverterFactory() {
        return GsonConverterFactory.create();
    }

    /** Sends the signed-in shopper's token with every request. */
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Requests cannot be changed, so the header goes on a builder copied from
                        // the original request.
                        Request.Builder request = chain.request().newBuilder();
                        // Read anew for each request, so a token saved after sign-in applies from
                        // the next call on without rebuilding the client.
                        String jwt = CSPreferencesSingleton.getInstance().getString("jwt");
                        // When the stored value is the string notSet, the request goes out with no
                        // Authorization header.
                        if (!jwt.equals("notSet")) {
                            // For example, a stored token abc sends the header "Authorization:
                            // Bearer abc".
                            request.header("Authorization", "Bearer " + jwt);
                        }
                        // proceed passes the changed request down the chain to the network.
                        return chain.proceed(request.build());
                    }
                })
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Converter.Factory converter, OkHttpClient client) {
        // baseURL must end in '/', or build throws; the relative paths in CSService resolve
        // against it.
        return new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(converter)
                .client(client)
                .build();
    }

    @Provides
    @Singleton
    CSService provideCSService(Retrofit retrofit) {
        // Retrofit returns a proxy whose methods make Calls from CSService's annotations.
        return retrofit.create(CSService.class);
    }

    @Provides
    @Singleton
    CSServiceManager provideCSServiceManager(CSService service, Context context) {
        return new CSServiceManager(service, context);
    }
}
