package app.cricket.score;

import java.util.List;

/**
 * Gson model of assets/stations.json: {"stations": [{"details": {"link", "imageUrl", "name"}}]}.
 */
public class StationsJson {

    /**
     * Null when the "stations" key is absent. Each entry wraps its fields one level down, so a
     * name is read as getStations().get(i).getDetails().getName().
     */
    private List<Entry> stations;

    public List<Entry> getStations() {
        return stations;
    }

    public static class Entry {
        private Details details;

        public Details getDetails() {
            return details;
        }
    }

    /**
     * Holds the station's stream link, image name and display name.
     */
    public static class Details {
        private String link;
        private String imageUrl;
        private String name;

        public String getLink() {
            return link;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }
    }
}
