/*
 * Creates RemoteHttpApiInterface once, on the first getRemoteApiService call, and caches it in
 * sInstance; later calls reuse it and never rebuild the client stack.
 */
package informer.novine.android.main.data.networking;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteHttpApiService {

    private static RemoteHttpApiInterface sInstance;

    public static RemoteHttpApiInterface getRemoteApiService() {

        if (sInstance ==null){

            sInstance = getRemoteHttpApiClient().create(RemoteHttpApiInterface.class);

        }

        return sInstance;
    }

    private static Retrofit getRemoteHttpApiClient() {

        // A connection must open within 5 seconds, and each read waits for data for at most 20
        // seconds.
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .build();

        // Lenient mode lets Gson accept replies with small JSON syntax deviations, such as
        // unquoted names.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        return new Retrofit.Builder()
                .baseUrl("https://news-portal.example")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

    }
}
