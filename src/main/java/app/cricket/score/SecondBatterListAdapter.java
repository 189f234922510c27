/*
 * Supplies the batter rows for the SecondInningsFragment it was built with, reading the fragment's
 * batters list again on every getCount and getView call. getView inflates batemen_list_cell only
 * when no recycled view is passed in and caches the row's seven TextViews in a
 * SecondBatterViewHolder kept as the view's tag. It then writes the batter's name, runs, balls,
 * fours, sixes, strike rate and status. The status text also picks the color: blue for a batter
 * still in, white otherwise.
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

public final class SecondBatterListAdapter extends BaseAdapter {

    SecondInningsFragment fragment;

    public SecondBatterListAdapter(SecondInningsFragment fragment) {
        this.fragment = fragment;
    }


    public int getCount() {
        // No count is cached, so the size always matches the fragment's current list.
        return fragment.batters.size();
    }


    public Object getItem(int paramInt) {
        return null;
    }


    public long getItemId(int paramInt) {
        return 0;
    }


    public View getView(int position, View convertView, ViewGroup parent) {

        SecondBatterViewHolder holder = new SecondBatterViewHolder();

        // Inflation and view lookups happen only for a new row; the holder saved with setTag lets
        // recycled rows skip both.
        if (convertView == null) {
            convertView = ((LayoutInflater) fragment.getActivity()
                    .getSystemService("layout_inflater")).inflate(R.layout.batemen_list_cell, null);
            holder.batterNameView = (TextView) convertView.findViewById(R.id.stricker_player);
            holder.runsView = ((TextView) convertView.findViewById(R.id.stricker_player_run));
            holder.ballsView = ((TextView) convertView.findViewById(R.id.stricker_player_bowl));
            holder.foursView = ((TextView) convertView.findViewById(R.id.stricker_player_4s));
            holder.sixesView = ((TextView) convertView.findViewById(R.id.stricker_player_6s));
            holder.strikeRateView = ((TextView) convertView.findViewById(R.id.stricker_player_sr));
            holder.statusView = (TextView) convertView.findViewById(R.id.textView_player_status);

            convertView.setTag(holder);
        } else {

            // Rows from this adapter always carry a SecondBatterViewHolder tag, so this cast holds
            // for recycled views.
            holder = (SecondBatterViewHolder) convertView.getTag();
        }

        holder.batterNameView.setText(fragment.batters.get(position).batterName);
        holder.runsView.setText(fragment.batters.get(position).runs);
        holder.ballsView.setText(fragment.batters.get(position).balls);
        holder.foursView.setText(fragment.batters.get(position).fours);
        holder.sixesView.setText(fragment.batters.get(position).sixes);
        holder.strikeRateView.setText(fragment.batters.get(position).strikeRate);
        holder.statusView.setText(fragment.batters.get(position).status);

        // Matches "not out" or "batting" in any letter case, so "Batting" gives blue and "run out"
        // gives white; status must be non-null.
        if (fragment.batters.get(position).status.equalsIgnoreCase("not out") || fragment.batters.get(position).status.equalsIgnoreCase("batting")) {
            holder.statusView.setTextColor(ContextCompat.getColor(fragment.getActivity(), android.R.color.holo_blue_dark));
        } else {

            // Both branches set a color so that a recycled row does not keep the blue left by an
            // earlier batter.
            holder.statusView.setTextColor(ContextCompat.getColor(fragment.getActivity(), android.R.color.white));

        }

        return convertView;
    }


    /**
     * getView writes only the seven TextViews; the holder lives in the row's tag for as long as
     * the view is reused.
     */
    public final static class SecondBatterViewHolder {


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
        public String battingTeamScore;
        public String bowlingTeamScore;
        TextView batterNameView;
        TextView runsView;
        TextView ballsView;
        TextView foursView;
        TextView sixesView;
        TextView strikeRateView;
        TextView extraLabelView;
        TextView statusView;

    }


}
