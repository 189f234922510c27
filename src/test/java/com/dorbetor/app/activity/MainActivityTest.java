/*
 * Drives MainActivity under Robolectric for a user that setUp registers, logs in on the StandIns
 * server and writes into Prefs, along with a credit of 25 for the balance. Tests move the main
 * looper forward by fixed amounts, click drawer rows, tabs and home cards, and read the next
 * started activity, the stopped service, dialogs and the clipboard. The drawer is a RecyclerView,
 * so rows are scrolled into view and laid out before they are clicked. A store listing may be
 * served into the StandIns web data for the update check, and the file is deleted after each test
 * so no listing carries over.
 */
package com.dorbetor.app.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.cricket.score.MainBinding;
import app.cricket.score.Prefs;
import app.cricket.score.SpinFragment;

import com.app.wecash.R;
import com.dorbetor.app.StandIns;
import com.dorbetor.app.service.RadiophonyService;

import java.io.File;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main screen: balance, drawer, tabs, update check, exit, and the Home and Invite tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The served store-listing answer lives here; deleting the file takes the listing away.
     */
    private static final File LISTING = new File(StandIns.WEB_DATA, "play.google.com/store/apps/details");
    private final Application app = RuntimeEnvironment.getApplication();
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        String email = "main" + System.nanoTime() + "@example.com";
        // Registers, then logs in with 10001 to get the server's user record under "data".
        call(10002, "name", "zed", "email", email, "password", "pw", "phone", "555", "code", "");
        user = new JSONObject(call(10001, "email", email, "password", "pw")).getJSONObject("data");
        Prefs prefs = new Prefs(app);
        // Only these three keys are stored; isLogin is never set here.
        for (String key : new String[] {"user_id", "name", "email"}) {
            prefs.setString(key, user.getString(key));
        }
        // This credit of 25 is the balance that startShowsServerBalanceAndUserInDrawerHeader
        // expects to see.
        call(10003, "title", "Bonus", "amount", "25");
    }

    @After
    public void tearDown() {
        LISTING.delete();
    }

    private String call(int id, String... keysAndValues) {
        return StandIns.call(app, id, keysAndValues);
    }

    /**
     * Advances main-looper time by the given number of milliseconds, running whatever falls due.
     */
    private static void frame(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        frame(100);
        return main;
    }

    private static MainBinding binding(MainActivity main) {
        return ReflectionHelpers.getField(main, "binding");
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row is
     * scrolled to and given a frame first; row 0 is the header.
     */
    private static View row(MainActivity main, int position) {
        RecyclerView drawer = binding(main).recDrawer;
        drawer.scrollToPosition(position);
        frame(100);
        return drawer.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String clickRow(MainActivity main, int position) {
        row(main, position).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getData().toString();
    }

    @Test
    public void startShowsServerBalanceAndUserInDrawerHeader() throws Exception {
        MainActivity main = start();
        StandIns.idleUntil(() -> "25".equals(binding(main).txtUserCoin.getText().toString()));
        assertEquals("25", new Prefs(app).getString("balance"));
        View header = row(main, 0);
        assertEquals("zed", ((TextView) header.findViewById(R.id.txt_drawer_user_name)).getText().toString());
        assertEquals(user.getString("email"), ((TextView) header.findViewById(R.id.txt_userCoin_drawer)).getText().toString());
        assertNotNull(((ImageView) header.findViewById(R.id.img_drawer_user_image)).getDrawable());
    }

    @Test
    public void drawerRowsLandWhereTheyShould() {
        MainActivity main = start();
        String store = "market://details?id=" + app.getPackageName();
        // The pager is moved away from 0 first, so row 1 bringing it back to 0 is a real change.
        binding(main).viewPagerMain.setCurrentItem(2);
        row(main, 1).performClick();
        assertEquals(0, binding(main).viewPagerMain.getCurrentItem());
        assertEquals(GameActivity.class.getName(), clickRow(main, 2));
        row(main, 3).performClick();
        assertEquals(1, binding(main).viewPagerMain.getCurrentItem());
        assertEquals(ChangePWDActivity.class.getName(), clickRow(main, 4));
        assertEquals(store, clickRow(main, 5));
        assertEquals(store, clickRow(main, 6));
        assertEquals("http://rewards.example/app/privacy_policy.html", clickRow(main, 7));

        // Row 8 logs out: it opens LoginActivity, stops RadiophonyService, clears user_id and
        // finishes the screen.
        assertEquals(LoginActivity.class.getName(), clickRow(main, 8));
        assertEquals(RadiophonyService.class.getName(),
                shadowOf(main).getNextStoppedService().getComponent().getClassName());
        assertEquals("", new Prefs(app).getString("user_id"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void storeRowsFallBackToTheWebPageWithoutAStoreApp() {
        MainActivity main = start();
        // With activity checking on, starting an intent that nothing resolves throws, so the
        // market link fails and only the https page, registered to a browser, can open.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getData().toString(), clickRow(main, 5));
        assertEquals(web.getData().toString(), clickRow(main, 6));
    }

    @Test
    public void tabsAndPagerMoveTogether() {
        MainActivity main = start();
        MainBinding binding = binding(main);
        binding.tabLayoutMain.getChildAt(2).performClick();
        assertEquals(2, binding.viewPagerMain.getCurrentItem());
        binding.viewPagerMain.setCurrentItem(1);
        assertTrue(binding.tabLayoutMain.getChildAt(1).isSelected());
        assertFalse(binding.tabLayoutMain.getChildAt(2).isSelected());
    }

    @Test
    public void updateDialogOnlyForANewerListedVersion() {
        // Listing 1.0 and no listing at all must both leave the dialog unshown; 1.2 must show it
        // with the release notes as its message.
        StandIns.serve("play.google.com", "store/apps/details", "{\"latestVersion\":\"1.0\"}");
        start();
        waitForListingAnswer();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        LISTING.delete();
        start();
        waitForListingAnswer();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        StandIns.serve("play.google.com", "store/apps/details",
                "{\"latestVersion\":\"1.2\",\"releaseNotes\":\"Faster\"}");
        start();
        StandIns.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Update available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("Faster", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /**
     * Waits on the wall clock rather than polling, since a check that nothing appears has no
     * condition to wait for; the 10 ms frame then runs whatever the answer posted.
     */
    private static void waitForListingAnswer() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        frame(10);
    }

    @Test
    public void backAsksToExitAndYesGoesThroughTheAdToExitActivity() {
        MainActivity main = start();
        main.onBackPressed();
        frame(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to exit?", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        frame(100);
        // Extra looper time after the positive click, before the screen counts as finishing and
        // ExitActivity is started.
        frame(500);
        assertTrue(main.isFinishing());
        assertEquals(ExitActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // ExitActivity must still be open at 1400 ms and closed by 1500 ms.
        frame(1400);
        assertFalse(exit.isFinishing());
        frame(100);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void homeCardsOpenTheirScreensAndSpinPopsOnBack() {
        MainActivity main = start();
        String[] opened = new String[3];
        int[] cards = {R.id.card_quiz, R.id.card_radio, R.id.card_fm};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            // Each card's start is taken off the queue before the next click.
            opened[i] = shadowOf(main).getNextStartedActivity().getComponent().getClassName();
        }
        assertEquals(QuizActivity.class.getName(), opened[0]);
        assertEquals(RadioActivity.class.getName(), opened[1]);
        assertEquals(Main2Activity.class.getName(), opened[2]);

        main.findViewById(R.id.card_spin).performClick();
        frame(100);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof SpinFragment);
        // With SpinFragment showing, back removes it instead of asking to exit, so no dialog
        // appears.
        main.onBackPressed();
        frame(200);
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.frame_container));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void inviteShowsCopiesAndSharesTheReferralCode() throws Exception {
        MainActivity main = start();
        // The referral code shown is the user's server user_id.
        String code = user.getString("user_id");
        assertEquals(code, ((TextView) main.findViewById(R.id.txt_referral_code)).getText().toString());
        main.findViewById(R.id.txt_copy_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        main.findViewById(R.id.btn_invite).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The invite button starts a chooser that wraps the ACTION_SEND intent, which is unwrapped
        // here.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }
}
