// Stand-in for the AdMob SDK, an ad service whose served build never answers a load under
// Robolectric: only the members this app calls, under the SDK's names.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    /** What an ad server with no ad to give answers. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /** Answers a load as a server with no ad would: on the main looper, after the caller returns. */
    static void answerNoFill(final AdListenerSource source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = source.listener();
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    interface AdListenerSource {
        AdListener listener();
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
