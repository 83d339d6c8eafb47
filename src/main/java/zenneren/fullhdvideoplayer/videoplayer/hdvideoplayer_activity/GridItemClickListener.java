/*
 * Handles a tap on one cell of the video grid, with the cell's position fixed at construction. In
 * selection mode the tap toggles that item and redraws the grid. Otherwise it opens the player.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.content.Intent;
import android.view.View;

class GridItemClickListener implements View.OnClickListener {
    final hdvideoplayer_VideosGridViewActivity.VideoGridAdapter adapter;
    final int position;

    GridItemClickListener(hdvideoplayer_VideosGridViewActivity.VideoGridAdapter _adapter, int _position) {
        adapter = _adapter;
        position = _position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.selectionMode) {
            adapter.activity.toggleSelection(position);
            adapter.activity.adapter.notifyDataSetChanged();
        } else {
            // The player gets the tapped path, its index and the whole displayList, so the index
            // refers to the filtered list as shown. The intent is handed to showAdmobThenStart
            // rather than started here.
            Intent i = new Intent(adapter.activity, hdvideoplayer_VideoPlayerActivity.class);
            i.putExtra("path", adapter.activity.displayList.get(position).get("path"));
            i.putExtra("position", position);
            i.putExtra("pathList", adapter.activity.displayList);
            adapter.activity.showAdmobThenStart(i);
        }
    }
}
