/*
 * Supplies the rows of a batter list, reading each batter from the batters list of the
 * FourthInningsFragment it was built with. getCount and getView read that list at call time, so
 * the adapter keeps no copy of its own. getView inflates batemen_list_cell once per row view and
 * caches the row's TextViews in a BatterViewHolder stored as the view's tag. It then fills them
 * with the batter's figures and colors the status by whether the batter is still in.
 */
package app.cricket.score;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.wecash.R;

public final class BatterListAdapter extends BaseAdapter {

    /**
     * The row source; getView reaches the batters list, the Activity for the inflater and the
     * colors through it.
     */
    FourthInningsFragment fragment;

    public BatterListAdapter(FourthInningsFragment fragment) {
        this.fragment = fragment;
    }


    public int getCount() {
        // The size comes straight from the fragment's list on each call, so there is no cached
        // count to keep in step.
        return fragment.batters.size();
    }


    public Object getItem(int paramInt) {
        return null;
    }


    public long getItemId(int paramInt) {
        return 0;
    }


    public View getView(int position, View convertView, ViewGroup parent) {

        BatterViewHolder holder = new BatterViewHolder();

        // A null convertView means no recycled row is available, so the layout is inflated and its
        // seven views are looked up once. The holder is stored as the tag so later reuse skips the
        // findViewById calls.
        if (convertView == null) {
            convertView = ((LayoutInflater) fragment.getActivity().
                    getSystemService("layout_inflater")).inflate(R.layout.batemen_list_cell, null);
            holder.batterNameView = (TextView) convertView.findViewById(R.id.stricker_player);
            holder.runsView = ((TextView) convertView.findViewById(R.id.stricker_player_run));
            holder.ballsView = ((TextView) convertView.findViewById(R.id.stricker_player_bowl));
            holder.foursView = ((TextView) convertView.findViewById(R.id.stricker_player_4s));
            holder.sixesView = ((TextView) convertView.findViewById(R.id.stricker_player_6s));
            holder.strikeRateView = ((TextView) convertView.findViewById(R.id.stricker_player_sr));
            holder.statusView = (TextView) convertView.findViewById(R.id.textView_player_status);

            convertView.setTag(holder);
        } else {
            // Every view this adapter returns gets a BatterViewHolder tag in the branch above, so
            // this cast holds for recycled rows.
            holder = (BatterViewHolder) convertView.getTag();
        }

        // Identifying fields are copied onto the holder too, so they stay attached to the row view
        // along with its text.
        holder.teamTwoId = fragment.batters.get(position).teamTwoId;
        holder.batterId = fragment.batters.get(position).batterId;
        holder.battingTeamId = fragment.batters.get(position).battingTeamId;

        holder.inningsLabel = fragment.batters.get(position).inningsLabel;
        holder.batterName = fragment.batters.get(position).batterName;
        holder.dismissalText = fragment.batters.get(position).dismissalText;
        holder.fieldingText = fragment.batters.get(position).fieldingText;

        holder.batterNameView.setText(fragment.batters.get(position).batterName);
        holder.runsView.setText(fragment.batters.get(position).runs);
        holder.ballsView.setText(fragment.batters.get(position).balls);
        holder.foursView.setText(fragment.batters.get(position).fours);
        holder.sixesView.setText(fragment.batters.get(position).sixes);
        holder.strikeRateView.setText(fragment.batters.get(position).strikeRate);
        holder.statusView.setText(fragment.batters.get(position).status);

        // The match ignores case, so a status of "Not Out" or "BATTING" turns blue and any other
        // text, such as "lbw", turns white. status must not be null, because equalsIgnoreCase is
        // called on it.
        if (fragment.batters.get(position).status.equalsIgnoreCase("not out") || fragment.batters.get(position).status.equalsIgnoreCase("batting")) {
            holder.statusView.setTextColor(ContextCompat.getColor(fragment.getActivity(), android.R.color.holo_blue_dark));
        } else {

            // White is set explicitly because a recycled row may still carry the blue from a
            // batter it showed before.
            holder.statusView.setTextColor(ContextCompat.getColor(fragment.getActivity(), android.R.color.white));

        }


        return convertView;
    }

    /**
     * Kept in each row's tag; getView writes its view references once per inflated row and its
     * text fields on every bind.
     */
    public static final class BatterViewHolder {

        public String teamOneFlagUrl;

        public String teamTwoFlagUrl;
        String dataPath;
        String batterId;
        String seriesId;

        public ImageView teamOneFlagView;
        public ImageView teamTwoFlagView;
        public TextView headerText;
        public TextView subHeaderText;
        public TextView footerText;
        public RelativeLayout rowOneLayout;
        public RelativeLayout rowTwoLayout;
        public RelativeLayout rowThreeLayout;
        public String matchId;
        public TextView statusView;
        public String matchTitle;

        public String venueName;
        public String teamOneId;
        public String teamTwoId;
        public String battingTeamId;
        public String matchResult;
        public String matchDate;
        public String tossResult;
        public String battingTeamScore;
        public String bowlingTeamScore;
        String inningsLabel;
        TextView batterNameView;
        TextView runsView;
        TextView ballsView;
        TextView foursView;
        TextView sixesView;
        TextView strikeRateView;
        TextView extraLabelView;
        String dismissalText;
        String fieldingText;
        String batterName;

    }


}
