/*
 * Sends user data to remote services picked by an integer service id and hands each result to an
 * ErrorListner. handleCall joins the map into key=value pairs separated by "::" and passes the
 * text to CallFinalApi. CallFinalApi makes a new 16-character session key and encrypts the data
 * and the device info string with it. It adds the stored token and sends the request through
 * Retrofit, or through AsyncHttpClient as a multipart post when a file is given. Most responses
 * are decrypted with their first 16 characters as the key. Login and signup responses save a token
 * in Prefs, and later requests send that token back.
 */
package add.Native.com.admodule;

import app.cricket.score.Prefs;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AddShow {
    public static final String DEFAULT_VALUE = "viau";


    /**
     * Builds the device info string: name, model, imei, app version and android id (udid),
     * separated by "||".
     * @param context
     * @return
     */
    public static String getDeviceInfo(Context context){

        String androidId = "";
        if("".equals(androidId)){
            // Reads the ANDROID_ID secure setting, which goes out as the udid field.
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }


        // versionName is used as the app version only if the package manager lookup below throws.
        String deviceName,deviceModel,versionName = "2.4.4";
        deviceName = Build.MANUFACTURER;
        deviceModel = Build.MODEL;

        String serialNo = Build.SERIAL;
        String packageNameVersion = versionName;

        String imei_no;
        // Reading the device id can throw, for example a SecurityException without phone-state
        // permission, or a NullPointerException when there is no telephony service. Any exception
        // leaves imei empty instead of failing the whole string.
        try{
            TelephonyManager tMgr =(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            imei_no = tMgr.getDeviceId();

        }catch(Exception e){
            e.getMessage();
            imei_no = "";
        }

        try {
            packageNameVersion = context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
        }catch(Exception ex){
            packageNameVersion = versionName;
        }

        // A null or empty name, model or version becomes "unknown" so those fields always carry a
        // value. imei is not replaced and may stay empty.
        if(deviceName == null || deviceName.equals("")){
            deviceName = "unknown";
        }
        if(deviceModel == null || deviceModel.equals("")){
            deviceModel = "unknown";
        }
        if(packageNameVersion == null || packageNameVersion.equals("")){
            packageNameVersion = "unknown";
        }
        if(serialNo == null || serialNo.equals("")){
        }

        // Example: maker "Maker", model "X1", no imei, version "1.0" gives
        // name=Maker||model=X1||imei=||version=1.0||udid= followed by the Android id.
        return "name="+deviceName+"||model="+deviceModel+"||imei="+imei_no+"||version="+packageNameVersion+"||udid="+androidId;
    }


    /**
     * Joins the user data as key=value pairs separated by "::" and sends it for the given service id.
     */
    public void handleCall(final Context context , int id, Map<String, String> userData, final ErrorListner listener) {
        try {
            StringBuilder strUserData = new StringBuilder();
            // Pairs follow the map's iteration order, so a HashMap gives no fixed order. For
            // example {a=1, b=2} may become "a=1::b=2". A null or empty map sends an empty string.
            if (userData != null && userData.size() > 0) {
                for (String key : userData.keySet()) {
                    if (strUserData.length() > 0) {
                        strUserData.append("::");
                    }
                    strUserData.append(key + "=" + userData.get(key));
                }
            }

            // The single-argument overload catches its own exceptions, so this catch only sees
            // errors from the joining loop. Errors that reach it are printed and the listener is
            // never called.
            CallFinalApi(context, listener, id, strUserData.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the data the same way as the overload above, but sends it together with the file as a
     * multipart post.
     */
    public void handleCall(final Context context , int id, Map<String, String> userData, File file, final ErrorListner listener) {
        try {
            StringBuilder strUserData = new StringBuilder();
            if (userData != null && userData.size() > 0) {
                for (String key : userData.keySet()) {
                    if (strUserData.length() > 0) {
                        strUserData.append("::");
                    }
                    strUserData.append(key + "=" + userData.get(key));
                }
            }

            CallFinalApi(context, listener, id, strUserData.toString(), file);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Calls the api whose url belongs to the service id and passes the result to the listener.
     * @param context used for the device info and the stored token
     * @param listener receives the loaded data or the failure message
     * @param serviceId service id from which the url is chosen
     * @param input data to send, encrypted before sending
     */

    public void CallFinalApi(Context context, final ErrorListner listener, final int serviceId, String input) {
        try {
            // A fresh key for each request encrypts both the data and the device info. It travels
            // in the "session" field so the server can decrypt them.
            String skey =AndroidUtils.newSessionKey();

            String encryptedData = Security.encrypt(input, skey);
            String encryptedDeviceInfo = Security.encrypt(getDeviceInfo(context), skey);

            Map<String, String> fields = new HashMap<String, String>();
            fields.put("session", skey.trim());
            final Prefs storeData = new Prefs(context);
            String token = storeData.getString("token");
            // The stored token goes with every service except 10001, which serviceUrl maps to
            // login. A missing or empty token is left out.
            if (token != null && token.length() > 0 && serviceId != 10001) {
                fields.put("token", token);
            }

            Call<ResponseBody> call = null;
            // Ids 10007 and 10008 use their own API methods that take only the url, plus the
            // package name for 10007. The session, token, data and device info built above are not
            // passed to them.
            if(serviceId==10007 || serviceId==10008){// ad id or date
                if(serviceId==10008){
                    API api = AndroidUtils.callAPI();
                    call = api.getDate(AndroidUtils.decryptUrl(serviceUrl(serviceId)));
                }else{
                    // callAdAPI targets the ad base url instead of the main one.
                    API api = AndroidUtils.callAdAPI();
                    call = api.getAdId(AndroidUtils.decryptUrl(serviceUrl(serviceId)),context.getPackageName());
                }

            }else{
                //Network Call
                API api = AndroidUtils.callAPI();
                call = api.callData(fields,AndroidUtils.decryptUrl(serviceUrl(serviceId)),encryptedData,encryptedDeviceInfo);
            }

            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(
                        Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            // The first 16 characters of an encrypted response are its key.
                            if (serviceId != 10008 && serviceId != 10007 && serviceId != 10011) {
                                // Example: a body of 16 key characters followed by ciphertext
                                // splits into that key and the rest, which Security.decrypt turns
                                // into text. A body shorter than 16 characters throws here, and
                                // the catch reports "Error".
                                String input = response.body().string();
                                String key = input.substring(0, 16);
                                input = input.substring(16);
                                input = Security.decrypt(input, key);
                                // Signup and login answer with JSON. Any status other than "1"
                                // reports msg and stops. Otherwise data.token is saved before the
                                // text is passed on, so the next call can send it. A missing key
                                // throws and ends in onFailed("Error").
                                if (serviceId == 10001 || serviceId == 10002) {
                                    JSONObject obj = new JSONObject(input);
                                    if (!obj.getString("status").equalsIgnoreCase("1")) {
                                        listener.onFailed(obj.getString("msg"));
                                        return;
                                    }
                                    storeData.setString("token", obj.getJSONObject("data").getString("token"));

                                }
                                listener.onLoaded(input);

                            } else {
                                // 10008 and 10011 are passed on unchanged. Only 10007 reaches the
                                // else branch, where the body is URL-safe base64 decoded and an
                                // empty body is reported as "Error".
                                if(serviceId==10008 || serviceId==10011){
                                    listener.onLoaded(response.body().string());
                                }else{


                                String input = response.body().string();
                                if (!input.equals("")) {
                                    listener.onLoaded(AndroidUtils.decodeString(input));
                                } else {
                                    listener.onFailed("Error");
                                }

                                }

                            }

                        } else {
                            // Non-2xx responses and successful responses with no body both report
                            // the HTTP reason phrase.
                            listener.onFailed(response.message());
                        }
                    } catch (Exception e) {
                        // Any read, decrypt or JSON error inside the callback becomes
                        // onFailed("Error").
                        e.printStackTrace();
                        listener.onFailed("Error");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network errors and cancelled calls end here with one fixed message.
                    listener.onFailed("Error While Rtriving ");

                }
            });

        } catch (Exception e) {
            // Exceptions while building the call are only printed; the listener is not told in
            // that case.
            e.printStackTrace();

        }
    }

    /**
     * Has no outer try, so an exception from encryption or device info goes up to the caller's
     * catch. Posts data, d_info and the file as form fields to base url plus service path.
     */
    public void CallFinalApi(Context context, final ErrorListner listener, final int serviceId, String input, File file) {

        String skey = AndroidUtils.newSessionKey();

        String encryptedData = Security.encrypt(input, skey);
        String encryptedDeviceInfo = Security.encrypt(getDeviceInfo(context), skey);

        RequestParams params = new RequestParams();
        params.put("data",encryptedData);
        params.put("d_info",encryptedDeviceInfo);
        // RequestParams.put with a file throws FileNotFoundException when the file cannot be
        // found. The listener is then told and nothing is sent.
        try {
            params.put("file",file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            listener.onFailed("Something went wrong. Please try again");
            return;
        }

        AsyncHttpClient client = new AsyncHttpClient();
        // Here session and token travel as HTTP headers rather than request fields.
        client.addHeader("session", skey.trim());
        final Prefs storeData = new Prefs(context);
        String token = storeData.getString("token");
        if (token != null && token.length() > 0  && serviceId != 10001) {
            client.addHeader("token", token);
        }
        // One-minute timeout in milliseconds: 1*60*1000 = 60000.
        client.setTimeout(1*60*1000);
        client.post(AndroidUtils.decryptUrl(Constants.BASE_URL)+AndroidUtils.decryptUrl(serviceUrl(serviceId)), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Every response gets the same 16-character key split and decryption, with no
                // branches by service id. new String uses the platform default charset.
                String input = new String(responseBody);
                String key = input.substring(0, 16);
                input = input.substring(16);
                input = Security.decrypt(input, key);

                listener.onLoaded(input);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Any failure status or network error gives the same fixed message.
                listener.onFailed("Something went wrong. Please try again");
            }
        });

    }







    /**
     * Maps service ids to encoded url bytes from Constants. Any other id gives an empty array.
     */
    private byte[] serviceUrl(int serviceId) {
        switch (serviceId) {
            case 10002:
                return Constants.URL_SIGNUP;
            case 10001:
                return Constants.URL_LOGIN;
            case 100015:
                return Constants.URL_SOCIAL_LOGIN;
            case 10014:
                return Constants.URL_CHANGE_PASSWORD;
            case 10003:
                return Constants.URL_ADD_COIN;
            case 10006:
                return Constants.URL_MAKE_REQUEST;
            case 10005:
                return Constants.URL_GET_TRANSACTION;
            case 10004:
                return Constants.URL_BALANCE;
            case 10007:
                return Constants.URL_AD;
            case 10008:
                return Constants.URL_DATE;
            case 10009:
                return Constants.URL_GET_NETWORK;
            case 10012:
                return Constants.URL_OFFER;
            case 10010:
                return Constants.URL_PARTICIPATE;
            case 10011:
                return Constants.URL_IS_PARTICIPATED;
            case 10013:
                return Constants.URL_NOTIFICATION;
            case 10015:
                return Constants.URL_GET_AD_ID;
            default:
                return new byte[0];
        }
    }


}
