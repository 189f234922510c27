/*
 * Shows a list of transactions in a RecyclerView. loadTransactions sends type "0" through
 * AddShow.handleCall with request code 10005 and parses the response with Gson into a
 * TransactionList. It then refills the shared transactions list, which the adapter was built on.
 * The same load runs once when the view is created and again on each swipe-to-refresh.
 */
package app.cricket.score;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.app.Dialog;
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

public final class TransactionHistoryFragment extends BaseFragment {

    FragmentTransactionHistoryBinding binding;
    private TransactionAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and then notified,
     * never replaced.
     */
    ArrayList<TransactionList.TransactionItem> transactions = new ArrayList<>();
    Dialog dialog;
    Prefs prefs;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_history, container, false);
        context = getActivity();
        prefs = new Prefs(context);
        binding.recTransactionHistory.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TransactionAdapter(getActivity(), transactions);
        binding.recTransactionHistory.setAdapter(adapter);
        loadTransactions();
        binding.swipeRefresh.setOnRefreshListener(this::loadTransactions);
        return binding.getRoot();
    }

    private void loadTransactions() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        new AddShow().handleCall(getActivity(), 10005, params, new ErrorListner() {
            @Override
            public void onLoaded(String response) {

                // Stopping the refresh indicator first in both callbacks ends it even when parsing
                // then fails.
                binding.swipeRefresh.setRefreshing(false);
                try {

                    Gson gson = new Gson();
                    // Any exception from parsing is caught below; if it is thrown before clear,
                    // the previous items stay on screen.
                    TransactionList transactionList = gson.fromJson(response, TransactionList.class);
                    transactions.clear();
                    transactions.addAll(transactionList.getTransactions());
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String e) {
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }
}
