/*
 * Gson model of one live match. It has top-level ids and paths, a Header with state and venue, a
 * Score with batting and bowling figures and the two batters, and two Teams. Annotated fields map
 * short feed keys to readable names. Every value is kept as a string.
 */
package app.cricket.score;

import com.google.gson.annotations.SerializedName;

/**
 * One match of the live list (currentmatches.json), read with Gson; the same JSON shape recent
 * parses from the archive: matchId, srs, datapath, header, miniscore, team1, team2.
 */
public class LiveMatch {
    /**
     * Unannotated fields take their JSON key from the field name, so renaming matchId, header,
     * team1 or team2 changes which key Gson reads.
     */
    private String matchId;
    @SerializedName("srs")
    private String seriesName;
    @SerializedName("datapath")
    private String dataPath;
    private Header header;
    @SerializedName("miniscore")
    private Score score;
    private Team team1;
    private Team team2;

    /**
     * Named getId, but it returns matchId.
     */
    public String getId() {
        return matchId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getDataPath() {
        return dataPath;
    }

    public Header getHeader() {
        return header;
    }

    public Score getScore() {
        return score;
    }

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }

    /**
     * Header fields read from mchState, mchDesc, vcity and vcountry; type, status and venue use
     * their own names as keys.
     */
    public static class Header {
        private String type;
        @SerializedName("mchState")
        private String state;
        private String status;
        @SerializedName("mchDesc")
        private String matchDescription;
        private String venue;
        @SerializedName("vcity")
        private String city;
        @SerializedName("vcountry")
        private String country;

        public String getType() {
            return type;
        }

        public String getState() {
            return state;
        }

        public String getStatus() {
            return status;
        }

        public String getMatchDescription() {
            return matchDescription;
        }

        public String getVenue() {
            return venue;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }
    }

    /**
     * Filled from "miniscore". Runs, overs and both run rates arrive as strings, so any arithmetic
     * needs parsing first. An absent key leaves null rather than zero.
     */
    public static class Score {
        @SerializedName("batteamid")
        private String battingTeamId;
        @SerializedName("batteamscore")
        private String battingScore;
        @SerializedName("bowlteamscore")
        private String bowlingScore;
        private String overs;
        @SerializedName("rrr")
        private String requiredRunRate;
        @SerializedName("crr")
        private String currentRunRate;
        private String prevOvers;
        /**
         * The "striker" maps to batsman1 and "nonStriker" to batsman2, so batsman1 is the batter
         * on strike as the feed reports it.
         */
        @SerializedName("striker")
        private Batsman batsman1;
        @SerializedName("nonStriker")
        private Batsman batsman2;

        public String getBattingTeamId() {
            return battingTeamId;
        }

        public String getBattingScore() {
            return battingScore;
        }

        public String getBowlingScore() {
            return bowlingScore;
        }

        public String getOvers() {
            return overs;
        }

        public String getRequiredRunRate() {
            return requiredRunRate;
        }

        public String getCurrentRunRate() {
            return currentRunRate;
        }

        /**
         * The getter is named getPreviousOvers, but the JSON key is prevOvers.
         */
        public String getPreviousOvers() {
            return prevOvers;
        }

        public Batsman getBatsman1() {
            return batsman1;
        }

        public Batsman getBatsman2() {
            return batsman2;
        }
    }

    public static class Batsman {
        @SerializedName("fullName")
        private String name;
        private String runs;

        public String getName() {
            return name;
        }

        public String getRuns() {
            return runs;
        }
    }

    /**
     * The id comes from "id" and the full team name from "fName".
     */
    public static class Team {
        private String id;
        @SerializedName("fName")
        private String teamName;

        public String getId() {
            return id;
        }

        public String getTeamName() {
            return teamName;
        }
    }
}
