package util;

import java.util.Locale;

public class TimeFormat {

    /**
     * m:ss, or h:mm:ss from an hour on; the remaining form has a leading minus.
     */
    public static String format(long millis, boolean remaining) {
        long seconds = millis / 1000;
        String text = seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
        return remaining ? "-" + text : text;
    }
}
