/*
 * Fills a RecyclerView of matches, one singlelist row per element of the list it was built with,
 * and casts every element to MatchDetails. onBindViewHolder copies the match fields onto a
 * MatchViewHolder, writes the tour, status, team names and scores, loads both team flags with
 * Glide, and sets a click listener on the row. A click builds an Intent for full_scoreboard
 * carrying the match's data path, status and description, then hands control to AdHelper.show. The
 * activity starts 350 ms after that helper's listener receives open.
 */
package app.cricket.score;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wecash.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorbetor.app.activity.full_scoreboard;

import java.util.List;

public final class MatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_FOOTER = 2;
    private final Context mContext;
    /**
     * Held by reference, and the adapter never changes it; every entry must be a MatchDetails or
     * the cast in onBindViewHolder fails.
     */
    private final List<Object> matches;

    /**
     * Instantiates a new data adapter.
     *
     * @param context      the context
     * @param itemsDetails the values
     */
    public MatchListAdapter(final Context context, final List<Object> itemsDetails, final FragmentManager fragmentManager) {

        this.mContext = context;
        this.matches = itemsDetails;

    }

    /**
     * Gets the item count.
     *
     * @return the item count
     */
    @Override
    public final int getItemCount() {
        return matches.size();
    }

    /**
     * Create view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the recycler view. view holder
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // viewType is not consulted, so every row uses the same layout and holder type whatever
        // its position.
        View viewRow = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.singlelist, parent, false);
        return new MatchViewHolder(viewRow);
    }

    /**
     * Bind view holder.
     *
     * @param viewHolder the holder
     * @param position the position
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final MatchViewHolder holder = (MatchViewHolder) viewHolder;
        // An element of any other type throws ClassCastException here, before any view is touched.
        final MatchDetails matchDetails = (MatchDetails) matches.get(position);

        holder.matchId = matchDetails.matchId;
        holder.matchTitle = matchDetails.matchTitle;
        holder.seriesId = matchDetails.seriesId;
        holder.dataPath = matchDetails.dataPath;
        holder.venueName = matchDetails.venueName;
        holder.teamOneId = matchDetails.teamOneId;
        holder.teamTwoId = matchDetails.teamTwoId;
        holder.battingTeamId = matchDetails.battingTeamId;
        holder.matchResult = matchDetails.matchResult;
        holder.matchDate = matchDetails.matchDate;
        holder.tossResult = matchDetails.tossResult;

        holder.battingTeamScore = matchDetails.battingTeamScore;
        holder.bowlingTeamScore = matchDetails.bowlingTeamScore;

        // Each flag address is built by inserting the team id into a fixed pattern; a null id puts
        // the text "null" into the address.
        holder.teamOneFlagUrl = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" +
                holder.teamOneId + "_50.png";
        holder.teamTwoFlagUrl = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" +
                holder.teamTwoId + "_50.png";
        holder.tourName = matchDetails.tourName;


        // Any exception while filling views or starting the image loads is printed and skips the
        // rest of this block. The click listener is still attached, because it sits outside the
        // try.
        try {

            holder.tourTextView.setText(holder.tourName);
            holder.statusTextView.setText(matchDetails.status);

            holder.teamOneNameView.setText(matchDetails.teamOneName);

            holder.teamTwoNameView.setText(matchDetails.teamTwoName);

            // A null team id or battingTeamId just compares unequal. If neither team id matches the
            // batting team, both score views show bowlingTeamScore.
            if (matchDetails.teamOneId != null && matchDetails.teamOneId.equalsIgnoreCase(matchDetails.battingTeamId)) {
                holder.teamOneScoreView.setText(matchDetails.battingTeamScore);

            } else {
                holder.teamOneScoreView.setText(matchDetails.bowlingTeamScore);

            }
            // For example, with teamOneId "5", teamTwoId "9" and battingTeamId "9", team one shows
            // bowlingTeamScore and team two shows battingTeamScore.
            if (matchDetails.teamTwoId != null && matchDetails.teamTwoId.equalsIgnoreCase(matchDetails.battingTeamId)) {

                holder.teamTwoScoreView.setText(matchDetails.battingTeamScore);

            } else {
                holder.teamTwoScoreView.setText(matchDetails.bowlingTeamScore);

            }

            // Glide shows the launcher icon while each request is pending and ties the load to the
            // target ImageView, so a recycled holder's earlier flag request is replaced.
            Glide.with(mContext)
                    .load("http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + matchDetails.teamOneId + "_50.png")
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher))
                    .into(holder.teamOneFlagView);
            Glide.with(mContext)
                    .load("http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + matchDetails.teamTwoId + "_50.png")
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher))
                    .into(holder.teamTwoFlagView);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Copied into final locals so the anonymous listener can capture them; they keep this
        // bind's values.
        final String status = matchDetails.status;
        final String matchDesc = matchDetails.matchDesc;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity.
                final Intent intent = new Intent(mContext, full_scoreboard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // dataPath is read from the holder when the row is clicked, so it reflects the
                // match the holder is bound to at that moment.
                intent.putExtra("datapath", holder.dataPath);
                intent.putExtra("status", status);
                intent.putExtra("matchDesc", matchDesc);

                // The scoreboard is started only from inside open, so if AdHelper never calls open
                // on this listener, the click starts nothing.
                AdHelper.show(mContext, new AdHelper.AdListener() {
                    @Override
                    public void open() {

                        // new Handler() posts to the looper of the thread that calls open, and the
                        // start waits 350 ms there.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                mContext.startActivity(intent);
                            }
                        }, 350);
                    }
                });
            }
        });
    }


    /**
     * The type Data object holder.
     */
    public final class MatchViewHolder extends RecyclerView.ViewHolder {

        private TextView tourTextView;
        private TextView statusTextView;
        private TextView teamOneNameView;
        private TextView teamTwoNameView;
        private TextView teamOneScoreView;
        private TextView teamTwoScoreView;
        private ImageView teamOneFlagView;
        private ImageView teamTwoFlagView;
        String teamOneFlagUrl;

        String teamTwoFlagUrl;
        String dataPath;
        String matchId;
        String matchTitle;
        String seriesId;
        String venueName;
        String teamOneId;
        String teamTwoId;
        String battingTeamId;
        String matchResult;
        String matchDate;
        String tossResult;

        String battingTeamScore;
        String bowlingTeamScore;


        String tourName;

        /**
         * Instantiates a new Data object holder.
         *
         * @param view the view
         */
        MatchViewHolder(View view) {
            // Views are looked up once per holder here; onBindViewHolder only sets their content.
            super(view);


            tourTextView = (TextView) view.findViewById(R.id.textView_tour);
            statusTextView = (TextView) view.findViewById(R.id.textView_opt);
            teamOneNameView = (TextView) view.findViewById(R.id.textView_team1_name);
            teamTwoNameView = (TextView) view.findViewById(R.id.textView_team2_name);
            teamOneScoreView = (TextView) view.findViewById(R.id.textView_team1_score);
            teamTwoScoreView = (TextView) view.findViewById(R.id.textView_team2_score);
            teamOneFlagView = (ImageView) view.findViewById(R.id.imageView_team1);
            teamTwoFlagView = (ImageView) view.findViewById(R.id.imageView_team2);

        }
    }

}
