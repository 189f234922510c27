/*
 * Drives the cricket screens under Robolectric against answers registered per host and path with
 * StandIns.serve, building the feed JSON with small string helpers. The tests cover the live
 * pager's filtering, binding, periodic refresh and stop with the screen, plus the archive list,
 * the full scoreboard, the commentary screen and the collapsing title's alignment. Asynchronous
 * answers and frames both need the main looper, so each test advances it with idleFor or waits
 * with StandIns.idleUntil before checking views. The request log shows whether a feed was asked
 * for again.
 */
package com.dorbetor.app;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.wecash.R;
import com.dorbetor.app.activity.Main2Activity;
import com.dorbetor.app.activity.commentary;
import com.dorbetor.app.activity.full_scoreboard;
import com.dorbetor.app.fragment.recent;

import app.cricket.score.CollapsingTextHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CricketTest {
    /**
     * Path prefix of the scorecard and commentary feeds; each test adds its datapath and file
     * name.
     */
    private static final String SYND = "iphone/3.0/match/";
    /**
     * Path of the live matches feed, also searched for in the request log to count refreshes.
     */
    private static final String LIVE = "cbzandroid/2.0/currentmatches.json";

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** {"k":"x",...} for every key, values given as key=value; a value starting with { is raw. */
    private static String jsonObject(String... keys) {
        StringBuilder s = new StringBuilder("{");
        for (String k : keys) {
            // Splitting at the first "=" only keeps later ones in the value, and a bare key gets
            // "x": ("a", "b=1", "c=") gives {"a":"x","b":"1","c":""}.
            String[] kv = k.split("=", 2);
            String v = kv.length > 1 ? kv[1] : "x";
            // A comma goes in only once something follows the opening brace. A value starting with
            // { is placed unquoted, so nested objects built here stay objects.
            s.append(s.length() > 1 ? "," : "").append('"').append(kv[0]).append("\":")
                    .append(v.startsWith("{") ? v : '"' + v + '"');
        }
        return s.append('}').toString();
    }

    /**
     * Builds one match: teams are Alpha (id 1) and Beta (id 2), and bat names the batting team's
     * id, with batScore for that team and bowlScore for the other. The datapath is "m" + id + "/".
     * Players are named "P" + id with runs "1" + id, so id 1 gives P1 with 11 runs.
     */
    private static String match(String id, String state, String status, String bat, String batScore, String bowlScore) {
        String player = jsonObject("fullName=P" + id, "runs=1" + id, "balls", "fours", "sixes");
        String bowler = jsonObject("fullName", "overs", "maidens", "runs", "wicket");
        return jsonObject("matchId=" + id, "srsid", "srs=Cup " + id, "datapath=m" + id + "/",
                "header=" + jsonObject("startdt", "stTme", "stTmeGMT", "enddt", "mnum", "type=ODI", "mchDesc=A vs B",
                        "mchState=" + state, "TW", "decisn", "venue=Ground", "vcity=Town", "vcountry=Land",
                        "status=" + status, "addnStatus", "MOM", "NoOfIngs"),
                "miniscore=" + jsonObject("batteamid=" + bat, "batteamscore=" + batScore, "bowlteamid",
                        "bowlteamscore=" + bowlScore, "overs=12.3", "bowlteamovers", "rrr=6.5", "crr=5.1",
                        "cprtshp", "prevOvers=1 4 0", "lWkt", "oversleft", "striker=" + player,
                        "nonStriker=" + player, "bowler=" + bowler, "nsbowler=" + bowler),
                "team1=" + jsonObject("id=1", "name", "fName=Alpha", "sName", "flag"),
                "team2=" + jsonObject("id=2", "name", "fName=Beta", "sName", "flag"));
    }

    /** Lets frames run (the choreographer is paused), so the views are attached and laid out. */
    private static void layout() {
        // Idling the main looper for 100 ms lets queued frames, layout passes and posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void liveKeepsPlayingMatchesBindsPagesAndRefreshes() {
        // Three matches are served; the complete one is expected to drop out, leaving two pages.
        StandIns.serve("ams.mapps.cricbuzz.com", "cbzandroid/2.0/currentmatches.json", "["
                + match("1", "inprogress", "Beta need 90", "2", "150/3", "239/8") + ","
                + match("2", "complete", "Alpha won", "1", "1/0", "2/0") + ","
                + match("3", "Stump", "Day 2", "1", "300/5", "280") + "]");
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager_liveScore);
        // The adapter appears only once the feed answer has been handled on the main looper.
        StandIns.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        layout();
        // One indicator child per page, checked after layout so the indicator has been built.
        assertEquals(2, ((android.view.ViewGroup) activity.findViewById(R.id.indicator)).getChildCount());

        View page = (View) pager.getAdapter().instantiateItem(pager, 0);
        assertEquals("Cup 1, ODI", text(page, R.id.textView_tour));
        assertEquals("Beta need 90", text(page, R.id.textView_opt));
        assertEquals("Alpha", text(page, R.id.textView_team1_name));
        // Match 1 has Beta (id 2) batting at 150/3, so Alpha as team 1 shows the bowling score
        // 239/8.
        assertEquals("239/8", text(page, R.id.textView_team1_score));
        assertEquals("150/3", text(page, R.id.textView_team2_score));
        // The striker shows as name and runs in brackets with a trailing space: P1 and 11 give "P1
        // (11) ".
        assertEquals("P1 (11) ", text(page, R.id.txt_bat_1));
        assertEquals("ReqRR : 6.5", text(page, R.id.textView_reqRR));
        assertEquals("CurRR : 5.1", text(page, R.id.textView_curRR));
        assertEquals("1 4 0", text(page, R.id.textView_prevOvers));
        assertEquals("Ground, Town, Land", text(page, R.id.textView_location));
        assertEquals(View.VISIBLE, page.findViewById(R.id.imageView_live).getVisibility());
        // Position 1 is match 3 because the complete match was left out. Alpha batting at 300/5
        // fills team 1, and a stumps match hides the live mark.
        View stump = (View) pager.getAdapter().instantiateItem(pager, 1);
        assertEquals("300/5", text(stump, R.id.textView_team1_score));
        assertEquals(View.GONE, stump.findViewById(R.id.imageView_live).getVisibility());

        // Tapping a page opens the full scoreboard with that match's datapath.
        page.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(full_scoreboard.class.getName(), next.getComponent().getClassName());
        assertEquals("m1/", next.getStringExtra("datapath"));

        // A new one-match answer is served. After five seconds of main-looper time the screen must
        // have asked again and shrunk to one page.
        StandIns.serve("ams.mapps.cricbuzz.com", "cbzandroid/2.0/currentmatches.json",
                "[" + match("4", "tea", "Tea", "1", "9/0", "0") + "]");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        StandIns.idleUntil(() -> pager.getAdapter().getCount() == 1);
    }

    /** Lets five seconds pass and the answers come; the live list must have been asked for again if asked. */
    private static void refresh(boolean asked) {
        final File log = new File(StandIns.WEB_DATA, "requests.log");
        // Position of the last live request before the wait; any newer request lands past it.
        final int before = RadioTest.read(log).lastIndexOf(LIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Returns at once when no request is expected, otherwise waits for a newer log entry.
        StandIns.idleUntil(() -> !asked || RadioTest.read(log).lastIndexOf(LIVE) > before);
        // A further 300 ms of wall time lets an answer arrive, and lets any late request reach the
        // log before the final check.
        final long answered = System.currentTimeMillis() + 300;
        StandIns.idleUntil(() -> System.currentTimeMillis() > answered);
        assertEquals(asked, RadioTest.read(log).lastIndexOf(LIVE) > before);
    }

    @Test
    public void liveKeepsItsPagesOnAnEmptyAnswerAndStopsWithTheScreen() {
        StandIns.serve("ams.mapps.cricbuzz.com", LIVE, "[" + match("1", "inprogress", "Live", "2", "1/0", "2/0")
                + "," + match("2", "tea", "Tea", "1", "3/0", "4/0") + "]");
        ActivityController<Main2Activity> screen = Robolectric.buildActivity(Main2Activity.class).setup();
        final ViewPager pager = (ViewPager) screen.get().findViewById(R.id.viewPager_liveScore);
        StandIns.idleUntil(() -> pager.getAdapter() != null);
        layout();
        // An empty body must leave both pages in place while the screen still asks again.
        StandIns.serve("ams.mapps.cricbuzz.com", LIVE, "");
        refresh(true);
        // Moving to page 1 shows the second page survived the empty answer.
        pager.setCurrentItem(1, false);
        assertEquals(2, pager.getAdapter().getCount());
        // Once the screen is destroyed, five seconds pass with no new live request.
        screen.pause().stop().destroy();
        refresh(false);
    }

    @Test
    public void collapsingTextStartSideFollowsTheTextsDirection() {
        View view = new View(RuntimeEnvironment.getApplication());
        CollapsingTextHelper helper = new CollapsingTextHelper(view);
        helper.setCollapsedTextColor(ColorStateList.valueOf(Color.BLACK));
        helper.setExpandedTextColor(ColorStateList.valueOf(Color.BLACK));
        helper.setCollapsedBounds(0, 0, 300, 50);
        helper.setExpandedBounds(0, 50, 300, 100);
        helper.setCollapsedTextGravity(Gravity.START);
        helper.setExpandedTextGravity(Gravity.START);
        view.layout(0, 0, 300, 100);
        // The canvas override records the x of the last drawText call, the text's left edge.
        final float[] left = new float[1];
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                left[0] = x;
            }
        };
        // Right-to-left characters under START gravity must start past the middle of the 300-pixel
        // bounds.
        helper.setText("\u05e9\u05dc\u05d5\u05dd");
        helper.draw(canvas);
        assertTrue("right-to-left text starts on the right", left[0] > 150);
        helper.setText("Alpha");
        helper.draw(canvas);
        // Left-to-right text under START sits at the bounds' left edge, 0.
        assertEquals(0f, left[0], 0f);
    }

    @Test
    public void archiveRowsShowEachTeamsScoreAndOpenTheScoreboard() {
        // The archive feed uses the same match shape with a start_time key put first in its
        // header. Beta batting at 150/3 again puts 239/8 under Alpha.
        StandIns.serve("mapps.cricbuzz.com", "cbzandroid/2.0/archivematches.json", "[" + match("5", "complete",
                "Alpha won", "2", "150/3", "239/8").replace("\"header\":{", "\"header\":{\"start_time\":\"x\",") + "]");
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.list_tracks);
        StandIns.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        layout();
        View row = list.getChildAt(0);
        // Archive rows show the series name alone, without the match type the live page adds.
        assertEquals("Cup 5", text(row, R.id.textView_tour));
        assertEquals("Alpha won", text(row, R.id.textView_opt));
        assertEquals("Alpha", text(row, R.id.textView_team1_name));
        assertEquals("239/8", text(row, R.id.textView_team1_score));
        assertEquals("Beta", text(row, R.id.textView_team2_name));
        assertEquals("150/3", text(row, R.id.textView_team2_score));

        row.performClick();
        // The tap's work may reach the main looper after the click returns, so the started
        // activity is waited for.
        StandIns.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(full_scoreboard.class.getName(), next.getComponent().getClassName());
        assertEquals("m5/", next.getStringExtra("datapath"));

        StandIns.serve("mapps.cricbuzz.com", "cbzandroid/2.0/archivematches.json", "["
                + match("5", "complete", "Alpha won", "2", "1/0", "2/0") + "," + match("6", "complete", "Beta won", "1", "3/0", "4/0") + "]");
        ((recent) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_recent)).reloadData();
        StandIns.idleUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void scoreboardShowsInningsRowsAndOpensCommentary() {
        // The second batter leaves balls, fours, sixes and strike rate at "x"; only its name and
        // its out status are checked.
        String bat = "\"batting\":[" + jsonObject("name=Ann", "runs=50", "balls=40", "fours=5", "sixes=1", "sr=125.0",
                "status=not out") + "," + jsonObject("name=Bea", "runs=3", "balls", "fours", "sixes", "sr", "status=c X b Y") + "]";
        String bowl = "\"bowling\":[" + jsonObject("name=Cy", "overs=4", "maidens=1", "runs=22", "wickets=2", "nb=0", "wd=1") + "]";
        // Both innings share the same rows, so one loop checks each fragment.
        StandIns.serve("synd.cricbuzz.com", SYND + "sc/scorecard.json", "{\"innings\":[{\"team\":\"Alpha\","
                + bat + "," + bowl + "},{\"team\":\"Beta\"," + bat + "," + bowl + "}]}");
        Intent intent = new Intent().putExtra("datapath", "sc/").putExtra("status", "Live").putExtra("matchDesc", "1st ODI");
        full_scoreboard activity = Robolectric.buildActivity(full_scoreboard.class, intent).setup().get();
        assertEquals("Live", text(activity.getWindow().getDecorView(), R.id.textView_status));
        // innings fills only after the scorecard answer is parsed; layout then creates the
        // fragments' views.
        StandIns.idleUntil(() -> activity.innings.size() == 2);
        layout();
        for (android.support.v4.app.Fragment innings : activity.innings) {
            ListView batting = (ListView) innings.getView().findViewById(R.id.batting_list);
            View first = batting.getAdapter().getView(0, null, batting);
            assertEquals("Ann", text(first, R.id.stricker_player));
            assertEquals("125.0", text(first, R.id.stricker_player_sr));
            // A "not out" status is drawn in dark holo blue and an out one in opaque white.
            int blue = ContextCompat.getColor(activity, android.R.color.holo_blue_dark);
            assertEquals(blue, ((TextView) first.findViewById(R.id.textView_player_status)).getCurrentTextColor());
            View out = batting.getAdapter().getView(1, null, batting);
            assertEquals(0xFFFFFFFF, ((TextView) out.findViewById(R.id.textView_player_status)).getCurrentTextColor());
            ListView bowling = (ListView) innings.getView().findViewById(R.id.bowling_list);
            View bowler = bowling.getAdapter().getView(0, null, bowling);
            assertEquals("Cy", text(bowler, R.id.bowlename));
            assertEquals("22", text(bowler, R.id.R));
            assertEquals("2", text(bowler, R.id.W));
        }

        // The commentary button passes the same datapath on.
        activity.findViewById(R.id.button_commentary).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(commentary.class.getName(), next.getComponent().getClassName());
        assertEquals("sc/", next.getStringExtra("datapath"));
    }

    @Test
    public void commentaryShowsLinesAndUpGoesBack() {
        // The second line's event is empty, built with "event=".
        StandIns.serve("synd.cricbuzz.com", SYND + "cm/commentary.json", "{\"commlines\":["
                + jsonObject("event=FOUR", "ballno=10.2", "commtxt=Driven through covers") + ","
                + jsonObject("event=", "ballno=10.3", "commtxt=Dot") + "]}");
        commentary activity = Robolectric.buildActivity(commentary.class,
                new Intent().putExtra("datapath", "cm/")).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.com_list);
        StandIns.idleUntil(() -> list.getAdapter().getCount() == 2);
        View line = list.getAdapter().getView(0, null, list);
        // Each line shows the labelled ball number and event plus the plain commentary text.
        assertEquals("BallNo: 10.2", text(line, R.id.baalno));
        assertEquals("Events: FOUR", text(line, R.id.events));
        assertEquals("Driven through covers", text(line, R.id.commentary));

        // The home item finishes the commentary screen.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void malformedCommentaryShowsTheErrorToast() {
        // A line without event and commtxt must fail parsing and raise a toast starting "Error: ".
        StandIns.serve("synd.cricbuzz.com", SYND + "bad/commentary.json", "{\"commlines\":[{\"ballno\":\"1\"}]}");
        Robolectric.buildActivity(commentary.class, new Intent().putExtra("datapath", "bad/")).setup();
        StandIns.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
    }
}
