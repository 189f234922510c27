/*
 * Shows withdrawal transactions in a RecyclerView, one withdraw_history_adapter_layout row per
 * entry, reached through a binding created once per view holder. onBindViewHolder writes the
 * entry's fields into the row and turns its status code into a word.
 */
package app.cricket.score;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wecash.R;

import java.util.ArrayList;
import java.util.List;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    List<HistoryResponse.Transaction> withdrawals = new ArrayList<>();
    Context context;

    public HistoryAdapter(Context mContext, List<HistoryResponse.Transaction> withdrawals) {
        this.context = mContext;
        // The caller's list replaces the empty default and is kept by reference, so binding
        // follows later changes to it; a null list would throw in getItemCount.
        this.withdrawals = withdrawals;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.withdraw_history_adapter_layout, parent, false);
        return new WithdrawViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {

        // Delegating to the default gives every row the same view type, so onCreateViewHolder
        // needs no type check.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {

        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        WithdrawViewHolder wtHolder = (WithdrawViewHolder) holder;

        wtHolder.binding.tvDate.setText(withdrawals.get(position).getAmount());
        wtHolder.binding.tvStatus.setText(withdrawals.get(position).getCreatedDate());
        wtHolder.binding.tvAmount.setText(withdrawals.get(position).getNumber());

        // Status codes map as "0" to Pending, "2" to Failed, and any other value, for example "1",
        // to Success; a null status would throw here.
        if (withdrawals.get(position).getStatus().equals("0")) {

            wtHolder.binding.tvTime.setText("Pending");

        } else if (withdrawals.get(position).getStatus().equals("2")) {

            wtHolder.binding.tvTime.setText("Failed");


        } else {

            wtHolder.binding.tvTime.setText("Success");


        }

    }

    @Override
    public int getItemCount() {
        return withdrawals.size();
    }

    public final class WithdrawViewHolder extends RecyclerView.ViewHolder {

        WithdrawRowView binding;

        public WithdrawViewHolder(View itemView) {
            super(itemView);
            // The binding is made once here and reused on every later bind of this holder.
            binding = DataBindingUtil.bind(itemView);
        }
    }


}
