/*
 * Lists transactions in a RecyclerView, one adapter_transaction_history_adapter row per entry. It
 * writes each entry's amount, creation date and title through a binding made once per view holder.
 */
package app.cricket.score;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wecash.R;

import java.util.ArrayList;

public final class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    ArrayList<TransactionList.TransactionItem> transactions = new ArrayList<>();
    Context hostContext;

    public TransactionAdapter(Context mContext, ArrayList<TransactionList.TransactionItem> transactions) {
        this.hostContext = mContext;
        // The passed list is kept by reference and replaces the empty default; getItemCount reads
        // its size, so a null list would throw there.
        this.transactions = transactions;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_transaction_history_adapter, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public long getItemId(int position) {

        // Delegating to the default means rows report no stable ids.
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TransactionViewHolder txHolder = (TransactionViewHolder) holder;

        txHolder.binding.txtAmount.setText(transactions.get(position).getAmount());
        txHolder.binding.txtDateTime.setText(transactions.get(position).getCreatedDate());
        txHolder.binding.txtTitle.setText(transactions.get(position).getTitle());


    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public final class TransactionViewHolder extends RecyclerView.ViewHolder {

        TransactionRowView binding;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            // The binding created here is reused on every later bind of this holder, so
            // onBindViewHolder only sets text.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
