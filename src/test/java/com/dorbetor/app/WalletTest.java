/*
 * Robolectric tests for the Wallet tab, the transaction and redeem-request lists, and
 * RedeemActivity, run against the back-end process StandIns starts. Tests log in a new user
 * through StandIns.call, so server data from earlier runs does not show up, and then compare what
 * the screens show with what later back-end calls return. Redeem is checked for the amount limit,
 * empty fields, the input type each method button sets, and the upload of the picked QR image. One
 * test checks HistoryAdapter's status text with no server at all.
 */
package com.dorbetor.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.cricket.score.HistoryAdapter;
import app.cricket.score.HistoryResponse;
import app.cricket.score.Prefs;

import com.app.wecash.R;
import com.dorbetor.app.activity.MainActivity;
import com.dorbetor.app.activity.RedeemActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet tab, its two history lists and the redeem request, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIns.start();
    }

    private String call(int id, String... keysAndValues) {
        return StandIns.call(app, id, keysAndValues);
    }

    /** Signs a fresh user up and logs in (AddShow stores the token), then adds coins. */
    private void logInFreshUser(String coins) {
        // nanoTime makes the email unique, so every call signs up a new user with an empty
        // history.
        String email = "wallet" + System.nanoTime() + "@example.com";
        // The sign-up result is not checked; the login below must still answer status 1.
        call(10002, "name", "Wal", "email", email, "password", "pw1", "phone", "555", "code", "");
        assertTrue(call(10001, "email", email, "password", "pw1").contains("\"status\":\"1\""));
        // null adds no coins, so the balance stays at whatever sign-up left.
        if (coins != null) {
            call(10003, "title", "Spin Bonus", "amount", coins);
        }
    }

    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The Wallet tab of MainActivity, as the app shows it. */
    private AppCompatActivity showWallet() {
        // Set before MainActivity is built, so the activity starts with a stored name.
        new Prefs(app).setString("name", "Wal");
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) host.findViewById(R.id.viewPager_main)).setCurrentItem(2);
        frame();
        return host;
    }

    private RedeemActivity redeem(String number, String amount) {
        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        ((EditText) redeem.findViewById(R.id.detail)).setText(number);
        ((EditText) redeem.findViewById(R.id.amount)).setText(amount);
        return redeem;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked image decodes as on a device
    public void walletShowsStoredBalanceAndRedeemSendsThePickedQrImage() throws Exception {
        // Balance stored before the tab is shown, so the text must read exactly "42".
        new Prefs(app).setString("balance", "42");
        AppCompatActivity host = showWallet();
        assertEquals("42", text(host.getWindow().getDecorView(), R.id.txt_wallet_balance));
        host.findViewById(R.id.btn_withdraw).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(RedeemActivity.class.getName(), opened.getComponent().getClassName());

        // A logged-in user with 30 coins, so the 12-coin request later is within the balance.
        logInFreshUser("30");
        // Built from the intent the withdraw button sent, as the app would start it.
        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class, opened).setup().get();
        ImageView qrCode = redeem.findViewById(R.id.iv_qecode);
        qrCode.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(redeem).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        File png = File.createTempFile("qr-code", ".png");
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, (int) System.nanoTime()); // bytes of this run only
        ImageIO.write(image, "png", png);
        // Returning the picked file must show it in the image view and clear the view's
        // background.
        shadowOf(redeem).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertNotNull(qrCode.getDrawable());
        assertNull(qrCode.getBackground());

        ((EditText) redeem.findViewById(R.id.detail)).setText("5550004");
        ((EditText) redeem.findViewById(R.id.amount)).setText("12");
        redeem.findViewById(R.id.btn_redeem).performClick();
        // The AlertDialog appears only after the request is answered, so reading the history after
        // this wait finds the new request.
        StandIns.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The history call with type 1 lists this user's redeem requests; the first "id" found
        // names the file the back end saved under UPLOADS.
        Matcher id = Pattern.compile("\"id\":\"(\\d+)\"").matcher(call(10005, "type", "1"));
        assertTrue(id.find());
        // imageFile is a private field of RedeemActivity, read by reflection; its bytes must equal
        // the uploaded file's bytes.
        File sent = ReflectionHelpers.getField(redeem, "imageFile");
        assertArrayEquals(Files.readAllBytes(sent.toPath()),
                Files.readAllBytes(new File(StandIns.UPLOADS, id.group(1)).toPath()));
    }

    @Test
    public void bothListsFilledFromStandInAndSwipeRefreshes() {
        logInFreshUser("50");
        // A redeem request for 20 of the 50 coins, sent straight to the back end, so each list has
        // one row when the tab opens.
        call(10006, "amount", "20", "number", "5550001", "method", "0");
        AppCompatActivity host = showWallet();
        RecyclerView transactions = host.findViewById(R.id.rec_transactionHistory);
        RecyclerView redeems = host.findViewById(R.id.rec_redeemHistory);
        StandIns.idleUntil(() -> transactions.getAdapter().getItemCount() == 1
                && redeems.getAdapter().getItemCount() == 1);
        frame();
        View row = transactions.getChildAt(0);
        assertEquals("Spin Bonus", text(row, R.id.txt_title));
        assertEquals("50", text(row, R.id.txt_amount));
        // Only a date prefix such as "2024-01-31 " is checked; the time part may take any form.
        assertTrue(text(row, R.id.txt_date_time).matches("\\d{4}-\\d\\d-\\d\\d .*"));
        View request = redeems.getChildAt(0);
        // The redeem row shows the status in tv_time, the amount in tv_date and the number in
        // tv_amount.
        assertEquals("Pending", text(request, R.id.tv_time));
        assertEquals("20", text(request, R.id.tv_date));
        assertEquals("5550001", text(request, R.id.tv_amount));

        call(10003, "title", "Quiz Bonus", "amount", "5");
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) transactions.getParent();
        // onRefresh is called on the private mListener by reflection, with no swipe gesture; the
        // list must then reload and show the new Quiz Bonus row.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        StandIns.idleUntil(() -> transactions.getAdapter().getItemCount() == 2);
    }

    @Test
    public void redeemRowStatusIsPendingFailedOrSuccess() {
        List<HistoryResponse.Transaction> rows = new ArrayList<>();
        // Status "0" must show "Pending", "2" "Failed" and "1" "Success", in that order.
        for (String status : new String[] {"0", "2", "1"}) {
            HistoryResponse.Transaction row = new HistoryResponse.Transaction();
            row.setStatus(status);
            rows.add(row);
        }
        HistoryAdapter adapter = new HistoryAdapter(app, rows);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            // Each row gets its own holder; a plain FrameLayout serves as the parent.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
            adapter.onBindViewHolder(holder, i);
            shown.add(text(holder.itemView, R.id.tv_time));
        }
        assertEquals(Arrays.asList("Pending", "Failed", "Success"), shown);
    }

    @Test
    public void redeemRefusedAboveBalanceThenSucceedsWithChosenMethod() {
        logInFreshUser("10");
        // 11 coins is one more than the balance, so the app must refuse with a toast and show no
        // AlertDialog.
        RedeemActivity refused = redeem("5550002", "11");
        refused.findViewById(R.id.btn_redeem).performClick();
        StandIns.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        RedeemActivity redeem = redeem("me@example.com", "10");
        EditText detail = redeem.findViewById(R.id.detail);
        // The first method button sets the field to digits only; the second sets an email input
        // type and a different hint.
        redeem.findViewById(R.id.rb_paytm).performClick();
        CharSequence numberHint = detail.getHint();
        assertEquals(InputType.TYPE_CLASS_NUMBER, detail.getInputType());
        redeem.findViewById(R.id.rb_freecharge).performClick();
        assertNotEquals(numberHint, detail.getHint());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                detail.getInputType());
        // 10 coins equals the whole balance and is accepted.
        redeem.findViewById(R.id.btn_redeem).performClick();
        StandIns.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Redeem Request Received"));
        String history = call(10005, "type", "1");
        // The stored request keeps the email as the number and sends method "1" for the second
        // button.
        assertTrue(history, history.contains("\"number\":\"me@example.com\",\"amount\":\"10\",\"method\":\"1\""));
    }

    @Test
    public void emptyFieldsSendNothing() {
        logInFreshUser(null);
        RedeemActivity redeem = redeem("", "");
        redeem.findViewById(R.id.btn_redeem).performClick();
        // An empty number is rejected first, before the amount is checked.
        assertEquals("Please enter number.", ShadowToast.getTextOfLatestToast());
        ((EditText) redeem.findViewById(R.id.detail)).setText("5550003");
        redeem.findViewById(R.id.btn_redeem).performClick();
        // With a number but no amount, the toast asks for the amount.
        assertEquals("Please enter redeem number.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Neither tap reached the back end: the redeem list is still empty.
        assertTrue(call(10005, "type", "1").contains("\"data\":[]"));
    }
}
