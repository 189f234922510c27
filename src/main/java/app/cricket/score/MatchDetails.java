package app.cricket.score;

/**
 * One row of the cricket screens: an archived match (recent), a commentary line (commentary) or a
 * batting or bowling line of a scoreboard innings (full_scoreboard). Only the fields of its kind are set.
 */
public class MatchDetails {
    // archived match
    public String matchId;
    /**
     * All fields are public strings. Those outside a row's kind stay null, so an adapter reading
     * another kind's field gets null.
     */
    public String matchTitle;
    public String seriesId;
    public String tourName;
    public String dataPath;
    public String venueName;
    public String venueCity;
    public String venueCountry;
    public String startTime;
    public String matchDate;
    public String matchNumber;
    public String type;
    public String matchDesc;
    public String matchState;
    public String matchResult;
    public String tossWinner;
    public String decision;
    public String tossResult;
    public String status;
    public String teamOneId;
    public String teamOneName;
    public String team1ShortName;
    public String team1Flag;
    public String teamTwoId;
    public String teamTwoName;
    public String team2ShortName;
    public String team2Flag;
    public String battingTeamId;
    public String battingTeamScore;
    public String bowlingTeamId;
    public String bowlingTeamScore;
    public String overs;
    public String runs;

    // commentary line
    public String ballNo;
    /**
     * events and commentary describe the ball named by ballNo.
     */
    public String events;
    public String commentary;

    // batting line
    public String batterId;
    public String batterName;
    public String inningsLabel;
    public String balls;
    public String fours;
    public String sixes;
    public String strikeRate;
    public String dismissalText;
    public String fieldingText;

    // bowling line
    public String bowlerName;
    public String maidens;
    /**
     * A bowling line keeps its runs here, apart from the runs field of the archived-match block.
     */
    public String bowlerRuns;
    public String wickets;
    public String noBalls;
    public String wides;
}
