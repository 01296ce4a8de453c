/*
 * Builds, during class initialisation, the one Retrofit instance that every createService proxy
 * shares. The static block picks a base URL, assembles an OkHttp client with header-adding and
 * logging interceptors and fixed timeouts, then attaches a Gson converter. Since the environment
 * checks compare string literals, only the "PRD" branch runs.
 */
package ads.api;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientFactory {
    public static final ApiClientFactory instance = new ApiClientFactory();
    public static final Retrofit retrofit;

    /**
     * Each call builds a fresh proxy, but all proxies use the shared client.
     */
    public final <T> T createService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }

    static {
        String baseUrl;
        if (Intrinsics.areEqual("PRD", "DEV")) {
            baseUrl = "http://203.0.113.10:3738/";
        } else if (Intrinsics.areEqual("PRD", "QAS")) {
            baseUrl = "https://api-dev.ads.example/";
        } else if (Intrinsics.areEqual("PRD", "PRE")) {
            baseUrl = "https://api.ads.example:6688/";
        } else if (Intrinsics.areEqual("PRD", "PRD")) {
            // The system property ads.api.baseUrl overrides the default; an unusable value makes
            // Retrofit's baseUrl throw, which fails class initialisation.
            baseUrl = System.getProperty("ads.api.baseUrl", "https://api.ads.example/");
        } else {
            throw new IllegalArgumentException("Unknown server type PRD");
        }

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new AuthHeaderInterceptor());
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogBridge());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Keep the auth token out of the request log
        loggingInterceptor.redactHeader("Authorization");
        // Running at network level, after the application interceptor, the logger sees the added
        // headers, with Authorization masked, and full bodies.
        clientBuilder.addNetworkInterceptor(loggingInterceptor);
        clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(20L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(20L, TimeUnit.SECONDS);
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(client);
        retrofitBuilder.baseUrl(baseUrl);
        Gson gson = new Gson();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofit = retrofitBuilder.build();
    }

}
