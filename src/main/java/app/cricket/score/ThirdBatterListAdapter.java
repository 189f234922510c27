/*
 * Supplies the batter rows for the ThirdInningsFragment it was built with, taking both the row
 * count and each row's data from that fragment's batters list at call time. getView inflates
 * batemen_list_cell when given no view to reuse and stores the seven looked-up TextViews in a
 * ThirdBatterViewHolder as the view's tag. Every call then sets the batter's name, runs, balls,
 * fours, sixes, strike rate and status text. The status color is blue for a batter still in and
 * white for all others.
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

public final class ThirdBatterListAdapter extends BaseAdapter {

    ThirdInningsFragment fragment;

    public ThirdBatterListAdapter(ThirdInningsFragment fragment) {
        this.fragment = fragment;
    }


    public int getCount() {
        // The count is read live from the fragment's list, so it has no separate value to keep in
        // step.
        return fragment.batters.size();
    }

    public Object getItem(int paramInt) {
        return null;
    }


    public long getItemId(int paramInt) {
        return 0;
    }


    public View getView(int position, View convertView, ViewGroup parent) {

        ThirdBatterViewHolder holder = new ThirdBatterViewHolder();

        // This branch runs only for a brand-new row; the findViewById results are kept in the
        // holder so reused rows need no lookups.
        if (convertView == null) {
            convertView = ((LayoutInflater) fragment.getActivity()
                    .getSystemService("layout_inflater"))
                    .inflate(R.layout.batemen_list_cell, null);

            holder.batterNameView = (TextView) convertView.findViewById(R.id.stricker_player);
            holder.runsView = ((TextView) convertView.findViewById(R.id.stricker_player_run));
            holder.ballsView = ((TextView) convertView.findViewById(R.id.stricker_player_bowl));
            holder.foursView = ((TextView) convertView.findViewById(R.id.stricker_player_4s));
            holder.sixesView = ((TextView) convertView.findViewById(R.id.stricker_player_6s));
            holder.strikeRateView = ((TextView) convertView.findViewById(R.id.stricker_player_sr));
            holder.statusView = (TextView) convertView.findViewById(R.id.textView_player_status);
            convertView.setTag(holder);
        } else {
            // Every row this adapter creates is tagged with a ThirdBatterViewHolder, so the cast
            // is valid for any recycled view.
            holder = (ThirdBatterViewHolder) convertView.getTag();
        }

        holder.batterNameView.setText(fragment.batters.get(position).batterName);
        holder.runsView.setText(fragment.batters.get(position).runs);
        holder.ballsView.setText(fragment.batters.get(position).balls);
        holder.foursView.setText(fragment.batters.get(position).fours);
        holder.sixesView.setText(fragment.batters.get(position).sixes);
        holder.strikeRateView.setText(fragment.batters.get(position).strikeRate);
        holder.statusView.setText(fragment.batters.get(position).status);

        // The comparison ignores case, so "NOT OUT" and "batting" both give blue, while "bowled"
        // gives white; a null status would throw.
        if (fragment.batters.get(position).status.equalsIgnoreCase("not out") || fragment.batters.get(position).status.equalsIgnoreCase("batting")) {
            holder.statusView.setTextColor(ContextCompat.getColor(fragment.getActivity(), android.R.color.holo_blue_dark));
        } else {

            // Resetting to white is needed because a reused row may still show the blue of the
            // batter it displayed before.
            holder.statusView.setTextColor(ContextCompat.getColor(fragment.getActivity(), android.R.color.white));

        }

        return convertView;
    }


    /**
     * Lives in each row's tag; only its seven TextView references are set, and they are filled
     * again on every getView call.
     */
    public final static class ThirdBatterViewHolder {


        public String teamOneFlagUrl;

        public String teamTwoFlagUrl;
        String dataPath;
        String seriesId;

        public TextView headerText;
        public TextView subHeaderText;
        public TextView footerText;

        public RelativeLayout rowOneLayout;
        public RelativeLayout rowTwoLayout;
        public RelativeLayout rowThreeLayout;

        public ImageView teamOneFlagView;
        public ImageView teamTwoFlagView;
        public String matchId;
        public String matchTitle;

        public String venueName;
        public String teamOneId;
        public String teamTwoId;
        public String battingTeamId;
        public String matchResult;
        public String matchDate;
        public String tossResult;
        public TextView statusView;
        public String battingTeamScore;
        public String bowlingTeamScore;
        TextView batterNameView;
        TextView runsView;
        TextView ballsView;
        TextView foursView;
        TextView sixesView;
        TextView strikeRateView;
        TextView extraLabelView;
    }


}
