/*
 * Startup screen that requests ad configuration through AddShow.handleCall with code 10015 and
 * empty params. When the status is "1", it stores the interstitial, banner and video ad ids in
 * Prefs. Every outcome then ends in navigateNext: success, another status, a JSON parse error or a
 * failed call. navigateNext opens MainActivity when Prefs "isLogin" equals "true", the value
 * SignUpActivity writes, and LoginActivity otherwise, finishing the splash in both cases. Before
 * the request, it also computes a SHA digest of each app signing signature.
 */
package com.dorbetor.app.activity;

import app.cricket.score.AdConfigResponse;
import app.cricket.score.BaseActivity;
import app.cricket.score.Prefs;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;

import com.app.wecash.R;
import com.google.gson.Gson;

import dmax.dialog.SpotsDialog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends BaseActivity {
    SpotsDialog progressDialog;
    Prefs prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressDialog = new SpotsDialog(this, R.style.Custom);
        printKeyHash();
        prefs = new Prefs(this);
        loadAdConfig();
    }

    private void loadAdConfig() {
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();

        new AddShow().handleCall(Splash.this, 10015, params, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The status is read with org.json first, so the typed Gson parse only runs on
                    // a success response.
                    if (jsonObject.getString("status").equals("1")) {
                        AdConfigResponse adConfigResponse = new Gson().fromJson(response, AdConfigResponse.class);
                        prefs.setString("interstitial_ad_id", adConfigResponse.getAds().getInterstitialAdId().replace("", ""));
                        prefs.setString("banner_ad_id", adConfigResponse.getAds().getBannerAdId().replace("", ""));
                        prefs.setString("video_ad_id", adConfigResponse.getAds().getVideoAdId().replace("", ""));
                        // Both branches navigate, so the splash never waits once a response
                        // arrives.
                        navigateNext();
                    } else {
                        navigateNext();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed response is treated like a failed call and still moves on.
                    navigateNext();
                }
            }

            @Override
            public void onFailed(String error) {
                progressDialog.dismiss();
                navigateNext();
            }
        });
    }


    private void navigateNext() {
        // Reads through a fresh Prefs instance; the result is the same stored value the callback
        // just wrote to.
        if (new Prefs(this).getString("isLogin").equals("true")) {
            startActivity(new Intent(Splash.this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(Splash.this, LoginActivity.class));
            finish();
        }
    }

    /**
     * For each signing signature, hashes its bytes with the "SHA" MessageDigest and Base64-encodes
     * the digest. A missing package or algorithm is printed and ends the loop.
     */
    private void printKeyHash() {
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md;
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                new StringBuilder("KeyHash : ").append(keyHash);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
