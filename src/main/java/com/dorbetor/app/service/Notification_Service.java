/*
 * Posts the player's custom notification from a one-shot IntentService. onCreate records the
 * service as the shared instance and copies the current station from RadiophonyService. Each
 * handled intent then hops to the main thread and calls showNotification. That method builds a
 * RemoteViews layout whose text, play/pause icon and logo come from AppConstants, and wires the
 * logo and the button to PendingIntents. It posts the notification under id 2 and has Picasso
 * re-post that same id once the logo is loaded.
 */
package com.dorbetor.app.service;

import app.cricket.score.AppConstants;
import app.cricket.score.FavoritesStore;
import app.cricket.score.StationResponse.Data.Station;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.app.wecash.R;
import com.squareup.picasso.Picasso;
import com.dorbetor.app.activity.PlayerActivity;

import java.util.List;

public class Notification_Service extends IntentService {

    /**
     * Replaced in onCreate by the station RadiophonyService holds, which is null until
     * RadiophonyService.init has run.
     */
    public static Station currentStation = new Station();
    public static Notification_Service instance;
    List<Station> stations;
    NotificationCompat.Builder notificationBuilder;
    NotificationManager notificationManager;
    RemoteViews remoteViews;
    Notification notification;
    String title = "";
    String stationName = "";
    String stationSubtitle = "";
    int imageViewId = 0;

    public Notification_Service() {
        super("NotificationService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // getStation reads a static field, so this works whether getInstance returns the running
        // service or builds a new object.
        currentStation = RadiophonyService.getInstance().getStation();
        final FavoritesStore favoritesStore = FavoritesStore.getInstance(this);
        stations = favoritesStore.getFavorites(this);
        if (currentStation != null) {
            stationName = currentStation.getName();
            stationSubtitle = currentStation.getSubtitle();
        }

    }

    /**
     * Returns the instance recorded by onCreate; if none was recorded, it makes a plain object on
     * which the system has run no lifecycle method.
     */
    public static Notification_Service getInstance() {
        if (instance == null) instance = new Notification_Service();
        return instance;
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        // onHandleIntent runs on a worker thread, but the RemoteViews work and Picasso's into(),
        // which must be called on the main thread, run only after this post to the main looper.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
                         public void run() {
                             // OutOfMemoryError is an Error, not an Exception, so it needs its own
                             // catch; either failure is only printed.
                             try {
                                 System.out.println("----noti send-----");
                                 showNotification();

                             } catch (OutOfMemoryError e) {
                                 System.out.println("---bitmap exception----" + e);
                             } catch (Exception e) {
                                 System.out.println("---Service exception----" + e);
                             }
                         }
                     }
        );
    }

    public void showNotification() {

        remoteViews = new RemoteViews(getPackageName(), R.layout.player_noti_layout);

        Intent playbackAction = new Intent(PlayerActivity.playbackAction);
        playbackAction.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Request code 0 with FLAG_UPDATE_CURRENT makes each call reuse the same PendingIntent and
        // replace its contents, instead of adding a new one.
        PendingIntent playPendingIntent = PendingIntent.getBroadcast(this, 0, playbackAction, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent notifyIntent = new Intent(this, PlayerActivity.class);
        notifyIntent.putExtra("from", "play");
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The play/pause icon follows AppConstants.isPlaying: the pause icon when true, the
        // play icon when false.
        if (AppConstants.isPlaying)
            remoteViews.setImageViewResource(R.id.iv_playpause, R.drawable.pause_btn);
        else remoteViews.setImageViewResource(R.id.iv_playpause, R.drawable.play_btn);

        AppConstants.isSpinEnabled = true;
        // The visible text comes from AppConstants.stationName and AppConstants.artist, not from
        // the fields filled in onCreate.
        remoteViews.setTextViewText(R.id.tv_title, AppConstants.stationName);
        remoteViews.setTextViewText(R.id.tv_radiostationname, AppConstants.artist);

        notificationBuilder = new NotificationCompat.Builder(this);
        notification = notificationBuilder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setAutoCancel(true)
                .setOngoing(true)
                .setContent(remoteViews)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .build();

        // The notification keeps this same RemoteViews object, so click targets added after
        // build() are still present when notify posts it.
        remoteViews.setOnClickPendingIntent(R.id.iv_station_img, resultPendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.iv_playpause, playPendingIntent);
        notification.bigContentView = remoteViews;
        // Assigning flags replaces every flag build() set, leaving FLAG_AUTO_CANCEL as the only
        // one.
        notification.flags = Notification.FLAG_AUTO_CANCEL;


        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Id 2 must match the id passed to Picasso's into() below, which re-posts the notification
        // under that id when the logo arrives.
        notificationManager.notify(2, notification);
        imageViewId = R.id.iv_station_img;
        if (AppConstants.IMAGE_URL.equalsIgnoreCase("nothing")) {
            Picasso.with(this).load("file:///android_asset/logo/" + AppConstants.IMAGE_URL).into(remoteViews, imageViewId, 2, notification);
        } else {
            Picasso.with(this).load("file:///android_asset/logo/" + AppConstants.IMAGE_URL).into(remoteViews, imageViewId, 2, notification);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
