/*
 * Callback for a double tap on a PlayVideoView, given that view.
 */
package com.kevin.haokan.list.widget;

public interface OnPlayVideoViewDoubleClickListener {
    void onPlayViewViewDoubleClick(PlayVideoView videoView);
}
