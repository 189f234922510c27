/*
 * Starts the Splash screen under Robolectric with a signing certificate set on the package, waits
 * until it finishes, and checks where it routes and which ad ids it stores in Prefs from the
 * server's answer.
 */
package com.dorbetor.app.activity;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;

import app.cricket.score.Prefs;

import com.dorbetor.app.StandIns;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private Context context;

    @Before
    public void setUp() {
        StandIns.start();
        context = RuntimeEnvironment.getApplication();
        // A device gives the installed package a signing certificate.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new Signature[] {new Signature("0102030405")};
    }

    /**
     * Each poll advances the main looper 50 ms and stops once the splash is finishing; the screen
     * it started is then returned.
     */
    private String routeFromSplash() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Frames must run: the pending layout's sync barrier holds back the answer.
        StandIns.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return splash.isFinishing();
        });
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void storesTheServersAdIdsAndRoutesToLogInWithoutAStoredLogin() {
        assertEquals(LoginActivity.class.getName(), routeFromSplash());
        Prefs prefs = new Prefs(context);
        // These three ad ids are taken from the server's answer and saved before routing.
        assertEquals("interstitial-standin", prefs.getString("interstitial_ad_id"));
        assertEquals("banner-standin", prefs.getString("banner_ad_id"));
        assertEquals("video-standin", prefs.getString("video_ad_id"));
    }

    @Test
    public void routesToMainWhenLoggedIn() {
        // A stored "true" under isLogin is enough to route to MainActivity instead of
        // LoginActivity.
        new Prefs(context).setString("isLogin", "true");
        assertEquals(MainActivity.class.getName(), routeFromSplash());
    }
}
