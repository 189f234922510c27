/*
 * Declares the nine views of the activity_quiz layout as public final fields, among them a donut
 * progress view, yes and no count texts and a back image, with static factories to inflate or bind
 * that layout. Each overload that lacks a component uses the default from DataBindingUtil and
 * forwards. The complete overloads pass R.layout.activity_quiz to the runtime and cast the result.
 * Views arrive once through the protected constructor, which QuizBindingImpl calls.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.wecash.R;
import com.github.lzyzsd.circleprogress.DonutProgress;

public abstract class QuizBinding extends ViewDataBinding {

    public final LinearLayout adView;

    public final DonutProgress donutProgress;

    public final FrameLayout frameQuiz;

    public final ImageView ivBack;

    public final RelativeLayout linTitle;

    public final TextView quizCount;

    public final TextView tvTitle;

    public final TextView txtCountNo;

    public final TextView txtCountYes;

    protected QuizBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout adView
        , DonutProgress donutProgress
        , FrameLayout frameQuiz
        , ImageView ivBack
        , RelativeLayout linTitle
        , TextView quizCount
        , TextView tvTitle
        , TextView txtCountNo
        , TextView txtCountYes
    ) {
        // Only the root and the observable count go to ViewDataBinding; the nine views are stored
        // here.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.donutProgress = donutProgress;
        this.frameQuiz = frameQuiz;
        this.ivBack = ivBack;
        this.linTitle = linTitle;
        this.quizCount = quizCount;
        this.tvTitle = tvTitle;
        this.txtCountNo = txtCountNo;
        this.txtCountYes = txtCountYes;
    }

    public static QuizBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuizBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is true the tree is added to root; either way, root supplies the
        // layout parameters.
        return (QuizBinding)DataBindingUtil.inflate(inflater, R.layout.activity_quiz, root, attachToRoot, bindingComponent);
    }

    public static QuizBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QuizBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return (QuizBinding)DataBindingUtil.inflate(inflater, R.layout.activity_quiz, null, false, bindingComponent);
    }

    public static QuizBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuizBinding bind(View view, DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from activity_quiz instead of inflating a new one.
        return (QuizBinding)bind(bindingComponent, view, R.layout.activity_quiz);
    }
}
