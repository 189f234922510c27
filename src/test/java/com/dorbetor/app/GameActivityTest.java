/*
 * Checks the games screen against a served games feed. The list shows names and descriptions and
 * requests each game's square icon, a tap on a card opens the game's url in a view intent, and the
 * back image closes the screen. The second test removes the served feed so the request fails, then
 * expects a toast and a dismissed wait dialog.
 */
package com.dorbetor.app;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.cricket.score.GameAdapter;
import app.cricket.score.GamesResponse;

import com.app.wecash.R;
import com.dorbetor.app.activity.GameActivity;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void listFromTheGamesFeedAndATapOpensTheGame() {
        // Each game has an English name, a description and a square icon on the same host as the
        // feed, so icon requests show in the request log.
        String feed = "{\"games\":["
                + "{\"url\":\"https://play.example.org/g/one\",\"name\":{\"en\":\"Cube Jump\"},"
                + "\"description\":{\"en\":\"Jump the cubes\"},\"assets\":{\"square\":\"https://pub.gamezop.com/icons/one.png\"}},"
                + "{\"url\":\"https://play.example.org/g/two\",\"name\":{\"en\":\"Word Hunt\"},"
                + "\"description\":{\"en\":\"Find the words\"},\"assets\":{\"square\":\"https://pub.gamezop.com/icons/two.png\"}}]}";
        StandIns.serve("pub.gamezop.com", "v3/games", feed);
        GameActivity games = Robolectric.buildActivity(GameActivity.class).setup().get();
        RecyclerView list = games.findViewById(R.id.game_rec);
        StandIns.idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // Lets layout run so the rows exist as list children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        View row = list.getChildAt(1);
        assertEquals("Word Hunt", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Find the words", ((TextView) row.findViewById(R.id.txt_details)).getText().toString());
        File log = new File(StandIns.WEB_DATA, "requests.log");
        // Waits until the second row's icon is requested; the log records the host, a space and
        // the path.
        StandIns.idleUntil(() -> {
            try {
                return new String(Files.readAllBytes(log.toPath())).contains("pub.gamezop.com /icons/two.png");
            } catch (IOException e) {
                return false;
            }
        });
        // The card's click must open the game's url through ACTION_VIEW.
        row.findViewById(R.id.crd_details).performClick();
        Intent opened = shadowOf(games).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.example.org/g/two", opened.getDataString());

        // An adapter built from a list shows that list.
        list.setAdapter(new GameAdapter(games, new Gson().fromJson(feed, GamesResponse.class).getGames().subList(1, 2)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, list.getChildCount());
        assertEquals("Word Hunt", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());

        games.findViewById(R.id.imageView_back).performClick();
        assertTrue(games.isFinishing());
    }

    @Test
    public void failedRequestClosesTheWaitAndSaysSo() {
        // Removing the served file for the feed path makes the games request fail.
        new File(StandIns.WEB_DATA, "pub.gamezop.com/v3/games").delete();
        Robolectric.buildActivity(GameActivity.class).setup();
        StandIns.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong. Please try again", ShadowToast.getTextOfLatestToast());
        // The wait dialog must be closed by the time the error toast shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
