/*
 * Tests the video player activity under Robolectric's `ShadowMediaPlayer`, where each path
 * registered by `media` plays for 60 s. `start` builds the player's intent from a path list in
 * which null entries sit between videos. `dialog` and `button` address dialogs by the order they
 * were shown in the test, across activities. Looper time moves only through `idle`, so completion,
 * errors and delayed hiding happen when a test idles far enough.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import zenneren.fullhdvideoplayer.videoplayer.R;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Registers a 60000 ms duration with no preparation delay the first time a path is seen. Later
     * calls return the same `MediaInfo`, so a test can schedule an error on it before calling
     * `start`.
     */
    static ShadowMediaPlayer.MediaInfo media(String path) {
        DataSource ds = DataSource.toDataSource(path);
        if (ShadowMediaPlayer.getMediaInfo(ds) == null) ShadowMediaPlayer.addMediaInfo(ds, new ShadowMediaPlayer.MediaInfo(60000, 0));
        return ShadowMediaPlayer.getMediaInfo(ds);
    }

    public static hdvideoplayer_VideoPlayerActivity start(boolean grant, int position, String... paths) {
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        for (String p : paths) {
            HashMap<String, String> m = null;
            // A null path adds a null map, kept in the list so positions match the `paths` array.
            if (p != null) { media(p); m = new HashMap<>(); m.put("path", p); }
            list.add(m);
        }
        // The path extra is `paths[position]`, so each test passes a position that holds a real
        // path.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), hdvideoplayer_VideoPlayerActivity.class)
                .putExtra("path", paths[position]).putExtra("position", position).putExtra("pathList", list);
        var a = Robolectric.buildActivity(hdvideoplayer_VideoPlayerActivity.class, i).setup().get();
        // Runs tasks already posted, such as preparing the player, before the test inspects the
        // screen.
        idle(0);
        return a;
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(hdvideoplayer_VideoPlayerActivity a, int id) {
        // Concatenating with "" turns a null text into "null" instead of throwing.
        return "" + ((TextView) a.findViewById(id)).getText();
    }

    static AlertDialog dialog(int index) {
        // The index counts every dialog shown during the test in the order shown, including those
        // of an earlier activity.
        return (AlertDialog) ShadowDialog.getShownDialogs().get(index);
    }

    static void button(int index, int which) {
        dialog(index).getButton(which).performClick();
        idle(0);
    }

    static void pinch(View v) {
        PointerProperties[] pp = {new PointerProperties(), new PointerProperties()};
        pp[1].id = 1;
        // The actions are `ACTION_DOWN`, then `ACTION_POINTER_DOWN` for pointer index 1 (the index
        // shifted left 8 bits, hence 256), then two `ACTION_MOVE` events.
        int[] actions = {0, 5 | 256, 2, 2};
        for (int s = 0; s < 4; s++) {
            PointerCoords[] pc = {new PointerCoords(), new PointerCoords()};
            // The two fingers start 200 px apart and each moves 100 px outward per step, giving
            // gaps of 200, 400, 600 and 800, which reads as spreading to zoom in.
            pc[0].x = 300 - 100 * s;
            pc[1].x = 500 + 100 * s;
            // The first event carries only pointer 0, and the later ones carry both, spaced 20 ms
            // apart.
            v.dispatchTouchEvent(MotionEvent.obtain(0, s * 20, actions[s], s == 0 ? 1 : 2, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    @After
    public void reset() {
        // Registered media info and scheduled errors are static, so they are cleared after each
        // test.
        ShadowMediaPlayer.resetStaticState();
    }

    @Test
    public void zoomButtonLetsAPinchScaleUntilDone() {
        var a = start(true, 0, "/v/a.mp4");
        View texture = a.findViewById(R.id.texture_view);
        a.findViewById(R.id.player_zoom).performClick();
        assertEquals(View.VISIBLE, a.zoomOverlay.getVisibility());
        pinch(a.videoView);
        float scale = texture.getScaleX();
        assertTrue(scale > 1f);
        // Left alone for 3 s, the zoom overlay hides itself.
        idle(3000);
        assertEquals(View.GONE, a.zoomOverlay.getVisibility());
        a.findViewById(R.id.player_zoom).performClick();
        a.findViewById(R.id.zoom_done).performClick();
        assertEquals(View.GONE, a.zoomOverlay.getVisibility());
        assertEquals("Zooming finished", ShadowToast.getTextOfLatestToast());
        // After Done, a pinch no longer changes the scale.
        pinch(a.videoView);
        assertEquals(scale, texture.getScaleX(), 0f);
    }

    @Test
    public void completionPlaysTheNextVideoAndClosesAfterTheLast() {
        // Starting at index 1 plays a.mp4. Its end after 60 s moves on to b.mp4 at index 3. The
        // end of b finds no later video, so the player closes.
        var a = start(true, 1, null, "/v/a.mp4", null, "/v/b.mp4", null);
        assertEquals("a.mp4", text(a, R.id.player_title));
        idle(60000);
        assertEquals("b.mp4", text(a, R.id.player_title));
        assertFalse(a.isFinishing());
        idle(60000);
        assertTrue(a.isFinishing());
    }

    @Test
    public void errorDialogOkClosesThePlayer() {
        // The error fires 500 ms into playback, so the 1000 ms idle below reaches it.
        media("/v/bad.mp4").scheduleErrorAtOffset(500, 1, -1004);
        var a = start(true, 0, "/v/bad.mp4");
        idle(1000);
        // One dialog is already shown at start, which makes the error dialog the second.
        assertTrue(dialog(1).isShowing());
        button(1, BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void permissionDialogsAskAndAGrantPlays() {
        var b = start(false, 0, "/v/a.mp4");
        // Declining both startup dialogs leaves nothing playing and an empty title.
        button(0, BUTTON_NEGATIVE);
        button(1, BUTTON_NEGATIVE);
        assertFalse(dialog(0).isShowing() || dialog(1).isShowing());
        assertEquals("", text(b, R.id.player_title));

        // This second activity's dialogs are 2 and 3 in the shown list.
        var a = start(false, 0, "/v/a.mp4");
        button(3, BUTTON_POSITIVE);
        var request = shadowOf(a).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        assertArrayEquals(new String[] {READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        // A result of 0 means granted. Playback then starts, and 1500 ms later the position label
        // reads 0:01.
        a.onRequestPermissionsResult(10, request.requestedPermissions, new int[] {0});
        idle(1500);
        assertEquals("0:01", text(a, R.id.position_label));
        // Dialog 2's positive button opens the overlay permission settings and dismisses the
        // dialog.
        button(2, BUTTON_POSITIVE);
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", shadowOf(a).getNextStartedActivity().getAction());
        assertFalse(dialog(2).isShowing());
    }

    @Test
    public void nextPositionSkipsAdSlotsAndEndsAfterTheLast() {
        var a = start(true, 0, "/v/a.mp4", null, null, "/v/b.mp4", null);
        // From index 0 the next real path is at 3, past the two null slots. From 3 only a null
        // slot remains, giving -1, and a null list also gives -1.
        assertEquals(3, a.nextPosition());
        a.position = 3;
        assertEquals(-1, a.nextPosition());
        a.pathList = null;
        assertEquals(-1, a.nextPosition());
    }
}
