/*
 * Shows a two-column grid of radio stations read from a bundled JSON asset and starts playback
 * when one is tapped. onCreate builds the grid and its adapter first, then loadStations fills the
 * shared stations list, saves it through FavoritesStore and notifies the adapter. The adapter
 * reads that list directly and keeps no copy of its own. A tap publishes the chosen station in
 * static AppConstants fields, starts the notification and playback services, and opens
 * PlayerActivity.
 */
package com.dorbetor.app.activity;

import app.cricket.score.BitmapLoader;
import app.cricket.score.DataBindingUtil;
import app.cricket.score.FavoritesStore;
import app.cricket.score.AppConstants;
import app.cricket.score.BaseActivity;
import app.cricket.score.RadioBinding;
import app.cricket.score.RadioListItemBinding;
import app.cricket.score.StationResponse;
import app.cricket.score.StationsJson;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wecash.R;
import com.google.gson.Gson;
import com.dorbetor.app.service.Notification_Service;
import com.dorbetor.app.service.RadiophonyService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class RadioActivity extends BaseActivity {

   private RadioBinding binding;
    private ArrayList<StationResponse.Data.Station> stations;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_radio);

        stations=new ArrayList<>();
        binding.rvRadioList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new StationAdapter();
        binding.rvRadioList.setAdapter(adapter);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        loadStations();
    }

    StationAdapter adapter;

    /**
     * Reads the whole asset in a single read into a buffer sized by available(), then decodes it
     * as UTF-8. Returns null if the asset cannot be opened or read.
     */
    public String readStationsJson() {
        String json = null;
        try {
            InputStream is = getAssets().open("stations.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Copies only the link, image URL and name from each parsed entry's details into a new
     * Station, appending to the list that onCreate cleared, and onCreate calls it once. The list
     * is saved before notifyDataSetChanged, so the grid and the stored copy hold the same entries.
     */
    public void loadStations() {
        StationsJson response = new Gson().fromJson(readStationsJson(), StationsJson.class);

        for (int i = 0; i < response.getStations().size(); i++) {
            StationResponse.Data.Station station = new StationResponse.Data.Station();
            station.setLink(response.getStations().get(i).getDetails().getLink());
            station.setImageUrl(response.getStations().get(i).getDetails().getImageUrl());
            station.setName(response.getStations().get(i).getDetails().getName());
            stations.add(station);
        }
        FavoritesStore.getInstance(this).saveStations(this, stations);
        adapter.notifyDataSetChanged();
    }


    /**
     * Item count and every bound value come from the activity's stations list, so that list must
     * change only together with a notify call.
     */
    final class StationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private StationAdapter() {}

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final RadioListItemBinding itemBinding = ((StationViewHolder) holder).itemBinding;

            itemBinding.tvTitle.setText(stations.get(position).getName());

            itemBinding.ivStation.setImageBitmap(BitmapLoader.load(RadioActivity.this, stations.get(position).getImageUrl()));

            // A tap overwrites the static AppConstants fields with this station's name, link,
            // index and image, sets the playing flag and turns banners off, all before both
            // services start. The station itself goes to RadiophonyService.init along with the
            // value 1.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConstants.stationName = stations.get(position).getName();
                    AppConstants.streamLink = stations.get(position).getLink();
                    AppConstants.stationIndex = position;
                    AppConstants.IMAGE_URL = stations.get(position).getImageUrl();
                    AppConstants.isPlaying = true;
                    AppConstants.isBannerEnabled = false;
                    startService(new Intent(RadioActivity.this, Notification_Service.class));
                    startService(new Intent(RadioActivity.this, RadiophonyService.class));
                    RadiophonyService.init(RadioActivity.this, stations.get(position), 1);
                    Intent intent = new Intent(RadioActivity.this, PlayerActivity.class);
                    intent.putExtra("from", "home");
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {return stations.size();}


        final class StationViewHolder extends RecyclerView.ViewHolder {

            RadioListItemBinding itemBinding;

            public StationViewHolder(View itemView) {
                super(itemView);
                // Binds the already inflated row once, so the holder keeps its binding while being
                // reused across onBindViewHolder calls.
                itemBinding = DataBindingUtil.bind(itemView);
            }
        }

    }


}
