/*
 * Collects a redeem request: a payout detail, an amount, a payment method chosen by radio button
 * and an optional picked image. The redeem button checks that both text fields are filled.
 * submitRedeem then posts the values through AddShow with request code 10006, attaching the image
 * file only if onActivityResult has already saved one. onActivityResult copies the picked gallery
 * image into a PNG file under the app's external files folder and keeps it for the next submit. A
 * success response shows a dialog whose buttons close the screen.
 */
package com.dorbetor.app.activity;

import app.cricket.score.ActivityRedeemBinding;
import app.cricket.score.BaseActivity;
import app.cricket.score.DataBindingUtil;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.app.wecash.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemActivity extends BaseActivity {

    private static final int PICK_IMAGE_REQUEST = 100;
    ActivityRedeemBinding binding;
    /**
     * Reused across submits. Each submit writes the same three keys, so earlier values are
     * replaced rather than added to.
     */
    HashMap<String, String> params = new HashMap<>();
    /**
     * Null until an image has been picked and saved; submitRedeem uses it to choose which
     * handleCall form to call.
     */
    private File imageFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_redeem);


        binding.btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks use trimmed text, so input made only of spaces counts as empty. The
                // detail field is checked first, so at most one message shows per tap.
                if (binding.detail.getText().toString().trim().isEmpty()) {
                    Toast.makeText(RedeemActivity.this, "Please enter number.", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (binding.amount.getText().toString().trim().isEmpty()) {
                    Toast.makeText(RedeemActivity.this, "Please enter redeem number.", Toast.LENGTH_SHORT).show();
                    return;
                }


                submitRedeem();
            }
        });

        binding.rgMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // One option expects an email address, and any other checked id a numeric entry.
                // The hint and keyboard type switch together so the detail field matches the
                // method code that submitRedeem sends.
                if(checkedId==R.id.rb_freecharge){
                    binding.detail.setHint("paypal  email id");
                    binding.detail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                }else{
                    binding.detail.setHint("paytm  mobile number");
                    binding.detail.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            }
        });


        binding.ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_IMAGE_REQUEST);
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    private void submitRedeem() {
        // Final so both listener callbacks can dismiss it when the call completes.
        final ProgressDialog progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        params.put("amount",binding.amount.getText().toString().trim());
        params.put("number",binding.detail.getText().toString().trim());
        // "1" when the email-based option is checked, "0" otherwise, matching the input switch in
        // onCreate.
        String method = binding.rbFreecharge.isChecked()?"1":"0";
        params.put("method",method);

        AddShow addShow = new AddShow();
        ErrorListner listener = new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                // A JSON parse problem goes to onFailed("Error"), which dismisses the dialog again
                // and shows that text.
                try {
                    progressDialog.dismiss();
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(RedeemActivity.this);
                        alertDialog.setTitle("Success");
                        alertDialog.setMessage("Redeem Request Received. Will Process Payment Within 48 hours. Give 5 Star Rating To Get Fast Payment.");
                        alertDialog.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        onBackPressed();
                                    }
                                });
                        alertDialog.setNegativeButton("Rate us",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                        onBackPressed();
                                    }
                                });
                        // The dialog cannot be cancelled, so the user leaves only through one of
                        // its two buttons. Each button also closes this screen through
                        // onBackPressed.
                        alertDialog.setCancelable(false);
                        alertDialog.create().show();

                    } else {
                        Toast.makeText(RedeemActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailed("Error");
                }
            }

            @Override
            public void onFailed(String message) {
                progressDialog.dismiss();
                Toast.makeText(RedeemActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };
        if (imageFile != null) {
            addShow.handleCall(RedeemActivity.this, 10006, params, imageFile, listener);
        } else {
            addShow.handleCall(RedeemActivity.this, 10006, params, listener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If the picker returns no intent, getData throws and the catch returns before any file is
        // created.
        if (requestCode == PICK_IMAGE_REQUEST) {
            Uri filePath = null;
            Bitmap bitmap = null;
            try {
                filePath = data.getData();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }


            try {
                InputStream inputStream = getContentResolver().openInputStream(filePath);
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Files go into a hidden folder under the app's own external files directory, created
            // on first use. The millisecond timestamp gives each pick its own file name.
            File dir_image = new File(getExternalFilesDir(null), ".SuitcaseBank");
            if (!dir_image.exists()) {
                dir_image.mkdirs();

            }

            String imagePath = dir_image + "/" + System.currentTimeMillis() + ".png";

            imageFile = new File(imagePath);

            try {
                imageFile.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();

            }

            try {
                FileOutputStream out = new FileOutputStream(imageFile);
                // PNG is lossless, so the quality value 40 is ignored and the full image is
                // written.
                bitmap.compress(Bitmap.CompressFormat.PNG, 40, out);
                out.flush();
                out.close();
                // Asks the media scanner to index the new file; the completion callback does
                // nothing.
                MediaScannerConnection.scanFile(this,
                        new String[]{imageFile.getAbsolutePath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The preview shows the picked content URI rather than the saved copy, and clearing
            // the background leaves only the picked image visible.
            binding.ivQrCode.setImageURI(filePath);
            binding.ivQrCode.setBackground(null);
        }


    }

}
