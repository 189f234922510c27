/*
 * Runs the now-playing screen for a radio stream. onCreate finds the views, loads the favorites
 * list as the station list, registers a play/pause broadcast receiver and calls refreshPlayback to
 * match the button and artwork to the station held by RadiophonyService. Playback state lives in
 * static AppConstants fields (isPlaying, stationIndex, streamLink, IMAGE_URL, stationName, artist,
 * album), which the buttons, the metadata listener and the album-art callback all read and write.
 * Notification_Service is started again after most changes. While playing, stream titles of the
 * form "artist-album" fill the text views and start an album-art lookup whose image replaces the
 * station image and the blurred background.
 */
package com.dorbetor.app.activity;

import app.cricket.score.BaseActivity;
import app.cricket.score.BitmapLoader;
import app.cricket.score.BlurTransformation;
import app.cricket.score.BlurUtils;
import app.cricket.score.AppConstants;
import app.cricket.score.FavoritesStore;
import app.cricket.score.StationResponse;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wecash.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.squareup.picasso.Picasso;
import com.dorbetor.app.service.Notification_Service;
import com.dorbetor.app.service.RadiophonyService;
import com.vodyasov.amr.AudiostreamMetadataManager;
import com.vodyasov.amr.OnNewMetadataListener;
import com.vodyasov.amr.UserAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles taps on its five control buttons itself through onClick, while the back arrow has its
 * own listener that finishes the screen.
 */
public class PlayerActivity extends BaseActivity implements View.OnClickListener {
    public static String playerTag = "player";
    /**
     * Action the PlayPauseReceiver is registered for; a broadcast carrying it toggles playback
     * just as a tap on the play/pause button does.
     */
    public static String playbackAction = "hello1";
    /**
     * Station list that stationIndex points into, filled from the favorites store in loadStations
     * and indexed by playNext, playPrevious and the pre-KitKat branch of startMetadataStream.
     */
    List<StationResponse.Data.Station> stations;
    ImageView stationImage, backgroundImage;
    TextView stationNameText, artistText;
    /**
     * Read once when the activity is constructed; startMetadataStream compares it with KITKAT to
     * choose between reading stream metadata and showing the list's name.
     */
    int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * Station last returned by RadiophonyService in refreshPlayback; the album-art callback
     * applies a found image only while this is non-null.
     */
    StationResponse.Data.Station currentStation;
    ImageView playPauseButton, forwardButton, backwardButton, favButton, alarmButton;
    PlayPauseReceiver playPauseReceiver;
    /**
     * Created in onResume and registered with the local broadcast manager under an empty filter,
     * then unregistered in onPause with the same instance.
     */
    IdleReceiver stationReceiver;
    TextView albumText;

    @Override
    public void onBackPressed() {
        // Turns isVideoEnabled back on, since init and bindClickListeners turn it off, and starts
        // Notification_Service as the screen closes.
        super.onBackPressed();
        AppConstants.isVideoEnabled = true;
        startService(new Intent(this, Notification_Service.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Order matters: init must come first because every later step uses the views it finds,
        // and loadStations must fill stations before refreshPlayback, whose pre-KitKat path
        // indexes the list. The receiver is registered here so that onDestroy has one to
        // unregister.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_player);
        init();

        initAdView();
        initOptionalViews();
        registerPlaybackReceiver();
        loadStations();
        bindClickListeners();
        refreshPlayback();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores isVideoEnabled, which init turned off, drops the receiver registered in
        // onCreate and stops the metadata stream that reports to this screen.
        AppConstants.isVideoEnabled = true;
        unregisterReceiver(playPauseReceiver);
        AudiostreamMetadataManager.getInstance().stop();


    }

    @Override
    public void onResume() {
        super.onResume();
        // A new IdleReceiver is made on each resume so that onPause unregisters exactly the
        // instance registered here; isDailyChecked is also reset to false each time the screen
        // returns to the front.
        stationReceiver = new IdleReceiver();
        AppConstants.isDailyChecked = false;
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(stationReceiver, new IntentFilter());

    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the receiver that onResume registered.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(stationReceiver);
    }

    final class IdleReceiver extends BroadcastReceiver {
        private IdleReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {


        }
    }

    /**
     * Looks up the views from the music_player layout, so it must run after setContentView, and
     * wires the back arrow straight to finish.
     */
    public void init() {


        stationImage = findViewById(R.id.iv_station);
        backgroundImage = findViewById(R.id.iv_background);

        stationNameText = findViewById(R.id.tv_station_name);
        artistText = findViewById(R.id.tv_artist);

        playPauseButton = findViewById(R.id.iv_playupause);
        forwardButton = findViewById(R.id.iv_forward);
        backwardButton = findViewById(R.id.iv_backward);

        favButton = findViewById(R.id.iv_fav);
        alarmButton = findViewById(R.id.iv_alarm);

        albumText = findViewById(R.id.tv_album);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        AppConstants.isVideoEnabled = false;
    }

    /**
     * Routes the five control buttons to this activity's onClick, where the view id picks the
     * action.
     */
    public void bindClickListeners() {

        playPauseButton.setOnClickListener(this);
        alarmButton.setOnClickListener(this);
        backwardButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        AppConstants.isVideoEnabled = false;


    }

    public void loadStations() {

        // The launching intent must carry a "from" extra, because its value is compared directly.
        // Both branches load the same favorites; only "home" also restores the saved artist, album
        // and station name into the text views and sets isRegistered.
        if (getIntent().getStringExtra("from").equalsIgnoreCase("home")) {
            stations = FavoritesStore.getInstance(this).getFavorites(this);
            artistText.setText(AppConstants.artist);
            albumText.setText(AppConstants.album);
            stationNameText.setText(AppConstants.stationName);
            AppConstants.isRegistered = true;
        } else {
            stations = FavoritesStore.getInstance(this).getFavorites(this);

        }

    }

    // Refreshes the display based on playback info's value.
    public void refreshPlayback() {
        // Asks the service for its current station; when it has none, nothing on screen changes.
        currentStation = RadiophonyService.getInstance().getStation();
        if (currentStation != null) {


            // Both branches load IMAGE_URL into the station view, put a blurred copy in the
            // background and start the metadata stream. They differ only in the button icon, and
            // the paused branch also tells the service to pause.
            if (AppConstants.isPlaying == true) {
                playPauseButton.setImageResource(R.drawable.pause_btn);
                stationImage.setImageBitmap(BitmapLoader.load(this, AppConstants.IMAGE_URL));

                backgroundImage.setImageBitmap(new BlurUtils().blur(this, BitmapLoader.load(this, AppConstants.IMAGE_URL)));


                startMetadataStream(AppConstants.streamLink);


            } else {
                playPauseButton.setImageResource(R.drawable.play_btn);
                RadiophonyService.getInstance().pause();
                stationImage.setImageBitmap(BitmapLoader.load(this, AppConstants.IMAGE_URL));

                backgroundImage.setImageBitmap(new BlurUtils().blur(this, BitmapLoader.load(this, AppConstants.IMAGE_URL)));

                startMetadataStream(AppConstants.streamLink);
            }
        }
    }

    public void shareNowPlaying() {
        String stationName = stationNameText.getText().toString();
        String artistName = artistText.getText().toString();
        String albumName = albumText.getText().toString();
        String songName = artistName+" - "+albumName;
        String shareBody = " I am Listening to " + songName + " on " + stationName;
        String sharePlayStoreUrl = ".You too can listen by using this app: ";
        String appURL = "https://play.google.com/store/apps/details?id=com.example.streamplayer";
        sharePlayStoreUrl += appURL;
        shareBody += sharePlayStoreUrl;
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Reacts to a playbackAction broadcast the same way as a tap on the play/pause button; the
     * prints log the flag as it was before the toggle.
     */
    public final class PlayPauseReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            System.out.println("----playpause Event-----");
            System.out.println("----playpause value-----" + AppConstants.isPlaying);

            togglePlayPause();
        }
    }

    public void registerPlaybackReceiver() {
        playPauseReceiver = new PlayPauseReceiver();
        // Registered on the activity context rather than the local broadcast manager, so it hears
        // app-wide broadcasts sent with playbackAction. onDestroy unregisters it.
        this.registerReceiver(playPauseReceiver, new IntentFilter(playbackAction));
    }

    public void startMetadataStream(String path) {
        // Metadata is read only on API levels above 19. Lower levels show just the station name
        // from the list at stationIndex, and blank out artist and album.
        if (sdkVersion > Build.VERSION_CODES.KITKAT) {

            Uri uri = Uri.parse(path);

            OnNewMetadataListener metadataListener = new OnNewMetadataListener() {
                @Override
                public void onNewHeaders(String stringUri, List<String> name, List<String> desc, List<String> br, List<String> genre, List<String> info) {
                }

                @Override
                public void onNewStreamTitle(String stringUri, String streamTitle) {

                    if (streamTitle.contains("http")) {
                        streamTitle = streamTitle.replaceAll("https?://\\S+\\s?", "");
                        if (streamTitle.contains("StreamUrl=")) {
                            streamTitle = streamTitle.replace("StreamUrl=", "");
                        }
                    } else {
                        if (streamTitle.contains("StreamUrl=")) {
                            streamTitle = streamTitle.replace("StreamUrl=", "");
                        }
                    }

                    // Titles update the screen, the notification and the album art only while
                    // isPlaying is true.
                    if (AppConstants.isPlaying == true) {
                        stationNameText.setText(AppConstants.stationName);
                        startService(new Intent(PlayerActivity.this, Notification_Service.class));

                        if (streamTitle.contains("-")) {
                            // Splits at the first hyphen only and keeps the surrounding spaces, so
                            // "Foo - Bar-Baz" gives artist "Foo " and album " Bar-Baz".
                            // loadAlbumArt trims both parts before the lookup.
                            String artistName = streamTitle.substring(0, streamTitle.indexOf('-'));
                            String albumName = streamTitle.substring(streamTitle.indexOf('-') + 1, streamTitle.length());

                            // The split title is kept in artist and album so loadStations
                            // can show it again when the player is reopened from "home".
                            AppConstants.artist = artistName;
                            AppConstants.album = albumName;
                            artistText.setText(artistName);
                            albumText.setText(albumName);
                            try {
                                loadAlbumArt(artistName, albumName);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // A title with no hyphen blanks both fields instead of showing the raw
                            // text.
                            artistText.setText("");
                            albumText.setText("");
                        }
                    }
                }
            };

            // Points the shared manager at this stream's uri and listener before starting it, and
            // identifies the request with a media-player user agent; onDestroy stops the same
            // instance.
            AudiostreamMetadataManager manager = AudiostreamMetadataManager.getInstance()
                    .setUri(uri)
                    .setOnNewMetadataListener(metadataListener)
                    .setUserAgent(UserAgent.WINDOWS_MEDIA_PLAYER);
            manager.start();
        } else {
            stationNameText.setText(stations.get(AppConstants.stationIndex).getName());
            artistText.setText("");
            albumText.setText("");
        }
    }

    /**
     * Trims both parts and URL-encodes them as UTF-8, so spaces become "+", then fetches the track
     * info asynchronously. Only onSuccess acts on the result; a failed request leaves the current
     * artwork on screen.
     */
    private void loadAlbumArt(String artist, String track) throws UnsupportedEncodingException {
        artist = artist.trim();
        track = track.trim();

        String encodedArtistName = URLEncoder.encode(artist, "UTF-8");
        String encodedTrackName = URLEncoder.encode(track, "UTF-8");

        // Builds a track.getinfo request to the audioscrobbler API, with ALBUM_ART_KEY sent as
        // api_key.
        String url = "http://ws.audioscrobbler.com/2.0/?" +
                "method=track.getinfo" +
                "&api_key=" +
                AppConstants.ALBUM_ART_KEY +
                "&artist=" +
                encodedArtistName +
                "&track=" +
                encodedTrackName +
                "&format=json";
        System.out.println("---apiUrl----" + url);

        final AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int httpCode, Header[] headers, String response) {

                System.out.println("----response album art 111----" + response);
                try {
                    // Walks response.track.album.image and takes the entry at index 2. If the
                    // array has fewer than three items, getJSONObject throws and the catch runs
                    // instead.
                    JSONObject object = new JSONObject(response);
                    String trackJson = object.getString("track");
                    JSONObject trackObject = new JSONObject(trackJson);
                    // contains checks the track's JSON text, not its keys: text that mentions
                    // "album" without an album key makes getString throw and go to the catch.
                    if (trackJson.contains("album")) {
                        String albumJson = trackObject.getString("album");
                        JSONObject albumObject = new JSONObject(albumJson);
                        JSONArray imageArray = albumObject.getJSONArray("image");

                        JSONObject imgObject = imageArray.getJSONObject(2);
                        String imageUrl = imgObject.getString("#text");
                        // An empty "#text" leaves IMAGE_URL and both views unchanged. Otherwise
                        // the new URL is stored first, then Picasso loads it into the station view
                        // and, blurred with radius 25, into the background, and
                        // Notification_Service is started again.
                        if (currentStation != null && !imageUrl.isEmpty()) {

                            AppConstants.IMAGE_URL = imageUrl;
                            Picasso.with(PlayerActivity.this)
                                    .load(AppConstants.IMAGE_URL)
                                    .into(stationImage);

                            Picasso.with(PlayerActivity.this)
                                    .load(AppConstants.IMAGE_URL)
                                    .transform(new BlurTransformation(PlayerActivity.this, 25))
                                    .into(backgroundImage);

                            AppConstants.IMAGE_URL = imageUrl;

                            startService(new Intent(PlayerActivity.this, Notification_Service.class));
                        }
                        System.out.println("----response album art----" + imageUrl);
                    }


                } catch (JSONException e) {
                    // On a parse error, both views reload from whatever IMAGE_URL already holds,
                    // and Notification_Service is started as in the success path.
                    Picasso.with(PlayerActivity.this).load(AppConstants.IMAGE_URL).into(stationImage);
                    Picasso.with(PlayerActivity.this).load(AppConstants.IMAGE_URL).transform(new BlurTransformation(PlayerActivity.this, 25)).into(backgroundImage);

                    startService(new Intent(PlayerActivity.this, Notification_Service.class));

                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int httpCode, Header[] headers, String response, Throwable error) {

            }
        });

    }

    @Override
    public void onClick(View v) {

        // Dispatches by view id; any id not listed here does nothing.
        switch (v.getId()) {
            case R.id.iv_playupause: {
                togglePlayPause();
                break;
            }

            case R.id.iv_backward: {
                playPrevious();

                break;
            }

            case R.id.iv_forward: {
                playNext();

                break;
            }

            case R.id.iv_fav: {
                onFavClick();
                break;
            }

            case R.id.iv_alarm: {
                onAlarmClick();
                break;
            }
        }
    }

    public void onAlarmClick() {
    }

    public void onFavClick() {

    }

    public void initAdView() {

        View adView = findViewById(R.id.adView);
    }


    /**
     * Flips the isPlaying flag and starts Notification_Service in both branches so the
     * notification follows the new state.
     */
    public void togglePlayPause() {
        if (AppConstants.isPlaying == true) {
            RadiophonyService.getInstance().pause();
            playPauseButton.setImageResource(R.drawable.play_btn);
            AppConstants.isPlaying = false;
            startService(new Intent(this, Notification_Service.class));
        } else {
            // Resuming starts RadiophonyService through an intent instead of calling its instance,
            // and it restarts the metadata stream so titles resume.
            startService(new Intent(this, RadiophonyService.class));
            playPauseButton.setImageResource(R.drawable.pause_btn);
            startMetadataStream(AppConstants.streamLink);
            AppConstants.isPlaying = true;
            startService(new Intent(this, Notification_Service.class));
        }
    }

    public void playNext() {
        // Moves to the next station and writes its link, image and name into AppConstants before
        // redrawing through refreshPlayback.
        int currentIndex = AppConstants.stationIndex;
        currentIndex++;
        int position = -1;

        // Wraps forward: with 3 stations, stationIndex 2 moves to 0. Assumes stations is not empty.
        if (currentIndex >= stations.size()) {
            AppConstants.stationIndex = 0;
            position = 0;
            currentIndex = 0;
        } else {
            position = currentIndex;
        }
        // streamLink and IMAGE_URL must be set before refreshPlayback, which reads both to start
        // metadata and load the image.
        AppConstants.streamLink = stations.get(position).getLink();
        // Links ending in .m3u8 (HLS playlists) hide the artist and album rows; other links show
        // them again.
        if (stations.get(position).getLink().endsWith(".m3u8")) {
            artistText.setVisibility(View.GONE);
            albumText.setVisibility(View.GONE);
        } else {
            artistText.setVisibility(View.VISIBLE);
            albumText.setVisibility(View.VISIBLE);
        }

        // The service is started and then given the chosen station through its static init.
        startService(new Intent(this, RadiophonyService.class));
        RadiophonyService.init(this, stations.get(position), 1);
        // Written after the wrap check, so stationIndex ends up equal to position, which is 0 when
        // wrapping past the end.
        AppConstants.stationIndex = currentIndex;
        AppConstants.stationName = "";
        AppConstants.IMAGE_URL = stations.get(position).getImageUrl();
        AppConstants.stationName = stations.get(position).getName();


        stationNameText.setText(AppConstants.stationName);
        refreshPlayback();
        startService(new Intent(this, Notification_Service.class));

    }

    public void playPrevious() {
        // Mirror of playNext: steps one station back and performs the same updates, setting
        // IMAGE_URL before stationName.
        int currentIndex = AppConstants.stationIndex;
        currentIndex--;
        int position = -1;
        // Wraps backward: stationIndex 0 moves to stations.size() - 1, so with 3 stations it becomes 2.
        // Assumes stations is not empty.
        if (currentIndex < 0) {
            currentIndex = stations.size() - 1;
            position = currentIndex;
            AppConstants.stationIndex = currentIndex;
        } else {
            position = currentIndex;
        }
        // streamLink and IMAGE_URL must be set before refreshPlayback, which reads both.
        AppConstants.streamLink = stations.get(position).getLink();
        if (stations.get(position).getLink().endsWith(".m3u8")) {
            artistText.setVisibility(View.GONE);
            albumText.setVisibility(View.GONE);
        } else {
            artistText.setVisibility(View.VISIBLE);
            albumText.setVisibility(View.VISIBLE);
        }
        startService(new Intent(this, RadiophonyService.class));
        RadiophonyService.init(this, stations.get(position), 1);
        // After a backward wrap this stores size - 1 again, the same value set inside the if, so
        // stationIndex matches position in both branches.
        AppConstants.stationIndex = currentIndex;
        AppConstants.IMAGE_URL = stations.get(position).getImageUrl();
        AppConstants.stationName = "";
        AppConstants.stationName = stations.get(position).getName();
        stationNameText.setText(AppConstants.stationName);
        refreshPlayback();
        startService(new Intent(this, Notification_Service.class));
    }

    public void initOptionalViews() {
    }


    public void cancelNotification() {
        // Cancels only the notification posted under id 2 and leaves any others from the app in
        // place.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Remove notification from notification bar
        notificationManager.cancel(2);
    }

}
