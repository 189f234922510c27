/*
 * Builds one pager page per live match, showing series and match type, status, both teams with
 * names, scores and flags, the current batsmen and overs, run rates, recent overs and venue.
 * instantiateItem inflates a fresh page for each position, fills it from the LiveMatch at that
 * index inside one try block, adds it to the pager and returns the view itself as the page key.
 * isViewFromObject matches that key by identity and destroyItem removes it. Tapping a page opens
 * the full scoreboard screen for that match.
 */
package app.cricket.score;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wecash.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorbetor.app.activity.full_scoreboard;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public final class LiveScorePagerAdapter extends BasePagerAdapter {

    /**
     * Replaced by the constructor's list; the adapter keeps that same list object, not a copy.
     */
    private List<LiveMatch> scores = new ArrayList<LiveMatch>();
    private Context context;

    /**
     * Created anew for every page, so it only spares repeated lookups within one instantiateItem
     * call.
     */
    final class LiveScoreViewHolder {
        TextView tourText;
        TextView optionsText;
        TextView team1Name;
        TextView team1Score;
        ImageView liveIcon;
        TextView team2Name;
        TextView team2Score;
        TextView reqRateText;
        TextView curRateText;
        TextView prevOversText;
        TextView locationText;
        TextView overText;
        TextView batsman1Text;
        TextView batsman2Text;
        CircleImageView team1Flag;
        CircleImageView team2Flag;

        public LiveScoreViewHolder(View view) {

            this.tourText = (TextView) view.findViewById(R.id.textView_tour);
            this.optionsText = (TextView) view.findViewById(R.id.textView_opt);
            this.team1Name = (TextView) view.findViewById(R.id.textView_team1_name);
            this.team1Score = (TextView) view.findViewById(R.id.textView_team1_score);
            this.liveIcon = (ImageView) view.findViewById(R.id.imageView_live);
            this.team2Name = (TextView) view.findViewById(R.id.textView_team2_name);
            this.team2Score = (TextView) view.findViewById(R.id.textView_team2_score);
            this.reqRateText = (TextView) view.findViewById(R.id.textView_reqRR);
            this.curRateText = (TextView) view.findViewById(R.id.textView_curRR);
            this.prevOversText = (TextView) view.findViewById(R.id.textView_prevOvers);
            this.locationText = (TextView) view.findViewById(R.id.textView_location);
            this.overText = (TextView) view.findViewById(R.id.txt_over);
            this.batsman1Text = (TextView) view.findViewById(R.id.txt_bat_1);
            this.batsman2Text = (TextView) view.findViewById(R.id.txt_bat_2);
            this.team1Flag = (CircleImageView) view.findViewById(R.id.imageView_team1);
            this.team2Flag = (CircleImageView) view.findViewById(R.id.imageView_team2);

        }
    }

    public LiveScorePagerAdapter(Context context, List<LiveMatch> list) {
        this.context = context;
        this.scores = list;

    }

    @Override
    public final Object instantiateItem(ViewGroup
                                      viewGroup, final int i) {

        // Inflated with attachToRoot false because the page is added to the container explicitly
        // just before it is returned.
        View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_item_live_score, viewGroup, false);
        LiveScoreViewHolder holder = new LiveScoreViewHolder(view);


        String batsman1,batsman2,batsman1_run,batsman2_run;
        // Any exception, such as a null nested object, ends the whole block: fields after the
        // failing call keep their layout defaults, while the page is still added and clickable.
        try {
            batsman1 = this.scores.get(i).getScore().getBatsman1().getName();
            batsman2 = this.scores.get(i).getScore().getBatsman2().getName();

            batsman1_run =  scores.get(i).getScore().getBatsman1().getRuns();
            batsman2_run =  scores.get(i).getScore().getBatsman2().getRuns();

            holder.overText.setText(this.scores.get(i).getScore().getOvers());

            // Each batsman line is the name followed by the runs in brackets, so name A with runs
            // 45 shows as "A (45) ".
            holder.batsman1Text.setText(batsman1+" ("+batsman1_run+") ");
            holder.batsman2Text.setText(batsman2+" ("+batsman2_run+") ");

            holder.tourText.setText(this.scores.get(i).getSeriesName() + ", " + this.scores.get(i).getHeader().getType());
            holder.optionsText.setText(this.scores.get(i).getHeader().getStatus());
            holder.team1Name.setText(this.scores.get(i).getTeam1().getTeamName());

            // A team shows the batting score when its id matches the batting team id ignoring
            // case, otherwise the bowling score; with team1 id 5 and batting team id 5, team1 gets
            // the batting score and team2, whose id differs, the bowling score.
            if (this.scores.get(i).getTeam1().getId().equalsIgnoreCase(this.scores.get(i).getScore().getBattingTeamId())) {
                holder.team1Score.setText(this.scores.get(i).getScore().getBattingScore());
            } else {
                holder.team1Score.setText(this.scores.get(i).getScore().getBowlingScore());
            }

            // The flag image address is built from the team id, and the launcher icon serves as
            // the placeholder while the image loads.
            Glide.with(this.context).load("http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + this.scores.get(i).getTeam1().getId() + "_50.png").apply(new RequestOptions().placeholder(R.mipmap.ic_launcher)).into(holder.team1Flag);

            // The live icon shows only for the state "inprogress" in any letter case; every other
            // state hides it with GONE, so it takes no space.
            if (this.scores.get(i).getHeader().getState().equalsIgnoreCase("inprogress")) {
                holder.liveIcon.setVisibility(View.VISIBLE);
            } else {
                holder.liveIcon.setVisibility(View.GONE);
            }


            holder.team2Name.setText(this.scores.get(i).getTeam2().getTeamName());
            if (this.scores.get(i).getTeam2().getId().equalsIgnoreCase(this.scores.get(i).getScore().getBattingTeamId())) {
                holder.team2Score.setText(this.scores.get(i).getScore().getBattingScore());
            } else {
                holder.team2Score.setText(this.scores.get(i).getScore().getBowlingScore());
            }

            Glide.with(this.context).load("http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + this.scores.get(i).getTeam2().getId() + "_50.png").apply(new RequestOptions().placeholder(R.mipmap.ic_launcher)).into(holder.team2Flag);

            holder.reqRateText.setText("ReqRR : " + this.scores.get(i).getScore().getRequiredRunRate());
            holder.curRateText.setText("CurRR : " + this.scores.get(i).getScore().getCurrentRunRate());
            holder.prevOversText.setText(this.scores.get(i).getScore().getPreviousOvers());
            holder.locationText.setText(this.scores.get(i).getHeader().getVenue() + ", " + this.scores.get(i).getHeader().getCity() + ", " + this.scores.get(i).getHeader().getCountry());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Set outside the try block, so a page stays tappable even when filling it failed; the
        // position i is captured for the lookups made on click.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // FLAG_ACTIVITY_NEW_TASK is needed when context is not an
                // Activity.
                Intent intent = new Intent(LiveScorePagerAdapter.this.context, full_scoreboard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The match's data path, status and description are passed to the scoreboard as
                // extras under these three keys.
                intent.putExtra("datapath", LiveScorePagerAdapter.this.scores.get(i).getDataPath());
                intent.putExtra("status", LiveScorePagerAdapter.this.scores.get(i).getHeader().getStatus());
                intent.putExtra("matchDesc", LiveScorePagerAdapter.this.scores.get(i).getHeader().getMatchDescription());
                LiveScorePagerAdapter.this.context.startActivity(intent);
            }
        });


        // Adding the view here and returning it is what lets isViewFromObject match the page by
        // identity.
        viewGroup.addView(view);
        return view;
    }

    @Override
    public final int getCount() {
        return this.scores.size();
    }

    /**
     * The cast to FrameLayout needs the inflated page's root view to be a FrameLayout, since
     * object is the view returned from instantiateItem.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((FrameLayout) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
