/*
 * Holds the Gson mapping of a response made of a status string and a data array of transactions.
 * Every transaction field, including amount and created_date, is kept as a String, so callers must
 * parse numbers and dates themselves. Fields whose keys are missing from the JSON stay null.
 */
package app.cricket.score;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryResponse {

    @SerializedName("status")
    private String status;

    /**
     * The JSON key data maps to this list; it is null when the key is absent.
     */
    @SerializedName("data")
    private List<Transaction> transactions;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    /**
     * Holds one element of the data array, with JSON keys mapped to fields through the
     * SerializedName annotations.
     */
    public static final class Transaction {

        @SerializedName("status")
        private String status;

        @SerializedName("image")
        private String image;

        @SerializedName("number")
        private String number;

        /**
         * Kept as text, for example "150.00", so the caller chooses how to parse it.
         */
        @SerializedName("amount")
        private String amount;

        /**
         * Gson maps the snake_case key created_date onto this camelCase field by annotation, not
         * by naming policy.
         */
        @SerializedName("created_date")
        private String createdDate;

        @SerializedName("id")
        private String id;

        @SerializedName("method")
        private String method;

        /**
         * Unlike UserResponse.UserData, where user_id is an int, here user_id is read as a String.
         */
        @SerializedName("user_id")
        private String userId;

        public final String getId() {
            return id;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final String getUserId() {
            return userId;
        }

        public final void setUserId(String userId) {
            this.userId = userId;
        }

        public final String getMethod() {
            return method;
        }

        public final void setMethod(String method) {
            this.method = method;
        }

        public final String getNumber() {
            return number;
        }

        public final void setNumber(String number) {
            this.number = number;
        }

        public final String getImage() {
            return image;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final String getAmount() {
            return amount;
        }

        public final void setAmount(String amount) {
            this.amount = amount;
        }

        public final String getStatus() {
            return status;
        }

        public final void setStatus(String status) {
            this.status = status;
        }

        public final String getCreatedDate() {
            return createdDate;
        }

        public final void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

    }
}
