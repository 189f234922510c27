/*
 * Lists archived matches in a RecyclerView. onCreateView connects the view to a MatchListAdapter
 * over the matches list, builds a blocking dialog and calls loadArchive; reloadData repeats that
 * fetch. loadArchive downloads a JSON array and, for each element, builds a MatchDetails from its
 * top-level ids and its optional header, miniscore, team1, team2 and valueAdd objects. It notifies
 * the adapter once, after the whole array is read. A JSONException at any point ends parsing and
 * shows its message in a toast.
 */
package com.dorbetor.app.fragment;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import app.cricket.score.MatchListAdapter;
import app.cricket.score.MatchDetails;
import cz.msebera.android.httpclient.Header;
import app.cricket.score.BaseFragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.app.wecash.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class recent extends BaseFragment {
    /**
     * Points at the element being parsed. Each loop pass assigns a new MatchDetails before filling
     * it, so every list entry is a separate object.
     */
    MatchDetails currentMatch;
    private String archiveUrl = "http://mapps.cricbuzz.com/cbzandroid/2.0/archivematches.json";
    /**
     * This is the list handed to the adapter. loadArchive empties and refills this same object,
     * then calls notifyDataSetChanged.
     */
    public ArrayList<Object> matches = new ArrayList<>();
    public MatchListAdapter adapter;
    /**
     * Built in onCreateView and not cancelable, so the screen stays blocked until a reply or a
     * failure dismisses it.
     */
    private ProgressDialog loadingDialog;
    private ListView matchListView;
    private RecyclerView recyclerView;
    RelativeLayout contentLayout;
    private static String TAG = "";
    public static final int DEFAULT_LIMIT = 10;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recent_match, container, false);
        contentLayout = (RelativeLayout)view.findViewById(R.id.content_main);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_tracks);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built before the first fetch, so the list starts empty and fills when the adapter is
        // notified.
        adapter = new MatchListAdapter(getActivity(), matches, getActivity().getSupportFragmentManager());
        recyclerView.setAdapter(adapter);
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage("Please wait...");
        loadingDialog.setCancelable(false);
        // Must come after the dialog is built, because loadArchive shows it straight away.
        loadArchive();
        return view;
    }

    /**
     * Public way to refresh: it shows the dialog again and replaces the whole list.
     */
    public void reloadData() {
        loadArchive();
    }
    private void loadArchive() {

        loadingDialog.show();
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(archiveUrl, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(final int statusCode, final Header[] headers, final byte[] response) {

                final String jsonString = new String(response);
                // Dismissed before parsing, so a parse error leaves no dialog on screen.
                loadingDialog.dismiss();

                try {

                    JSONArray jsonArray = new JSONArray(jsonString);
                    int count = jsonArray.length();
                    // Runs only once the reply has parsed as a JSON array. If it is not an array,
                    // the constructor above throws and the old entries remain.
                    matches.clear();
                    // If a later element fails, entries added earlier in this pass stay in
                    // matches, but notifyDataSetChanged below is skipped.
                    for (int i = 0; i < count; i++) {

                        currentMatch = new MatchDetails();
                        JSONObject match = jsonArray.getJSONObject(i);
                        // getString throws JSONException when a key is absent. matchId, srsid, srs
                        // and datapath are therefore required on every element, and a missing one
                        // stops the whole loop.
                        currentMatch.matchId = match.getString("matchId");
                        String srsid = match.getString("srsid");
                        currentMatch.tourName = match.getString("srs");
                        currentMatch.dataPath = match.getString("datapath");

                        if (match.has("header")) {
                            JSONObject header = match.getJSONObject("header");
                            // The three timing keys are read only when all are present. Once
                            // header exists, every other header key below is required.
                            if (header.has("start_time") && header.has("end_time") && header.has("vzone")) {
                                String start_time = header.getString("start_time");
                                String end_time = header.getString("end_time");
                                String vZone = header.getString("vzone");
                            }
                            String startDate = header.getString("startdt");
                            currentMatch.startTime = header.getString("stTme");
                            String startTimeGmt = header.getString("stTmeGMT");
                            String enddt = header.getString("enddt");
                            currentMatch.matchNumber = header.getString("mnum");
                            currentMatch.type = header.getString("type");
                            currentMatch.matchDesc = header.getString("mchDesc");
                            currentMatch.matchState = header.getString("mchState");
                            currentMatch.tossWinner = header.getString("TW");
                            currentMatch.decision = header.getString("decisn");
                            currentMatch.venueCity = header.getString("vcity");
                            currentMatch.venueCountry = header.getString("vcountry");
                            currentMatch.status = header.getString("status");
                            String additionalStatus = header.getString("addnStatus");
                            String manOfTheMatch = header.getString("MOM");
                            String inningsCount = header.getString("NoOfIngs");
                        }

                        // Once miniscore is present, its striker, nonStriker, bowler and nsbowler
                        // objects, and every key read from them, are required too.
                        if (match.has("miniscore")) {

                            JSONObject miniscore = match.getJSONObject("miniscore");
                            currentMatch.battingTeamId = miniscore.getString("batteamid");
                            currentMatch.battingTeamScore = miniscore.getString("batteamscore");
                            currentMatch.bowlingTeamId = miniscore.getString("bowlteamid");
                            currentMatch.bowlingTeamScore = miniscore.getString("bowlteamscore");
                            currentMatch.overs = miniscore.getString("overs");
                            String bowlteamovers = miniscore.getString("bowlteamovers");
                            String rrr = miniscore.getString("rrr");
                            String crr = miniscore.getString("crr");
                            String partnership = miniscore.getString("cprtshp");
                            String prevOvers = miniscore.getString("prevOvers");
                            String lastWkt = miniscore.getString("lWkt");
                            String oversLeft = miniscore.getString("oversleft");

                            JSONObject striker = miniscore.getJSONObject("striker");
                            String sName = striker.getString("fullName");
                            // Of the striker's figures, runs is the one kept on MatchDetails.
                            currentMatch.runs = striker.getString("runs");
                            String balls = striker.getString("balls");
                            String fours = striker.getString("fours");
                            String sixes = striker.getString("sixes");

                            JSONObject nonStriker = miniscore.getJSONObject("nonStriker");
                            String ns_fullName = nonStriker.getString("fullName");
                            String ns_runs = nonStriker.getString("runs");
                            String ns_balls = nonStriker.getString("balls");
                            String ns_fours = nonStriker.getString("fours");
                            String ns_sixes = nonStriker.getString("sixes");

                            JSONObject bowler = miniscore.getJSONObject("bowler");
                            String bName = bowler.getString("fullName");
                            String bOvers = bowler.getString("overs");
                            String bMaidens = bowler.getString("maidens");
                            String bRuns = bowler.getString("runs");
                            String bWickets = bowler.getString("wicket");

                            JSONObject nsbowler = miniscore.getJSONObject("nsbowler");
                            String nsbowlerFullName = nsbowler.getString("fullName");
                            String nsbowlerOvrs = nsbowler.getString("overs");
                            String nsbowlerMdns = nsbowler.getString("maidens");
                            String nsbowlerRuns = nsbowler.getString("runs");
                            String nsbowlerWkts = nsbowler.getString("wicket");

                        }

                        if (match.has("team1")) {
                            JSONObject team1 = match.getJSONObject("team1");
                            // fName fills teamOneName and sName fills the short name; team2 below
                            // uses the same mapping.
                            currentMatch.teamOneId = team1.getString("id");
                            String team1Name = team1.getString("name");
                            currentMatch.teamOneName = team1.getString("fName");
                            currentMatch.team1ShortName = team1.getString("sName");
                            currentMatch.team1Flag = team1.getString("flag");
                        }

                        if (match.has("team2")) {
                            JSONObject team2 = match.getJSONObject("team2");
                            currentMatch.teamTwoId = team2.getString("id");
                            String team2Name = team2.getString("name");
                            currentMatch.teamTwoName = team2.getString("fName");
                            currentMatch.team2ShortName = team2.getString("sName");
                            currentMatch.team2Flag = team2.getString("flag");
                        }

                        // When valueAdd is present, it must hold an alerts object with enabled and
                        // type keys.
                        if (match.has("valueAdd")) {

                            JSONObject valueAdd = match.getJSONObject("valueAdd");
                            JSONObject alerts = valueAdd.getJSONObject("alerts");
                            String enabled = alerts.getString("enabled");
                            String alertType = alerts.getString("type");

                        }

                        // Elements without header, miniscore or team objects are still added, with
                        // those MatchDetails fields left unset.
                        matches.add(currentMatch);
                    }

                    // One notify after the loop redraws the list once per fetch rather than once
                    // per match.
                    adapter.notifyDataSetChanged();

                } catch (JSONException err) {
                    err.printStackTrace();
                    // The toast shows the parser's message, which names the missing key or the
                    // malformed text.
                    Toast.makeText(getContext(), "Error: " + err.getMessage(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
                // A failed request only closes the dialog; matches keeps its previous contents.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Shows the dialog only when it is not already up, so repeated calls open nothing extra.
     */
    private void showLoading() {

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Dismisses only while the dialog is showing, so a second call does nothing.
     */
    private void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
