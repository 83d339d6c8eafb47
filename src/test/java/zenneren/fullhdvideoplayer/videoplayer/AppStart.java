/*
 * Drives the app one screen at a time. `launch` builds each activity fully and prints its visible
 * texts through `collectTexts`. `start` keeps advancing the main looper and follows whichever
 * activity the current screen starts.
 */
package zenneren.fullhdvideoplayer.videoplayer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: starts the app the way its host does (README). Under Robolectric it starts the
 * manifest's launcher activity, runs the main looper, starts each activity the app asks for, and
 * prints each screen reached. It stops once no new screen has come for QUIET_MS.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * This is simulated looper time, not wall time. Each pass adds 250 ms, so 48 quiet passes end
     * the run.
     */
    static final long QUIET_MS = 12000;

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = launch(intent);
        for (long quiet = 0; quiet < QUIET_MS; quiet += 250) {
            // The real sleep gives background threads time to post their results before the
            // looper's clock is advanced.
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
            // Only the current screen's starts are checked. An intent without a component, such as
            // an implicit one, is ignored, and the quiet count keeps running.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = launch(next);
                // A new screen restarts the quiet window, so the run outlasts the last screen by
                // close to `QUIET_MS` of looper time.
                quiet = 0;
            }
        }
    }

    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent's class name must resolve to an `Activity` subclass on the test classpath;
        // otherwise `Class.forName` throws.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // `setup` takes the activity through create, start and resume and makes it visible, so its
        // views exist before their texts are read.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("SCREEN " + type.getSimpleName() + " " + texts);
        return activity;
    }

    /**
     * Collects non-empty texts depth-first in child order. A subtree that isn't shown is skipped
     * whole, so no text under a hidden parent is printed.
     */
    static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
