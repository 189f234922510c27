/*
 * Loads and plays a station's stream as an Android started service. init stores the context and
 * station in static fields and must run before the service starts. Each onStartCommand, and each
 * reloadStream call, runs an AsyncTask that builds a media source on a worker thread and hands it
 * to the shared static player. Back on the main thread, the task swaps in a fresh Wi-Fi lock and
 * passes true to bF. onCreate creates the player and registers a call-state listener that
 * onDestroy removes, and getStation exposes the current station to Notification_Service.
 */
package com.dorbetor.app.service;

import I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii.aeb;
import I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii.aef;
import I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii.aew;
import I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii.aga;
import I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii.akj;
import I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii.akl;
import I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii.all;
import I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii.ann;
import I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii.aof;
import I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii.aoh;
import I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii.apk;
import app.cricket.score.AppConstants;
import app.cricket.score.StationResponse.Data.Station;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.app.wecash.R;

@SuppressLint("Registered")
public class RadiophonyService extends Service {

    /**
     * Static, so init can fill it before the service exists; both tasks use it for the Wi-Fi
     * service and the data source.
     */
    private static Context context;
    private static Uri uri;
    private WifiManager.WifiLock wifiLock;

    private static Station station;
    /**
     * Public and static. It is null before onCreate creates it and after stop or onDestroy clears
     * it.
     */
    public static aew player;
    private static int stationIndex;
    private static RadiophonyService instance;
    static StartStreamTask streamTask;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command runs a new task and overwrites streamTask. START_NOT_STICKY means
        // the system does not recreate the service after killing it unless start intents are
        // pending.
        streamTask = new StartStreamTask();
        streamTask.execute();
        return Service.START_NOT_STICKY;
    }

    /**
     * An inner class, so it uses the service's own wifiLock field and getString.
     */
    @SuppressLint("StaticFieldLeak")
    final class StartStreamTask extends AsyncTask<String, Void, Boolean> {

        private StartStreamTask() {
        }

        @Override
        protected final Boolean doInBackground(final String... params) {
            return loadStream();
        }

        @SuppressLint("WifiManagerPotentialLeak")
        @Override
        protected final void onPostExecute(final Boolean result) {
            acquireWifiLock(result);
        }

        @Override
        protected final void onPreExecute() {
        }

        /**
         * Runs off the main thread. Links ending in ".m3u8" go to hlsMediaSource and any other
         * link to mediaSource. A null station, context or player ends in the caught
         * NullPointerException, which is printed and gives false.
         */
        protected final Boolean loadStream() {
            try {
                // The chosen link is published in AppConstants.streamLink before the media sources
                // are built.
                AppConstants.streamLink = station.getLink();
                uri = Uri.parse(AppConstants.streamLink);
                aof bandwidthMeter = new aof();
                aoh dataSourceFactory = new aoh(context, apk.o(context, getString(R.string.app_name)), bandwidthMeter);
                aga extractorsFactory = new aga();
                akj mediaSource = new akj(uri, dataSourceFactory, extractorsFactory, null, null);
                all hlsChunkSource = new all(uri, dataSourceFactory, 1, null, null);
                akl hlsMediaSource = new akl(hlsChunkSource);
                // The suffix test is case-sensitive and must match the very end of the link. A
                // link ending "live.m3u8" goes to hlsMediaSource, while one ending ".M3U8" or
                // "live.m3u8?x=1" goes to mediaSource. Both sources are built on every call, but
                // only one reaches the player.
                if (AppConstants.streamLink.endsWith(".m3u8")) {
                    player.a(hlsMediaSource);
                } else {
                    player.a(mediaSource);
                }

            } catch (IllegalArgumentException | IllegalStateException | SecurityException | NullPointerException ie) {
                ie.printStackTrace();
                // Nothing is loaded, so onPostExecute neither takes the Wi-Fi lock nor plays.
                return false;
            }
            return true;
        }

        @SuppressLint("WifiManagerPotentialLeak")
        protected final void acquireWifiLock(final Boolean result) {
            try {
                if (result) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    // Releasing a held lock before creating a new one keeps repeated starts and
                    // reloads from leaving earlier locks held. A null context throws before any
                    // lock is made, but a null player throws only after the new lock is acquired,
                    // so that lock stays held.
                    if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
                    wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "RadiophonyLock");
                    wifiLock.acquire();
                    player.bF(true);
                }
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }
        }

    }

    /**
     * Must run before the service starts, or station is null and loading returns false. Each call
     * replaces the values that later starts and reloads use.
     */
    public static void init(Context c, final Station s, final int i) {
        context = c;
        station = s;
        stationIndex = i;
    }

    /**
     * Returns the instance recorded by onCreate, or a plain object on which the system has run no
     * lifecycle method.
     */
    public static RadiophonyService getInstance() {
        if (instance == null) instance = new RadiophonyService();
        return instance;
    }

    /**
     * Each call runs a new ReloadStreamTask, which is not stored in streamTask.
     */
    public void reloadStream() {
        new ReloadStreamTask().execute();
    }

    /**
     * Repeats StartStreamTask's loading and locking steps, so a change to one needs the same
     * change in the other.
     */
    final class ReloadStreamTask extends AsyncTask<String, Void, Boolean> {

        public ReloadStreamTask() {
        }

        @Override
        protected final Boolean doInBackground(final String... params) {
            return loadStream();
        }

        @Override
        protected final void onPostExecute(final Boolean result) {
            acquireWifiLock(result);
        }

        @Override
        protected final void onPreExecute() {
        }

        protected final Boolean loadStream() {
            try {
                AppConstants.streamLink = station.getLink();
                uri = Uri.parse(AppConstants.streamLink);
                aof bandwidthMeter = new aof();
                aoh dataSourceFactory = new aoh(context, apk.o(context, getString(R.string.app_name)), bandwidthMeter);
                aga extractorsFactory = new aga();
                akj mediaSource = new akj(uri, dataSourceFactory, extractorsFactory, null, null);
                all hlsChunkSource = new all(uri, dataSourceFactory, 1, null, null);
                akl hlsMediaSource = new akl(hlsChunkSource);
                if (AppConstants.streamLink.endsWith(".m3u8")) {
                    player.a(hlsMediaSource);
                } else {
                    player.a(mediaSource);
                }

            } catch (IllegalArgumentException | IllegalStateException | SecurityException | NullPointerException ie) {
                ie.printStackTrace();
                return false;
            }
            return true;
        }

        protected final void acquireWifiLock(final Boolean result) {
            try {
                if (result) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
                    wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "RadiophonyLock");
                    wifiLock.acquire();
                    player.bF(true);
                }
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            // A NullPointerException here is printed and leaves player as it was.
            player = aef.a(this, new ann(), new aeb());
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Keeps the player instance and its prepared media, so start() plays on. Only stop() and
     * onDestroy release it and clear the field.
     */
    public void pause() {
        if (player != null) {
            player.bF(false);
        }
    }

    /**
     * Like pause, this does nothing while no player exists.
     */
    public void start() {
        if (player != null) {
            player.bF(true);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player and the Wi-Fi lock and stops listening to the call state.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    public void stop() {
        // Does nothing unless Ag() returns true. After it runs, pause, start and the call listener
        // find player null and do nothing.
        if (player != null && player.Ag()) {
            player.stop();
            player.release();
            player = null;
            wifiLock.release();
            // Leaves the foreground state and removes its notification.
            stopForeground(true);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns the static station set by init, or null before any init call.
     */
    public Station getStation() {
        return station;
    }

    /**
     * The constructor creates this listener, so it is non-null when onCreate registers it.
     * onDestroy passes this same object with LISTEN_NONE to unregister it.
     */
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(final int state, final String incomingNumber) {
            // the player is gone once stop() has released it
            if (player != null) {
                // Ringing and off-hook pass false to bF. Idle passes true unless the user paused.
                if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    player.bF(false);
                } else if (state == TelephonyManager.CALL_STATE_IDLE && AppConstants.isPlaying) {
                    player.bF(true);
                }
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };
}
