/*
 * Creates one shared instance on first use. Its preferences and editor stay null until init opens
 * the private "sp_helper" file. The editor is shared, so changes written through it take effect
 * only after commit or apply.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences; CashGoApplication calls init before anything reads them.
 */
public class SpHelper {
    public static SpHelper instance;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public static SpHelper getInstance() {
        if (instance == null) {
            instance = new SpHelper();
        }
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("sp_helper", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
