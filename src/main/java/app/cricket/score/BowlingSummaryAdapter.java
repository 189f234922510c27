/*
 * Renders the second-innings fragment's bowling list as rows of the bowling cell layout, each
 * showing name, overs, maidens, runs, wickets, no-balls and wides. getCount and getView read the
 * fragment's list anew on each call, so additions or removals show once the list view is notified.
 * Rows are inflated once, and their views are kept in a holder attached as the row's tag for
 * recycling.
 */
package app.cricket.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.wecash.R;

public final class BowlingSummaryAdapter extends BaseAdapter {

    /**
     * Reads go through this fragment on each call; the adapter holds no rows of its own.
     */
    SecondInningsFragment dataSource;


    public BowlingSummaryAdapter(SecondInningsFragment fragment) {

        this.dataSource = fragment;
    }

    @Override
    public int getCount() {
        return dataSource.bowlingList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so row data must be taken from the fragment's list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }


    @Override
    public View getView(int i, View convertView, final ViewGroup parent) {
        BowlingSummaryViewHolder viewHolder = new BowlingSummaryViewHolder();

        // A new row is inflated and its seven views found once, then the holder is set as its tag.
        // getActivity must return the host activity, so the fragment must be attached.
        if (convertView == null) {
            LayoutInflater viewInflater = (LayoutInflater) dataSource.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = viewInflater.inflate(R.layout.bowling_list_cell, null);

            viewHolder.bowlerNameView    = (TextView) convertView.findViewById(R.id.bowlename);
            viewHolder.oversView      = (TextView) convertView.findViewById(R.id.O);
            viewHolder.maidensView      = (TextView) convertView.findViewById(R.id.M);
            viewHolder.wicketsView      = (TextView) convertView.findViewById(R.id.W);
            viewHolder.widesView      = (TextView) convertView.findViewById(R.id.wd);
            viewHolder.noBallsView      = (TextView) convertView.findViewById(R.id.Nb);
            viewHolder.runsView      = (TextView) convertView.findViewById(R.id.R);

            convertView.setTag(viewHolder);
        }
        else {
            // Reused rows carry the holder set when they were built.
            viewHolder = (BowlingSummaryViewHolder) convertView.getTag();
        }

        viewHolder.bowlerNameView.setText(dataSource.bowlingList.get(i).bowlerName);
        viewHolder.oversView.setText(dataSource.bowlingList.get(i).overs);
        viewHolder.maidensView.setText(dataSource.bowlingList.get(i).maidens);
        // The runs cell is filled from bowlerRuns.
        viewHolder.runsView.setText(dataSource.bowlingList.get(i).bowlerRuns);
        viewHolder.wicketsView.setText(dataSource.bowlingList.get(i).wickets);
        viewHolder.noBallsView.setText(dataSource.bowlingList.get(i).noBalls);
        viewHolder.widesView.setText(dataSource.bowlingList.get(i).wides);

        return convertView;
    }


    /**
     * Per-row holder; getView assigns only the seven bowling text views.
     */
    public static final class BowlingSummaryViewHolder {

        public TextView headerView;
        public TextView subheaderView;
        public TextView footerView;
        public RelativeLayout rowLayout;
        public RelativeLayout innerLayout;
        public RelativeLayout footerLayout;
        public ImageView leftIcon;
        public ImageView rightIcon;

        public String title;
        public String subtitle;
        String header;
        String footer;

        TextView bowlerNameView;
        TextView oversView;
        TextView wicketsView;
        TextView widesView;
        TextView noBallsView;
        TextView maidensView;
        TextView runsView;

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
