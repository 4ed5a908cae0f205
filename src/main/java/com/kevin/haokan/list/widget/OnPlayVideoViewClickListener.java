/*
 * Callback for a single tap on a PlayVideoView, given that view.
 */
package com.kevin.haokan.list.widget;

public interface OnPlayVideoViewClickListener {
    void onPlayViewViewClick(PlayVideoView videoView);
}
