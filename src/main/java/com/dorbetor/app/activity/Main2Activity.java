/*
 * Shows a layout holding two fragments declared in XML. Once setContentView has run, it looks both
 * up by id in the support fragment manager and keeps typed references to them.
 */
package com.dorbetor.app.activity;

import app.cricket.score.BaseActivity;

import android.os.Bundle;

import com.app.wecash.R;
import com.dorbetor.app.fragment.livecricket;
import com.dorbetor.app.fragment.recent;

public class Main2Activity extends BaseActivity {

    BaseActivity self;

    livecricket liveCricketFragment;
    recent recentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        setContentView(R.layout.activity_main2);
        bindFragments();
    }

    private void bindFragments() {
        // The lookup works only after setContentView has inflated the layout. The cast throws
        // ClassCastException if the id holds another fragment type.
        liveCricketFragment = (livecricket) getSupportFragmentManager().findFragmentById(R.id.fragment_live);
        recentFragment = (recent) getSupportFragmentManager().findFragmentById(R.id.fragment_recent);

    }

}
