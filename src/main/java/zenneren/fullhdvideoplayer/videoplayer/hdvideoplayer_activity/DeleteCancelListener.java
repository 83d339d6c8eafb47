/*
 * Handles the NO button of the delete dialog: it sets needsReload and finishes the action mode, so
 * the selection is cleared and nothing is deleted.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final ActionModeCallback callback;

    DeleteCancelListener(ActionModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.callback.activity.needsReload = true;
        this.callback.activity.actionMode.finish();
    }
}
