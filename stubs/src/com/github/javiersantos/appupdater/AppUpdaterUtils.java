// Stand-in for com.github.javiersantos.appupdater.AppUpdaterUtils (not served): reads the store
// listing {"latestVersion": "...", "releaseNotes": "..."} from the address in the setting
// "appupdater.listing.url" (default: the store page of this package, served by the web stand-in)
// and tells whether its version is newer than the installed versionName. No listing -> onFailed.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class AppUpdaterUtils {

    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }

    private final Context context;
    private UpdateListener listener;

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        final Handler main = new Handler(Looper.getMainLooper());
        final String address = System.getProperty("appupdater.listing.url",
                "http://play.google.com/store/apps/details?id=" + context.getPackageName());
        new Thread(() -> {
            try {
                String installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                }
                JSONObject listing = new JSONObject(body.toString("UTF-8"));
                String latest = listing.getString("latestVersion");
                Update update = new Update(latest, listing.optString("releaseNotes"));
                boolean newer = compare(latest, installed) > 0;
                main.post(() -> listener.onSuccess(update, newer));
            } catch (Exception e) {
                main.post(() -> listener.onFailed(AppUpdaterError.PLAY_STORE_NOT_FOUND));
            }
        }).start();
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
