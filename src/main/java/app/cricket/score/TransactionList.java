/*
 * Gson model of a transaction-history reply: the "data" array becomes a list of items, each with a
 * title, an amount and a creation date.
 */
package app.cricket.score;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the transaction-history reply (10005, type "0"): "data" holds the transactions.
 */
public class TransactionList {

    /**
     * Null when the reply has no "data" key; callers should check before iterating.
     */
    @SerializedName("data")
    private List<TransactionItem> transactions;

    public List<TransactionItem> getTransactions() {
        return transactions;
    }

    public static final class TransactionItem {

        @SerializedName("title")
        private String title;

        /**
         * The amount and date are kept as the server sends them, with no number or date parsing.
         */
        @SerializedName("amount")
        private String amount;

        @SerializedName("created_date")
        private String createdDate;

        public final String getTitle() {
            return title;
        }

        public final String getAmount() {
            return amount;
        }

        public final String getCreatedDate() {
            return createdDate;
        }
    }
}
