/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_player;

interface PlayerMarker {
}
