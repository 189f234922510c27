/*
 * Robolectric tests for the spin wheel that MainActivity's spin card opens in frame_container.
 * Each test signs up a user with QuizActivityTest's helpers and checks the stored "balance" and
 * "timerMilliSpin" prefs. A win must add exactly the coins named in the result dialog and disable
 * the button until the cooldown ends, and a spin time already stored must keep the button disabled
 * when the screen is built.
 */
package com.dorbetor.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.cricket.score.Prefs;
import app.cricket.score.SpinFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.wecash.R;
import com.dorbetor.app.activity.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpinFragmentTest {
    private Context context;

    @Before
    public void setUp() {
        StandIns.start();
        context = RuntimeEnvironment.getApplication();
        QuizActivityTest.signUp(context);
    }

    /** The Home tab's spin card puts the wheel over the main screen. */
    private static SpinFragment openSpin(MainActivity main) {
        main.findViewById(R.id.card_spin).performClick();
        // 100 ms of looper time lets the fragment transaction run, so findFragmentById can return
        // the wheel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (SpinFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void winAddsCoinsThenCooldownBlocksTheButton() throws Exception {
        // The starting balance is read first, so the check after the win only counts the coins
        // this spin added.
        double before = QuizActivityTest.balance(context);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SweetAlertDialog dialog = null;
        // The wheel picks its sector at random: spin again on a fresh wheel until a win.
        for (int i = 0; i < 40; i++) {
            // Kept so the wait below ends only when a new dialog appears, not on the one from the
            // last try.
            final Dialog shown = ShadowDialog.getLatestDialog();
            openSpin(main).getView().findViewById(R.id.iv_spin_wheel_button).performClick();
            StandIns.idleUntil(() -> ShadowDialog.getLatestDialog() != shown);
            dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            if (!dialog.getTitleText().equals("Opps..")) {
                break;
            }
            dialog.dismiss();
            main.getSupportFragmentManager().popBackStackImmediate();
        }
        // Keeps only the digits of the dialog text, so a text such as "You won 25 coins" gives 25.
        int coins = Integer.parseInt(dialog.getContentText().replaceAll("\\D", ""));
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Back to the main screen before the bonus is answered: the answer still updates its balance.
        main.getSupportFragmentManager().popBackStackImmediate();
        // The balance pref may be empty while the answer is pending, so it is checked for text
        // before it is parsed.
        StandIns.idleUntil(() -> !new Prefs(context).getString("balance").isEmpty()
                && Double.parseDouble(new Prefs(context).getString("balance")) == before + coins);
        assertEquals(before + coins, QuizActivityTest.balance(context), 0.001);

        View button = openSpin(main).getView().findViewById(R.id.iv_spin_wheel_button);
        assertFalse(button.isEnabled());
        // The win must store its time; that stored value is what disables the button on the
        // reopened wheel.
        assertFalse(new Prefs(context).getString("timerMilliSpin").isEmpty());
        QuizActivityTest.pass(121000);
        assertTrue(button.isEnabled());
        // The countdown text returns to "START" once the button is enabled again.
        assertEquals("START", ((TextView) main.findViewById(R.id.spin_text)).getText().toString());
    }

    @Test
    public void storedRecentSpinKeepsTheButtonDisabled() {
        // The stored spin time is 30 seconds in the past, written before MainActivity is built so
        // the wheel reads it at start.
        new Prefs(context).setString("timerMilliSpin", "" + (System.currentTimeMillis() - 30000));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View view = openSpin(main).getView();
        assertFalse(view.findViewById(R.id.iv_spin_wheel_button).isEnabled());
        int left = Integer.parseInt(((TextView) view.findViewById(R.id.spin_text)).getText().toString());
        // 30 seconds after the stored spin, the countdown must show more than 60 and at most 90
        // seconds.
        assertTrue("" + left, left > 60 && left <= 90);
        // 91 seconds of looper time is enough to end the countdown, so the button must be enabled
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertTrue(view.findViewById(R.id.iv_spin_wheel_button).isEnabled());
    }
}
