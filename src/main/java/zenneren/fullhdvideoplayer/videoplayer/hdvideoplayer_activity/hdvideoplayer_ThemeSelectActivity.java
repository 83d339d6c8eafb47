/*
 * Builds a theme picker screen: twenty name labels, each paired by number with a checkmark image,
 * and one switch. onCreate applies the stored theme, inflates the layout, looks up all forty
 * views, then sets the marks from ThemePreferences. With isNightMode true the switch is on and
 * every check is hidden; otherwise the switch is off and showSelectedCheck marks the stored id.
 * Taps go to two listener classes, each built with this activity, and every name label gets its
 * own listener carrying its check and number. The back key and the up arrow both end in finish.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import utils.ThemePreferences;
import zenneren.fullhdvideoplayer.videoplayer.R;

public class hdvideoplayer_ThemeSelectActivity extends AppCompatActivity {

    /**
     * Created first in onCreate, before anything reads it; the switch setup and showSelectedCheck
     * both query it. Public, and the activity itself is handed to both listener classes.
     */
    public ThemePreferences themePreferences;
    /**
     * Shows the night-mode state on screen; public like themePreferences.
     */
    public Switch themeSwitch;

    /**
     * Checkmark N belongs to label N. The pairing is fixed by the findViewById lookups and the
     * bindThemeClick calls in onCreate, and showSelectedCheck uses the same numbering for the
     * stored id.
     */
    ImageView themeCheck1;
    ImageView themeCheck2;
    ImageView themeCheck3;
    ImageView themeCheck4;
    ImageView themeCheck5;
    ImageView themeCheck6;
    ImageView themeCheck7;
    ImageView themeCheck8;
    ImageView themeCheck9;
    ImageView themeCheck10;
    ImageView themeCheck11;
    ImageView themeCheck12;
    ImageView themeCheck13;
    ImageView themeCheck14;
    ImageView themeCheck15;
    ImageView themeCheck16;
    ImageView themeCheck17;
    ImageView themeCheck18;
    ImageView themeCheck19;
    ImageView themeCheck20;

    /**
     * Label N is wired to check N and theme id N. Renumbering one means changing its lookup, its
     * bindThemeClick call and its branch in showSelectedCheck together.
     */
    TextView themeName1;
    TextView themeName2;
    TextView themeName3;
    TextView themeName4;
    TextView themeName5;
    TextView themeName6;
    TextView themeName7;
    TextView themeName8;
    TextView themeName9;
    TextView themeName10;
    TextView themeName11;
    TextView themeName12;
    TextView themeName13;
    TextView themeName14;
    TextView themeName15;
    TextView themeName16;
    TextView themeName17;
    TextView themeName18;
    TextView themeName19;
    TextView themeName20;

    /**
     * The listener goes on the label, not on the checkmark image, so only the text reacts to taps.
     * The Integer id is boxed from the int literals passed in onCreate.
     */
    public void bindThemeClick(TextView themeName, ImageView themeCheck, Integer themeId) {
        themeName.setOnClickListener(new ThemeOptionClickListener(this, themeCheck, themeId));
    }

    /**
     * Visibility 8 is View.GONE, so hidden checks also give up their layout space. It is used when
     * night mode is on, where no numbered theme is marked. Every check field must already be
     * assigned, so this can only run after the lookups in onCreate.
     */
    public void hideAllChecks() {
        themeCheck1.setVisibility(8);
        themeCheck2.setVisibility(8);
        themeCheck3.setVisibility(8);
        themeCheck4.setVisibility(8);
        themeCheck5.setVisibility(8);
        themeCheck6.setVisibility(8);
        themeCheck7.setVisibility(8);
        themeCheck8.setVisibility(8);
        themeCheck9.setVisibility(8);
        themeCheck10.setVisibility(8);
        themeCheck11.setVisibility(8);
        themeCheck12.setVisibility(8);
        themeCheck13.setVisibility(8);
        themeCheck14.setVisibility(8);
        themeCheck15.setVisibility(8);
        themeCheck16.setVisibility(8);
        themeCheck17.setVisibility(8);
        themeCheck18.setVisibility(8);
        themeCheck19.setVisibility(8);
        themeCheck20.setVisibility(8);
    }

    @Override
    public void onBackPressed() {
        // The up arrow handled in onOptionsItemSelected also lands here, so both paths run the
        // default back handling and then finish.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // applyTheme runs before setContentView, so whatever it sets on this activity is in place
        // before the layout is inflated. Views that already exist are not restyled by a later
        // theme change.
        this.themePreferences = new ThemePreferences(this);
        this.themePreferences.applyTheme(this);
        setContentView(R.layout.layout_app_theme_picker);

        // All lookups must finish before the switch branch below, since hideAllChecks and
        // showSelectedCheck use the check fields directly.
        themeName1 = (TextView) findViewById(R.id.theme_name_1);
        themeName2 = (TextView) findViewById(R.id.theme_name_2);
        themeName3 = (TextView) findViewById(R.id.theme_name_3);
        themeName4 = (TextView) findViewById(R.id.theme_name_4);
        themeName5 = (TextView) findViewById(R.id.theme_name_5);
        themeName6 = (TextView) findViewById(R.id.theme_name_6);
        themeName7 = (TextView) findViewById(R.id.theme_name_7);
        themeName8 = (TextView) findViewById(R.id.theme_name_8);
        themeName9 = (TextView) findViewById(R.id.theme_name_9);
        themeName10 = (TextView) findViewById(R.id.theme_name_10);
        themeName11 = (TextView) findViewById(R.id.theme_name_11);
        themeName12 = (TextView) findViewById(R.id.theme_name_12);
        themeName13 = (TextView) findViewById(R.id.theme_name_13);
        themeName14 = (TextView) findViewById(R.id.theme_name_14);
        themeName15 = (TextView) findViewById(R.id.theme_name_15);
        themeName16 = (TextView) findViewById(R.id.theme_name_16);
        themeName17 = (TextView) findViewById(R.id.theme_name_17);
        themeName18 = (TextView) findViewById(R.id.theme_name_18);
        themeName19 = (TextView) findViewById(R.id.theme_name_19);
        themeName20 = (TextView) findViewById(R.id.theme_name_20);

        themeCheck1 = (ImageView) findViewById(R.id.theme1_checkmark);
        themeCheck2 = (ImageView) findViewById(R.id.theme2_checkmark);
        themeCheck3 = (ImageView) findViewById(R.id.theme3_checkmark);
        themeCheck4 = (ImageView) findViewById(R.id.theme4_checkmark);
        themeCheck5 = (ImageView) findViewById(R.id.theme5_checkmark);
        themeCheck6 = (ImageView) findViewById(R.id.theme6_checkmark);
        themeCheck7 = (ImageView) findViewById(R.id.theme7_checkmark);
        themeCheck8 = (ImageView) findViewById(R.id.theme8_checkmark);
        themeCheck9 = (ImageView) findViewById(R.id.theme9_checkmark);
        themeCheck10 = (ImageView) findViewById(R.id.theme10_checkmark);
        themeCheck11 = (ImageView) findViewById(R.id.theme11_checkmark);
        themeCheck12 = (ImageView) findViewById(R.id.theme12_checkmark);
        themeCheck13 = (ImageView) findViewById(R.id.theme13_checkmark);
        themeCheck14 = (ImageView) findViewById(R.id.theme14_checkmark);
        themeCheck15 = (ImageView) findViewById(R.id.theme15_checkmark);
        themeCheck16 = (ImageView) findViewById(R.id.theme16_checkmark);
        themeCheck17 = (ImageView) findViewById(R.id.theme17_checkmark);
        themeCheck18 = (ImageView) findViewById(R.id.theme18_checkmark);
        themeCheck19 = (ImageView) findViewById(R.id.theme19_checkmark);
        themeCheck20 = (ImageView) findViewById(R.id.theme20_checkmark);


        this.themeSwitch = (Switch) findViewById(R.id.theme_switch);
        // The switch mirrors isNightMode. On means no numbered theme is marked; off means the
        // stored id gets its mark.
        if (this.themePreferences.isNightMode()) {
            this.themeSwitch.setChecked(true);
            hideAllChecks();
        } else {
            this.themeSwitch.setChecked(false);
            showSelectedCheck();
        }
        // The listener is attached only after the initial state is set, so the setChecked calls
        // above do not reach ThemeCheckedListener.
        this.themeSwitch.setOnCheckedChangeListener(new ThemeCheckedListener(this));
        // Label N is tied to check N and theme id N. The ids match the values showSelectedCheck
        // compares against.
        bindThemeClick(this.themeName1, this.themeCheck1, 1);
        bindThemeClick(this.themeName2, this.themeCheck2, 2);
        bindThemeClick(this.themeName3, this.themeCheck3, 3);
        bindThemeClick(this.themeName4, this.themeCheck4, 4);
        bindThemeClick(this.themeName5, this.themeCheck5, 5);
        bindThemeClick(this.themeName6, this.themeCheck6, 6);
        bindThemeClick(this.themeName7, this.themeCheck7, 7);
        bindThemeClick(this.themeName8, this.themeCheck8, 8);
        bindThemeClick(this.themeName9, this.themeCheck9, 9);
        bindThemeClick(this.themeName10, this.themeCheck10, 10);
        bindThemeClick(this.themeName11, this.themeCheck11, 11);
        bindThemeClick(this.themeName12, this.themeCheck12, 12);
        bindThemeClick(this.themeName13, this.themeCheck13, 13);
        bindThemeClick(this.themeName14, this.themeCheck14, 14);
        bindThemeClick(this.themeName15, this.themeCheck15, 15);
        bindThemeClick(this.themeName16, this.themeCheck16, 16);
        bindThemeClick(this.themeName17, this.themeCheck17, 17);
        bindThemeClick(this.themeName18, this.themeCheck18, 18);
        bindThemeClick(this.themeName19, this.themeCheck19, 19);
        bindThemeClick(this.themeName20, this.themeCheck20, 20);

        // The up arrow is enabled only when the activity has an action bar, since
        // getSupportActionBar returns null under a theme without one.
        setTitle("Themes");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The item still goes to the superclass, and its result is returned whether or not it was
        // the up arrow.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Makes at most one check visible (0 is View.VISIBLE): the one whose number equals the stored
     * id, while an id outside 1 to 20 changes nothing. It never hides a check, so any check
     * already visible stays visible. getThemeId is read again for each comparison; for example, id
     * 7 fails six tests before it matches.
     */
    public void showSelectedCheck() {
        if (this.themePreferences.getThemeId().intValue() == 1) {
            this.themeCheck1.setVisibility(0);
        } else if (this.themePreferences.getThemeId().intValue() == 2) {
            this.themeCheck2.setVisibility(0);
        } else if (this.themePreferences.getThemeId().intValue() == 3) {
            this.themeCheck3.setVisibility(0);
        } else if (this.themePreferences.getThemeId().intValue() == 4) {
            this.themeCheck4.setVisibility(0);
        } else if (this.themePreferences.getThemeId().intValue() == 5) {
            this.themeCheck5.setVisibility(0);
        } else if (this.themePreferences.getThemeId().intValue() == 6) {
            this.themeCheck6.setVisibility(0);
        } else if (this.themePreferences.getThemeId().intValue() == 7) {
            this.themeCheck7.setVisibility(0);
        } else if (this.themePreferences.getThemeId().intValue() == 8) {
            this.themeCheck8.setVisibility(0);
        } else if (this.themePreferences.getThemeId().intValue() == 9) {
            this.themeCheck9.setVisibility(0);
        } else if (this.themePreferences.getThemeId().intValue() == 10) {
            this.themeCheck10.setVisibility(0);
        } else if (this.themePreferences.getThemeId().intValue() == 11) {
            this.themeCheck11.setVisibility(0);
        } else if (this.themePreferences.getThemeId().intValue() == 12) {
            this.themeCheck12.setVisibility(0);
        } else if (this.themePreferences.getThemeId().intValue() == 13) {
            this.themeCheck13.setVisibility(0);
        } else if (this.themePreferences.getThemeId().intValue() == 14) {
            this.themeCheck14.setVisibility(0);
        } else if (this.themePreferences.getThemeId().intValue() == 15) {
            this.themeCheck15.setVisibility(0);
        } else if (this.themePreferences.getThemeId().intValue() == 16) {
            this.themeCheck16.setVisibility(0);
        } else if (this.themePreferences.getThemeId().intValue() == 17) {
            this.themeCheck17.setVisibility(0);
        } else if (this.themePreferences.getThemeId().intValue() == 18) {
            this.themeCheck18.setVisibility(0);
        } else if (this.themePreferences.getThemeId().intValue() == 19) {
            this.themeCheck19.setVisibility(0);
        } else if (this.themePreferences.getThemeId().intValue() == 20) {
            this.themeCheck20.setVisibility(0);
        }
    }
}
