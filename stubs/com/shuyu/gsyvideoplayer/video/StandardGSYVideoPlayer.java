/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video), which no
 * registry serves: the player view with its title, back, full-screen and lock buttons. It takes
 * the URL and listeners and plays nothing; full screen is a state of this view.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

import java.io.File;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    private static StandardGSYVideoPlayer fullPlayer;
    private final TextView title;
    private final ImageView back, fullscreen, lock;
    private String url;
    private boolean needLockFull, locked;
    private StandardVideoAllCallBack callBack;
    private LockClickListener lockClickListener;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        back = button(android.R.drawable.ic_media_previous, Gravity.TOP | Gravity.START);
        fullscreen = button(android.R.drawable.ic_menu_crop, Gravity.BOTTOM | Gravity.END);
        lock = button(android.R.drawable.ic_lock_lock, Gravity.CENTER_VERTICAL | Gravity.START);
        lock.setVisibility(GONE);
        lock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                locked = !locked;
                if (lockClickListener != null) {
                    lockClickListener.onClick(v, locked);
                }
            }
        });
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    private ImageView button(int icon, int gravity) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(icon);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        this.url = url;
        this.title.setText(title);
    }

    /** Would start playback; this stand-in plays nothing, so no player event follows. */
    public void startPlayLogic() {
    }

    public TextView getTitleTextView() {
        return title;
    }

    public ImageView getBackButton() {
        return back;
    }

    public ImageView getFullscreenButton() {
        return fullscreen;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullPlayer == this;
    }

    /**
     * The library builds a second player in the window's decor view and returns it; this only
     * marks this view as the one in full screen and shows the lock button if asked, without
     * resizing anything.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullPlayer = this;
        lock.setVisibility(needLockFull ? VISIBLE : GONE);
    }

    /** Leaves full screen if a player is in it, telling its listener; returns whether one was. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = fullPlayer;
        if (player == null) {
            return false;
        }
        fullPlayer = null;
        player.lock.setVisibility(GONE);
        if (player.callBack != null) {
            player.callBack.onQuitFullscreen(player.url, player.title.getText().toString());
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (fullPlayer == this) {
            fullPlayer = null;
        }
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    /** Touch gestures (seek, volume, brightness) have nothing to act on here. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    /**
     * The library holds full screen in landscape when this is set; here it is ignored.
     */
    public void setLockLand(boolean lockLand) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }
}
