/*
 * Fetches a games list once on creation and shows it in a vertical RecyclerView. loadGames shows a
 * progress dialog and issues an asynchronous GET with AsyncHttpClient. Both callbacks dismiss the
 * dialog first. onSuccess parses the body with Gson into GamesResponse and hands it to a new
 * GameAdapter. A parse error and an HTTP failure both end in the same long toast. The back image
 * finishes the activity.
 */
package com.dorbetor.app.activity;

import app.cricket.score.DataBindingUtil;
import app.cricket.score.GameAdapter;
import app.cricket.score.GameActivityBinding;
import app.cricket.score.GamesResponse;
import app.cricket.score.BaseActivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.app.wecash.R;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class GameActivity extends BaseActivity {
    ArrayList<GamesResponse.Game> games = new ArrayList<>();
    ProgressDialog progressDialog;
    private GameAdapter adapter;
    private GameActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(GameActivity.this, R.layout.activity_game);
        // The layout manager is set before any adapter is attached, giving the list its vertical
        // layout.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");

        binding.imageView.setOnClickListener(v -> {
            finish();
        });

        loadGames();
    }

    private void loadGames() {
        // The isShowing check keeps show from being called on a dialog already on screen.
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
        AsyncHttpClient http = new AsyncHttpClient();

        http.get("https://pub.gamezop.com/v3/games?id=HMgYlVmgV", new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // The broad catch covers malformed JSON from Gson and anything thrown while
                // building or attaching the adapter. The adapter is replaced only on a successful
                // parse.
                try {
                    GamesResponse res = new Gson().fromJson(response, GamesResponse.class);
                    adapter = new GameAdapter(GameActivity.this, res);
                    binding.recyclerView.setAdapter(adapter);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(GameActivity.this, "Something went wrong. Please try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(GameActivity.this, "Something went wrong. Please try again", Toast.LENGTH_LONG).show();
            }
        });
    }
}
