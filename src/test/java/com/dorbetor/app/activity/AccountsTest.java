/*
 * Drives the log-in, sign-up and change-password screens under Robolectric against the StandIns
 * server, then checks the stored preferences, the toasts and field errors, and the next screen
 * started. Each test registers or logs in with a fresh e-mail address, so accounts never collide
 * between tests. Phone verification and the Google and Facebook sign-ins are fed in as the
 * activity results a device would deliver. verifyPhone and the Facebook test set SDK state by
 * reflection and serve the Graph answers those SDKs then ask for. Preferences are read back
 * through Prefs, which the tests treat as returning "" for a key never set.
 */
package com.dorbetor.app.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.TextView;

import app.cricket.score.ActivitySignUpBinding;
import app.cricket.score.ChangePasswordBinding;
import app.cricket.score.GoogleAuth;
import app.cricket.score.LoginBinding;
import app.cricket.score.Prefs;

import com.dorbetor.app.StandIns;
import com.facebook.FacebookSdk;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import dmax.dialog.SpotsDialog;

import java.time.Duration;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up, log-in (e-mail, Google, Facebook), change password and log-out against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountsTest.PhoneGraphRequest.class)
public class AccountsTest {
    /**
     * The phone-check SDK opens every Graph connection in chunked streaming mode, which a device's
     * HttpURLConnection ignores for a GET but the JDK's refuses; its connections open without it.
     */
    @Implements(className = "com.facebook.accountkit.internal.AccountKitGraphRequest", isInAndroidSdk = false)
    public static class PhoneGraphRequest {
        @Implementation
        protected static HttpURLConnection createConnection(URL url) throws IOException {
            return (HttpURLConnection) url.openConnection();
        }
    }

    /**
     * A new test-class instance is made for each test, so each test gets its own Prefs and its own
     * address.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Prefs prefs = new Prefs(app);
    /**
     * nanoTime keeps the address unique; registering an address that is already taken gets "Email
     * already registered", as refusedAnswersShowTheirMsg shows.
     */
    private final String email = "acc" + System.nanoTime() + "@example.com";

    @Before
    public void setUp() {
        // Runs before every test, ahead of any call, serve or activity start.
        StandIns.start();
        // A device gives the installed package a signing certificate (the key-hash loops).
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .signatures = new Signature[] {new Signature("0102030405")};
    }

    /**
     * Arguments alternate key then value, e.g. call(10001, "email", e, "password", p).
     */
    private String call(int id, String... keysAndValues) {
        return StandIns.call(app, id, keysAndValues);
    }

    /**
     * The phone +15550100 is what emailLogInStoresTheUserAndOpensMain later expects to find
     * stored, and the code is sent empty.
     */
    private void register(String password) {
        call(10002, "name", "Ann", "email", email, "password", password, "phone", "+15550100", "code", "");
    }

    /**
     * Reads the activity's private "binding" field by reflection; T is inferred from the
     * assignment, so asking for the wrong binding type fails with a ClassCastException at the
     * caller.
     */
    private static <T> T binding(Activity activity) {
        return ReflectionHelpers.getField(activity, "binding");
    }

    /**
     * peek only waits for an activity start to be queued; getNextStartedActivity then removes it,
     * so a later call sees the start after it.
     */
    private static String nextScreen(Activity activity) {
        StandIns.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * token and user_id come from the server, so only their presence is checked, while the profile
     * fields must match exactly.
     */
    private void assertLoggedIn(String name, String mail, String phone) {
        assertEquals("true", prefs.getString("isLogin"));
        assertFalse(prefs.getString("token").isEmpty());
        assertFalse(prefs.getString("user_id").isEmpty());
        assertEquals(name, prefs.getString("name"));
        assertEquals(mail, prefs.getString("email"));
        assertEquals(phone, prefs.getString("phone"));
    }

    /**
     * Gives the main looper 500 ms, then reports true only if no SpotsDialog has been shown in
     * this test; the tests take that dialog as the mark of a request being sent.
     */
    private static boolean sentNothing() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof SpotsDialog);
    }

    /** Hands back what AccountKitActivity returns on a device after verifying +1 5550101. */
    private static void verifyPhone(Activity activity, TextView phone) throws Exception {
        // Clicking the phone field must start AccountKitActivity, whose intent is kept so the
        // result can be delivered against it.
        phone.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountKitActivity.class.getName(), started.getComponent().getClassName());
        // A device grants the manifest's internet permission and creates its providers (the SDK's start).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.app.wecash.AccountKitInitialization");
        // A fresh account id per call keeps the served Graph path and the token apart between
        // tests.
        String account = "ak" + System.nanoTime();
        com.facebook.accountkit.AccessToken token = new com.facebook.accountkit.AccessToken(
                "token-" + account, account, AccountKit.getApplicationId(), 0, new Date());
        // The SDK's current token is set through its controller's access-token manager by
        // reflection, so its account lookup runs with this token.
        Object initializer = ReflectionHelpers.getStaticField(
                Class.forName("com.facebook.accountkit.internal.AccountKitController"), "initializer");
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callInstanceMethod(initializer, "getAccessTokenManager"),
                "setCurrentAccessToken", ClassParameter.from(token.getClass(), token));
        // The answer to that lookup: country_prefix 1 and national_number 5550101 make
        // "+15550101", the text the wait below expects to see.
        StandIns.serve("graph.accountkit.com", "v1.3/" + account, "{\"id\":\"" + account
                + "\",\"phone\":{\"country_prefix\":\"1\",\"national_number\":\"5550101\"}}");
        // Built with the token and otherwise null or zero fields, the way a successful phone
        // log-in result comes back.
        Parcelable result = ReflectionHelpers.callConstructor(
                (Class<Parcelable>) Class.forName("com.facebook.accountkit.ui.AccountKitLoginResultImpl"),
                ClassParameter.from(token.getClass(), token), ClassParameter.from(String.class, null),
                ClassParameter.from(String.class, null), ClassParameter.from(long.class, 0L),
                ClassParameter.from(AccountKitError.class, null), ClassParameter.from(boolean.class, false));
        // Delivered under the extra key the screen reads the log-in result from.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra("account_kit_log_in_result", result));
        // The field is filled only after the Graph answer has been processed, so the caller may
        // use the phone as soon as this returns.
        StandIns.idleUntil(() -> "+15550101".equals(phone.getText().toString()));
    }

    @Test
    public void emailLogInStoresTheUserAndOpensMain() {
        register("pw1");
        // Clearing after registering means any login data asserted later was written by the log-in
        // itself.
        prefs.clearData(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBinding binding = binding(login);
        binding.edtEmail.setText(email);
        binding.edtPassword.setText("pw1");
        binding.btnLogin.performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        // The log-in screen closes itself as it opens MainActivity.
        assertTrue(login.isFinishing());
        assertLoggedIn("Ann", email, "+15550100");
    }

    @Test
    public void signUpWithTheVerifiedPhoneStoresTheUserAndOpensMain() throws Exception {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ActivitySignUpBinding binding = binding(signUp);
        verifyPhone(signUp, binding.editPhone);
        binding.editName.setText("Bob");
        binding.editEmail.setText(email);
        binding.editPassword.setText("pw2");
        binding.btnSignup.performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(signUp));
        assertLoggedIn("Bob", email, "+15550101");
        // Logging in through the server with pw2 proves sign-up stored the typed password; status
        // "1" marks success.
        assertTrue(call(10001, "email", email, "password", "pw2").contains("\"status\":\"1\""));
    }

    @Test
    public void refusedAnswersShowTheirMsg() {
        register("pw3");
        prefs.clearData(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBinding logIn = binding(login);
        logIn.edtEmail.setText(email);
        logIn.edtPassword.setText("wrong");
        logIn.btnLogin.performClick();
        // The wrong password must give the server's refusal as a toast.
        StandIns.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());

        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ActivitySignUpBinding binding = binding(signUp);
        binding.editName.setText("Ann");
        binding.editEmail.setText(email);
        binding.editPhone.setText("+15550100");
        binding.editPassword.setText("pw");
        binding.btnSignup.performClick();
        // A toast is already showing from the log-in, so this waits for the count to reach two
        // rather than for any toast.
        StandIns.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Email already registered", ShadowToast.getTextOfLatestToast());
        // "" is the value of a key never written, so neither refusal stored a login.
        assertEquals("", prefs.getString("isLogin"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsShowTheirErrorAndSendNothing() {
        LoginBinding logIn = binding(Robolectric.buildActivity(LoginActivity.class).setup().get());
        // Fields are checked email first: with both empty only the email error is asserted.
        logIn.btnLogin.performClick();
        assertEquals("Please enter email address.", logIn.edtEmail.getError());
        logIn.edtEmail.setText(email);
        logIn.btnLogin.performClick();
        assertEquals("Please enter your password.", logIn.edtPassword.getError());

        ActivitySignUpBinding signUp = binding(Robolectric.buildActivity(SignUpActivity.class).setup().get());
        signUp.editEmail.setText(email);
        // Sign-up checks the name before the phone; the phone error appears only once the name is
        // filled.
        signUp.btnSignup.performClick();
        assertEquals("Please enter your name.", signUp.editName.getError());
        signUp.editName.setText("Ann");
        signUp.btnSignup.performClick();
        assertEquals("Please enter phone number.", signUp.editPhone.getError());
        // Covers all four clicks above: none of them may send a request.
        assertTrue(sentNothing());
    }

    @Test
    public void changePasswordNeedsAVerifiedPhoneAndMatchingPasswords() {
        ChangePasswordBinding binding = binding(Robolectric.buildActivity(ChangePWDActivity.class).setup().get());
        binding.editOldPassword.setText("old");
        binding.editNewPassword.setText("new");
        binding.editRetypePassword.setText("new");
        // All password fields are valid, so only the missing phone can cause the refusal.
        binding.btnSignup.performClick();
        assertEquals("Please verify your mobile number", ShadowToast.getTextOfLatestToast());
        // Typing a number directly is enough to pass the phone check, so the next refusal comes
        // from the mismatch alone.
        binding.editPhone.setText("+15550101");
        binding.editRetypePassword.setText("other");
        binding.btnSignup.performClick();
        assertEquals("Password not match", ShadowToast.getTextOfLatestToast());
        // Both new-password fields are emptied on a mismatch, while the old password is kept.
        assertEquals("", binding.editNewPassword.getText().toString());
        assertEquals("", binding.editRetypePassword.getText().toString());
        assertTrue(sentNothing());
    }

    @Test
    public void changePasswordWithTheVerifiedPhoneClosesTheScreen() throws Exception {
        register("old");
        ChangePWDActivity change = Robolectric.buildActivity(ChangePWDActivity.class).setup().get();
        ChangePasswordBinding binding = binding(change);
        verifyPhone(change, binding.editPhone);
        binding.editOldPassword.setText("old");
        binding.editNewPassword.setText("new");
        binding.editRetypePassword.setText("new");
        binding.btnSignup.performClick();
        StandIns.idleUntil(() -> "Password changed".equals(ShadowToast.getTextOfLatestToast()));
        // Gives the screen 400 ms of main-looper time after the toast before checking that it is
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(change.isFinishing());
        // Logging in with "new" proves the server stored the changed password.
        assertTrue(call(10001, "email", email, "password", "new").contains("\"status\":\"1\""));
    }

    @Test
    public void googleSignInResultGoesOnToSocialLogIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // What the sign-in activity hands back on a device: the signed-in account (no Play
        // services here to connect the client the button's sign-out needs).
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g" + System.nanoTime()
                + "\",\"email\":\"" + email + "\",\"displayName\":\"Gail\",\"expirationTime\":\"0\","
                + "\"grantedScopes\":[],\"obfuscatedIdentifier\":\"g\"}");
        // Called directly with the Google request code and the account under the extra key the
        // screen reads.
        login.onActivityResult(GoogleAuth.RC_SIGN_IN, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        // Google sign-in brings no phone, so "" is stored.
        assertLoggedIn("Gail", email, "");
    }

    @Test
    public void facebookLogInAndGraphAnswerGoOnToSocialLogIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBinding binding = binding(login);
        // The button starts the Facebook login activity; its request is read back from the started
        // intent below.
        binding.btnFb.performClick();
        Intent started = shadowOf(login).getNextStartedActivity();
        // What FacebookActivity hands back on a device: a token result for the request it was given.
        Parcelable request = started.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The log-in must ask for exactly these three permissions.
        assertEquals(new java.util.HashSet<>(Arrays.asList("public_profile", "email", "user_friends")),
                ReflectionHelpers.callInstanceMethod(request, "getPermissions"));
        String userId = "fb" + System.nanoTime();
        com.facebook.AccessToken token = new com.facebook.AccessToken("fb-token", FacebookSdk.getApplicationId(),
                userId, Arrays.asList("public_profile", "email"), null, null, null, null, null);
        // createTokenResult pairs the given request with the token, the way a successful Facebook
        // result is built.
        Parcelable result = ReflectionHelpers.callStaticMethod(Class.forName("com.facebook.login.LoginClient$Result"),
                "createTokenResult", ClassParameter.from(request.getClass(), request),
                ClassParameter.from(token.getClass(), token));
        // The Graph answer to FacebookAuth's batch (profile, friends).
        StandIns.serve("graph.facebook.com", "index", "[{\"code\":200,\"body\":\"{\\\"id\\\":\\\"" + userId
                + "\\\",\\\"name\\\":\\\"Fay\\\",\\\"email\\\":\\\"" + email + "\\\"}\"},"
                + "{\"code\":200,\"body\":\"{\\\"data\\\":[]}\"}]");
        // The result goes back under the extra key the Facebook login fragment reads.
        shadowOf(login).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", result));
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        // The name and e-mail come from the served profile answer; Facebook log-in stores no
        // phone.
        assertLoggedIn("Fay", email, "");
    }
}
