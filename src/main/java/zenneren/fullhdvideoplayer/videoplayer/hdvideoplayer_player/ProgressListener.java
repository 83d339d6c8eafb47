/*
 * Single-method callback that receives the current position and duration.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_player;

interface ProgressListener {
    void onProgressChanged(int currentpos, int duration);
}
