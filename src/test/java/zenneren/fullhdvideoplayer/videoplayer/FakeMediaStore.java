/*
 * Keeps one in-memory SQLite table that the registered provider and the `Scanner` shadow both
 * reach through the static `db`, so `install` must run before any `add`, `count`, query or scan.
 * Tests seed rows with `add`. The app reads them back through `query` and removes them by Uri
 * through `delete`. `Scanner` maps file paths to the same rows' ids.
 */
package zenneren.fullhdvideoplayer.videoplayer;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's media store in tests: the videos table in SQLite, queried with the
 * selection wrapped in parentheses as the platform's provider does.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Shared by every provider instance and by `Scanner`. `install` replaces it, so rows never
     * carry over from one install to the next.
     */
    static SQLiteDatabase db;

    /** Registers a new, empty media store for the authority "media". */
    public static void install() {
        if (db != null) {
            db.close();
        }
        // A null path gives an in-memory database that vanishes when closed.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT, date_modified INTEGER, _size INTEGER)");
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    /**
     * Returns the new row's `_id`, which SQLite's insert gives as -1 if the insert fails.
     */
    public static long add(String path, String bucket, long dateModified, long size) {
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("bucket_display_name", bucket);
        values.put("date_modified", dateModified);
        values.put("_size", size);
        return db.insert("video", null, values);
    }

    public static int count() {
        try (Cursor cursor = db.rawQuery("SELECT _id FROM video", null)) {
            return cursor.getCount();
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The Uri is not consulted: every query reads the video table. The projection is joined
        // with commas, and the selection is wrapped in parentheses, its ? placeholders taking
        // `selectionArgs` in order. For example, projection {_id, _data} with selection "_size >
        // ?" runs SELECT _id, _data FROM video WHERE (_size > ?).
        return db.rawQuery("SELECT " + String.join(", ", projection) + " FROM video"
                + (selection == null ? "" : " WHERE (" + selection + ")"), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("video", "_id = ?", new String[]{String.valueOf(ContentUris.parseId(uri))});
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /** The media scanner, for @Config(shadows): answers each path later with its entry's Uri. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] t, MediaScannerConnection.OnScanCompletedListener l) {
            for (String path : paths) {
                try (Cursor c = db.rawQuery("SELECT _id FROM video WHERE _data = ?", new String[]{path})) {
                    // A path with no row is answered with a null Uri rather than skipped.
                    Uri uri = c.moveToFirst() ? Uri.parse("content://media/external/video/media/" + c.getLong(0)) : null;
                    // Posting to the main looper delays each answer until the test idles the
                    // looper, giving one callback per path in order.
                    new Handler(Looper.getMainLooper()).post(() -> l.onScanCompleted(path, uri));
                }
            }
        }
    }
}
