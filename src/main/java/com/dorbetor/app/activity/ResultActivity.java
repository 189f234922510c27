/*
 * Shows whether a submitted answer was right, using the question, the correct answer and a
 * correctness flag taken from the launching intent's extras. A non-cancelable spinner appears
 * first, and a runnable posted for two seconds later dismisses it and sets delayElapsed. Until
 * that happens, both the back key and the back icon are ignored. onDestroy clears the handler's
 * queue so the runnable cannot run after the screen is gone.
 */
package com.dorbetor.app.activity;

import app.cricket.score.ActivityResultBinding;
import app.cricket.score.BaseActivity;
import app.cricket.score.DataBindingUtil;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.app.wecash.R;

import dmax.dialog.SpotsDialog;

public class ResultActivity extends BaseActivity {

    ActivityResultBinding binding;

    String answer;
    String question;
    boolean answerCorrect;
    /**
     * Written only by the delayed runnable; both exits check it before leaving the screen.
     */
    boolean delayElapsed = false;
    SpotsDialog dialog;
    android.os.Handler handler = new android.os.Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_result);
        dialog = new SpotsDialog(this, R.style.Custom);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                delayElapsed = true;
            }
        }, 2000);
        // Missing keys yield false for "isTrue" and null for the two strings, so an absent flag
        // shows the "wrong" message.
        answerCorrect = getIntent().getExtras().getBoolean("isTrue");
        answer = getIntent().getExtras().getString("ans");
        question = getIntent().getExtras().getString("que");

        binding.txtQue.setText(question);
        binding.txtAns.setText("Right answer is : " + answer);

        // Green text for a right answer, red for a wrong one.
        if (answerCorrect) {
            binding.txtMsg.setText("Congratulation! Your Answer is Right.");
            binding.txtMsg.setTextColor(Color.parseColor("#22dd22"));
        } else {
            binding.txtMsg.setText("Sorry! Your Answer is Wrong.");
            binding.txtMsg.setTextColor(Color.parseColor("#dd2222"));
        }

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delayElapsed)
                    finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback, including the dismiss runnable. The dialog
        // is dismissed here as well in case the activity is destroyed before the two seconds pass.
        handler.removeCallbacksAndMessages(null);
        dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (delayElapsed)
            super.onBackPressed();
    }
}
