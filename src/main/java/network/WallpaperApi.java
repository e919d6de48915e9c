package network;

import app.gson.GsonConverterFactory;

import com.calrinia.ioslauncher.model.ApiResponse;
import com.calrinia.ioslauncher.model.WallpaperResponse;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** Retrofit API of the wallpaper backend: one page of wallpapers per list section. */
public interface WallpaperApi {
    /** System property that holds the backend's base URL (ending in '/'). */
    String BASE_URL_PROPERTY = "wallpaper.base.url";

    /** Used when the property is unset. */
    String DEFAULT_BASE_URL = "http://localhost:8090/";

    /** section: popular, new, download or halloween. */
    @GET("wallpapers/{section}")
    Call<ApiResponse<List<WallpaperResponse>>> getWallpapers(@Path("section") String section);

    /** The base URL setting. */
    static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /** A client on the base URL setting. */
    static WallpaperApi create() {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
        return new Retrofit.Builder().baseUrl(baseUrl()).client(client)
                .addConverterFactory(new GsonConverterFactory(new Gson())).build().create(WallpaperApi.class);
    }
}
