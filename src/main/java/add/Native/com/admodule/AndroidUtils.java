/*
 * Network and text helpers used by AddShow: Retrofit clients for the main and ad base urls, random
 * 16-character session keys, url decoding and URL-safe base64 decoding. callAPI and callAdAPI
 * build a new Retrofit instance and OkHttp client on each call; nothing is cached between calls.
 */
package add.Native.com.admodule;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AndroidUtils {
    public static final String EMPTY = "";

    public static API callAPI() throws NoSuchAlgorithmException, KeyManagementException {
        // A Gson converter is registered, but the AddShow calls in this document read a raw
        // ResponseBody.
        return new Retrofit.Builder()
                .baseUrl(AndroidUtils.decryptUrl(Constants.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClient())
                .build()
                .create(API.class);
    }

    public static API callAdAPI() throws NoSuchAlgorithmException, KeyManagementException {
        return new Retrofit.Builder()
                .baseUrl(AndroidUtils.decryptUrl(Constants.AD_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClient())
                .build()
                .create(API.class);
    }



    /**
     * Builds a 16-character key from the 36 lowercase letters and digits, each picked with
     * SecureRandom. On any exception it prints the error and returns EMPTY.
     */
    public static String newSessionKey() {
        try {
            String AlphaNumericString = "abcdefghijklmnopqrstuvwxyz"
                    + "0123456789";

            int n = 16;
            StringBuilder sb = new StringBuilder();

            char[] alpha = AlphaNumericString.toCharArray();
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < n; i++) {
                sb.append(alpha[random.nextInt(alpha.length)]);

            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return EMPTY;
        }
    }

    public static OkHttpClient getOkHttpClient() {
        // The platform's default certificate and host name checks apply.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write timeouts are each three minutes, longer than the one-minute
        // multipart client in AddShow.
        builder.connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES);

        return builder.build();
    }

    // Base64-decodes and DES-decrypts the bytes; on failure returns them as text.
    public static String decryptUrl(byte[] inp) {

        // If UTF-8 decoding fails, str stays null and is what the catch below returns.
        String str = null;
        try {
            str = new String(inp, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Any failure in key setup, base64 decoding or decryption returns the UTF-8 text of the
        // input bytes unchanged.
        try {
            String key = "";
            DESKeySpec ks = new DESKeySpec(key.getBytes("UTF8"));
            SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
            SecretKey ky = skf.generateSecret(ks);
            byte decryptedPwdBytes[] = Base64.decode(str, Base64.DEFAULT);
            // initialize cipher
            Cipher cf = Cipher.getInstance("DES");
            cf.init(Cipher.DECRYPT_MODE, ky);
            // decrypt
            decryptedPwdBytes = cf.doFinal(decryptedPwdBytes);
            // Decrypted bytes become text with the platform default charset.
            str = new String(decryptedPwdBytes);
        }
        catch(Exception e){
            return str;
        }
        return str;
    }

    /**
     * Decodes URL-safe base64 without line wraps, for example "aGk=" gives "hi". Invalid input
     * prints the error and returns an empty string.
     */
    public static String decodeString(String str) {
        String str1 = "";
        try {
            byte[] data = Base64.decode(str, Base64.URL_SAFE | Base64.NO_WRAP);
            str1 = new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str1;
    }
}
