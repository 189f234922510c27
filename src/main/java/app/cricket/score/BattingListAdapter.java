/*
 * Binds each entry of the first-innings fragment's batting list to one list row showing name,
 * runs, balls, fours, sixes, strike rate and status. getCount and getView read the fragment's list
 * on every call, so the list has to be in its final state before the list view is notified. A row
 * is inflated only when no view can be reused, and its looked-up views are kept in a holder stored
 * in the view's tag.
 */
package app.cricket.score;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.wecash.R;

public final  class BattingListAdapter extends  BaseAdapter {

    /**
     * The adapter keeps no copy of the rows, so changes to battingList show up on the next redraw;
     * the list must not shrink between getCount and getView, or get(i) throws.
     */
    FirstInningsFragment dataSource;


    public BattingListAdapter(FirstInningsFragment fragment) {

        this.dataSource = fragment;
    }

    @Override
    public int getCount() {
        return dataSource.battingList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so row data has to be read from the fragment's
        // battingList by index.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(int i, View convertView, final ViewGroup parent) {
        BattingViewHolder viewHolder = new BattingViewHolder();

        // New rows are inflated and their seven views looked up once, then the holder goes into
        // the tag. getActivity supplies the inflater, so the fragment must be attached here.
        if (convertView == null) {
            LayoutInflater viewInflater = (LayoutInflater) dataSource.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = viewInflater.inflate(R.layout.batemen_list_cell, null);

            viewHolder.playerNameView    = (TextView) convertView.findViewById(R.id.stricker_player);
            viewHolder.runsView      = (TextView) convertView.findViewById(R.id.stricker_player_run);
            viewHolder.ballsView      = (TextView) convertView.findViewById(R.id.stricker_player_bowl);
            viewHolder.foursView      = (TextView) convertView.findViewById(R.id.stricker_player_4s);
            viewHolder.sixesView      = (TextView) convertView.findViewById(R.id.stricker_player_6s);
            viewHolder.strikeRateView      = (TextView) convertView.findViewById(R.id.stricker_player_sr);
            viewHolder.statusView      = (TextView) convertView.findViewById(R.id.textView_player_status);

            convertView.setTag(viewHolder);
        }
        else {
            // A recycled row returns the holder stored when it was first inflated, so the cast
            // holds as long as rows come only from this method.
            viewHolder = (BattingViewHolder) convertView.getTag();
        }

        viewHolder.playerNameView.setText(dataSource.battingList.get(i).batterName);
        viewHolder.runsView.setText(dataSource.battingList.get(i).runs);
        viewHolder.ballsView.setText(dataSource.battingList.get(i).balls);
        viewHolder.foursView.setText(dataSource.battingList.get(i).fours);
        viewHolder.sixesView.setText(dataSource.battingList.get(i).sixes);
        viewHolder.strikeRateView.setText(dataSource.battingList.get(i).strikeRate);

        viewHolder.statusView.setText(dataSource.battingList.get(i).status);

        // Matching ignores case, so "Not Out" or "BATTING" turns the status blue and any other
        // value turns it white; a null status throws here. The else branch is needed because a
        // recycled row may still carry blue from its previous position.
        if (dataSource.battingList.get(i).status.equalsIgnoreCase("not out") || dataSource.battingList.get(i).status.equalsIgnoreCase("batting")) {
            viewHolder.statusView.setTextColor(ContextCompat.getColor(dataSource.getActivity(), android.R.color.holo_blue_dark));
        }
        else {
            viewHolder.statusView.setTextColor(ContextCompat.getColor(dataSource.getActivity(), android.R.color.white));
        }

        return convertView;
    }


    /**
     * Per-row view cache; getView fills only the player, score and status text views, and the
     * other fields keep their defaults.
     */
    public static final class BattingViewHolder {

        public TextView headerView;
        public TextView subheaderView;
        public TextView footerView;
        public TextView statusView;
        public RelativeLayout rowLayout;
        public RelativeLayout innerLayout;
        public RelativeLayout footerLayout;
        public ImageView leftIcon;
        public ImageView rightIcon;

        public String title;
        public String subtitle;
        String header;
        String footer;

        TextView playerNameView;
        TextView ballsView;
        TextView runsView;
        TextView foursView;
        TextView sixesView;
        TextView strikeRateView;
        TextView unusedView;

        public String note;
        public String referee;
        public String captain;
        public String keeper;
        public String umpire;
        public String toss;
        public String date;
        public String result;
        public String venue;
        public String teamName;
        public String teamCode;

    }
}
