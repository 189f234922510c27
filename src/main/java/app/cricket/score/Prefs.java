/*
 * Stores typed values in one private SharedPreferences file whose name comes from the package
 * name. Each getter and setter fetches the preferences again, and writes use apply, so they finish
 * in the background. Missing keys give fixed defaults: an empty string, false, 0, or null for a
 * double.
 */
package app.cricket.score;

import android.content.Context;
import android.content.SharedPreferences;

public final  class Prefs {


    private SharedPreferences pref = null;
    private Context context;
    /**
     * Static, so each new instance overwrites it with the same value for the same package. For
     * example, app.cricket.score becomes app_cricket_score.
     */
    public  static  String APP_KEY;

    public Prefs(Context context) {
        this.context = context;
         APP_KEY = context.getPackageName().replaceAll("\\.","_").toLowerCase();
    }

    public final void setString(String key, String value) {

        pref = context.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public final String getString(String key) {

        pref = context.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE);
        return pref.getString(key, "");
    }

    /**
     * Doubles are stored as their string form, for example 2.5 becomes "2.5", so getDouble must
     * read the key as a string.
     */
    public final void setDouble(String key, double value) {

        pref = context.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, String.valueOf(value));
        editor.apply();
    }

    /**
     * Returns null when the key is missing or empty. Otherwise the stored text is parsed, and
     * parseDouble throws NumberFormatException if the text is not numeric.
     */
    public final Double getDouble(String key) {
        pref = context.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE);
        if (pref.getString(key, "").length() > 0)
            return Double.parseDouble(pref.getString(key, ""));
        return null;
    }

    public final void setBoolean(String key, boolean value) {

        pref = context.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public final boolean getBoolean(String key) {

        pref = context.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE);
        return pref.getBoolean(key, false);
    }

    public final void setInt(String key, int value) {

        pref = context.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public final int getInt(String key) {

        pref = context.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE);
        return pref.getInt(key, 0);
    }

    public final boolean is_exist(String key) {
        pref = context.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE);
        return pref.contains(key);
    }

    /**
     * Clears the same named file through the given context rather than the stored one.
     */
    public final void clearData(Context context) {
        context.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
