/*
 * Tests the folder list screen on a `FakeMediaStore` seeded before each test, with storage
 * permission granted or withheld per test. `start` builds the activity, waits until folders load
 * or permission is missing, and lays the list out so view holders can be looked up. `names` waits
 * for a given item count and renders the list, writing null for an ad slot. The tests cover order
 * and ad slots, reloads, a failed load, drawer actions and the permission flow.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;

import zenneren.fullhdvideoplayer.videoplayer.FakeMediaStore;
import zenneren.fullhdvideoplayer.videoplayer.R;
import zenneren.fullhdvideoplayer.videoplayer.Splash.WebActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FoldersTest {
    /**
     * Granted together in the tests that load folders; the two entries line up with the
     * two-element result arrays passed to `onRequestPermissionsResult`.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void mediaStore() {
        FakeMediaStore.install();
        // The dates give newest-first order Movies(500), WhatsApp(400), Camera(300),
        // Download(100), Old(50). Movies also gets b.mp4 below, so it is one folder with a count
        // of 2.
        String[] buckets = {"Camera", "Movies", "Download", "WhatsApp", "Old"};
        long[] dates = {300, 500, 100, 400, 50};
        for (int i = 0; i < buckets.length; i++) {
            FakeMediaStore.add("/storage/emulated/0/" + buckets[i] + "/a.mp4", buckets[i], dates[i], 40000);
        }
        FakeMediaStore.add("/storage/emulated/0/Movies/b.mp4", "Movies", 500, 40000);
    }

    hdvideoplayer_VideoListActivity start() throws InterruptedException {
        hdvideoplayer_VideoListActivity activity = Robolectric.buildActivity(hdvideoplayer_VideoListActivity.class).setup().get();
        // Polls up to 100 times at 20 ms. Without permission it stops at once, since no load is
        // expected.
        for (int i = 0; i < 100 && activity.gridItems.isEmpty() && activity.hasStoragePermission(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // A `RecyclerView` binds holders only once laid out. The fixed 720 by 4000 size lets
        // `findViewHolderForAdapterPosition` return holders for the positions used below.
        activity.videoList.measure(0, 0);
        activity.videoList.layout(0, 0, 720, 4000);
        return activity;
    }

    /** Runs the drawer's slide, which moves on draw passes. */
    static void settle(hdvideoplayer_VideoListActivity activity) {
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            // `computeScroll` advances the drawer's slide one step, as a draw pass would; 50
            // rounds of 20 ms let the slide finish.
            activity.drawerLayout.computeScroll();
        }
    }

    @Test
    public void foldersNewestFirstWithAdSlotsAndATapOpensTheFolderThroughBothFailedAds() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        hdvideoplayer_VideoListActivity activity = start();
        // Five folders plus an ad slot at index 4, after the fourth folder.
        assertEquals("Movies WhatsApp Camera Download null Old ", names(activity, 6));
        assertEquals("2", activity.gridItems.get(0).get("count"));
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) activity.videoList.getLayoutManager()).getSpanSizeLookup();
        // A folder takes one span, while the ad slot at index 4 takes two.
        assertEquals(1, spans.getSpanSize(3));
        assertEquals(2, spans.getSpanSize(4));
        shadowOf(getMainLooper()).idle();
        // With no ad loaded, the slot's `relBottom` view stays hidden.
        assertEquals(View.GONE, activity.videoList.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.relBottom).getVisibility());

        // Position 2 is Camera in the order above.
        activity.videoList.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        // Nothing opens on the tap itself. The folder screen starts after 500 ms of looper time,
        // and its name extra carries the tapped folder.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(hdvideoplayer_VideosGridViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Camera", next.getStringExtra("name"));
    }

    static String names(hdvideoplayer_VideoListActivity activity, int size) throws InterruptedException {
        // Waits up to 100 rounds of 20 ms for the list to reach `size`, then renders whatever it
        // holds, following each entry with a space.
        for (int i = 0; i < 100 && activity.gridItems.size() != size; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        StringBuilder names = new StringBuilder();
        for (HashMap<String, String> folder : activity.gridItems) names.append(folder == null ? null : folder.get("name")).append(' ');
        return names.toString();
    }

    @Test
    public void reloadsShowEachFolderOnceAndAFailedLoadIsToasted() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        hdvideoplayer_VideoListActivity activity = start();
        FakeMediaStore.add("/storage/emulated/0/New/a.mp4", "New", 900, 40000);
        // Results of 0 mean granted, and the screen loads again. New at 900 goes first, and the ad
        // slot stays at index 4.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{0, 0});
        assertEquals("New Movies WhatsApp Camera null Download Old ", names(activity, 7));
        FakeMediaStore.add("/storage/emulated/0/Newer/a.mp4", "Newer", 950, 40000);
        // A `RESULT_OK` for request code 200 also reloads the list, even with no data intent.
        activity.onActivityResult(200, Activity.RESULT_OK, null);
        assertEquals("Newer New Movies WhatsApp null Camera Download Old ", names(activity, 9));

        // Replaces the provider for "media", so the next screen's query throws. `start` then waits
        // out its 100 rounds with the list empty.
        Robolectric.setupContentProvider(RejectingStore.class, "media");
        start();
        assertEquals("Videos could not be loaded", ShadowToast.getTextOfLatestToast());
    }

    /** A media store that rejects the grouped query, as newer platforms do. */
    public static class RejectingStore extends FakeMediaStore {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            throw new IllegalArgumentException("Invalid token GROUP");
        }
    }

    @Test
    public void drawerItemsCloseOpenPagesAndSwitchNightMode() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        hdvideoplayer_VideoListActivity activity = start();
        // Clicks every `ImageButton` in the toolbar, which opens the drawer on the start side.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        settle(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));
        // Grid view is the checked item when the drawer opens; choosing it again only closes the
        // drawer and starts nothing.
        assertTrue(activity.navigationView.getMenu().findItem(R.id.grid_view).isChecked());
        activity.navigationView.getMenu().performIdentifierAction(R.id.grid_view, 0);
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The themes page opens from a posted task, so nothing starts until the looper idles.
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_themes, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        assertEquals(hdvideoplayer_ThemeSelectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Night mode starts on here, and the menu item and the switch each flip the stored
        // setting.
        assertTrue(activity.nightModeSwitch.isChecked());
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_night_mode, 0);
        assertFalse(activity.themePreferences.isNightMode());
        activity.nightModeSwitch.performClick();
        assertTrue(activity.themePreferences.isNightMode());
    }

    @Test
    public void storagePermissionIsAskedThenExplainedThenToasted() throws Exception {
        // No permission is granted, so `start` returns at once and the screen asks for storage
        // access.
        hdvideoplayer_VideoListActivity activity = start();
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        assertTrue(activity.gridItems.isEmpty());

        // With a rationale due, a denial (-1) shows an explanation dialog. Its positive button
        // asks again with request code 1 for `READ_EXTERNAL_STORAGE` alone.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{-1, -1});
        AlertDialog rationale = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        // Without a rationale, a denial only toasts, and no folders load.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, false);
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{-1, -1});
        assertEquals("Permission not granted. Kindly grant permission from settings.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.gridItems.isEmpty());
    }
}
