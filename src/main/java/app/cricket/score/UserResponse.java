/*
 * Holds the Gson mapping of a response made of a status string and a data object describing the
 * signed-in user, including a token. Keys missing from the JSON leave the String fields null.
 */
package app.cricket.score;

import com.google.gson.annotations.SerializedName;

public class UserResponse {

    @SerializedName("status")
    private String status;

    /**
     * The JSON key data maps to this object; it is null when the key is absent.
     */
    @SerializedName("data")
    private UserData user;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserData getUser() {
        return user;
    }

    public void setUser(UserData user) {
        this.user = user;
    }

    public static final class UserData {

        @SerializedName("phone")
        private String phone;

        /**
         * An int here, so an absent user_id reads as 0, not null.
         */
        @SerializedName("user_id")
        private int userId;

        @SerializedName("email")
        private String email;

        @SerializedName("name")
        private String name;

        /**
         * Taken from the response's data object; storing it is the caller's job.
         */
        @SerializedName("token")
        private String token;

        public final String getToken() {
            return token;
        }

        public final void setToken(String token) {
            this.token = token;
        }

        public final int getUserId() {
            return userId;
        }

        public final void setUserId(int userId) {
            this.userId = userId;
        }

        public final String getEmail() {
            return email;
        }

        public final void setEmail(String email) {
            this.email = email;
        }

        public final String getPhone() {
            return phone;
        }

        public final void setPhone(String phone) {
            this.phone = phone;
        }

        public final String getName() {
            return name;
        }

        public final void setName(String name) {
            this.name = name;
        }

    }
}
