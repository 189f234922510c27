package app.cricket.score;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wecash.R;
import com.dorbetor.app.activity.Main2Activity;
import com.dorbetor.app.activity.QuizActivity;
import com.dorbetor.app.activity.RadioActivity;

/**
 * The Home tab: cards that open the quiz, the spin wheel, the radio and live cricket.
 */
public final class HomeFragment extends BaseFragment {
    /**
     * Set in onCreateView; only its views carry the card click listeners, nothing else reads it.
     */
    FragmentHomeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the fragment manager adds the returned root to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // Quiz, radio and cardFm each start an activity, so back returns to this tab; only the
        // spin wheel is a fragment.
        binding.cardQuiz.setOnClickListener(v -> startActivity(new Intent(getActivity(), QuizActivity.class)));
        // The spin wheel covers the main screen in its frame_container; its back arrow pops it.
        binding.cardSpin.setOnClickListener(v -> getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, new SpinFragment()).addToBackStack(null).commit());
        binding.cardRadio.setOnClickListener(v -> startActivity(new Intent(getActivity(), RadioActivity.class)));
        binding.cardFm.setOnClickListener(v -> startActivity(new Intent(getActivity(), Main2Activity.class)));
        return binding.getRoot();
    }
}
