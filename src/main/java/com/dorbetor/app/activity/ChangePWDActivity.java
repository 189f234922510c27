/*
 * Lets a user change their password once a phone number has been filled in through Account Kit
 * phone verification. onCreate wires the back button, the phone field and the submit button.
 * Tapping the phone field starts Account Kit, whose result returns through onActivityResult. On
 * success, fetchPhoneNumber copies the account's number into the field. Submit runs isValid and,
 * only if every check passes, submitPasswordChange. That method sends the old and new passwords
 * through AddShow.handleCall with code 10014 and shows the reply's msg, closing the screen 400 ms
 * later when status is "1". Every handler shares the binding and the loading dialog.
 */
package com.dorbetor.app.activity;

import app.cricket.score.DataBindingUtil;
import app.cricket.score.ChangePasswordBinding;
import app.cricket.score.UserResponse;
import app.cricket.score.BaseActivity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import dmax.dialog.SpotsDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePWDActivity extends BaseActivity {
    /**
     * Request code given to startActivityForResult in startAccountKitLogin and matched again in
     * onActivityResult. It is public, static and not final, so changing it changes both sides at
     * once.
     */
    public static int accountKitRequestCode = 1;
    ChangePasswordBinding binding;
    SpotsDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        // Shown at the start of submitPasswordChange and dismissed in both listener callbacks.
        loadingDialog=new SpotsDialog(this,R.style.Custom);
        binding.ivBack.setOnClickListener(v -> finish());
        // The phone field acts as a button that starts phone verification; a verified number is
        // written back into it by fetchPhoneNumber.
        binding.editPhone.setOnClickListener(v -> startAccountKitLogin());
        binding.btnSignup.setOnClickListener(v -> {
            if(isValid()){
                submitPasswordChange();
            }
        });

    }

    private void submitPasswordChange() {
        // Every path through the listener dismisses this dialog, including the JSONException path,
        // which goes through onFailed.
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        // Only the old and new passwords are sent; the phone number and the retyped password are
        // checked locally by isValid but not included in the map.
        map.put("old_password", binding.editOldPassword.getText().toString());
        map.put("new_password", binding.editNewPassword.getText().toString());
        new AddShow().handleCall(ChangePWDActivity.this, 10014, map, new ErrorListner() {
            @Override
            public void onLoaded(String json) {
                loadingDialog.dismiss();
                // Parsed result is not used; the response is read as plain JSON below
                new Gson().fromJson(json, UserResponse.class);
                // A reply without a status or msg key throws JSONException, which is caught below
                // and shown as "Error".
                try {
                    JSONObject object=new JSONObject(json);
                    if(object.getString("status").equals("1")){
                        // postDelayed returns at once, so the toast on the next line appears first
                        // and the screen closes 400 ms later.
                        new Handler().postDelayed(() -> {
                            finish();
                        }, 400);
                        Toast.makeText(ChangePWDActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(ChangePWDActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    // Calls this listener's own onFailed, so the user sees an "Error" toast and
                    // the dialog is dismissed once more.
                    onFailed("Error");
                }

            }

            @Override
            public void onFailed(String error) {
                loadingDialog.dismiss();
                Toast.makeText(ChangePWDActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message shows; with
     * both password fields empty, only the old-password field gets the error and focus. A mismatch
     * clears both new-password fields, so the user must type them again.
     */
    private boolean isValid() {
        boolean valid = true;
        if (binding.editPhone.getText().toString().isEmpty()) {
            valid = false;
            Toast.makeText(this, "Please verify your mobile number", Toast.LENGTH_SHORT).show();
        } else if (binding.editOldPassword.getText().toString().isEmpty()) {
            binding.editOldPassword.setError("Please enter your old password");
            binding.editOldPassword.requestFocus();
            valid = false;
        } else if (binding.editNewPassword.getText().toString().isEmpty()) {
            binding.editNewPassword.setError("Please enter your new password");
            binding.editNewPassword.requestFocus();
            valid = false;
        } else if (binding.editRetypePassword.getText().toString().isEmpty()) {
            binding.editRetypePassword.setError("Please retype your new password");
            binding.editRetypePassword.requestFocus();
            valid = false;
        } else if (!binding.editRetypePassword.getText().toString().equals(binding.editNewPassword.getText().toString())) {
            Toast.makeText(this, "Password not match", Toast.LENGTH_SHORT).show();
            binding.editNewPassword.setText("");
            binding.editRetypePassword.setText("");
            valid = false;
        }
        return valid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == accountKitRequestCode) {
            AccountKitLoginResult loginResult = data.getParcelableExtra(AccountKitLoginResult.RESULT_KEY);
            // The error and cancel branches do nothing. Only a result with an access token goes on
            // to read the phone number.
            if (loginResult.getError() != null) {

            } else if (loginResult.wasCancelled()) {

            } else {
                if (loginResult.getAccessToken() != null) {
                    fetchPhoneNumber();
                } else {
                    Toast.makeText(this, "Error in Getting Number Please Try again", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void fetchPhoneNumber() {
        // The account is fetched asynchronously, so the phone field changes only when onSuccess
        // runs; onError is empty and leaves the field as it was.
        AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
            @Override
            public void onSuccess(Account account) {
                handleAccount(account);
            }

            @Override
            public void onError(AccountKitError accountKitError) {

            }

            public void handleAccount(Account account) {
                // The id is read and discarded; only the phone number string is used.
                account.getId();
                String phone = account.getPhoneNumber().toString();
                binding.editPhone.setText(phone);
            }
        });
    }

    private void startAccountKitLogin() {
        final Intent intent = new Intent(ChangePWDActivity.this, AccountKitActivity.class);
        // PHONE login with the TOKEN response type makes the result carry an access token, which
        // onActivityResult tests before fetching the number.
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(LoginType.PHONE, AccountKitActivity.ResponseType.TOKEN);
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build());
        startActivityForResult(intent, accountKitRequestCode);
    }

}
