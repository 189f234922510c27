/*
 * Gson model of a log-in reply: a status string plus a Data object read from "data". Data carries
 * the session token, a numeric user id, and the name, email and phone.
 */
package app.cricket.score;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a log-in reply; the user arrives under the JSON key "data".
 */
public class LoginResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static final class Data {

        @SerializedName("token")
        private String token;

        /**
         * Read as an int, so an absent "user_id" leaves 0, and a value Gson cannot read as a
         * number makes parsing fail.
         */
        @SerializedName("user_id")
        private int userId;

        @SerializedName("name")
        private String name;

        @SerializedName("email")
        private String email;

        @SerializedName("phone")
        private String phone;

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }
    }
}
