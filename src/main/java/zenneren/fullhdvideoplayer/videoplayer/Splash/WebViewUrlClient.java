/*
 * Keeps http and https links inside the WebView and sends any other scheme to an external app
 * through ACTION_VIEW. Load errors are shown as a toast with the WebView's description.
 */
package zenneren.fullhdvideoplayer.videoplayer.Splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class WebViewUrlClient extends WebViewClient {
    final WebActivity activity;

    WebViewUrlClient(WebActivity activity) {
        this.activity = activity;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            // Returning false lets the WebView load the page itself, while a mailto: URL, for
            // example, falls through to the intent below.
            return false;
        }
        // Non-web schemes are handed to other apps; with no app for the scheme nothing opens
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
        }
        // Returning true stops the WebView from loading the URL even when no app handled it.
        return true;
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(this.activity, description, Toast.LENGTH_SHORT).show();
    }
}
