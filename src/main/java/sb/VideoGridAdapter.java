/*
 * Binds a list of folder maps to a RecyclerView grid for hdvideoplayer_VideoListActivity, which
 * owns both the list and the ad loading. getItemViewType picks a layout from whether an entry is
 * null, and onCreateViewHolder inflates that layout. onBindViewHolder either hands an ad slot's
 * views to the activity or fills in a folder cell. Tapping a folder builds an intent for
 * hdvideoplayer_VideosGridViewActivity and leaves it to the activity to open.
 */
package sb;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import zenneren.fullhdvideoplayer.videoplayer.R;
import zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity.hdvideoplayer_VideoListActivity;
import zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity.hdvideoplayer_VideosGridViewActivity;

/**
 * The video folders. A null entry is an ad slot (type 0); a folder (type 1) shows a video of it,
 * its name and how many videos it holds, and a tap opens its videos.
 */
public class VideoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final hdvideoplayer_VideoListActivity activity;
    /**
     * The same list object the activity passed in; the adapter keeps no copy of it.
     */
    private final ArrayList<HashMap<String, String>> gridItems;

    public VideoGridAdapter(hdvideoplayer_VideoListActivity activity, ArrayList<HashMap<String, String>> gridItems) {
        this.activity = activity;
        this.gridItems = gridItems;
    }

    @Override
    public int getItemCount() {
        return gridItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return gridItems.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.recyclerview_ads_container : R.layout.folder_item;
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; views are
        // looked up again on every bind rather than cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        final HashMap<String, String> folder = gridItems.get(position);
        if (folder == null) {
            activity.loadNativeAd(view.findViewById(R.id.infoBar), view.findViewById(R.id.relBottom));
            return;
        }
        ImageView thumbnail = view.findViewById(R.id.thumbnail);
        // The thumbnail height is set to the activity's static column width, cut down to whole
        // pixels; for example, 240.7 becomes 240.
        thumbnail.getLayoutParams().height = (int) hdvideoplayer_VideoListActivity.columnWidth;
        // Glide decodes the file stored under "path" into the thumbnail.
        Glide.with(activity).load(new File(folder.get("path"))).into(thumbnail);
        ((TextView) view.findViewById(R.id.name)).setText(folder.get("name"));
        ((TextView) view.findViewById(R.id.count)).setText(folder.get("count") + " videos");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, hdvideoplayer_VideosGridViewActivity.class);
                // Only the folder name is passed on; the path and count are not.
                intent.putExtra("name", folder.get("name"));
                // The activity decides whether an ad comes first, so the intent is not started
                // here.
                activity.showAdThenOpen(intent);
            }
        });
    }
}
