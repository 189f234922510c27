/*
 * Gson model of a radio station, nested as Data.Station with a stream link, an image name, a
 * display name and a subtitle. The outer classes hold no fields.
 */
package app.cricket.score;

/**
 * Gson model of a radio station: its stream link, logo (asset logo/<imageUrl>) and name.
 */
public class StationResponse {

    public static class Data {

        public static class Station {
            private String link;
            private String imageUrl;
            private String name;
            /**
             * Subtitle has a getter but no setter. Gson still fills it from JSON by reflection,
             * while code can only read it.
             */
            private String subtitle;

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSubtitle() {
                return subtitle;
            }
        }
    }
}
