package add.Native.com.admodule;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The back end's calls: a form POST of the encrypted data and device info to the service's url,
 * with the session (and token) headers; the date and the ad id.
 */
public interface API {
    /**
     * Both fields go form-encoded into the body. The url replaces the Retrofit base url's path
     * when absolute and resolves against it when relative.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> callData(@HeaderMap Map<String, String> headers, @Url String url,
                                @Field("data") String data, @Field("d_info") String deviceInfo);

    @GET
    Call<ResponseBody> getDate(@Url String url);

    /**
     * The package name is added to url as the "package" query parameter.
     */
    @GET
    Call<ResponseBody> getAdId(@Url String url, @Query("package") String packageName);
}
