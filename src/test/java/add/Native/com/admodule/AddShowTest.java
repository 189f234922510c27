package add.Native.com.admodule;

import android.content.Context;

import app.cricket.score.Prefs;

import com.dorbetor.app.StandIns;

import java.util.HashMap;
import java.util.Map;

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
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        final String[] result = new String[2];
        new AddShow().handleCall(context, serviceId, params, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                result[0] = response;
            }

            @Override
            public void onFailed(String message) {
                result[1] = message;
            }
        });
        StandIns.idleUntil(() -> result[0] != null || result[1] != null);
        return result;
    }

    @Test
    public void refusedLogInAndSignUpReachOnFailedOtherRefusalsOnLoaded() throws Exception {
        String email = "u" + System.nanoTime() + "@test.example";
        assertEquals("Invalid email or password", call(10001, "email", email, "password", "pw")[1]);

        String[] signUp = call(10002, "name", "U", "email", email, "password", "pw", "phone", "1", "code", "");
        assertNull(signUp[1]);
        String token = new JSONObject(signUp[0]).getJSONObject("data").getString("token");
        assertEquals(token, new Prefs(context).getString("token"));
        assertEquals("Email already registered",
                call(10002, "name", "U", "email", email, "password", "pw", "phone", "1", "code", "")[1]);

        // The stored token names the user; a redeem above the balance is refused in the answer.
        JSONObject redeem = new JSONObject(call(10006, "amount", "1000", "number", "1", "method", "0")[0]);
        assertEquals("0", redeem.getString("status"));
        assertEquals("Insufficient balance", redeem.getString("msg"));
    }

    @Test
    public void encryptAndDecryptAreInversesUnderASessionKey() {
        String key = AndroidUtils.getSsn();
        String text = "email=a@b.c::password=p \u00e9";
        String encrypted = Security.encrypt(text, key);
        assertNotEquals(text, encrypted);
        assertEquals(text, Security.decrypt(encrypted, key));
    }
}
