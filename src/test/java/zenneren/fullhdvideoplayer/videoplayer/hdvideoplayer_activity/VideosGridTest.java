/*
 * Robolectric tests of the video grid screen opened for the "Movies" folder, run against
 * FakeMediaStore rows added in setUp. start() builds the screen and loaded() drains the main
 * looper until its adapter exists. The helpers then reach rows, thumbnails, the toolbar menu, the
 * selection actions in dummyMenu and the latest dialog. Tests check listing order, view-mode and
 * info toggles, search, multi-select with delete and share, opening the player, and the helpers
 * formatFileSize and filterVideos. Row helpers must run after loaded(), because item() throws when
 * a position has no laid-out row.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import utils.ThemePreferences;
import utils.VideoUtils;
import zenneren.fullhdvideoplayer.videoplayer.FakeMediaStore;
import zenneren.fullhdvideoplayer.videoplayer.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity.hdvideoplayer_VideosGridViewActivity.formatFileSize;

/**
 * The h2000dp qualifier gives a tall screen, so every row up to position 6 is laid out and
 * findViewHolderForAdapterPosition can return it instead of null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp", shadows = FakeMediaStore.Scanner.class)
public class VideosGridTest {
    File dir;
    ActivityController<hdvideoplayer_VideosGridViewActivity> ctl;

    @Before
    public void setUp() {
        FakeMediaStore.install();
        // Building the folder under the external storage root gives paths containing
        // storage/emulated/0, the path deleteOfferedOnlyForPathsUnderStorageEmulated expects the
        // delete item to require.
        dir = new File(Environment.getExternalStorageDirectory(), "storage/emulated/0/Movies");
        dir.mkdirs();
        String[] n = {"a", "b", "c", "d", "e", "tiny"};
        // Each t and s value goes with the name at the same index. The list is expected ordered by
        // t, highest first: e (500) before b (300), c, a, d. tiny.mp4 (20480 bytes) never appears
        // in an expected list.
        long[] t = {100, 300, 200, 50, 500, 600}, s = {30000, 2000000, 25000, 40000, 30720, 20480};
        for (int i = 0; i < n.length; i++) FakeMediaStore.add(dir + "/" + n[i] + ".mp4", "Movies", t[i], s[i]);
        // x.mp4 lies outside dir but carries the folder name Movies, so it is listed last (t 10);
        // its /mnt/usb path makes it the row without a delete action.
        FakeMediaStore.add("/mnt/usb/Movies/x.mp4", "Movies", 10, 30000);
        // The Camera video has the highest t but is never listed, because the screen is opened for
        // Movies.
        FakeMediaStore.add(dir.getParent() + "/Camera/cam.mp4", "Camera", 700, 50000);
    }

    hdvideoplayer_VideosGridViewActivity start() throws Exception {
        // The "name" extra picks which folder's videos the screen shows.
        ctl = Robolectric.buildActivity(hdvideoplayer_VideosGridViewActivity.class, new Intent().putExtra("name", "Movies")).setup();
        return loaded();
    }

    /** The current (maybe recreated) screen once its videos have loaded. */
    hdvideoplayer_VideosGridViewActivity loaded() throws Exception {
        // Up to 200 rounds of 20 ms give a load about 4 s; if the adapter is still null after
        // that, the screen is returned as it is.
        for (int i = 0; i < 200; i++) {
            idle();
            if (ctl.get().adapter != null) break;
            Thread.sleep(20);
        }
        return ctl.get();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static View item(hdvideoplayer_VideosGridViewActivity a, int i) {
        // Running pending main-looper work first lets a pending layout bind the row; the chained
        // call throws a NullPointerException if the position has no view holder.
        idle();
        return a.recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    static View thumb(hdvideoplayer_VideosGridViewActivity a, int i) {
        // The first child of the header is the thumbnail the tests click and long-click.
        return ((ViewGroup) item(a, i).findViewById(R.id.header)).getChildAt(0);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static Menu menu(Activity a) {
        return ((Toolbar) a.findViewById(R.id.action_bar)).getMenu();
    }

    static List<String> names(List<HashMap<String, String>> l) {
        List<String> r = new ArrayList<>();
        // A null entry stays null, so the unnamed slot shows in the expected lists as null.
        for (HashMap<String, String> m : l) r.add(m == null ? null : new File(m.get("path")).getName());
        return r;
    }

    static void select(hdvideoplayer_VideosGridViewActivity a, int first, int... more) {
        // The long click starts selection on the first position; each later plain tap toggles one
        // more position.
        thumb(a, first).performLongClick();
        for (int i : more) thumb(a, i).performClick();
    }

    static void action(hdvideoplayer_VideosGridViewActivity a, int id) {
        // Selection actions are fired on dummyMenu rather than the toolbar menu, and idle() then
        // runs whatever the action posted.
        a.dummyMenu.performIdentifierAction(id, 0);
        idle();
    }

    /**
     * Presses a button of the most recently shown dialog, such as BUTTON_POSITIVE to confirm a
     * delete.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void listsViewModesInfoSearchAndBack() throws Exception {
        hdvideoplayer_VideosGridViewActivity a = start();
        // The expected order is e, b, c and a by falling t, then a null slot, then d (50) and x
        // (10).
        assertEquals(Arrays.asList("e.mp4", "b.mp4", "c.mp4", "a.mp4", null, "d.mp4", "x.mp4"), names(a.displayList));
        // e.mp4 is 30720 bytes, and 30720 / 1024 = 30.0, so its size reads 30.0 KB.
        assertEquals("e.mp4 30.0 KB", text(item(a, 0), R.id.name) + " " + text(item(a, 0), R.id.size));
        // The null slot at position 4 is drawn with its bottom bar gone.
        assertEquals(View.GONE, item(a, 4).findViewById(R.id.relBottom).getVisibility());
        Menu m = menu(a);
        // In the starting view mode the list item is hidden and the small-grid and flat items are
        // shown.
        assertEquals("false true true", m.findItem(R.id.itemList).isVisible() + " " + m.findItem(R.id.itemSmallGrid).isVisible() + " " + m.findItem(R.id.itemFlat).isVisible());

        // Hiding info may recreate the screen, so loaded() fetches the current one. Names then
        // read empty, and the overflow item offers Show video info.
        m.performIdentifierAction(R.id.itemInfo, 0);
        a = loaded();
        assertEquals("", text(item(a, 0), R.id.name));
        ((Toolbar) a.findViewById(R.id.action_bar)).showOverflowMenu();
        idle();
        assertEquals("Show video info", menu(a).findItem(R.id.itemInfo).getTitle().toString());

        // Small grid is stored as view mode 3, after which the menu offers list and hides small
        // grid.
        menu(a).performIdentifierAction(R.id.itemSmallGrid, 0);
        a = loaded();
        m = menu(a);
        assertEquals(3, new ThemePreferences(a).getViewMode().intValue());
        assertEquals("true false", m.findItem(R.id.itemList).isVisible() + " " + m.findItem(R.id.itemSmallGrid).isVisible());

        SearchView search = (SearchView) m.findItem(R.id.menu_search).getActionView();
        // The query "c.mp" matches only c.mp4; clearing it gives back the six videos without the
        // null slot.
        search.setQuery("c.mp", false);
        assertEquals(Arrays.asList("c.mp4"), names(a.displayList));
        search.setQuery("", false);
        assertEquals(Arrays.asList("e.mp4", "b.mp4", "c.mp4", "a.mp4", "d.mp4", "x.mp4"), names(a.displayList));

        // Both home and back close with RESULT_OK; start() replaces ctl with a new screen for the
        // back check.
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        a = start();
        a.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void selectsDeletesAndShares() throws Exception {
        hdvideoplayer_VideosGridViewActivity a = start();
        // Titles use two spaces and a plural: "1  item", then "2  items".
        select(a, 0);
        assertEquals("1  item", a.actionMode.getTitle());
        thumb(a, 1).performClick();
        assertEquals("2  items", a.actionMode.getTitle());
        // Unselecting both items ends the action mode and leaves selection mode.
        thumb(a, 1).performClick();
        thumb(a, 0).performClick();
        assertNull(a.actionMode);
        assertFalse(a.selectionMode);

        // Only e.mp4 gets a file on disk before the delete.
        new File(dir, "e.mp4").createNewFile();
        select(a, 0, 1);
        action(a, R.id.action_delete);
        // Cancelling the dialog ends the mode and clears the selection without deleting.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertNull(a.actionMode);
        assertTrue(a.selectedItems.isEmpty());
        select(a, 0, 1);
        action(a, R.id.action_delete);
        answer(AlertDialog.BUTTON_POSITIVE);
        // Two seconds of looper time let the work posted after the confirmed delete finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Both e.mp4 and b.mp4 leave the list, yet the store falls only from eight rows to seven;
        // only e.mp4 had a file.
        assertEquals(7, FakeMediaStore.count());
        assertEquals(Arrays.asList("c.mp4", "a.mp4", null, "d.mp4", "x.mp4"), names(a.displayList));

        select(a, 0, 1);
        // c.mp4 and a.mp4 now hold positions 0 and 1. Sharing them ends the mode and starts an
        // activity whose EXTRA_INTENT holds the send intent.
        action(a, R.id.action_share_selected_videos);
        assertNull(a.actionMode);
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        String u = "content://zenneren.fullhdvideoplayer.videoplayer.provider/external/storage/emulated/0/Movies/";
        // The stream list keeps selection order and maps each file to a provider content URI under
        // external.
        assertEquals(Arrays.asList(Uri.parse(u + "c.mp4"), Uri.parse(u + "a.mp4")), uris);
    }

    @Test
    public void deletingAVideoTheMediaStoreNoLongerHasLeavesTheRest() throws Exception {
        hdvideoplayer_VideosGridViewActivity a = start();
        new File(dir, "e.mp4").createNewFile();
        // Media row 5 is removed through the resolver before the delete. Deleting e.mp4 must still
        // drop only that row from the list and never pass a null URI to the resolver.
        a.getContentResolver().delete(Uri.parse("content://media/external/video/media/5"), null, null);
        select(a, 0);
        action(a, R.id.action_delete);
        answer(AlertDialog.BUTTON_POSITIVE);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("b.mp4", "c.mp4", "a.mp4", null, "d.mp4", "x.mp4"), names(a.displayList));
        assertFalse(shadowOf(a.getContentResolver()).getDeletedUris().contains(null));
    }

    @Test
    public void tapOpensPlayerAfterAdMobAndFacebookFail() throws Exception {
        hdvideoplayer_VideosGridViewActivity a = start();
        // Position 5 is d.mp4. Nothing starts during idle(); the player starts only after 500 ms
        // of looper time.
        thumb(a, 5).performClick();
        idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(hdvideoplayer_VideoPlayerActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(dir + "/d.mp4", i.getStringExtra("path"));
        assertEquals(5, i.getIntExtra("position", -1));
        // The player gets the tapped path, its position 5 and the whole display list, null slot
        // included.
        assertEquals(a.displayList, i.getSerializableExtra("pathList"));
    }

    @Test
    public void formatFileSizeUnits() {
        // Each unit step divides by 1024 and shows one decimal: 1536 gives 1.5 KB, 5 << 20 gives
        // 5.0 MB, and 500 stays in Bytes.
        assertEquals("500.0 Bytes|1.5 KB|5.0 MB|3.0 GB|2.0 TB", String.join("|", formatFileSize(500),
                formatFileSize(1536), formatFileSize(5L << 20), formatFileSize(3L << 30), formatFileSize(2L << 40)));
    }

    @Test
    public void filterVideosMatchesPathIgnoringCaseInOrder() {
        ArrayList<HashMap<String, String>> l = new ArrayList<>();
        for (String p : new String[]{"/s/Movies/old.mp4", "/s/clips/NEW.MP4", "/s/movies/b.mkv"}) l.add(VideoUtils.createVideoMap(null, p, "1", null, "1"));
        // The activity is only constructed, not created; filterVideos works without the lifecycle.
        hdvideoplayer_VideosGridViewActivity a = Robolectric.buildActivity(hdvideoplayer_VideosGridViewActivity.class).get();
        // Matching ignores case and keeps input order: "MOVIES/" matches old.mp4 and b.mkv, and
        // ".mp4" matches old.mp4 and NEW.MP4.
        assertEquals(Arrays.asList("old.mp4", "b.mkv"), names(a.filterVideos(l, "MOVIES/")));
        assertEquals(Arrays.asList("old.mp4", "NEW.MP4"), names(a.filterVideos(l, ".mp4")));
    }

    @Test
    public void deleteOfferedOnlyForPathsUnderStorageEmulated() throws Exception {
        hdvideoplayer_VideosGridViewActivity a = start();
        // Position 6 is x.mp4 under /mnt/usb, so delete is hidden. Tapping it again unselects it
        // before e.mp4 at position 0 is selected and shows delete.
        select(a, 6);
        assertFalse(a.dummyMenu.findItem(R.id.action_delete).isVisible());
        thumb(a, 6).performClick();
        select(a, 0);
        assertTrue(a.dummyMenu.findItem(R.id.action_delete).isVisible());
    }

    @Test
    public void deletingASearchedVideoDropsItFromTheWholeList() throws Exception {
        hdvideoplayer_VideosGridViewActivity a = start();
        new File(dir, "c.mp4").createNewFile();
        SearchView search = (SearchView) menu(a).findItem(R.id.menu_search).getActionView();
        search.setQuery("c.mp", false);
        // With "c.mp" typed, c.mp4 is position 0 of the filtered list.
        select(a, 0);
        action(a, R.id.action_delete);
        answer(AlertDialog.BUTTON_POSITIVE);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The deleted video leaves the filtered list and, once the query is cleared, the full list
        // too, while the store keeps seven rows.
        assertTrue(a.displayList.isEmpty());
        search.setQuery("", false);
        assertEquals(Arrays.asList("e.mp4", "b.mp4", "a.mp4", "d.mp4", "x.mp4"), names(a.displayList));
        assertEquals(7, FakeMediaStore.count());
    }
}
