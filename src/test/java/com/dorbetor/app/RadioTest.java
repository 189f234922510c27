/*
 * Robolectric tests for the radio screens: the station list, PlayerActivity with its next and
 * previous buttons, RadiophonyService playback and its reaction to calls and Wi-Fi locks, the
 * Notification_Service controls, and PcmFeedPlayer's blocking feed. Most tests first call
 * player(), which writes the shared static AppConstants fields, saves the station list to
 * FavoritesStore and gives RadiophonyService its station before an activity is built. Tests that
 * read the stream title or album art write the web answers with StandIns.serve, then read the
 * request log in WEB_DATA to see which URLs the app fetched. State is carried between calls only
 * through these statics and RadiophonyService's static player, so each test sets what it reads
 * before it builds anything.
 */
package com.dorbetor.app;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.cricket.score.AppConstants;
import app.cricket.score.FavoritesStore;
import app.cricket.score.PcmFeedListener;
import app.cricket.score.PcmFeedPlayer;
import app.cricket.score.StationResponse.Data.Station;

import com.app.wecash.R;
import com.dorbetor.app.activity.PlayerActivity;
import com.dorbetor.app.activity.RadioActivity;
import com.dorbetor.app.service.Notification_Service;
import com.dorbetor.app.service.RadiophonyService;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {
    /**
     * Link of station 0; assertions compare against it to tell which station the service or
     * activity ended up on.
     */
    static final String CITY = "http://radio.stream.example/city.mp3";
    Application app;
    /**
     * Filled once per test in setUp and saved to FavoritesStore by player(), so the activity's
     * list and the next and previous order follow this order.
     */
    List<Station> stations = new ArrayList<>();

    @Before
    public void setUp() {
        // StandIns.start pauses the choreographer; the next line undoes that for these tests only.
        StandIns.start();
        // no SpotsDialog here: frames may run, so layout passes do not hold the main looper
        ShadowChoreographer.setPaused(false);
        app = RuntimeEnvironment.getApplication();
        // Three stations in a fixed order: index 0 is an mp3 link, index 1 is an m3u8 (HLS) link
        // that the service test prepares, and index 2 is an aac link.
        for (String[] s : new String[][]{{"City FM", CITY, "city.png"}, {"Coast Radio", "http://radio.stream.example/coast/live.m3u8", "coast.png"}, {"Night Talk", "http://radio.stream.example/night.aac", "night.png"}}) {
            Station station = new Station();
            station.setName(s[0]);
            station.setLink(s[1]);
            station.setImageUrl(s[2]);
            stations.add(station);
        }
    }

    /** Opens the player "from home" on station index, playing. */
    PlayerActivity openPlayer(int index) {
        // setup() drives create, start and resume, so the returned activity is already showing
        // station index.
        return player(index).setup().get();
    }

    /**
     * Returns the controller before any lifecycle step, so a test can drive pause, stop and
     * destroy itself or call create alone.
     */
    ActivityController<PlayerActivity> player(int index) {
        // The list must be stored before the activity is built, because next and previous wrap
        // over the stored list.
        FavoritesStore.getInstance(app).saveStations(app, stations);
        Station s = stations.get(index);
        AppConstants.stationIndex = index;
        AppConstants.streamLink = s.getLink();
        AppConstants.stationName = s.getName();
        AppConstants.IMAGE_URL = s.getImageUrl();
        // Marks playback as running, so the activity and notification start in the playing state
        // and show the pause icon.
        AppConstants.isPlaying = true;
        RadiophonyService.init(app, s, 1);
        // The "from" extra "home" matches what the station list sends when a row is tapped.
        return Robolectric.buildActivity(PlayerActivity.class, new Intent(app, PlayerActivity.class).putExtra("from", "home"));
    }

    static String text(View root, int id) {
        // Throws if the id is missing (null) or the view is not a TextView, which fails the
        // calling test at once.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int icon(View root, int id) {
        // Reads the resource id that Robolectric records for the drawable, so a test can compare
        // it with R.drawable values instead of comparing bitmaps.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsStationsAndTapStartsServicesAndPlayer() {
        RadioActivity activity = Robolectric.buildActivity(RadioActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_radio_list);
        // A RecyclerView only creates its children after a measure and layout pass; 800 by 1600
        // pixels is tall enough for all three rows, as the next assertion expects.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        assertEquals(3, list.getChildCount());
        View item = list.getChildAt(2);
        assertEquals("Night Talk", text(item, R.id.tv_station_name));
        assertNotNull(((ImageView) item.findViewById(R.id.iv_station)).getDrawable());

        // Tapping row 0 (City FM) starts two services in order: getNextStartedService returns them
        // one at a time, so the notification service must come before the playback service.
        list.getChildAt(0).performClick();
        assertEquals(Notification_Service.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals(RadiophonyService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals(CITY, RadiophonyService.getInstance().getStation().getLink());
        assertEquals(CITY, AppConstants.streamLink);
        assertTrue(AppConstants.isPlaying);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("home", player.getStringExtra("from"));
        // The tap also saves the list it shows, so favorites hold all three stations.
        assertEquals(3, FavoritesStore.getInstance(app).getFavorites(app).size());
    }

    @Test
    public void servicePreparesHlsLinkPausesOnRingingResumesAndLetsGo() {
        // AsyncTasks then run at once on the calling thread, so preparation does not wait on a
        // background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppConstants.isPlaying = true;
        final List<DataSource> asked = new ArrayList<>();
        // Records each data source the media player is asked to open and reports a 60000 ms
        // duration with no preparation delay, so prepare finishes as soon as the looper runs.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            asked.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        RadiophonyService.init(app, stations.get(1), 1);
        ServiceController<RadiophonyService> service = Robolectric.buildService(RadiophonyService.class).create().startCommand(0, 1);
        // Waits until the service has created its static player and player.Ag() returns true.
        StandIns.idleUntil(() -> RadiophonyService.player != null && RadiophonyService.player.Ag());
        // Station 1's link goes to the media player as it is, even though it is an m3u8 playlist.
        assertEquals(DataSource.toDataSource(stations.get(1).getLink()), asked.get(0));

        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call must make player.Ag() return false, and going back to idle must make it
        // return true again.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(RadiophonyService.player.Ag());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(RadiophonyService.player.Ag());
        RadiophonyService.getInstance().pause();
        assertFalse(RadiophonyService.player.Ag());
        RadiophonyService.getInstance().start();
        assertTrue(RadiophonyService.player.Ag());

        // a second start keeps one Wi-Fi lock; destroy lets go of it and of the player
        ShadowWifiManager wifi = shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE));
        // A second start command on the same service must not add a second Wi-Fi lock: the count
        // stays at 1.
        service.startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, wifi.getActiveLockCount());
        // Destroy clears the static player and releases the lock, so both are checked right after
        // it.
        service.destroy();
        assertNull(RadiophonyService.player);
        assertEquals(0, wifi.getActiveLockCount());

        // stop() through getInstance() reaches the running service
        Robolectric.buildService(RadiophonyService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RadiophonyService.player.Ag());
        RadiophonyService.getInstance().stop();
        assertNull(RadiophonyService.player);
        assertEquals(0, wifi.getActiveLockCount());
    }

    @Test
    public void streamTitleFillsArtistAlbumAndLooksUpAlbumArt() throws Exception {
        // The stream body is 16384 'x' characters, two blocks of 8192.
        StandIns.serve("radio.stream.example", "city.mp3", new String(new char[8192 * 2]).replace('\0', 'x'));
        // The title line is later expected split at " - ": the artist keeps the trailing space
        // ("Artist One ") and the album view gets "Song One".
        StandIns.serve("radio.stream.example", "city.mp3.icy", "Artist One - Song One\n");
        // The image array holds two empty entries before the URL; the test expects IMAGE_URL to
        // become the third entry.
        StandIns.serve("ws.audioscrobbler.com", "2.0/index", "{\"track\":{\"album\":{\"image\":[{\"#text\":\"\"},{\"#text\":\"\"},{\"#text\":\"http://radio.stream.example/art/one.png\"}]}}}");
        final File log = new File(StandIns.WEB_DATA, "requests.log");
        // Only the log text written after this length is searched, so requests left by earlier
        // tests cannot satisfy the waits.
        final int before = read(log).length();
        final PlayerActivity player = openPlayer(0);
        StandIns.idleUntil(() -> text(player.getWindow().getDecorView(), R.id.tv_album).contains("Song One"));
        View root = player.getWindow().getDecorView();
        assertEquals("Artist One ", text(root, R.id.tv_artist));
        assertEquals("City FM", text(root, R.id.tv_station_name));
        // The lookup must put ALBUM_ART_KEY in the query and encode spaces as %20, so "Artist One"
        // becomes "Artist%20One".
        StandIns.idleUntil(() -> read(log).substring(before).contains("ws.audioscrobbler.com /2.0/?method=track.getinfo&api_key=" + AppConstants.ALBUM_ART_KEY + "&artist=Artist%20One&track=Song%20One&format=json"));
        // The image URL from the answer must also be fetched before IMAGE_URL is checked.
        StandIns.idleUntil(() -> read(log).substring(before).contains("radio.stream.example /art/one.png"));
        assertEquals("http://radio.stream.example/art/one.png", AppConstants.IMAGE_URL);
    }

    static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()));
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void notificationFollowsPlayFlagAndItsButtonTogglesThePlayer() {
        // Station 2 ("Night Talk") is used so the notification title cannot match station 0 by
        // chance.
        PlayerActivity player = openPlayer(2);
        AppConstants.artist = "Artist One";
        View shown = postNotification();
        assertEquals("Night Talk", text(shown, R.id.tv_title));
        assertEquals("Artist One", text(shown, R.id.tv_radiostationname));
        assertEquals(R.drawable.pause_btn, icon(shown, R.id.iv_playpause));

        // The click is made on the inflated notification view. After the main looper idles, the
        // play flag is false and the player's own button shows the play icon.
        shown.findViewById(R.id.iv_playpause).performClick();
        shadowOf(player.getMainLooper()).idle();
        assertFalse(AppConstants.isPlaying);
        assertEquals(R.drawable.play_btn, icon(player.getWindow().getDecorView(), R.id.iv_playupause));
        // The notification is posted again to check that it follows the new flag and now shows the
        // play icon.
        shown = postNotification();
        assertEquals(R.drawable.play_btn, icon(shown, R.id.iv_playpause));

        shown.findViewById(R.id.iv_station_img).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), open.getComponent().getClassName());
        // Opening from the notification sends "play" as the "from" extra, not "home".
        assertEquals("play", open.getStringExtra("from"));

        // another component posts through the running service
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelled first so the assertion on notification 2 can only pass through
        // showNotification on the running instance.
        manager.cancelAll();
        Notification_Service.getInstance().showNotification();
        assertNotNull(shadowOf(manager).getNotification(2));
    }

    @Test
    public void closedPlayerDropsItsReceiversAndTakesNoMoreTitles() throws Exception {
        StandIns.serve("radio.stream.example", "city.mp3", new String(new char[8192]).replace('\0', 'x'));
        StandIns.serve("radio.stream.example", "city.mp3.icy", "Artist One - Song One\n");
        // LocalBroadcastManager has no public count of registered receivers, so its private
        // mReceivers map is read by reflection. The full lifecycle must leave the same number it
        // found.
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        receivers.setAccessible(true);
        Map<?, ?> registered = (Map<?, ?>) receivers.get(LocalBroadcastManager.getInstance(app));
        int before = registered.size();
        player(0).setup().pause().resume().pause().stop().destroy();
        assertEquals(before, registered.size());

        final File log = new File(StandIns.WEB_DATA, "requests.log");
        final int logged = read(log).length();
        // The activity is destroyed right after create. Once the stream request shows up in the
        // log, about one more second of looper time must pass without the title reaching
        // AppConstants.artist.
        player(0).create().destroy();
        AppConstants.artist = "";
        StandIns.idleUntil(() -> read(log).substring(logged).contains("radio.stream.example /city.mp3"));
        // Used with idleUntil as a plain one-second wait that keeps running the main looper.
        final long end = System.currentTimeMillis() + 1000;
        StandIns.idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals("", AppConstants.artist);
    }

    @Test
    public void pcmFeederWaitingForTheSlotWakesWhenTheTrackFails() throws Exception {
        final AudioTrack[] track = new AudioTrack[1];
        // A dynamic proxy implements the listener and keeps only the AudioTrack handed to
        // playerAudioTrackCreated; every other callback returns null.
        PcmFeedListener listener = (PcmFeedListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PcmFeedListener.class}, (proxy, method, args) -> {
            if (method.getName().equals("playerAudioTrackCreated")) track[0] = (AudioTrack) args[0];
            return null;
        });
        // The constructor is not public, so it is made accessible and called by reflection with
        // three int arguments and the listener.
        Constructor<PcmFeedPlayer> make = PcmFeedPlayer.class.getDeclaredConstructor(int.class, int.class, int.class, PcmFeedListener.class);
        make.setAccessible(true);
        final PcmFeedPlayer pcm = make.newInstance(8000, 1, 3200, listener);
        // The player runs on its own thread; the feeder below runs on another, so each side can
        // block on the other.
        new Thread(pcm).start();
        final boolean[] fed = new boolean[3];
        // Each of the three feedBuffer calls passes 160 shorts, and its result is stored by index
        // so the test can read which feeds succeeded.
        Thread feeder = new Thread(() -> {
            for (int i = 0; i < 3; i++) fed[i] = pcm.feedBuffer(new short[160], 160);
        });
        // Daemon, so a feeder that never wakes cannot keep the test JVM alive.
        feeder.setDaemon(true);
        feeder.start();
        // the track holds the first buffer, the slot the second, the feeder waits with the third
        StandIns.idleUntil(() -> track[0] != null && fed[1] && feeder.getState() == Thread.State.WAITING);
        // Releasing the track must wake the waiting feeder. It has to finish within the 5 second
        // join, and its third feed must return false.
        track[0].release();
        feeder.join(5000);
        assertFalse(feeder.isAlive());
        assertFalse(fed[2]);
    }

    /** Runs Notification_Service and returns notification 2's view as the status bar shows it. */
    View postNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelled first so the wait below only sees notification 2 from this start command.
        manager.cancelAll();
        Robolectric.buildService(Notification_Service.class, new Intent()).create().startCommand(0, 1);
        StandIns.idleUntil(() -> shadowOf(manager).getNotification(2) != null);
        // Applying bigContentView inflates the remote layout into real views, so ids can be looked
        // up and clicked as the status bar would do.
        return shadowOf(manager).getNotification(2).bigContentView.apply(app, new FrameLayout(app));
    }

    @Test
    public void nextAndPreviousWrapAroundTheStoredList() {
        PlayerActivity player = openPlayer(2);
        View root = player.getWindow().getDecorView();
        // From index 2, forward wraps to index 0 and switches the service, the name view and
        // IMAGE_URL to City FM.
        root.findViewById(R.id.iv_forward).performClick();
        assertEquals(0, AppConstants.stationIndex);
        assertEquals(CITY, RadiophonyService.getInstance().getStation().getLink());
        assertEquals("City FM", text(root, R.id.tv_station_name));
        assertEquals("city.png", AppConstants.IMAGE_URL);

        // Backward from index 0 wraps to index 2, and one more backward step gives index 1.
        root.findViewById(R.id.iv_backward).performClick();
        assertEquals(2, AppConstants.stationIndex);
        assertEquals("Night Talk", text(root, R.id.tv_station_name));
        assertEquals(stations.get(2).getLink(), AppConstants.streamLink);
        root.findViewById(R.id.iv_backward).performClick();
        assertEquals(1, AppConstants.stationIndex);
        // After the move to station 1 the artist view is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_artist).getVisibility());
    }
}
