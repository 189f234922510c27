/*
 * Shows a recycler list of games, each row with a name, description and icon, and opens the game's
 * URL in another app when the row's card is tapped. onCreateViewHolder inflates each row as a
 * GameViewHolder, and onBindViewHolder fills it from the games list at the given position and sets
 * the click handler.
 */
package app.cricket.score;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.wecash.R;
import com.bumptech.glide.Glide;
import com.dorbetor.app.activity.GameActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row and the item count come from games: the list given to the first constructor, or the
 * list of the response given to the second.
 */
public final class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to load icons with Glide and to start the view intent on a click.
     */
    Context context;
    List<GamesResponse.Game> games = new ArrayList<>();

    public  GameAdapter(Context context, List<GamesResponse.Game> games){
        this.context = context;
        this.games = games;
    }

    /**
     * Takes its list from the response's getGames, so the adapter shows that list.
     */
    public GameAdapter(GameActivity gameActivity, GamesResponse gamesResponse) {
        this.context = gameActivity;
        this.games = gamesResponse.getGames();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_game_adapter, parent, false);
        return new GameViewHolder(itemView);

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder only ever returns a GameViewHolder.
        GameViewHolder holder =
                (GameViewHolder) viewHolder;
        // The shown text is the getValue of the game's name and of its description.
        holder.title.setText(this.games.get(position).getName().getValue());
        holder.details.setText(this.games.get(position).getDescription().getValue());
        Glide.with(this.context).load(this.games.get(position).getAssets().getIconUrl()).into(holder.icon);

        // The position is captured at bind time. The click opens the game URL with ACTION_VIEW, and
        // startActivity throws ActivityNotFoundException if no app handles it.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = games.get(position).getUrl();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Delegates to the base class, which gives every row view type 0, so one holder type serves
     * the whole list.
     */
    @Override
    public final int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * The base class returns NO_ID here, so rows have no stable ids.
     */
    @Override
    public final long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public final int getItemCount() {
        return this.games.size();
    }

    public final class GameViewHolder extends RecyclerView.ViewHolder {
        TextView details;
        ImageView icon;
        TextView title;
        RelativeLayout card;

        public GameViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.txt_title);
            this.details = itemView.findViewById(R.id.txt_details);
            this.icon = itemView.findViewById(R.id.img_icon);
            this.card = itemView.findViewById(R.id.crd_details);
        }
    }
}
