/*
 * Shows one innings as batting and bowling lists in the same layout as FirstInningsFragment. Here
 * the batting rows are held in batters, and the adapters are BatterListAdapter and
 * BowlingScoreAdapter.
 */
package app.cricket.score;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.app.wecash.R;

import java.util.ArrayList;

/**
 * The fourth innings of the scoreboard: its batting and bowling rows, set by full_scoreboard.
 */
public class FourthInningsFragment extends BaseFragment {

    /**
     * Created empty, so neither list is null when the adapters are built; both stay public so the
     * rows can be set from outside.
     */
    public ArrayList<MatchDetails> batters = new ArrayList<>();
    public ArrayList<MatchDetails> bowlingList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_innings, container, false);
        ((ListView) view.findViewById(R.id.batting_list)).setAdapter(new BatterListAdapter(this));
        ((ListView) view.findViewById(R.id.bowling_list)).setAdapter(new BowlingScoreAdapter(this));
        return view;
    }
}
