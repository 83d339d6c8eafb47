/*
 * Base drawer activity. onCreate applies the saved theme, sets up the toolbar, drawer toggle and
 * navigation menu, and syncs the menu's night-mode switch with the stored preference. Drawer items
 * run AppActions.handleDrawerItem, open WebActivity, show an interstitial before the theme picker,
 * or flip night mode, and every selection closes the drawer. Night-mode changes from the menu row
 * or from the switch both write ThemePreferences and recreate the activity.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import utils.AppActions;
import utils.ThemePreferences;
import zenneren.fullhdvideoplayer.videoplayer.R;
import zenneren.fullhdvideoplayer.videoplayer.Splash.AdUnitIds;
import zenneren.fullhdvideoplayer.videoplayer.Splash.LoadingDialog;
import zenneren.fullhdvideoplayer.videoplayer.Splash.WebActivity;

public class hdvideoplayer_BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * These fields are package-private so listeners in this package, such as
     * ThemeToggleClickListener, can reach the drawer, switch and preferences directly. They are
     * null until onCreate assigns them.
     */
    DrawerLayout drawerLayout;
    Toolbar toolbar;
    SwitchCompat nightModeSwitch;
    NavigationView navigationView;
    ThemePreferences themePreferences;

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // Back finishes the activity only when drawerLayout.isDrawerOpen(Gravity.LEFT) is false.
        if (this.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            this.drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            finish();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.grid_view:
                AppActions.handleDrawerItem(hdvideoplayer_BaseActivity.this);
                break;
            case R.id.nav_privacy:
                // The privacy item opens WebActivity and then runs the same drawer handler as the
                // grid item.
                startActivity(new Intent(getApplicationContext(), WebActivity.class));
                AppActions.handleDrawerItem(hdvideoplayer_BaseActivity.this);
                break;
            case R.id.nav_themes: // opens the theme picker after an interstitial
                showInterstitialAd();
                break;
            case R.id.nav_night_mode:
                // A tap on the menu row, rather than on the switch itself, flips the switch here
                // and then saves its new state. For example, an unchecked switch becomes checked
                // and night mode is stored as true.
                this.nightModeSwitch.setChecked(!this.nightModeSwitch.isChecked());
                if (this.nightModeSwitch.isChecked()) {
                    this.themePreferences.setNightMode(true);
                } else {
                    this.themePreferences.setNightMode(false);
                }
                // The rebuilt activity goes through onCreate again, which applies the changed
                // preference before super.onCreate.
                recreate();
                break;
            default:
                break;
        }
        // The drawer is closed for every item, including unknown ids and after recreate() has been
        // requested.
        this.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Each call creates a new dialog and a new interstitial. AdMobThemeListener then dismisses the
     * dialog and opens the theme picker once the ad closes or fails to load.
     */
    public void showInterstitialAd() {
        LoadingDialog loadingDialog = new LoadingDialog();
        // Not cancelable, so the user waits until the listener dismisses the dialog on load or
        // failure.
        loadingDialog.setCancelable(false);
        loadingDialog.show(getFragmentManager(), "");
        InterstitialAd mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AdUnitIds.admobInterstitial);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdMobThemeListener(hdvideoplayer_BaseActivity.this, mInterstitialAd, loadingDialog));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // applyTheme runs before super.onCreate and setContentView, so any theme it sets is
        // already in effect when the layout is inflated.
        themePreferences = new ThemePreferences(this);
        themePreferences.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        this.drawerLayout = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, 0, 0);
        this.drawerLayout.setDrawerListener(toggle);
        // syncState matches the toolbar's drawer indicator to the drawer's current open or closed
        // state.
        toggle.syncState();

        this.navigationView = findViewById(R.id.nav_view);
        this.navigationView.setNavigationItemSelectedListener(this);

        // The switch lives in the action view of the nav_night_mode menu item, not in the activity
        // layout, so it is found through the navigation menu.
        this.nightModeSwitch = MenuItemCompat.getActionView(this.navigationView.getMenu().findItem(R.id.nav_night_mode)).findViewById(R.id.night_mode_switch);
        // setChecked here does not trigger ThemeToggleClickListener, which is attached afterwards
        // and reacts only to clicks.
        if (this.themePreferences.isNightMode()) {
            this.nightModeSwitch.setChecked(true);
        } else {
            this.nightModeSwitch.setChecked(false);
        }
        this.nightModeSwitch.setOnClickListener(new ThemeToggleClickListener(hdvideoplayer_BaseActivity.this));

    }

}
