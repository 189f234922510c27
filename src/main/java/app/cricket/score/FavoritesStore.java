/*
 * Saves and restores the radio's station list as Gson JSON under a single Prefs key. The instance
 * holds no state; each call creates its own Prefs and Gson.
 */
package app.cricket.score;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps the radio's station list as a Gson list in Prefs.
 */
public final class FavoritesStore {

    private static final String KEY = "stations";
    private static FavoritesStore instance;

    public static FavoritesStore getInstance(Context context) {
        // The context argument is not kept; only the first call creates the instance.
        if (instance == null) instance = new FavoritesStore();
        return instance;
    }

    public void saveStations(Context context, List<StationResponse.Data.Station> stations) {
        // Replaces the whole stored list each time; it is never merged with what was stored
        // before.
        new Prefs(context).setString(KEY, new Gson().toJson(stations));
    }

    public List<StationResponse.Data.Station> getFavorites(Context context) {
        // The TypeToken makes the elements come back as Station objects rather than Gson's generic
        // maps.
        return new Gson().fromJson(new Prefs(context).getString(KEY),
                new TypeToken<List<StationResponse.Data.Station>>() {}.getType());
    }
}
