/*
 * Runs a ten-question timed arithmetic quiz. Each question is generated at random and shown in a
 * QuizFragment inside the frame, with a countdown whose expiry counts as a wrong answer. Answers
 * reach onAnswer, which for every question but the last shows an ad and then opens ResultActivity.
 * When that screen returns, handleAnswer adds to the on-screen tallies and swaps in the next
 * question. The number of questions asked lives in Prefs under QUIZ_COUNT_KEY. It is reset in
 * onCreate and raised as each question is shown, and it drives both the remaining count and when
 * the final answer sends the reward through grantBonus.
 */
package com.dorbetor.app.activity;

import app.cricket.score.AppConstants;
import app.cricket.score.BaseActivity;
import app.cricket.score.DataBindingUtil;
import app.cricket.score.AdHelper;
import app.cricket.score.Prefs;
import app.cricket.score.QuizBinding;
import app.cricket.score.QuizFragment;
import app.cricket.score.QuizQuestion;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.app.wecash.R;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class QuizActivity extends BaseActivity implements QuizFragment.OnAnswerListener {

    QuizBinding binding;
    Prefs prefs;
    /**
     * Pools of 14 candidate operands, refilled on every generateQuestion call before one entry of
     * each is picked.
     */
    int[] firstOperands = new int[14];
    int[] secondOperands = new int[14];
    /**
     * generateQuestion compares against these exact strings, so each entry must match one of its
     * four branches.
     */
    String[] operators = {"/", "*", "+", "-"};

    QuizQuestion currentQuestion;
    QuizFragment questionFragment;
    CountDownTimer countDownTimer;
    private SpotsDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz);
        prefs = new Prefs(this);
        // Resets the asked-questions counter so each launch of this screen starts a fresh set of
        // ten, even if an earlier run stopped midway.
        prefs.setInt(AppConstants.QUIZ_COUNT_KEY,0);
        progressDialog = new SpotsDialog(QuizActivity.this, R.style.Custom);

        currentQuestion = new QuizQuestion();
        // The offsets must be filled before initQuestion below, since generateQuestion adds them
        // to the result. Left at their default zeros, every option would equal the result. Zero is
        // left out, so each option differs from the result by 1 to 6 either way.
        offsets[0] = -6;
        offsets[1] = -5;
        offsets[2] = -4;
        offsets[3] = -3;
        offsets[4] = -2;
        offsets[5] = 1;
        offsets[6] = 2;
        offsets[7] = 3;
        offsets[8] = 4;
        offsets[9] = 5;
        offsets[10] = 6;


        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initQuestion();
    }

    /**
     * The first operand is 50 to 99 and the second 1 to 79, and the result is computed as a double
     * so division keeps its fraction. For example, -60 / 8 gives -7.5, and offsets -3, 2 and 6
     * turn that into options -10.5, -5.5 and -1.5.
     */
    private QuizQuestion generateQuestion() {
        QuizQuestion question = new QuizQuestion();
        for (int i = 0; i < 14; i++) {
            firstOperands[i] = new Random().nextInt(50) + 50;
        }
        for (int i = 0; i < 14; i++) {
            secondOperands[i] = new Random().nextInt(79) + 1;
        }

        Double firstOperandValue = Double.valueOf(firstOperands[new Random().nextInt(firstOperands.length)]);
        Double secondOperandValue = Double.valueOf(secondOperands[new Random().nextInt(secondOperands.length)]);
        Double resultValue = Double.valueOf(0);
        Double firstOption = Double.valueOf(0);
        Double secondOption = Double.valueOf(0);
        Double thirdOption = Double.valueOf(0);

        String operator = operators[new Random().nextInt(operators.length)];

        // Only the first operand is negated, half the time, so the divisor stays at least 1.
        if (randomNegative()) {
            firstOperandValue = -firstOperandValue;
        }

        if (operator.equals("*")) {
            resultValue = firstOperandValue * secondOperandValue;
        }

        if (operator.equals("/")) {
            resultValue = firstOperandValue / secondOperandValue;
        }

        if (operator.equals("+")) {
            resultValue = firstOperandValue + secondOperandValue;
        }

        if (operator.equals("-")) {
            resultValue = firstOperandValue - secondOperandValue;
        }

        // wrong options lie a few steps away from the correct result
        firstOption = resultValue + offsets[new Random().nextInt(offsets.length)];
        secondOption = resultValue + offsets[new Random().nextInt(offsets.length)];
        thirdOption = resultValue + offsets[new Random().nextInt(offsets.length)];

        question.setResult(resultValue);
        question.setOption1(firstOption);
        question.setOption2(secondOption);
        question.setOption3(thirdOption);
        question.setFirstOperand(firstOperandValue);
        question.setSecondOperand(secondOperandValue);
        question.setOperator(operator);

        return question;
    }

    public boolean randomNegative() {
        return new Random().nextBoolean();
    }


    int[] offsets = new int[11];

    /**
     * The first question is added rather than replaced because the frame is still empty; later
     * questions go through replaceQuestion. Passing the count check raises the counter from 0 to 1
     * and starts the timer, so the label reads 10 - 1 = 9.
     */
    private void initQuestion() {

        currentQuestion = generateQuestion();

        // set a question
        questionFragment = new QuizFragment();
        questionFragment.setQuestion(currentQuestion);
        questionFragment.setAnswerListener(this);

        // begin a fragment transaction to add the question Fragment
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.question_slide_in, R.anim.question_slide_out, R.anim.question_slide_in, R.anim.question_slide_out);
        // add the new Fragment to the FrameLayout
        fragmentTransaction.add(R.id.frame_quiz, questionFragment, questionFragment.getClass().getName());
        fragmentTransaction.commit();

        if (getAnsweredCount() < 10) {
            int valueAnswered = prefs.getInt(AppConstants.QUIZ_COUNT_KEY);
            valueAnswered = valueAnswered + 1;
            prefs.setInt(AppConstants.QUIZ_COUNT_KEY,valueAnswered);
            startCountdown();
        }

        binding.quizCount.setText("" + (10 - prefs.getInt(AppConstants.QUIZ_COUNT_KEY)));
    }

    private void startCountdown() {
        // The timer runs 31000 ms with one tick per second, and onTick shows the remaining whole
        // seconds, so the ring starts near its maximum of 30 and empties as time runs out.
        binding.donutProgress.setMax(30);
        binding.donutProgress.setStartingDegree(90);
        // start countdown
        countDownTimer = new CountDownTimer(31000, 1000) {

            public void onTick(long millisUntilFinished) {

                binding.donutProgress.setProgress(millisUntilFinished / 1000);
            }


            @Override
            public void onFinish() {
                // Running out of time goes down the same path as tapping a wrong answer.
                onAnswer(false, questionFragment.getQuestion());
            }
        }.start();
    }

    /**
     * Same setup as initQuestion, but replace removes the previous fragment from the frame so only
     * the current question stays attached.
     */
    private void replaceQuestion(QuizQuestion question) {
        // set a question
        questionFragment = new QuizFragment();
        questionFragment.setQuestion(question);
        questionFragment.setAnswerListener(this);

        // begin a fragment transaction to replace the Fragment
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.question_slide_in, R.anim.question_slide_out, R.anim.question_slide_in, R.anim.question_slide_out);
        // replace the FrameLayout with new Fragment
        fragmentTransaction.replace(R.id.frame_quiz, questionFragment, questionFragment.getClass().getName());
        fragmentTransaction.commit();

    }

    /**
     * Called by the fragment on a tap and by the timer on expiry. Cancelling the timer first stops
     * it from sending a second answer for the same question.
     */
    @Override
    public void onAnswer(final boolean isCorrect, final QuizQuestion question) {


        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // The counter equals 10 only while the tenth question is on screen, because each question
        // raised it by one when shown. This last answer is tallied here and the counter moves to
        // 11, so a later handleAnswer call only shows the limit toast.
        if (getAnsweredCount() == 10) {
            int yesCount = Integer.parseInt(binding.txtCountYes.getText().toString());
            int noCount = Integer.parseInt(binding.txtCountNo.getText().toString());
            int answeredCount = prefs.getInt(AppConstants.QUIZ_COUNT_KEY);
            answeredCount = answeredCount + 1;
            prefs.setInt(AppConstants.QUIZ_COUNT_KEY,answeredCount);

            if (isCorrect) {
                yesCount = yesCount + 1;
                binding.txtCountYes.setText(String.valueOf(yesCount));
            } else {
                noCount = noCount + 1;
                binding.txtCountNo.setText(String.valueOf(noCount));
            }

            // last question: reward is half the difference between correct and wrong answers
            double reward = (yesCount - noCount) / 2.0;

            grantBonus(""+reward,"Quiz Reward",true);

        } else {
            // ResultActivity returns nothing about correctness, so the value is kept here for
            // onActivityResult to pass to handleAnswer.
            lastAnswerCorrect=isCorrect;

            AdHelper.show(this, new AdHelper.AdListener() {
                @Override
                public void open() {
                    // The quiz moves on only from this callback: ResultActivity starts 350 ms
                    // after open fires, and its return triggers the next question.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            Intent intent = new Intent(QuizActivity.this, ResultActivity.class);
                            intent.putExtra("isTrue", isCorrect);
                            intent.putExtra("ans", "" + question.getResult());
                            // Operands are whole numbers, so %.0f prints them with no decimals, as
                            // in "Q.  -72 * 5 ?". The answer uses Double's default text, such as
                            // "-360.0".
                            intent.putExtra("que", "Q.  " + String.format("%.0f", question.getFirstOperand()) + " " + question.getOperator() + " " + String.format("%.0f", question.getSecondOperand()) + " ?");
                            // 2121 is the request code onActivityResult checks before advancing.
                            startActivityForResult(intent, 2121);

                        }
                    },350);
                }
            });
        }

    }

    /**
     * Reads Prefs on every call, so each check sees the value last written.
     */
    private int getAnsweredCount() {
        return prefs.getInt(AppConstants.QUIZ_COUNT_KEY);
    }

    /**
     * Runs after the result screen returns. The on-screen correct and wrong tallies are the only
     * record of the score, and they are parsed back from the TextViews, so they must always hold
     * plain integers. A new question, timer and counter increment follow.
     */
    private void handleAnswer(boolean isCorrect){
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (getAnsweredCount() < 10) {
            if (isCorrect) {
                int count = Integer.parseInt(binding.txtCountYes.getText().toString());
                binding.txtCountYes.setText("" + (count + 1));
            } else {
                int count = Integer.parseInt(binding.txtCountNo.getText().toString());
                binding.txtCountNo.setText("" + (count + 1));
            }
            currentQuestion = generateQuestion();
            replaceQuestion(currentQuestion);
            startCountdown();
            int answeredCount = prefs.getInt(AppConstants.QUIZ_COUNT_KEY);
            answeredCount = answeredCount + 1;
            prefs.setInt(AppConstants.QUIZ_COUNT_KEY,answeredCount);
            binding.quizCount.setText("" + (10 - prefs.getInt(AppConstants.QUIZ_COUNT_KEY)));
        }else{
            Toast.makeText(this, "Your Quiz Limit Over", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer so its onFinish cannot call onAnswer and open screens after the activity
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sends the title, suffixed with " Bonus", and the amount through AddShow with request code
     * 10003. Both callbacks dismiss the progress dialog, whether or not it was shown.
     */
    public void grantBonus(final String amount, String title, final boolean showProgress) {
        if (showProgress) {
            progressDialog.show();
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("title", title + " Bonus");
        params.put("amount", amount);

        new AddShow().handleCall(QuizActivity.this, 10003, params, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A status of "1" puts the amount before the server message; any other status
                    // shows the message alone. A response that is not valid JSON is only logged,
                    // with no toast.
                    if (jsonObject.getString("status").equals("1")) {
                        Toast.makeText(QuizActivity.this, amount + " " + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(QuizActivity.this, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message) {
                progressDialog.dismiss();
                Toast.makeText(QuizActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Written in onAnswer just before the result screen opens and read once it returns; false
     * until the first answer.
     */
    boolean lastAnswerCorrect=false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is ignored, so only the return from the result screen advances
        // the quiz.
        if (requestCode == 2121) {
            handleAnswer(lastAnswerCorrect);
        }
    }
}
