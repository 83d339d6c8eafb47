/*
 * Robolectric tests of the theme picker. Tapping a theme name or the night switch must mark the
 * right check, store the choice in ThemePreferences and give that theme's colorPrimary to screens
 * built afterwards. Each check rebuilds activities with picker() to see what a fresh screen shows,
 * and reads the resolved colour through colorPrimary(). The second test writes its settings before
 * the picker is created, so a new screen starts from them.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.Manifest;
import android.app.Activity;
import android.util.TypedValue;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import utils.ThemePreferences;
import zenneren.fullhdvideoplayer.videoplayer.FakeMediaStore;
import zenneren.fullhdvideoplayer.videoplayer.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    /**
     * The tests seed and read the saved theme through this instance while the activities run;
     * JUnit makes a new one for each test.
     */
    final ThemePreferences preferences = new ThemePreferences(RuntimeEnvironment.getApplication());

    /**
     * Each call builds, creates and resumes a new picker, so comparing two calls shows what a
     * restarted screen takes from the saved settings.
     */
    static hdvideoplayer_ThemeSelectActivity picker() {
        return Robolectric.buildActivity(hdvideoplayer_ThemeSelectActivity.class).setup().get();
    }

    /**
     * Passing true resolves references, so value.data holds the colour itself rather than a
     * resource id, e.g. 0xFF303F9F once theme 5 is saved.
     */
    static int colorPrimary(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * Counts how many of the twenty check marks are VISIBLE: 0 means no theme is marked, 1 means
     * exactly one.
     */
    static int visibleMarks(hdvideoplayer_ThemeSelectActivity picker) {
        View[] marks = {picker.themeCheck1, picker.themeCheck2, picker.themeCheck3, picker.themeCheck4, picker.themeCheck5,
                picker.themeCheck6, picker.themeCheck7, picker.themeCheck8, picker.themeCheck9, picker.themeCheck10,
                picker.themeCheck11, picker.themeCheck12, picker.themeCheck13, picker.themeCheck14, picker.themeCheck15,
                picker.themeCheck16, picker.themeCheck17, picker.themeCheck18, picker.themeCheck19, picker.themeCheck20};
        int shown = 0;
        for (View mark : marks) {
            shown += mark.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void choosingAThemeMarksItSavesItAndEveryScreenShowsIt() {
        hdvideoplayer_ThemeSelectActivity picker = picker();
        // A fresh picker starts with the night switch on, no theme marked and primary colour
        // 0xFF212121.
        assertTrue(picker.themeSwitch.isChecked());
        assertEquals(0, visibleMarks(picker));
        assertEquals(0xFF212121, colorPrimary(picker));

        // Tapping the fifth name must mark only theme 5, turn the switch off and save theme 5 with
        // night mode off.
        picker.themeName5.performClick();
        assertEquals(View.VISIBLE, picker.themeCheck5.getVisibility());
        assertEquals(1, visibleMarks(picker));
        assertFalse(picker.themeSwitch.isChecked());
        assertFalse(preferences.isNightMode());
        assertEquals(5, preferences.getThemeId().intValue());

        // A picker built after that save uses 0xFF303F9F and shows mark 5 again.
        hdvideoplayer_ThemeSelectActivity rebuilt = picker();
        assertEquals(0xFF303F9F, colorPrimary(rebuilt));
        assertEquals(View.VISIBLE, rebuilt.themeCheck5.getVisibility());
        assertNotNull(rebuilt.getSupportActionBar());
        // The folder and video screens are built only after both storage permissions are granted
        // and FakeMediaStore is installed; both must carry the same 0xFF303F9F colour.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FakeMediaStore.install();
        hdvideoplayer_VideoListActivity folders = Robolectric.buildActivity(hdvideoplayer_VideoListActivity.class).setup().get();
        assertEquals(0xFF303F9F, colorPrimary(folders));
        // The activity's toolbar field must be the view with id toolbar in its own layout.
        assertEquals(folders.toolbar, folders.findViewById(R.id.toolbar));
        hdvideoplayer_VideosGridViewActivity videos = Robolectric.buildActivity(hdvideoplayer_VideosGridViewActivity.class).setup().get();
        assertEquals(0xFF303F9F, colorPrimary(videos));
        assertNotNull(videos.getSupportActionBar());

        // The home (up) item finishes the picker.
        rebuilt.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(rebuilt.isFinishing());
    }

    @Test
    public void nightModeHidesTheChosenThemesMarkAndWinsOverIt() {
        // Settings are written before picker() so the new screen starts on theme 7 with night mode
        // off.
        preferences.setThemeId(7);
        preferences.setNightMode(false);
        hdvideoplayer_ThemeSelectActivity picker = picker();
        assertEquals(View.VISIBLE, picker.themeCheck7.getVisibility());
        assertEquals(1, visibleMarks(picker));

        // Turning the switch on saves night mode. A later picker then shows the switch on, hides
        // every mark including 7, and takes 0xFF212121, while the stored theme id stays 7.
        picker.themeSwitch.setChecked(true);
        assertTrue(preferences.isNightMode());
        hdvideoplayer_ThemeSelectActivity night = picker();
        assertTrue(night.themeSwitch.isChecked());
        assertEquals(0, visibleMarks(night));
        assertEquals(0xFF212121, colorPrimary(night));
        assertEquals(7, preferences.getThemeId().intValue());
    }
}
