/*
 * Builds the shared Retrofit service once, on the first getApiService call, and returns that
 * cached proxy afterwards. The instance from getInstance holds no state; only the static methods
 * matter.
 */
package wss.www.ycode.cn.rxandroidlib.networks;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitSingleton {
    private static final RetrofitSingleton instance = new RetrofitSingleton();
    private static ApiInterface apiService;

    private RetrofitSingleton() {
    }

    public static RetrofitSingleton getInstance() {
        return instance;
    }

    /**
     * Synchronized, so concurrent first calls build only one client.
     */
    public static synchronized ApiInterface getApiService() {
        if (apiService == null) {
            // Connect and read each give up after 10 seconds, reaching the subscriber as an error.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(ApiInterface.HOST)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiInterface.class);
        }
        return apiService;
    }
}
