/*
 * Starts or extends multi-selection on a long press in the video grid. The first long press
 * vibrates briefly, turns on selectionMode and opens the contextual action mode if none is active.
 * Every long press then shows or hides the delete action based on the pressed item's path and
 * toggles that item's selection.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.view.View;

class GridItemLongClickListener implements View.OnLongClickListener {
    final hdvideoplayer_VideosGridViewActivity.VideoGridAdapter adapter;
    final int position;

    GridItemLongClickListener(hdvideoplayer_VideosGridViewActivity.VideoGridAdapter _adapter, int _position) {
        adapter = _adapter;
        position = _position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (!adapter.activity.selectionMode) {

            Vibrator vv = (Vibrator) adapter.activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vv != null) {
                vv.vibrate(100);
            }
            adapter.activity.selectionMode = true;
            if (adapter.activity.actionMode == null) {
                adapter.activity.actionMode = adapter.activity.startActionMode(adapter.activity.actionModeCallback);
            }
        }
        adapter.activity.adapter.notifyDataSetChanged();
        // From SDK 19 on, delete is offered only for paths containing /storage/emulated/. For
        // example, /storage/emulated/0/a.mp4 shows it, while /storage/1234-5678/a.mp4 hides it.
        // Below 19 it is always shown.
        if (Build.VERSION.SDK_INT >= 19) {

            String path = adapter.activity.displayList.get(position).get("path");
            if (!path.contains("/storage/emulated/")) {
                adapter.activity.hideDeleteItem();
            } else {
                adapter.activity.showDeleteItem();
            }
        } else {
            adapter.activity.showDeleteItem();
        }
        adapter.activity.toggleSelection(position);
        // Returning true consumes the long press, so the view does not also deliver a click to
        // GridItemClickListener.
        return true;
    }
}
