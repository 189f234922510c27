/*
 * Shows ball-by-ball commentary for a match whose path arrives in the intent extra "datapath".
 * loadCommentary builds a URL from that path and fetches it with AsyncHttpClient. It appends one
 * MatchDetails per entry of the "commlines" array, holding the event, ball number and text, to the
 * public lines list, then notifies the CommentaryAdapter. The toolbar's home arrow leads back
 * through onBackPressed.
 */
package com.dorbetor.app.activity;

import app.cricket.score.BaseActivity;
import app.cricket.score.CommentaryAdapter;
import com.loopj.android.http.AsyncHttpClient;
import cz.msebera.android.httpclient.Header;
import app.cricket.score.MatchDetails;
import com.loopj.android.http.AsyncHttpResponseHandler;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.wecash.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class commentary extends BaseActivity {
    public CommentaryAdapter adapter;
    /**
     * Public list filled by loadCommentary; the adapter is built with this activity rather than
     * with the list.
     */
    public ArrayList<MatchDetails> lines = new ArrayList<>();
    /**
     * Reassigned to a new object on every loop pass, so each list entry is a distinct instance.
     */
    MatchDetails currentLine;
    String matchPath;
    private Toolbar toolbar;
    private ListView listView;
    private LinearLayout container;
    private TextView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentary);
        Toolbar initialToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(initialToolbar);
        Toolbar mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // get match path
        matchPath = getIntent().getStringExtra("datapath");
        // init toolbar display
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setTitleTextColor(Color.WHITE);

        listView = (ListView) findViewById(R.id.com_list);
        adapter = new CommentaryAdapter(this);
        listView.setAdapter(adapter);

        loadCommentary();
    }

    public void loadCommentary() {
        // The path is joined directly before "commentary.json", so it must end with a separator.
        // For example, "abc/" gives ".../match/abc/commentary.json", while a missing extra puts
        // "null" into the URL.
        String path = "http://synd.cricbuzz.com/iphone/3.0/match/" + matchPath + "commentary.json";
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(path, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body bytes are decoded with the platform default charset.
                String response = new String(responseBody);
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray array = object.getJSONArray("commlines");
                    // Entries are appended in array order, and lines is never cleared, so a second
                    // call adds the same lines again.
                    for (int i = 0; i < array.length(); i++) {
                        currentLine = new MatchDetails();
                        JSONObject comm = array.getJSONObject(i);

                        // getString throws if any of the three keys is missing. That ends the
                        // loop: entries already added remain in lines, but notifyDataSetChanged is
                        // skipped and an error toast is shown.
                        currentLine.events = comm.getString("event");
                        currentLine.ballNo = comm.getString("ballno");
                        currentLine.commentary = comm.getString("commtxt");
                        lines.add(currentLine);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            // A failed request leaves the list as it was and shows no message.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar up arrow behaves like the system back key.
            case android.R.id.home: // Press Back Icon
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
