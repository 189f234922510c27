/*
 * Feeds a list view with one row per entry of the commentary screen's lines list, showing that
 * entry's events, ball number and commentary text. getView inflates a row only when no view is
 * offered for reuse, keeps the looked-up text views in a holder stored as the view's tag, and
 * fills them from the entry at the row's position.
 */
package app.cricket.score;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wecash.R;
import com.dorbetor.app.activity.commentary;

public final class CommentaryAdapter extends BaseAdapter {

	/**
	 * The screen supplies both the data list and the system service used to inflate rows.
	 */
	commentary commentaryScreen;
    public CommentaryAdapter(commentary screen) {
        commentaryScreen = screen;
    }

    @Override
    public final int getCount() {
        // Read on each call, so the row count follows whatever the lines list holds at that
        // moment.
        return commentaryScreen.lines.size();
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        CommentaryViewHolder viewHolder = new CommentaryViewHolder();

        // A null view means there is no row to reuse; a non-null one already carries its holder in
        // the tag, so the view lookups run once per inflated row.
        if (view == null) {
            view = ((LayoutInflater) commentaryScreen.getSystemService("layout_inflater")).inflate(R.layout.commentary, null);

            viewHolder.events = (TextView) view.findViewById(R.id.events);
            viewHolder.ballNo = (TextView) view.findViewById(R.id.baalno);
            viewHolder.commentary = (TextView) view.findViewById(R.id.commentary);
        
            view.setTag(viewHolder);
        } else {
            viewHolder = (CommentaryViewHolder) view.getTag();
        }


        viewHolder.eventsText = commentaryScreen.lines.get(i).events;
        viewHolder.ballNoText = commentaryScreen.lines.get(i).ballNo;
        viewHolder.commentaryText = commentaryScreen.lines.get(i).commentary;


        // Each text is set only when its value is non-null; otherwise the view keeps its earlier
        // text, which on a reused row came from another position.
        if (viewHolder.eventsText != null)
            viewHolder.events.setText("Events: " + viewHolder.eventsText);

        if (viewHolder.ballNoText != null)
            viewHolder.ballNo.setText("BallNo: " + viewHolder.ballNoText);

        if (viewHolder.commentaryText != null)
            viewHolder.commentary.setText(viewHolder.commentaryText);
  
        view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
        	}
        );
        return view;
    }

	/**
	 * Holds a row's views and texts; getView reads and writes only commentary, ballNo, events and
	 * their three String fields.
	 */
	public static final class CommentaryViewHolder {
        public TextView commentary;
        public TextView ballNo;
        public TextView events;
        TextView headerText;
        ImageView ballIcon;
        TextView runsText;
        TextView wicketsText;
        TextView oversText;
        TextView teamText;
        TextView date;
        TextView scoreText;
        TextView statusText;
        TextView playerText;
        TextView footerText;
        TextView bowlerText;
        TextView strikerText; 
        TextView nonStrikerText;
        TextView rateText;
        TextView extrasText; 
          TextView boundaryText;
          TextView sixText;
          TextView fourText;
        public String commentaryText;
        public String ballNoText;
        public String eventsText;
        String ballImageUrl;
        String ballIconUrl;
    }
}
