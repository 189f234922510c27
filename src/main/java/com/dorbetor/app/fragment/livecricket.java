/*
 * Shows in-play cricket matches as swipeable pages and refreshes them every five seconds.
 * setupViews opens a blocking progress dialog, finds the pager and indicator, and starts a Handler
 * loop that calls loadMatches. loadMatches fetches the current-matches JSON with AsyncHttpClient
 * and parses it with Gson into LiveMatch objects. It keeps only matches whose header state is
 * "inprogress", "stump" or "tea", then installs a new LiveScorePagerAdapter while keeping the
 * user's page. The scroll listener records that page in currentPage and calls clearScores when the
 * shown match changes; onDestroyView stops the loop.
 */
package com.dorbetor.app.fragment;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import app.cricket.score.LiveScorePagerAdapter;
import app.cricket.score.LiveMatch;
import app.cricket.score.MatchDetails;
import cz.msebera.android.httpclient.Header;
import app.cricket.score.BaseFragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wecash.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class livecricket extends BaseFragment {

    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private CircleIndicator indicator;

    private TextView matchStatus;
    private TextView firstTeamName;
    private TextView firstTeamScore;
    private TextView firstTeamOvers;
    private TextView secondTeamName;
    private TextView secondTeamScore;
    private TextView secondTeamOvers;
    private TextView seriesName;
    private TextView venueText;
    private TextView dateText;
    private TextView tossText;
    private TextView resultText;
    private TextView runsText;
    private TextView wicketsText;
    private TextView oversText;
    private TextView commentaryText;
    private TextView battingText1;
    private TextView battingText2;
    private TextView bowlingText1;
    private TextView bowlingText2;

    public ArrayList<MatchDetails> matchList = new ArrayList<>();
    View rootView;
    private LinearLayout teamLayout;
    private LinearLayout detailLayout;
    private List<LiveMatch> matches = new ArrayList<>();
    private LiveScorePagerAdapter pagerAdapter;
    private ProgressDialog progressDialog;
    /**
     * Index of the page the scroll listener last saw. Setting a new adapter puts the pager back on
     * page 0, so loadMatches restores this index after each refresh.
     */
    private int currentPage = 0;
    /**
     * Holds the match on screen as its id plus its series name, with spaces turned to underscores.
     * It starts empty, and every built key contains an underscore, so the first scroll callback
     * always counts as a change.
     */
    private String currentMatchKey = "";
    /**
     * The same instance posts and removes the refresh Runnable, so one call in onDestroyView
     * cancels every pending run.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.livecricket, container, false);
    // Reset whenever the view is rebuilt, so a new view starts on the first page.
    currentPage = 0;
        setupViews(rootView);
        return rootView;
    }

    /**
     * Blanks the score fields and puts the three counters back to their bare labels, such as "Runs
     * : ", so a page switch never shows the previous match's numbers. The catch prints any
     * exception so it does not escape the scroll callback.
     */
    private void clearScores() {
        try {
            matchStatus.setText("");
            secondTeamName.setText("");
            firstTeamName.setText("");
            firstTeamScore.setText("");
            firstTeamOvers.setText("");
            secondTeamScore.setText("");
            secondTeamOvers.setText("");
            seriesName.setText("");
            venueText.setText("");
            dateText.setText("");
            tossText.setText("");
            resultText.setText("");
            commentaryText.setText("");
            runsText.setText("Runs : ");
            wicketsText.setText("Wicket : ");
            oversText.setText("Over : ");
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    private void setupViews(View v) {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        // Shown for the first load only, so the five-second refreshes do not block the screen.
        progressDialog.show();

        viewPager = (ViewPager) v.findViewById(R.id.viewPager_liveScore);
        dotsLayout = (LinearLayout) v.findViewById(R.id.layout_dots);
        indicator = (CircleIndicator) v.findViewById(R.id.indicator);

        // reload the live matches every five seconds
        // The first load is posted with no delay; each run then schedules the next one 5000 ms
        // later on the same Handler, which onDestroyView empties.
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadMatches();
                handler.postDelayed(this, 5000L);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This fires many times during one swipe; reading getCurrentItem rather than
                // position keeps currentPage on the current item.
                currentPage = viewPager.getCurrentItem();

                // Example: id 42 in series "Big Bash League" gives "42_Big_Bash_League". The
                // fields are cleared only when this differs from currentMatchKey, so repeated
                // callbacks on the same page do nothing extra.
                String matchKey = matches.get(viewPager.getCurrentItem()).getId() + "_" + matches.get(viewPager.getCurrentItem()).getSeriesName().replace(" ", "_");
                if (!matchKey.equalsIgnoreCase(currentMatchKey)) {
                    currentMatchKey = matchKey;
                    clearScores();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {

            }
        });

    }


    private void loadMatches() {

        // A new client is built on every five-second tick.
        AsyncHttpClient client = new AsyncHttpClient();

        String url = "http://ams.mapps.cricbuzz.com/cbzandroid/2.0/currentmatches.json";

        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(final int statusCode, final Header[] headers, final byte[] response) {

                final String jsonString = new String(response);
                Gson gson = new Gson();
                // The TypeToken keeps the List<LiveMatch> element type that erasure would otherwise
                // drop.
                Type type = new TypeToken<List<LiveMatch>>() {
                }.getType();

                // Gson returns null for an empty body, which the check below handles; the pager's
                // list stays in matches until a non-empty list replaces it.
                List<LiveMatch> loaded = gson.fromJson(jsonString, type);

                // Runs on every reply; the first closes the dialog opened in setupViews, and later
                // ones find nothing showing.
                progressDialog.dismiss();
                if (loaded != null) {
                    if (loaded.size() > 0) {
                        // A non-empty reply replaces the whole list. If the filter below removes
                        // every match, the pager still gets a new adapter with zero pages.
                        matches = loaded;

                        // keep only the matches that are currently in play
                        for (int i = matches.size() - 1; i >= 0; i--) {

                            // Walking from the end means remove(i) shifts only entries already
                            // checked. Example: states inprogress, complete, tea give i=2 kept,
                            // i=1 removed, i=0 kept, leaving two pages.
                            if (!matches.get(i).getHeader().getState().equalsIgnoreCase("inprogress") &&
                                    !matches.get(i).getHeader().getState().equalsIgnoreCase("stump") &&
                                    !matches.get(i).getHeader().getState().equalsIgnoreCase("tea")) {
                                matches.remove(i);
                            }
                        }

                        // A fresh adapter is built on each refresh rather than updating the old
                        // one. The saved page and the indicator are then rebound to it.
                        pagerAdapter = new LiveScorePagerAdapter(getActivity(), matches);
                        viewPager.setAdapter(pagerAdapter);
                        viewPager.setCurrentItem(currentPage);
                        indicator.setViewPager(viewPager);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
                // A failure only closes the dialog; the pager keeps its last list and the loop
                // tries again on the next tick.
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The null token removes every pending callback, which ends the five-second loop so no
        // reload runs against a destroyed view. The dialog is dismissed too, so it does not
        // outlive the view.
        handler.removeCallbacksAndMessages(null);
        progressDialog.dismiss();
        super.onDestroyView();
    }
}
