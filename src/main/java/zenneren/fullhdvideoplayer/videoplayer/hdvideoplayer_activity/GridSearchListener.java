/*
 * Rebuilds the video grid on every change to the search text. filterVideos narrows fullList, the
 * result is sorted by its timestamp key with order "dsc", and a fresh VideoGridAdapter is set on
 * the RecyclerView. Submitting returns false, leaving that event to the SearchView's default
 * handling.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import utils.TimestampComparator;

class GridSearchListener implements SearchView.OnQueryTextListener {
    final hdvideoplayer_VideosGridViewActivity gridActivity;

    GridSearchListener(hdvideoplayer_VideosGridViewActivity _gridactivity) {
        gridActivity = _gridactivity;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public synchronized boolean onQueryTextChange(String text) {
        ArrayList<HashMap<String, String>> filterList = gridActivity.filterVideos(gridActivity.fullList, text);
        Collections.sort(filterList, new TimestampComparator("timestamp", "dsc"));
        // displayList is replaced before the adapter is built because the click listeners read
        // items from displayList by position, so the adapter and the list must match.
        gridActivity.displayList = filterList;
        gridActivity.adapter = gridActivity. new VideoGridAdapter(gridActivity, gridActivity.displayList);
        gridActivity.recyclerView.setAdapter(gridActivity.adapter);
        gridActivity.adapter.notifyDataSetChanged();
        return true;
    }
}
