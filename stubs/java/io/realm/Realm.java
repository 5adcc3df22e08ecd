// Stand-in for Realm's Android database (io.realm.Realm), whose native library cannot load on a
// desktop JVM. One in-memory store per process; each commit writes it whole, as JSON, to
// files/default.realm, and init reads it back.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/** Every instance sees the same stored objects; queries hand back those objects themselves. */
public class Realm {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<Class<?>, List<RealmObject>> STORE = new LinkedHashMap<>();
    /** Held from beginTransaction to commitTransaction, so one thread writes at a time. */
    private static ReentrantLock write = new ReentrantLock();
    private static File file;
    private boolean closed;

    private Realm() {
    }

    /** Replaces the in-memory store with the one saved in the app's files dir (empty if none). */
    public static synchronized void init(Context context) {
        file = new File(context.getFilesDir(), "default.realm");
        write = new ReentrantLock(); // as in a new process: no transaction open
        STORE.clear();
        if (!file.exists()) return;
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            JsonObject saved = GSON.fromJson(text, JsonObject.class);
            for (Map.Entry<String, JsonElement> entry : saved.entrySet()) {
                Class<?> clazz = Class.forName(entry.getKey());
                List<RealmObject> rows = new ArrayList<>();
                for (JsonElement row : entry.getValue().getAsJsonArray()) {
                    rows.add((RealmObject) GSON.fromJson(row, clazz));
                }
                STORE.put(clazz, rows);
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(clazz);
    }

    public void beginTransaction() {
        checkOpen();
        lock().lock();
    }

    /** Writes the whole store to the file, then ends the transaction. */
    public void commitTransaction() {
        try {
            save();
        } finally {
            lock().unlock();
        }
    }

    private static synchronized ReentrantLock lock() {
        return write;
    }

    /** Ends this instance; the objects it found stay readable, the instance itself can't be used again. */
    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed");
    }

    /** A new object with default values, stored at once. */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkOpen();
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        synchronized (Realm.class) {
            List<RealmObject> rows = STORE.get(clazz);
            if (rows == null) STORE.put(clazz, rows = new ArrayList<>());
            rows.add(object);
        }
        return object;
    }

    /** A copy of the list of stored objects of that class, in insertion order. */
    static synchronized List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> rows = STORE.get(clazz);
        return rows == null ? new ArrayList<RealmObject>() : new ArrayList<>(rows);
    }

    private static synchronized void save() {
        JsonObject saved = new JsonObject();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : STORE.entrySet()) {
            JsonArray rows = new JsonArray();
            for (RealmObject row : entry.getValue()) rows.add(GSON.toJsonTree(row));
            saved.add(entry.getKey().getName(), rows);
        }
        try {
            Files.write(file.toPath(), GSON.toJson(saved).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }
}
