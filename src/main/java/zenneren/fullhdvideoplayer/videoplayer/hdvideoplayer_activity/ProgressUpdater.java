/*
 * Advances a progress dialog by one step every 500 ms by reposting itself on the grid activity's
 * handler. Once progress equals the maximum, it stops, dismisses the dialog and calls
 * removeDeletedItems(). For example, with max 3 and progress 0, the runs at 0, 500 and 1000 ms
 * step to 1, 2 and 3, and the run at 1500 ms finishes.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.app.ProgressDialog;

class ProgressUpdater implements Runnable {

    final ProgressDialog progressDialog;
    final hdvideoplayer_VideosGridViewActivity gridActivity;

    ProgressUpdater(hdvideoplayer_VideosGridViewActivity _gridactivity, ProgressDialog _progressdialog) {
        gridActivity = _gridactivity;
        progressDialog = _progressdialog;

    }

    @Override
    public void run() {
        if (progressDialog.getProgress() != progressDialog.getMax()) {
            progressDialog.incrementProgressBy(1);
            gridActivity.handler.postDelayed(this, 500);
        } else {
            gridActivity.handler.removeCallbacks(this);
            progressDialog.dismiss();
            gridActivity.removeDeletedItems();
        }
    }
}
