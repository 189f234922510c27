/*
 * Binds the games JSON with Gson. The top-level games array holds objects with a url, a name and a
 * description (each an object of texts per language) and an assets object. Only the url, the en
 * texts and the square image are read.
 */
package app.cricket.score;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the web games list: each game's page url, name and description (English text) and
 * icon.
 */
public class GamesResponse {
    @SerializedName("games")
    private List<Game> games;

    /**
     * Gson leaves unset fields null, so this is null when the JSON has no games key.
     */
    public List<Game> getGames() {
        return games;
    }

    public static class Game {
        @SerializedName("url")
        private String url;
        @SerializedName("name")
        private Text name;
        @SerializedName("description")
        private Text description;
        @SerializedName("assets")
        private Assets assets;

        public String getUrl() {
            return url;
        }

        public Text getName() {
            return name;
        }

        public Text getDescription() {
            return description;
        }

        public Assets getAssets() {
            return assets;
        }
    }

    public static class Text {
        /**
         * Only the "en" key is bound. Other languages in the same object are ignored, and a
         * missing en leaves value null.
         */
        @SerializedName("en")
        private String value;

        public String getValue() {
            return value;
        }
    }

    public static class Assets {
        /**
         * The square asset's url becomes iconUrl; any other asset keys are ignored.
         */
        @SerializedName("square")
        private String iconUrl;

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
