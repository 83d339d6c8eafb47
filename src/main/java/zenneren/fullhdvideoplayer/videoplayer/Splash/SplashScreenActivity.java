package zenneren.fullhdvideoplayer.videoplayer.Splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import zenneren.fullhdvideoplayer.videoplayer.R;

/**
 * Launcher: fetches the ad settings and a token, then opens the start screen once the settings
 * arrive, or after SPLASH_TIMEOUT_MS when they do not.
 */
public class SplashScreenActivity extends AppCompatActivity {
    static final long SPLASH_TIMEOUT_MS = 8000;
    final Handler handler = new Handler();
    final SplashTimeoutRunnable timeoutRunnable = new SplashTimeoutRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(new PackageHeaderRequest(this, Request.Method.POST, getString(R.string.apps_data_url), new AppsDataResponseListener(this), new ErrorToastListener(this)));
        queue.add(new PackageHeaderRequest(this, Request.Method.POST, getString(R.string.token_url), new TokenResponseListener(this), new ErrorLogListener(this)));
        handler.postDelayed(timeoutRunnable, SPLASH_TIMEOUT_MS);
    }

    void proceedFromSplash() {
        handler.removeCallbacks(timeoutRunnable);
        // The answer may come after the timeout has already left the splash.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    void onSplashTimeout() {
        proceedFromSplash();
    }
}
