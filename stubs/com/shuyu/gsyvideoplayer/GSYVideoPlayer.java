/*
 * Stand-in for GSYVideoPlayer's base player view (com.shuyu.gsyvideoplayer.GSYVideoPlayer), which
 * no registry serves. This stand-in renders no video.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GSYVideoPlayer extends FrameLayout {
    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops every player; nothing plays here, so there is nothing to release. */
    public static void releaseAllVideos() {
    }
}
