/*
 * Plays the quiz screen through its fragment's option buttons and the result screen it starts,
 * feeding each result back with receiveResult. The right, wrong and remaining counters are checked
 * after each round, as is the thirty-second timeout. The reward test signs a user up through the
 * account calls, answers ten questions and compares the balance before and after.
 */
package com.dorbetor.app;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.cricket.score.Prefs;
import app.cricket.score.QuizFragment;

import com.app.wecash.R;
import com.dorbetor.app.activity.QuizActivity;
import com.dorbetor.app.activity.ResultActivity;

import java.time.Duration;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** Signs a fresh user up through AddShow (10002), which stores the token. */
    static void signUp(Context context) {
        String email = UUID.randomUUID() + "@example.org";
        StandIns.call(context, 10002, "name", "Quiz Tester", "email", email, "password", "secret1",
                "phone", "5550100", "code", "");
        // Prefs also gets the name, the email and a logged-in flag of "true".
        new Prefs(context).setString("name", "Quiz Tester");
        new Prefs(context).setString("email", email);
        new Prefs(context).setString("isLogin", "true");
    }


    /** Lets time pass in small steps, so frames (and the layout passes that hold messages back) run. */
    static void pass(long millis) {
        // Time passes in 50 ms steps so frames run between messages; the total rounds up, so
        // pass(30) still idles one step.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static double balance(Context context) throws Exception {
        // Service 10004 answers with the current balance under data.
        return new JSONObject(StandIns.call(context, 10004)).getJSONObject("data").getDouble("current_balance");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the right or a wrong option (the four hold the result once) and returns what was started. */
    private static IntentForResult tap(QuizActivity quiz, boolean right) {
        QuizFragment fragment = (QuizFragment) quiz.getSupportFragmentManager().findFragmentById(R.id.frame_quiz);
        String result = "" + fragment.getQuestion().getResult();
        ViewGroup options = (ViewGroup) fragment.getView().findViewById(R.id.btn_one).getParent();
        Button chosen = null;
        int shown = 0;
        // Children from index 1 on are taken as the options. With right false, the last wrong
        // option is the one chosen.
        for (int i = 1; i < options.getChildCount(); i++) {
            Button button = (Button) options.getChildAt(i);
            shown += button.getText().toString().equals(result) ? 1 : 0;
            if (right == button.getText().toString().equals(result)) {
                chosen = button;
            }
        }
        // Exactly one option must show the result, so a right or wrong choice is unambiguous.
        assertEquals(1, shown);
        chosen.performClick();
        // One second passes so the answer's delayed start can happen; null comes back when nothing
        // was started.
        pass(1000);
        return shadowOf(quiz).getNextStartedActivityForResult();
    }

    @Test
    public void answerShowsResultThenNextQuestionAndCounts() {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        // A fresh quiz shows 9 questions left.
        assertEquals("9", text(quiz, R.id.quiz_count));
        QuizFragment first = (QuizFragment) quiz.getSupportFragmentManager().findFragmentById(R.id.frame_quiz);

        IntentForResult started = tap(quiz, true);
        assertEquals(ResultActivity.class.getName(), started.intent.getComponent().getClassName());
        assertTrue(started.intent.getBooleanExtra("isTrue", false));
        assertEquals("" + first.getQuestion().getResult(), started.intent.getStringExtra("ans"));

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, started.intent).setup().get();
        assertEquals("Congratulation! Your Answer is Right.", text(result, R.id.txt_msg));
        assertEquals(started.intent.getStringExtra("que"), text(result, R.id.txt_que));
        assertEquals("Right answer is : " + first.getQuestion().getResult(), text(result, R.id.txt_ans));
        // Back is ignored until two seconds have passed on the result screen.
        result.onBackPressed();
        assertFalse(result.isFinishing());
        pass(2000);
        result.onBackPressed();
        assertTrue(result.isFinishing());

        // Returning the result counts the answer, drops the remaining count to 8 and puts in a new
        // question fragment.
        shadowOf(quiz).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(quiz, R.id.txt_count_yes));
        assertEquals("0", text(quiz, R.id.txt_count_no));
        assertEquals("8", text(quiz, R.id.quiz_count));
        assertNotSame(first, quiz.getSupportFragmentManager().findFragmentById(R.id.frame_quiz));

        // No answer in 30 s counts as a wrong one.
        pass(32000);
        assertFalse(shadowOf(quiz).getNextStartedActivityForResult().intent.getBooleanExtra("isTrue", true));
    }

    @Test
    public void tenthAnswerSendsHalfTheDifferenceAsReward() throws Exception {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        signUp(quiz);
        double before = balance(quiz);
        // Nine answers: i from 0 to 5 are right, six in all, and 6 to 8 are wrong, three in all,
        // leaving 0 to go.
        for (int i = 0; i < 9; i++) {
            shadowOf(quiz).receiveResult(tap(quiz, i < 6).intent, Activity.RESULT_CANCELED, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("0", text(quiz, R.id.quiz_count));

        // The tenth answer, a right one, starts no result screen and ends the round at 7 right and
        // 3 wrong.
        assertNull(tap(quiz, true));
        assertEquals("7", text(quiz, R.id.txt_count_yes));
        assertEquals("3", text(quiz, R.id.txt_count_no));
        StandIns.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The reward is half the difference, (7 - 3) / 2 = 2.0. It leads the toast and is added to
        // the balance.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("2.0 "));
        assertEquals(before + 2.0, balance(quiz), 0.001);
    }
}
