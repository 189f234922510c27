/*
 * Reads the match path from the launching intent, fills the status and description texts, then
 * starts one asynchronous request. Its success callback parses the innings array and fills the
 * shared teams and innings lists together, so index i of both lists always belongs to the same
 * innings. The pager is found before the request starts because the callback installs an adapter
 * that reads those two lists directly. A parse error stops at the first bad field and shows a
 * toast, and the adapter is only set after every innings has been read.
 */
package com.dorbetor.app.activity;

import app.cricket.score.BaseActivity;
import app.cricket.score.BaseFragmentPagerAdapter;
import app.cricket.score.FourthInningsFragment;
import app.cricket.score.FirstInningsFragment;
import app.cricket.score.MatchDetails;
import app.cricket.score.SecondInningsFragment;
import app.cricket.score.ThirdInningsFragment;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import cz.msebera.android.httpclient.Header;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.wecash.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full scoreboard of one match, for the "datapath" extra: shows the "status" and "matchDesc"
 * extras, loads scorecard.json beside the commentary feed and gives each innings' batting and
 * bowling rows to its fragment, one page each. The commentary button opens the same match's
 * commentary.
 */
public class full_scoreboard extends BaseActivity {
    /**
     * Match path from the "datapath" extra. It is joined into the scorecard request and passed on
     * unchanged to the commentary screen.
     */
    String matchPath;
    /**
     * One fragment per innings read, in feed order. The pager adapter hands these out by position,
     * so the list's size is the page count.
     */
    public ArrayList<Fragment> innings = new ArrayList<>();
    /**
     * Batting team of each innings, kept at the same index as its fragment in innings and used
     * only for page titles.
     */
    public ArrayList<String> teams = new ArrayList<>();
    private ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_scoreboard);
        matchPath = getIntent().getStringExtra("datapath");
        ((TextView) findViewById(R.id.textView_status)).setText(getIntent().getStringExtra("status"));
        ((TextView) findViewById(R.id.textView_matchDesc)).setText(getIntent().getStringExtra("matchDesc"));
        viewPager = (ViewPager) findViewById(R.id.viewPager_innings);
        findViewById(R.id.button_commentary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the same datapath lets the commentary screen build its request from the
                // same match path.
                startActivity(new Intent(full_scoreboard.this, commentary.class).putExtra("datapath", matchPath));
            }
        });
        // Runs last, after viewPager is assigned, because the success callback sets the adapter on
        // it.
        loadScorecard();
    }

    public void loadScorecard() {
        // The path is appended with no separator, so it must end with a slash: a datapath of "sc/"
        // asks for sc/scorecard.json under the match directory.
        String path = "http://synd.cricbuzz.com/iphone/3.0/match/" + matchPath + "scorecard.json";
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(path, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The body is decoded with the platform default charset. A missing innings key
                    // throws into the catch below before anything is added.
                    JSONArray array = new JSONObject(new String(responseBody)).getJSONArray("innings");
                    // At most four innings become pages and any further entries are skipped, in
                    // line with the four fragment kinds chosen below.
                    for (int i = 0; i < array.length() && i < 4; i++) {
                        JSONObject inning = array.getJSONObject(i);
                        ArrayList<MatchDetails> batting = new ArrayList<>();
                        // Every batting and bowling field is read with getString, so one missing
                        // key throws and ends the parse. Innings already read stay in the lists,
                        // but no adapter is set.
                        JSONArray bat = inning.getJSONArray("batting");
                        for (int j = 0; j < bat.length(); j++) {
                            JSONObject batter = bat.getJSONObject(j);
                            MatchDetails row = new MatchDetails();
                            row.batterName = batter.getString("name");
                            row.runs = batter.getString("runs");
                            row.balls = batter.getString("balls");
                            row.fours = batter.getString("fours");
                            row.sixes = batter.getString("sixes");
                            row.strikeRate = batter.getString("sr");
                            row.status = batter.getString("status");
                            batting.add(row);
                        }
                        ArrayList<MatchDetails> bowling = new ArrayList<>();
                        JSONArray bowl = inning.getJSONArray("bowling");
                        for (int j = 0; j < bowl.length(); j++) {
                            JSONObject bowler = bowl.getJSONObject(j);
                            MatchDetails row = new MatchDetails();
                            row.bowlerName = bowler.getString("name");
                            row.overs = bowler.getString("overs");
                            row.maidens = bowler.getString("maidens");
                            row.bowlerRuns = bowler.getString("runs");
                            row.wickets = bowler.getString("wickets");
                            row.noBalls = bowler.getString("nb");
                            row.wides = bowler.getString("wd");
                            bowling.add(row);
                        }
                        // The team is added just before the fragment, so both lists grow together;
                        // if the team key is missing, neither list gets this innings.
                        teams.add(inning.getString("team"));
                        innings.add(inningsFragment(i, batting, bowling));
                    }
                    // Set once, after the loop, so the pager sees every innings at once; getCount
                    // follows innings.size() as it stands.
                    viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                            return innings.get(position);
                        }

                        @Override
                        public int getCount() {
                            return innings.size();
                        }

                        @Override
                        public CharSequence getPageTitle(int position) {
                            // Titles count from one: position 0 with team "Alpha" reads "Innings
                            // 1: Alpha".
                            return "Innings " + (position + 1) + ": " + teams.get(position);
                        }
                    });
                } catch (JSONException e) {
                    // The stack trace goes to the log and the message to a long toast prefixed
                    // "Error: ". Innings parsed before the error get no pages because the adapter
                    // line is never reached.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    /**
     * Picks the fragment class by innings index: 0, 1 and 2 map to the first three kinds and any
     * higher index to the fourth. The first kind takes its batting rows in battingList, the others
     * in batters, and all four take bowlingList.
     */
    private Fragment inningsFragment(int i, ArrayList<MatchDetails> batting, ArrayList<MatchDetails> bowling) {
        if (i == 0) {
            FirstInningsFragment first = new FirstInningsFragment();
            first.battingList = batting;
            first.bowlingList = bowling;
            return first;
        }
        if (i == 1) {
            SecondInningsFragment second = new SecondInningsFragment();
            second.batters = batting;
            second.bowlingList = bowling;
            return second;
        }
        if (i == 2) {
            ThirdInningsFragment third = new ThirdInningsFragment();
            third.batters = batting;
            third.bowlingList = bowling;
            return third;
        }
        FourthInningsFragment fourth = new FourthInningsFragment();
        fourth.batters = batting;
        fourth.bowlingList = bowling;
        return fourth;
    }
}
