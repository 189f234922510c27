package com.dorbetor.app;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.wecash.R;
import com.dorbetor.app.activity.GameActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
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
        StandIns.serve("pub.gamezop.com", "v3/games", "{\"games\":["
                + "{\"url\":\"https://play.example.org/g/one\",\"name\":{\"en\":\"Cube Jump\"},"
                + "\"description\":{\"en\":\"Jump the cubes\"},\"assets\":{\"square\":\"https://pub.gamezop.com/icons/one.png\"}},"
                + "{\"url\":\"https://play.example.org/g/two\",\"name\":{\"en\":\"Word Hunt\"},"
                + "\"description\":{\"en\":\"Find the words\"},\"assets\":{\"square\":\"https://pub.gamezop.com/icons/two.png\"}}]}");
        GameActivity games = Robolectric.buildActivity(GameActivity.class).setup().get();
        RecyclerView list = games.findViewById(R.id.game_rec);
        StandIns.idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        View row = list.getChildAt(1);
        assertEquals("Word Hunt", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Find the words", ((TextView) row.findViewById(R.id.txt_details)).getText().toString());
        File log = new File(StandIns.WEB_DATA, "requests.log");
        StandIns.idleUntil(() -> {
            try {
                return new String(Files.readAllBytes(log.toPath())).contains("pub.gamezop.com /icons/two.png");
            } catch (IOException e) {
                return false;
            }
        });
        row.findViewById(R.id.crd_details).performClick();
        Intent opened = shadowOf(games).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.example.org/g/two", opened.getDataString());

        games.findViewById(R.id.imageView_back).performClick();
        assertTrue(games.isFinishing());
    }
}
