/*
 * Shows the page at AdUnitIds.accountPolicy in a WebView built in code and used as the whole
 * content view, with a WebViewUrlClient receiving its page callbacks.
 */
package zenneren.fullhdvideoplayer.videoplayer.Splash;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy whose address the apps-data server sent.
 */
public class WebActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewUrlClient(this));
        setContentView(webView);
        webView.loadUrl(AdUnitIds.accountPolicy);
    }
}
