/*
 * Sets grid span sizes from the video list's gridItems. A null entry takes two spans and any other
 * entry takes one. For example, in a two-span grid a null at any position fills a whole row.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import androidx.recyclerview.widget.GridLayoutManager;

class ListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final hdvideoplayer_VideoListActivity activity;

    ListSpanSizeLookup(hdvideoplayer_VideoListActivity _act) {
        activity = _act;
    }

    @Override
    public int getSpanSize(int position) {
        if(activity.gridItems.get(position) == null) {
            return 2;
        }
        return 1;
    }
}
