// Stand-in for Realm (io.realm:realm-android-library): Realm's native core can't run on the JVM.
// Only the calls the app makes. Objects are kept per class as JSON in one file under the app's
// files dir, named by the configuration, so they survive a restart; a transaction works on a copy
// that commitTransaction writes back.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Gson GSON = new Gson();

    private final RealmConfiguration configuration;
    private final Map<String, List<RealmModel>> data = new LinkedHashMap<>();
    private boolean inTransaction;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        load();
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
        // Each call reads the file into a new instance, while Realm returns a cached,
        // reference-counted instance for the thread.
        return new Realm(defaultConfiguration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> objects(Class<E> clazz) {
        List<RealmModel> list = data.get(clazz.getName());
        return list == null ? new ArrayList<>() : (List<E>) new ArrayList<>(list);
    }

    /**
     * Nothing locks the file here, unlike Realm's write lock, so two instances can be in
     * transactions at once and the later commit overwrites the other's.
     */
    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        load();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkTransaction();
        inTransaction = false;
        save();
    }

    public void cancelTransaction() {
        checkTransaction();
        inTransaction = false;
        load();
    }

    public void insert(RealmModel object) {
        checkTransaction();
        RealmModel copy = copy(object);
        manage(copy);
        data.computeIfAbsent(object.getClass().getName(), k -> new ArrayList<>()).add(copy);
    }

    /**
     * Any object is copied here, managed or not, while Realm rejects an unmanaged object with
     * IllegalArgumentException.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        return copy(object);
    }

    void remove(RealmModel object) {
        checkTransaction();
        List<RealmModel> list = data.get(object.getClass().getName());
        JsonElement stored = GSON.toJsonTree(object);
        // Every stored object whose JSON equals this one is dropped, so equal duplicates all go,
        // where Realm deletes only that object.
        if (list == null || !list.removeIf(o -> GSON.toJsonTree(o).equals(stored))) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    @Override
    public void close() {
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmModel> E copy(E object) {
        return (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
    }

    private void manage(RealmModel object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm = this;
        }
    }

    private void load() {
        data.clear();
        File file = configuration.getFile();
        if (!file.exists()) {
            return;
        }
        try {
            JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                Class<?> clazz = Class.forName(entry.getKey());
                List<RealmModel> list = new ArrayList<>();
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    RealmModel object = (RealmModel) GSON.fromJson(element, clazz);
                    manage(object);
                    list.add(object);
                }
                data.put(entry.getKey(), list);
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Can't read " + file, e);
        }
    }

    private void save() {
        JsonObject root = new JsonObject();
        for (Map.Entry<String, List<RealmModel>> entry : data.entrySet()) {
            JsonArray array = new JsonArray();
            for (RealmModel object : entry.getValue()) {
                array.add(GSON.toJsonTree(object));
            }
            root.add(entry.getKey(), array);
        }
        File file = configuration.getFile();
        try {
            Files.write(file.toPath(), GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Can't write " + file, e);
        }
    }
}
