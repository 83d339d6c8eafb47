/*
 * Robolectric tests of VideoPlayer_VideoPlayer, the video_view of a player screen opened by
 * PlayerTest.start before each test. They drive it by clicking its views and advancing time with
 * PlayerTest.idle. They then check labels, the seek and progress bars, control and hint
 * visibility, and system UI flags. Two tests call HideControlsTask and ProgressUpdater directly on
 * the view to check a single pass of each.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity.PlayerTest.idle;
import static zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity.PlayerTest.start;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import util.TimeFormat;
import zenneren.fullhdvideoplayer.videoplayer.R;

@RunWith(RobolectricTestRunner.class)
public class PlayerViewTest {
    static final int GONE = View.GONE, VISIBLE = View.VISIBLE, FULLSCREEN = View.SYSTEM_UI_FLAG_FULLSCREEN;
    Activity a;
    VideoPlayer_VideoPlayer p;

    @Before
    public void open() {
        a = start(true, 0, "/v/a.mp4");
        p = a.findViewById(R.id.video_view);
    }

    @After
    public void reset() {
        // Clears ShadowMediaPlayer's class-wide state, such as registered media info, so it does
        // not carry into the next test.
        ShadowMediaPlayer.resetStaticState();
    }

    void click(int id) {
        a.findViewById(id).performClick();
    }

    static String t(TextView v) {
        return "" + v.getText();
    }

    @Test
    public void playsUpdatesProgressSeeksAndFlipsDuration() {
        // The clip lasts 60000 ms: after 1500 ms the position shows 0:01 and progress is at least
        // 1400.
        assertTrue(p.isPrepared && p.mediaPlayer.isPlaying());
        idle(1500);
        assertEquals("0:01", t(p.positionLabel));
        assertEquals("1:00", t(p.durationLabel));
        assertEquals(60000, p.seekBar.getMax());
        assertTrue(p.progressBar.getProgress() >= 1400);
        // The seek is fed through the listener with fromUser true. Tapping the duration label
        // switches it to time left: about 30.1 s in, 29.9 s remain, shown as -0:29 because seconds
        // are cut, not rounded.
        shadowOf(p.seekBar).getOnSeekBarChangeListener().onProgressChanged(p.seekBar, 30000, true);
        click(R.id.duration_label);
        idle(100);
        assertEquals("0:30", t(p.positionLabel));
        assertEquals("-0:29", t(p.durationLabel));
    }

    @Test
    public void tapShowsControlsThatHideAndPlayPauseToggles() {
        // A tap shows both control frames, and play_pause toggles playback on each press. 3000 ms
        // later the secondary frame is gone and the fullscreen flag is set.
        p.performClick();
        assertEquals(VISIBLE, p.controlsFrame.getVisibility());
        assertEquals(VISIBLE, p.secondaryControlsFrame.getVisibility());
        click(R.id.play_pause);
        assertFalse(p.mediaPlayer.isPlaying());
        click(R.id.play_pause);
        assertTrue(p.mediaPlayer.isPlaying());
        idle(3000);
        assertEquals(GONE, p.secondaryControlsFrame.getVisibility());
        assertTrue((p.getSystemUiVisibility() & FULLSCREEN) != 0);
    }

    @Test
    public void lockShowsTheHintInsteadOfControls() {
        // While locked, a tap shows the hint instead of the controls; tapping the hint unlocks and
        // brings the controls back.
        click(R.id.player_lock);
        assertTrue(p.isLocked());
        p.performClick();
        assertEquals(VISIBLE, p.hintView.getVisibility());
        assertEquals(GONE, p.controlsFrame.getVisibility());
        click(R.id.hint_view);
        assertFalse(p.isLocked());
        assertEquals(VISIBLE, p.controlsFrame.getVisibility());
    }

    @Test
    public void shortLivedViewsFadeAndControlsSlideBackInPlace() {
        p.performClick();
        idle(3000);
        // A tap after the controls have hidden starts them below their place (translationY > 0);
        // 500 ms later they are back at 0.
        p.performClick();
        assertTrue(p.controlsFrame.getTranslationY() > 0f);
        idle(500);
        assertEquals(0f, p.controlsFrame.getTranslationY(), 0f);
        // The Paused overlay and the locked hint each disappear within 2000 ms.
        click(R.id.play_pause);
        assertEquals("Paused", t(p.overlayView));
        assertEquals(VISIBLE, p.overlayView.getVisibility());
        idle(2000);
        assertEquals(GONE, p.overlayView.getVisibility());
        click(R.id.player_lock);
        p.performClick();
        idle(2000);
        assertEquals(GONE, p.hintView.getVisibility());
    }

    @Test
    public void backPostsTheStopThatReleasesAndCloses() {
        // The player is held here because p.mediaPlayer becomes null once the posted stop runs.
        MediaPlayer mp = p.mediaPlayer;
        click(R.id.player_back);
        // Back finishes the activity at once, but the release waits for idle(0), after which the
        // player is in END.
        assertTrue(a.isFinishing());
        assertNotNull(p.mediaPlayer);
        idle(0);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
        assertNull(p.mediaPlayer);
    }

    @Test
    public void hideControlsTaskHidesSystemUiUnlessLocked() {
        // Each pass resets the system UI flags and shows both frames. The second pass locks first,
        // and the task then hides the frames but leaves fullscreen unset.
        for (boolean locked : new boolean[] {false, true}) {
            if (locked) click(R.id.player_lock);
            p.setSystemUiVisibility(0);
            p.controlsFrame.setVisibility(VISIBLE);
            p.secondaryControlsFrame.setVisibility(VISIBLE);
            new HideControlsTask(p).run();
            assertEquals(GONE, p.controlsFrame.getVisibility());
            assertEquals(GONE, p.secondaryControlsFrame.getVisibility());
            assertEquals(!locked, (p.getSystemUiVisibility() & FULLSCREEN) != 0);
        }
    }

    @Test
    public void progressUpdaterClampsAPositionBeyondTheDuration() {
        int[] seen = new int[2];
        p.progressListener = (pos, dur) -> { seen[0] = pos; seen[1] = dur; };
        // Pausing keeps the position at the 61000 ms set here, past the 60000 ms duration.
        p.mediaPlayer.pause();
        shadowOf(p.mediaPlayer).setCurrentPosition(61000);
        p.showTotalDuration = false;
        // One pass clamps to the duration: position 1:00, remaining -0:00, seek bar at 60000, and
        // the listener gets (60000, 60000).
        new ProgressUpdater(p).run();
        assertEquals("1:00", t(p.positionLabel));
        assertEquals("-0:00", t(p.durationLabel));
        assertEquals(60000, p.seekBar.getProgress());
        assertArrayEquals(new int[] {60000, 60000}, seen);
    }

    @Test
    public void timeFormatForms() {
        // Milliseconds are cut to whole seconds (5999 gives 0:05), hours appear from 3600000, and
        // true adds a leading minus.
        assertEquals("0:05", TimeFormat.format(5999, false));
        assertEquals("59:59", TimeFormat.format(3599999, false));
        assertEquals("1:00:00", TimeFormat.format(3600000, false));
        assertEquals("-1:05", TimeFormat.format(65000, true));
        assertEquals("-1:01:05", TimeFormat.format(3665000, true));
    }
}
