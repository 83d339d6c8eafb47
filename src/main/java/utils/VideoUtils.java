/*
 * Small helpers for the screens: checking runtime permissions, converting dp to pixels, counting a
 * folder's videos in the media store, and building the string map that stands for a video or
 * folder.
 */
package utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

public class VideoUtils {

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            // Returns at the first permission that is not granted; an empty array returns true.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static float dpToPx(float dp, Context context) {
        // For example, 8 dp at a density of 2.0 gives 16 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The number of videos in the media store whose bucket is the given one.
     */
    public static String countVideosInFolder(Context context, String bucket) {
        // Matches on the bucket's display name only, so folders with the same name in different
        // places are counted together.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, "bucket_display_name = ?", new String[]{bucket}, null);
        int count = 0;
        // A null cursor counts as zero videos, and the result is always returned as a decimal
        // string.
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return String.valueOf(count);
    }

    /**
     * One video, or one folder through a video in it, as the screens keep it.
     */
    public static HashMap<String, String> createVideoMap(String name, String path, String timestamp, String count, String size) {
        HashMap<String, String> video = new HashMap<>();
        video.put("name", name);
        video.put("path", path);
        video.put("timestamp", timestamp);
        video.put("count", count);
        video.put("size", size);
        return video;
    }
}
