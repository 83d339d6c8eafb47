package zenneren.fullhdvideoplayer.videoplayer.Splash;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zenneren.fullhdvideoplayer.videoplayer.R;

/**
 * Progress shown while an ad loads; the ad listeners dismiss it.
 */
public class LoadingDialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.progressbar_transparent_background, container, false);
    }
}
