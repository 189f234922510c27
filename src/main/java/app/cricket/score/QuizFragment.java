/*
 * Renders one QuizQuestion as text of the form "a op b = ?". It puts the correct result and three
 * options on four buttons in random order. On a tap, it reports whether the tapped value equals
 * the result, together with the question, to the answer listener. Both setters must run before the
 * view is created or tapped.
 */
package app.cricket.score;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows one quiz question and four buttons: its result and three options, shuffled. A tap
 * reports to the listener whether the tapped value is the result, with the question.
 */
public class QuizFragment extends BaseFragment {

    public interface OnAnswerListener {
        void onAnswer(boolean isCorrect, QuizQuestion question);
    }

    private QuizQuestion question;
    private OnAnswerListener answerListener;

    /**
     * Must be set before onCreateView, which reads the question at once.
     */
    public void setQuestion(QuizQuestion question) {
        this.question = question;
    }

    public QuizQuestion getQuestion() {
        return question;
    }

    /**
     * Must be set before any button is tapped, since the click handler calls it unchecked.
     */
    public void setAnswerListener(OnAnswerListener answerListener) {
        this.answerListener = answerListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentQuizBinding binding = FragmentQuizBinding.inflate(inflater, container, false);
        // "%.0f" rounds each operand to a whole number for display; for example, 7.6 shows as 8.
        binding.txtQuestion.setText(String.format("%.0f", question.getFirstOperand()) + " " + question.getOperator() + " " + String.format("%.0f", question.getSecondOperand()) + " = ?");

        List<Double> values = new ArrayList<>();
        values.add(question.getResult());
        values.add(question.getOption1());
        values.add(question.getOption2());
        values.add(question.getOption3());
        // Shuffling spreads the result over the four buttons, so its position varies from question
        // to question.
        Collections.shuffle(values);

        Button[] buttons = {binding.btnOne, binding.btnTwo, binding.btnThree, binding.btnFour};
        for (int i = 0; i < buttons.length; i++) {
            final Double value = values.get(i);
            // Concatenation uses Double's string form, so a result of 12 appears as "12.0".
            buttons[i].setText("" + value);
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Double.equals compares the exact value, so an option equal to the result
                    // also counts as correct.
                    answerListener.onAnswer(value.equals(question.getResult()), question);
                }
            });
        }
        return binding.getRoot();
    }
}
