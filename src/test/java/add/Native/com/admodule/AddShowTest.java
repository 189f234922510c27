/*
 * Exercises the account calls through StandIns.call with numbered service ids. It checks which
 * refusals come back as failures and which come back inside a loaded answer, and that encryption
 * under a session key round-trips.
 */
package add.Native.com.admodule;

import android.content.Context;

import app.cricket.score.Prefs;

import com.dorbetor.app.StandIns;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AddShowTest {
    private Context context;

    @Before
    public void setUp() {
        StandIns.start();
        context = RuntimeEnvironment.getApplication();
    }

    /** Returns {loaded answer, failure message} of one call through AddShow. */
    private String[] call(int serviceId, String... keyValues) {
        String answer = StandIns.call(context, serviceId, keyValues);
        // The eight-character "failed: " prefix marks a failure: "failed: Invalid email or
        // password" becomes {null, "Invalid email or password"}, and any other answer becomes
        // {answer, null}.
        return answer.startsWith("failed: ") ? new String[] {null, answer.substring(8)} : new String[] {answer, null};
    }

    @Test
    public void refusedLogInAndSignUpReachOnFailedOtherRefusalsOnLoaded() throws Exception {
        // A nanosecond suffix makes the email new, so log-in is refused for an unknown user and
        // the first sign-up can succeed.
        String email = "u" + System.nanoTime() + "@test.example";
        assertEquals("Invalid email or password", call(10001, "email", email, "password", "pw")[1]);

        String[] signUp = call(10002, "name", "U", "email", email, "password", "pw", "phone", "1", "code", "");
        assertNull(signUp[1]);
        String token = new JSONObject(signUp[0]).getJSONObject("data").getString("token");
        // Sign-up must leave the returned token stored in Prefs.
        assertEquals(token, new Prefs(context).getString("token"));
        // Repeating the same sign-up must fail now that the email exists.
        assertEquals("Email already registered",
                call(10002, "name", "U", "email", email, "password", "pw", "phone", "1", "code", "")[1]);

        // The stored token names the user; a redeem above the balance is refused in the answer.
        JSONObject redeem = new JSONObject(call(10006, "amount", "1000", "number", "1", "method", "0")[0]);
        // This refusal arrives as status "0" with a message inside a loaded answer, not through
        // the failure path.
        assertEquals("0", redeem.getString("status"));
        assertEquals("Insufficient balance", redeem.getString("msg"));
    }

    @Test
    public void encryptAndDecryptAreInversesUnderASessionKey() {
        String key = AndroidUtils.newSessionKey();
        // The text mixes the "::" and "=" separators with a non-ASCII character, so the round trip
        // covers them too.
        String text = "email=a@b.c::password=p \u00e9";
        String encrypted = Security.encrypt(text, key);
        assertNotEquals(text, encrypted);
        assertEquals(text, Security.decrypt(encrypted, key));
    }
}
