/*
 * Signs a user in by email and password, or through Facebook or Google, and on success stores the
 * session and opens MainActivity. Email login runs isValid, then submitLogin with code 10001.
 * Social login waits for the Facebook or Google helper to report the profile, then calls
 * socialLogin with code 100015 and a one-letter type. Both requests parse the reply into
 * LoginResponse. On status "1" they write the token, user id, name, email, phone and an isLogin
 * flag to Prefs before finishing; otherwise they toast the reply's msg. onActivityResult sends
 * results to whichever helper started the sign-in.
 */
package com.dorbetor.app.activity;

import app.cricket.score.DataBindingUtil;
import app.cricket.score.LoginBinding;
import app.cricket.score.LoginResponse;
import app.cricket.score.FacebookAuth;
import app.cricket.score.GoogleAuth;
import app.cricket.score.Prefs;
import app.cricket.score.BaseActivity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.app.wecash.R;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    private LoginBinding binding;
    /**
     * String store keyed by name; written only after a reply with status "1".
     */
    private Prefs session;

    private GoogleAuth googleHelper;
    private FacebookAuth facebookHelper;

    private SpotsDialog loadingDialog;
    private SpotsDialog googleLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loadingDialog = new SpotsDialog(this, R.style.Custom);
        session = new Prefs(this);
        googleLoadingDialog = new SpotsDialog(this, R.style.Custom);
        // finish removes the login screen, so going back from sign-up does not return here.
        binding.txtSignup.setOnClickListener(v -> {
            startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
            finish();
        });
        binding.btnLogin.setOnClickListener(v -> {
            if (isValid()) {
                submitLogin();
            }
        });
        facebookHelper = new FacebookAuth(this);
        binding.btnFb.setOnClickListener(v -> {
            // Logout comes before login on every tap, the same sign-out-then-sign-in order used
            // for the Google button.
            facebookHelper.logout();
            facebookHelper.loginWithPermissions(LoginActivity.this, null);
        });

        // Debug messages below are built but never logged
        facebookHelper.setAuthListener(new FacebookAuth.FacebookAuthListener() {
            @Override
            public void onLoginSuccess(LoginResult loginResult) {
                new StringBuilder("onLoginSuccess : ").append(loginResult.getAccessToken().getUserId());
                // The requested profile arrives later in onUserLoaded, which is what starts the
                // server login.
                facebookHelper.fetchUserData(loginResult.getAccessToken());
            }

            @Override
            public void onLoginError(FacebookException e) {
                new StringBuilder("onLoginError : ").append(e.getMessage());
            }

            @Override
            public void onLoginCancel() {
            }

            @Override
            public void onUserLoaded(JSONObject jsonObject) {
                // A null or empty profile is skipped without any message to the user.
                if (jsonObject != null && jsonObject.length() > 0) {
                    new StringBuilder("onUserInfo : ").append(jsonObject.toString());
                    try {
                        facebookHelper.stopAccessTokenTracking();
                        // The picture URL is built from the Facebook user id with type=large.
                        String img = "https://graph.facebook.com/" + jsonObject.getString("id") + "/picture?type=large";
                        // If the profile lacks name, email or id, getString throws; the catch
                        // below only prints it, so no request is sent and no message is shown.
                        socialLogin(jsonObject.getString("name"),
                                jsonObject.getString("email"),
                                jsonObject.getString("id"),
                                "f", img);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFriendsLoaded(JSONArray jsonArray) {
                if (jsonArray != null) {
                    new StringBuilder("onFriendsInfo : ").append(jsonArray.toString());
                }
            }
        });

        googleHelper = new GoogleAuth(this);
        binding.btnGmail.setOnClickListener(v -> {
            googleHelper.signOut();
            googleHelper.signIn();
        });
        googleHelper.setListener(new GoogleAuth.GoogleAuthListener() {
            @Override
            public void onSignInSuccess(GoogleSignInAccount account) {
                try {
                    new StringBuilder("onLoginSuccess : ").append(account.getId()).append(" : ")
                            .append(account.getDisplayName());
                    // The Google photo URL may be null; an empty string is sent in that case.
                    socialLogin(account.getDisplayName(),
                            account.getEmail(),
                            account.getId(),
                            "g", account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "");
                } catch (Exception e) {
                    // Any exception building the request dismisses the Google dialog so it does
                    // not stay on screen.
                    if (googleLoadingDialog != null && googleLoadingDialog.isShowing()) {
                        googleLoadingDialog.dismiss();
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onStatusResult(Status status) {
                if (googleLoadingDialog != null && googleLoadingDialog.isShowing()) {
                    googleLoadingDialog.dismiss();
                }

                new StringBuilder("onFailed : ").append(status.getStatusCode()).append(" : ")
                        .append(status.getStatusMessage());
            }

            @Override
            public void onSignInError(int errorCode, String errorMsg) {
                if (googleLoadingDialog != null && googleLoadingDialog.isShowing()) {
                    googleLoadingDialog.dismiss();
                }
                new StringBuilder("onConnectionFailed : ").append(errorCode).append(" : ").append(errorMsg);
            }
        });
    }

    /**
     * Callers pass type "f" for Facebook and "g" for Google. The code field is always sent empty.
     */
    private void socialLogin(String name, String email, String socialId, String type, String imgUrl) {
        HashMap<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("name", name);
        map.put("type", type);
        map.put("social_id", socialId);
        map.put("code", "");
        new AddShow().handleCall(LoginActivity.this, 100015, map, new ErrorListner() {
            @Override
            public void onLoaded(String json) {
                loadingDialog.dismiss();
                // The status is compared as the string "1"; any other value falls to the msg
                // toast.
                LoginResponse res = new Gson().fromJson(json, LoginResponse.class);
                if (res.getStatus().equals("1")) {
                    session.setString("token", res.getData().getToken());
                    // Appending "" turns the user id into text whatever its type.
                    session.setString("user_id", res.getData().getUserId() + "");
                    session.setString("name", res.getData().getName());
                    session.setString("email", res.getData().getEmail());
                    session.setString("phone", res.getData().getPhone());
                    session.setString("isLogin", "true");

                    // finish removes login from the back stack, so back from MainActivity does not
                    // return here.
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    try {
                        // The raw reply is parsed again to read msg. Concatenating with "" turns
                        // any value into text; a missing msg throws and is only printed.
                        JSONObject object = new JSONObject(json);
                        Toast.makeText(LoginActivity.this, object.get("msg") + "", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                loadingDialog.dismiss();
                try {
                    Toast.makeText(LoginActivity.this, String.valueOf(error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Email is checked before password, so only the first empty field gets the error and focus.
     */
    private boolean isValid() {
        boolean valid = true;
        if (binding.edtEmail.getText().toString().isEmpty()) {
            binding.edtEmail.setError("Please enter email address.");
            binding.edtEmail.requestFocus();
            valid = false;
        } else if (binding.edtPassword.getText().toString().isEmpty()) {
            binding.edtPassword.setError("Please enter your password.");
            binding.edtPassword.requestFocus();
            valid = false;
        }
        return valid;
    }

    private void submitLogin() {
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("email", binding.edtEmail.getText().toString());
        map.put("password", binding.edtPassword.getText().toString());
        new AddShow().handleCall(LoginActivity.this, 10001, map, new ErrorListner() {
            @Override
            public void onLoaded(String json) {
                loadingDialog.dismiss();
                // The reply is handled exactly as in socialLogin: status "1" stores the session
                // and opens MainActivity, anything else toasts msg.
                LoginResponse res = new Gson().fromJson(json, LoginResponse.class);
                if (res.getStatus().equals("1")) {
                    session.setString("token", res.getData().getToken());
                    session.setString("user_id", res.getData().getUserId() + "");
                    session.setString("name", res.getData().getName());
                    session.setString("email", res.getData().getEmail());
                    session.setString("phone", res.getData().getPhone());
                    session.setString("isLogin", "true");

                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    try {
                        JSONObject object = new JSONObject(json);
                        Toast.makeText(LoginActivity.this, object.get("msg") + "", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                loadingDialog.dismiss();
                try {
                    Toast.makeText(LoginActivity.this, String.valueOf(error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with GoogleAuth.RC_SIGN_IN go to the Google helper; every other request code is
        // passed to the Facebook helper.
        if (GoogleAuth.RC_SIGN_IN == requestCode) {
            googleHelper.onActivityResult(requestCode, resultCode, data);
        } else {
            facebookHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

}
