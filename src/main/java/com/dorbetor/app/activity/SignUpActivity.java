/*
 * Collects name, email, phone, password and an optional referral code, and sends them through
 * AddShow.handleCall with request code 10002. A response with status "1" stores the user's token,
 * id, name, email and phone plus an "isLogin" flag in Prefs, then starts MainActivity; any other
 * status toasts the response's "msg". The phone field is not typed into directly. Tapping it
 * launches an AccountKit phone login, and onActivityResult then fetches the current account and
 * copies its number into the field.
 */
package com.dorbetor.app.activity;

import app.cricket.score.ActivitySignUpBinding;
import app.cricket.score.BaseActivity;
import app.cricket.score.DataBindingUtil;
import app.cricket.score.Prefs;
import app.cricket.score.UserResponse;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.app.wecash.R;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;

public class SignUpActivity extends BaseActivity {
    /**
     * Request code sent with the AccountKit intent and matched again in onActivityResult.
     */
    public static int accountKitRequestCode = 1;
    ActivitySignUpBinding binding;
    SpotsDialog progressDialog;
    private Prefs prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        progressDialog = new SpotsDialog(this, R.style.Custom);
        prefs = new Prefs(this);
        // Validation runs first, so no request is sent while a required field is empty.
        binding.btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid()) {
                    submitSignUp();
                }
            }
        });

        // Tapping the phone field starts phone verification; the number comes back asynchronously
        // through onActivityResult and fetchAccountPhone.
        binding.editPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAccountKitLogin();
            }
        });

        binding.txtLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
                // Finishing here means back from the login screen does not return to sign-up.
                finish();
            }
        });
    }

    /**
     * Requests the TOKEN response type, so a successful login is recognised in onActivityResult by
     * a non-null access token.
     */
    private void startAccountKitLogin() {
        Intent intent = new Intent(this, AccountKitActivity.class);
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder = new AccountKitConfiguration.AccountKitConfigurationBuilder(LoginType.PHONE,
                AccountKitActivity.ResponseType.TOKEN);
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build());
        startActivityForResult(intent, accountKitRequestCode);
    }

    /**
     * Checks name, email, phone and password in that order and stops at the first empty one,
     * setting its error and focus. For example, with email and phone both empty, only email is
     * flagged. The referral field is never checked.
     */
    private boolean isValid() {
        boolean isValid = false;
        if (binding.editName.getText().toString().isEmpty()) {
            binding.editName.setError("Please enter your name.");
            binding.editName.requestFocus();
        } else if (binding.editEmail.getText().toString().isEmpty()) {
            binding.editEmail.setError("Please enter email address.");
            binding.editEmail.requestFocus();
        } else if (binding.editPhone.getText().toString().isEmpty()) {
            binding.editPhone.setError("Please enter phone number.");
            binding.editPhone.requestFocus();
        } else if (binding.editPassword.getText().toString().isEmpty()) {
            binding.editPassword.setError("Please enter your password.");
            binding.editPassword.requestFocus();
        } else {
            isValid = true;
        }
        return isValid;
    }

    private void submitSignUp() {
        // Shown here and dismissed at the start of both callbacks.
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("name", binding.editName.getText().toString());
        params.put("email", binding.editEmail.getText().toString());
        params.put("password", binding.editPassword.getText().toString());
        params.put("phone", binding.editPhone.getText().toString());
        // The referral value goes under the key "code" and may be an empty string.
        params.put("code", binding.editReferral.getText().toString());

        new AddShow().handleCall(SignUpActivity.this, 10002, params, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                progressDialog.dismiss();
                UserResponse userLogin = new Gson().fromJson(response, UserResponse.class);
                // Status is compared as the string "1"; any other value, including "0", takes the
                // error branch.
                if (userLogin.getStatus().equals("1")) {
                    prefs.setString("token", userLogin.getUser().getToken());
                    // Concatenating with "" turns the id into a String whatever its declared type.
                    prefs.setString("user_id", "" + userLogin.getUser().getUserId());
                    prefs.setString("name", userLogin.getUser().getName());
                    prefs.setString("email", userLogin.getUser().getEmail());
                    prefs.setString("phone", userLogin.getUser().getPhone());
                    prefs.setString("isLogin", "true");
                    // Sign-up is not finished here, so it stays on the back stack beneath
                    // MainActivity.
                    startActivity(new Intent(SignUpActivity.this, MainActivity.class));
                } else {
                    try {
                        // Error responses are reread as generic JSON just to pull "msg"; if
                        // parsing fails or the key is absent, the exception is only printed and no
                        // toast appears.
                        JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                        Toast.makeText(SignUpActivity.this, "" + jsonObject.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                progressDialog.dismiss();
                try {
                    // String.valueOf turns a null error into the text "null".
                    Toast.makeText(SignUpActivity.this, String.valueOf(error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the AccountKit request is handled; an error or a cancelled login leaves the phone
        // field unchanged without any message.
        if (requestCode == accountKitRequestCode) {
            AccountKitLoginResult accountKitLoginResult = data.getParcelableExtra(AccountKitLoginResult.RESULT_KEY);
            if (accountKitLoginResult.getError() == null && !accountKitLoginResult.wasCancelled()) {
                // A result with no error and no cancel but a null token falls to the retry toast.
                if (accountKitLoginResult.getAccessToken() != null) {
                    fetchAccountPhone();
                } else {
                    Toast.makeText(SignUpActivity.this, "Error in Getting Number Please Try again", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void fetchAccountPhone() {
        // Asynchronous lookup of the logged-in account. On success, the phone number's string form
        // replaces the field text; onError does nothing.
        AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
            @Override
            public void onSuccess(Account account) {
                setPhoneFromAccount(account);
            }

            public void setPhoneFromAccount(Account account) {
                String id = account.getId();
                String phone = account.getPhoneNumber().toString();
                binding.editPhone.setText(phone);
            }

            @Override
            public void onError(AccountKitError accountKitError) {

            }
        });
    }
}
