/*
 * Shows the redeem history in a RecyclerView backed by the withdrawals list. loadHistory runs when
 * the view is created and again on each swipe-to-refresh. It sends request 10005 with type "1"
 * through AddShow. The reply is parsed with Gson into a HistoryResponse whose transactions replace
 * the list's contents. A failure only stops the refresh spinner.
 */
package app.cricket.score;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wecash.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RedeemHistoryFragment extends BaseFragment {

    FragmentRedeemHistoryBinding binding;
    private HistoryAdapter adapter;
    /**
     * Refilled in place with clear and addAll on each successful reply; the adapter is then
     * notified.
     */
    ArrayList<HistoryResponse.Transaction> withdrawals = new ArrayList<>();
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_history, container, false);
        context = getActivity();
        binding.recRedeemHistory.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HistoryAdapter(getActivity(), withdrawals);
        binding.recRedeemHistory.setAdapter(adapter);
        // The first load starts straight away; later loads come only from the pull-to-refresh
        // gesture.
        loadHistory();
        binding.swipeRefresh.setOnRefreshListener(this::loadHistory);
        return binding.getRoot();
    }

    private void loadHistory() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        new AddShow().handleCall(getActivity(), 10005, params, new ErrorListner() {
            @Override
            public void onLoaded(String response) {

                // Stopped before parsing, so the spinner stops even when parsing throws.
                binding.swipeRefresh.setRefreshing(false);
                try {

                    Gson gson = new Gson();
                    // A malformed reply throws here, before the list is cleared, so the old rows
                    // stay.
                    HistoryResponse historyResponse = gson.fromJson(response, HistoryResponse.class);
                    // Clearing first makes a reply replace the rows rather than append to them.
                    withdrawals.clear();
                    withdrawals.addAll(historyResponse.getTransactions());
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Any parse or list failure is only logged; no message reaches the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String e) {
                // On failure the list keeps its current rows.
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }
}
