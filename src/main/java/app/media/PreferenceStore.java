/*
 * Gives typed access to one private SharedPreferences file. get picks the reader by the requested
 * class, and put picks the writer by the value's runtime class. The fixed-key accessors are built
 * on these two. The per-TV maps and the favourite list are stored as JSON strings and parsed on
 * each read, so each call returns a new collection.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.models.FavoriteApp;

/**
 * The app's settings in SharedPreferences. Values are written as (value, key); a missing value
 * reads as false, 0 or "".
 */
public final class PreferenceStore {
    public static PreferenceStore instance;

    public final SharedPreferences preferences;

    public PreferenceStore() {
        // Needs RemoteApplication.instance to be set when the store is built.
        preferences = RemoteApplication.instance.getSharedPreferences("remote_preferences", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type, String key) {
        Object value;
        // Primitive and boxed classes are both accepted, so get(int.class, k) and
        // get(Integer.class, k) read the same stored value, and the boxed result is returned
        // through the unchecked cast.
        if (type == Boolean.class || type == boolean.class) {
            value = preferences.getBoolean(key, false);
        } else if (type == Integer.class || type == int.class) {
            value = preferences.getInt(key, 0);
        } else if (type == Long.class || type == long.class) {
            value = preferences.getLong(key, 0L);
        } else if (type == Float.class || type == float.class) {
            value = preferences.getFloat(key, 0f);
        } else if (type == String.class) {
            value = preferences.getString(key, "");
        } else {
            // Any other class, such as a Set or a custom type, is refused rather than read.
            throw new IllegalArgumentException("Unsupported preference type " + type);
        }
        return (T) value;
    }

    /**
     * The value comes first and the key second. A null value matches no instanceof branch and so
     * throws.
     */
    public void put(Object value, String key) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            throw new IllegalArgumentException("Unsupported preference value " + value);
        }
        // apply() writes to disk in the background. A get right after put sees the new value in
        // memory while the disk write may still be pending.
        editor.apply();
    }

    public int getTvRcuMode() {
        // Reads 0 when the mode was never stored.
        return get(int.class, "type_control");
    }

    public void setTvRcuMode(int mode) {
        put(mode, "type_control");
    }

    /** Samsung TV tokens by TV address. */
    public Map<String, String> getSavedTokens() {
        return stringMap("ss_connected_token");
    }

    /** Sony registration ids (auth cookies) by TV address. */
    public Map<String, String> sonyRegisteredIds() {
        return stringMap("sony_registered_id");
    }

    /** Garralia auth tokens by TV address. */
    public Map<String, String> getTokenMap() {
        return stringMap("garralia_connected_token");
    }

    /** The favourite apps, kept as a JSON list under "favorite_apps". */
    public List<FavoriteApp> getFavoriteApps() {
        String json = get(String.class, "favorite_apps");
        // A missing key reads as empty (see get), which gives an empty list. The Gson array is
        // copied into an ArrayList so callers can add to or remove from the result.
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, FavoriteApp[].class)));
    }

    /**
     * Turns a stored JSON object into an insertion-ordered map; for example {"a":"x"} gives one
     * entry, a -> x. Malformed JSON clears the map, so a partly filled map is never returned.
     */
    private Map<String, String> stringMap(String key) {
        Map<String, String> map = new LinkedHashMap<>();
        String json = get(String.class, key);
        if (json.isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String name = keys.next();
                map.put(name, object.getString(name));
            }
        } catch (JSONException e) {
            map.clear();
        }
        return map;
    }
}
