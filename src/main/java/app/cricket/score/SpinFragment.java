/*
 * Runs a prize wheel screen. A tap picks a random entry from sectors, plays a spin animation and
 * then a slowing stop rotation whose angle depends on that entry, and then shows a result dialog.
 * Each result starts a two-minute countdown and saves the current time in Prefs under
 * "timerMilliSpin". The next time the view is created, that saved time is read back so a countdown
 * still running resumes with the time left. Accepting a win sends the amount through
 * AddShow.handleCall and refreshes the host MainActivity's balance. Closing either dialog shows an
 * ad through AdHelper.
 */
package app.cricket.score;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.wecash.R;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.dorbetor.app.activity.MainActivity;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpinFragment extends BaseFragment {
    /**
     * Wait between spins: 120,000 ms is two minutes, which the countdown shows as 120 seconds.
     */
    private static final long SPIN_COOLDOWN_MS = 120_000L;
    private ImageView wheelImage;
    private ImageView spinButton;
    private TextView timerText;
    /**
     * Set only by startCountdown and null until a countdown starts; each new start replaces the
     * reference.
     */
    private CountDownTimer countDownTimer;
    // Possible outcomes, picked at random; 0 means no win
    int[] sectors = {0, 1, 2, 3, 0, 4, 5, 6, 0, 7, 8, 9, 0};
    Prefs prefs;
    SpotsDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spin, container, false);
        // Prefs must exist before setupViews, which reads the saved spin time.
        prefs = new Prefs(getActivity());
        progressDialog = new SpotsDialog(getActivity(), R.style.Custom);
        setupViews(view);
        return view;
    }

    private void setupViews(View view) {
        view.findViewById(R.id.iv_back).setOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());
        wheelImage = view.findViewById(R.id.iv_spin_wheel);
        timerText = view.findViewById(R.id.spin_text);
        spinButton = view.findViewById(R.id.iv_spin_wheel_button);
        spinButton.setOnClickListener(v -> {
            // Disabling clicks first stops a second tap from starting another spin while this one
            // runs; the end of the stop animation enables it again.
            spinButton.setClickable(false);
            // Each of the 13 entries is equally likely, so no win has a chance of 4/13 and each of
            // 1 to 9 has 1/13.
            spinWheel(sectors[new Random().nextInt(sectors.length)]);
        });

        // Zero means no saved spin time; an empty preference leaves it at zero, and the countdown
        // check is skipped.
        long lastSpinMillis = 0;
        if (!prefs.getString("timerMilliSpin").isEmpty()) {
            lastSpinMillis = Long.parseLong(prefs.getString("timerMilliSpin"));

        }
        if (lastSpinMillis != 0) {
            // Example: a spin saved 45,000 ms ago gives timeDiff 45,000, so the countdown resumes
            // with 75,000 ms. At 120,000 ms or more nothing starts and the button keeps its
            // default state.
            long timeDiff = System.currentTimeMillis() - lastSpinMillis;

            if (timeDiff < SPIN_COOLDOWN_MS) {
                startCountdown(SPIN_COOLDOWN_MS - timeDiff);
            }
        }

    }

    private void startCountdown(long millisLeft) {
        // Ticks once a second; the text shows whole seconds left, so 75,000 ms shows 75 and counts
        // down from there.
        this.countDownTimer = new CountDownTimer(millisLeft, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                timerText.setText("" + millisUntilFinished / 1000);
                // Repeated on every tick, so the button stays disabled for the whole countdown.
                spinButton.setEnabled(false);
                spinButton.setClickable(false);
            }

            @Override
            public void onFinish() {
                // Only the end of the countdown enables the button here, and the label then reads
                // START.
                spinButton.setEnabled(true);
                spinButton.setClickable(true);
                timerText.setText("START");
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The try/catch also covers the case where no countdown ever started and
            // countDownTimer is still null.
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void spinWheel(int prize) {
        // Each prize step is 36 degrees. Prize 3 gives 108, so the stop rotation turns 252 degrees
        // over 1,108 ms; prize 0 gives a full 360-degree turn in 1,000 ms.
        int prizeDegree = prize * 36;
        // Both pivot values are 0.5 relative to the view, so the wheel turns about its centre.
        RotateAnimation stopRotation = new RotateAnimation(0.0f, 360 - prizeDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        stopRotation.setDuration(1000 + prizeDegree);
        stopRotation.setInterpolator(new DecelerateInterpolator());
        // Fill-after keeps the wheel at its final angle instead of snapping back when the
        // animation ends.
        stopRotation.setFillAfter(true);
        wheelImage.setDrawingCacheEnabled(true);
        // The cast assumes the spinrotate resource loads as a RotateAnimation.
        RotateAnimation rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.spinrotate);

        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chains the two stages: the resource spin runs first, then the stop rotation
                // starts from 0 degrees.
                wheelImage.startAnimation(stopRotation);
            }
        });

        stopRotation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Makes the button clickable again; showResult then starts a countdown that
                // disables it on each tick.
                spinButton.setClickable(true);

                // Maps the prize to the coin string that is shown and sent. 9 maps to "10", and 1
                // to 8 map to their own number. Values outside 0 to 9 show no dialog and start no
                // countdown.
                switch (prize) {
                    case 0:
                        showResult("lose");
                        break;
                    case 1:
                        showResult("1");
                        break;
                    case 2:
                        showResult("2");
                        break;
                    case 3:
                        showResult("3");
                        break;
                    case 4:
                        showResult("4");
                        break;
                    case 5:
                        showResult("5");
                        break;
                    case 6:
                        showResult("6");
                        break;
                    case 7:
                        showResult("7");
                        break;
                    case 8:
                        showResult("8");
                        break;
                    case 9:
                        showResult("10");
                        break;
                }

            }
        });

        wheelImage.startAnimation(rotateAnimation);

    }

    private void showResult(final String result) {
        // Starts the full countdown and saves now as the spin time, so leaving and reopening the
        // screen resumes the remaining wait.
        startCountdown(SPIN_COOLDOWN_MS);
        prefs.setString("timerMilliSpin", System.currentTimeMillis() + "");
        if(result.equals("lose")){
            new SweetAlertDialog(getActivity())
                    .setTitleText("Opps..")
                    .setContentText("bad luck don't lose hope try again and win more coin.")
                    .setConfirmText("Ok")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            loadAd();
                            // Each dialog button saves the time again, which moves the start of
                            // the wait to the moment the dialog closed for the next setupViews;
                            // the countdown already running is not changed.
                            prefs.setString("timerMilliSpin", System.currentTimeMillis() + "");
                        }
                    })
                    .show();
        }else {
            new SweetAlertDialog(getActivity())
                    .setTitleText("Hey Congratulations.")
                    .setContentText("you won " + result + " Coins from spin and win keep try and win more coin")
                    .setConfirmText("Add To Wallet")
                    .setCancelText("Cancel")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            loadAd();
                            prefs.setString("timerMilliSpin", System.currentTimeMillis() + "");
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            // Only the confirm button on a win sends the reward; show is false, so
                            // no progress dialog appears.
                            addBonus(result, "Spin Reward", false);
                            loadAd();
                            prefs.setString("timerMilliSpin", System.currentTimeMillis() + "");
                        }
                    })
                    .show();
        }

    }






    public void loadAd() {

        // The listener's open callback is empty, so showing the ad does not change what happens
        // next.
        AdHelper.show(getActivity(), new AdHelper.AdListener() {


            @Override
            public void open() {
            }
        });
    }


    /**
     * Sends title with " Bonus" appended, plus amount, to handleCall with request code 10003; when
     * show is true, the progress dialog stays up until a callback arrives.
     */
    public void addBonus(String amount, String title, boolean show) {

        if (show) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();


            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("title", title + " Bonus");
        params.put("amount", amount);
        // The cast assumes the host activity is MainActivity, whose fetchBalance runs after each
        // loaded response.
        final MainActivity activity = (MainActivity) getActivity();

        new AddShow().handleCall(activity, 10003, params, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Either status shows the response's msg text as a short toast.
                    if (jsonObject.getString("status").equals("1")) {

                        Toast.makeText(activity, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even when JSON parsing fails, so the balance is refreshed after any loaded
                // response; onFailed does not refresh it.
                activity.fetchBalance();

            }

            @Override
            public void onFailed(String e) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(activity, e, Toast.LENGTH_LONG).show();
            }
        });
    }
}
