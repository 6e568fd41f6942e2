/*
 * Plays one video whose address arrives as the "url" intent extra in the layout's landlayoutvideo
 * player, and switches it between the inline view and a fullscreen window. init hands the address
 * to toPlay, which starts playback and wires the player's buttons and callbacks. toPlay also
 * creates an OrientationUtils helper, which stays disabled until the onPrepared callback enables
 * it and sets isPlay. onPause and onResume keep isPause current, so onConfigurationChanged opens
 * or closes fullscreen on rotation only after playback has started and while the screen is in the
 * foreground. onDestroy releases every player and the orientation listener.
 */
package com.lorvavan.goumee.ui.my.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.databinding.ActivityVideoPlayerBinding;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;
import com.lorvavan.goumee.widget.gsy_videoplay.SampleListener;

public class VideoPlayerActivity extends BasicActivity<ActivityVideoPlayerBinding, MyViewModel> {

    private OrientationUtils orientationUtils;
    private boolean isPlay;
    private boolean isPause;

    @Override
    protected MyViewModel attachViewModel() {
        // The view model is set on the binding and pending bindings run at once, so the layout
        // sees it now rather than on the next frame.
        MyViewModel myViewModel = new MyViewModel(this);
        mViewBind.setViewModel(myViewModel);
        mViewBind.executePendingBindings();
        return myViewModel;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setMyStatusBar(false, true, R.color.transparent);
        // A missing extra yields null, which goes straight into the player's setUp.
        String totalUrl = getIntent().getStringExtra("url");
        toPlay(totalUrl);
    }

    private void resolveNormalVideoUI() {
        mViewBind.landlayoutvideo.getTitleTextView().setVisibility(View.GONE);
        mViewBind.landlayoutvideo.getTitleTextView().setText("测试视频");
        // The player's own back button closes the activity directly, bypassing the fullscreen
        // handling in onBackPressed.
        mViewBind.landlayoutvideo.getBackButton().setVisibility(View.VISIBLE);
        //设置返回按键功能
        mViewBind.landlayoutvideo.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Orientation is returned to portrait first. backFromWindowFull then returns true when it
        // closed a fullscreen window, and in that case back only leaves fullscreen and the
        // activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Read by onConfigurationChanged, so a rotation while paused neither opens nor closes
        // fullscreen.
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players, not only this one, then drops the orientation listener if toPlay
        // created it.
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Landscape opens the fullscreen window unless one is already open. Any other
            // orientation closes it and re-enables the orientation helper.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!mViewBind.landlayoutvideo.isIfCurrentIsFullscreen()) {
                    mViewBind.landlayoutvideo.startWindowFullscreen(this, true, true);
                }
            } else {
                if (mViewBind.landlayoutvideo.isIfCurrentIsFullscreen()) {
                    StandardGSYVideoPlayer.backFromWindowFull(this);
                }
                if (orientationUtils != null)
                    orientationUtils.setEnable(true);
            }
        }
    }

    private void toPlay(String totalUrl) {
        mViewBind.landlayoutvideo.setUp(totalUrl, false, null, "");
        GSYVideoManager gsyVideoManager = GSYVideoManager.instance();
        // Sets a 4 * 1000 = 4000 ms timeout on the shared manager instance, so it applies to every
        // player using that manager.
        gsyVideoManager.setTimeOut(4 * 1000, true);
        mViewBind.landlayoutvideo.startPlayLogic();
        resolveNormalVideoUI();

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, mViewBind.landlayoutvideo);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        mViewBind.landlayoutvideo.setIsTouchWiget(true);
        //关闭自动旋转
        mViewBind.landlayoutvideo.setRotateViewAuto(false);
        mViewBind.landlayoutvideo.setLockLand(false);
        mViewBind.landlayoutvideo.setShowFullAnimation(false);
        // Shows the fullscreen lock control, whose clicks reach the LockClickListener set at the
        // end of this method.
        mViewBind.landlayoutvideo.setNeedLockFull(true);
        mViewBind.landlayoutvideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The orientation helper reacts to the click first, then the player moves into its
                // fullscreen window.
                orientationUtils.resolveByClick();
                mViewBind.landlayoutvideo.startWindowFullscreen(VideoPlayerActivity.this, true, true);
            }
        });

        mViewBind.landlayoutvideo.setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                // From here on, onConfigurationChanged acts on rotations.
                isPlay = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // Leaving fullscreen by any route also returns the screen to portrait.
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });
        mViewBind.landlayoutvideo.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // While the lock is on, the helper is disabled so rotation cannot change the
                // screen. Unlocking enables it again.
                if (orientationUtils != null) {
                    //配合onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }
}
