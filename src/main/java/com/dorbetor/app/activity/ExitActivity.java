/*
 * Shows the exit layout and closes itself 1.5 seconds later.
 */
package com.dorbetor.app.activity;

import app.cricket.score.BaseActivity;

import android.os.Bundle;
import android.os.Handler;

import com.app.wecash.R;

public class ExitActivity extends BaseActivity {

    BaseActivity self;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        setContentView(R.layout.activity_exit);
        scheduleExit();
    }

    private void scheduleExit() {
        // The Handler is created in onCreate on the main thread, so finish runs there after 1500
        // ms.
        new Handler().postDelayed(this::finish, 1500);
    }
}
