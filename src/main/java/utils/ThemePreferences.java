package utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import zenneren.fullhdvideoplayer.videoplayer.R;
import zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity.hdvideoplayer_BaseActivity;

/**
 * The look the user chose: night mode (the default theme) or one of twenty themes, the view mode
 * (how many columns share the screen's width) and whether video info is hidden.
 */
public class ThemePreferences {
    private static final int[] THEMES = {R.style.Theme1, R.style.Theme2, R.style.Theme3, R.style.Theme4,
            R.style.Theme5, R.style.Theme6, R.style.Theme7, R.style.Theme8, R.style.Theme9, R.style.Theme10,
            R.style.Theme11, R.style.Theme12, R.style.Theme13, R.style.Theme14, R.style.Theme15,
            R.style.Theme16, R.style.Theme17, R.style.Theme18, R.style.Theme19, R.style.Theme20};
    private final SharedPreferences preferences;

    public ThemePreferences(Context context) {
        preferences = context.getSharedPreferences("theme_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Called before the screen's views are made. Screens that set their own toolbar get no action
     * bar from the theme.
     */
    public void applyTheme(Activity activity) {
        activity.setTheme(isNightMode() ? R.style.AppTheme : THEMES[getThemeId() - 1]);
        if (activity instanceof hdvideoplayer_BaseActivity) {
            activity.getTheme().applyStyle(R.style.NoActionBarOverlay, true);
        }
    }

    public boolean isNightMode() {
        return preferences.getBoolean("night_mode", true);
    }

    public void setNightMode(boolean nightMode) {
        preferences.edit().putBoolean("night_mode", nightMode).apply();
    }

    public Integer getThemeId() {
        return preferences.getInt("theme_id", 1);
    }

    public void setThemeId(Integer themeId) {
        preferences.edit().putInt("theme_id", themeId).apply();
    }

    public boolean isThemeChanged() {
        return preferences.getBoolean("theme_changed", false);
    }

    public void setThemeChanged(boolean themeChanged) {
        preferences.edit().putBoolean("theme_changed", themeChanged).apply();
    }

    public Integer getViewMode() {
        return preferences.getInt("view_mode", 2);
    }

    public void setViewMode(Integer viewMode) {
        preferences.edit().putInt("view_mode", viewMode).apply();
    }

    public void setViewModeChanged(Boolean viewModeChanged) {
        preferences.edit().putBoolean("view_mode_changed", viewModeChanged).apply();
    }

    public boolean isInfoHidden() {
        return preferences.getBoolean("info_hidden", false);
    }

    public void setInfoHidden(Boolean infoHidden) {
        preferences.edit().putBoolean("info_hidden", infoHidden).apply();
    }
}
