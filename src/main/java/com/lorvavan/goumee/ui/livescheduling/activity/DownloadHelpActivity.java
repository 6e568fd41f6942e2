/*
 * Shows a download-help screen with two tappable images. One copies a plugin link to the
 * clipboard. The other downloads a guide image on a background thread into the shared bitmap field
 * and saves it to the gallery, after first securing the storage permission. A daemon Timer started
 * by setUnClick sends message 1 to the main-thread handler once a second. The type set by the last
 * tap decides whether a tick saves the image or just counts down, and after two counting ticks the
 * feedback banner rlToast is hidden and the timer is stopped.
 */
package com.lorvavan.goumee.ui.livescheduling.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.databinding.ActivityDownloadHelpBinding;
import com.lorvavan.goumee.ui.livescheduling.viewmodel.WelfaregViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

public class DownloadHelpActivity extends BasicActivity<ActivityDownloadHelpBinding, WelfaregViewModel> {
    /**
     * Filled by the download thread and read by the handler when saving; a failed download leaves
     * it unchanged, so with no earlier success the save sees null and reports failure.
     */
    Bitmap bitmap;
    /**
     * False until the handler has attempted the save for the current tap; once true, later ticks
     * only count the banner down.
     */
    private boolean isFlag;
    private Timer timer;
    private MyTimerTask mTimerTask;
    /**
     * Ticks left before the banner hides; setUnClick resets it to 2, so at one tick per second the
     * banner stays about two seconds.
     */
    private int countdown;
    /**
     * Request code for the storage permission, matched again in onRequestPermissionsResult.
     */
    private final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 888;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_download_help;
    }

    @Override
    protected WelfaregViewModel attachViewModel() {
        WelfaregViewModel viewModel = new WelfaregViewModel(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    /**
     * Starts the save path: with storage permission already granted it shows the loading dialog
     * and starts the download at once, otherwise the download begins from
     * onRequestPermissionsResult after the user answers.
     */
    private void requestPer() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When a rationale should be shown, a message explains the permission before it is
            // requested again.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                Toast.makeText(this, "保存图片需要存储权限", Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            showLoadingDialog();
            returnBitMap("https://cdn.example/app-image/weapp/guide_save.png");
        }

    }

    /**
     * For the storage request code it returns without calling super; an empty or denied result
     * shows a toast, while a grant runs the same dialog-and-download step as requestPer. Other
     * codes fall through to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                if (grantResults == null || grantResults.length == 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "你已拒绝读写存储功能，请到设置中打开存储权限", Toast.LENGTH_SHORT).show();
                } else {
                    showLoadingDialog();
                    returnBitMap("https://cdn.example/app-image/weapp/guide_save.png");
                }
                return;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //设置头部文字
        InitTitleView.setTitle(this, "萤火虫下载帮助");
        // image8 starts the save flow; image5 below copies the link.
        mViewBind.image8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 2 makes the handler take the save path on its first tick; isFlag is cleared
                // here so the else branch below never runs. A timer still running from an earlier
                // tap is stopped so no tick arrives before the download finishes.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                handler.removeMessages(1);
                mViewBind.rlToast.setVisibility(View.GONE);
                type = 2;
                isFlag = false;
                if (!isFlag) {
                    requestPer();
                } else {
                    mViewBind.rlToast.setVisibility(View.VISIBLE);
                    mViewBind.ivFeed.setImageResource(R.mipmap.feed_seccouss);
                    mViewBind.tvFeedResult.setText("图片已保存到相册");
                    setUnClick();
                }


            }
        });

        mViewBind.image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 1 makes every later tick only count down toward hiding the banner.
                type = 1;
                copyText(DownloadHelpActivity.this, "https://www.plugin-site.example/dataPlugin", "");
                // Unlike the save path, the result is shown at once, and setUnClick then starts
                // the two-tick timer that hides it.
                mViewBind.rlToast.setVisibility(View.VISIBLE);
                mViewBind.ivFeed.setImageResource(R.mipmap.feed_seccouss);
                mViewBind.tvFeedResult.setText("萤火虫下载链接已复制");
                setUnClick();

            }
        });

    }

    public void copyText(Context context, String str, String str2) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, str);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Downloads and decodes the image off the main thread, where Android forbids network I/O, then
     * calls setUnClick so the timer's first tick, about one second later, lets the handler save
     * it. On IOException it still starts the timer, so the handler reports the failure and
     * dismisses the loading dialog.
     */
    public void returnBitMap(final String url) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);

                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream returns null when the data cannot be decoded, which
                    // saveImageToGallery then treats as failure.
                    bitmap = BitmapFactory.decodeStream(is);
                    setUnClick();
                    is.close();

                } catch (IOException e) {
                    e.printStackTrace();
                    setUnClick();
                }
            }
        }).start();
    }

    /**
     * Runs on the Timer's own thread and only posts message 1, so all view changes happen in the
     * handler on the main thread.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Message msg = new Message();
            msg.obj = "pic";
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * -1 until a tap; set to 1 by the link copy and 2 by the image save.
     */
    private int type = -1;
    /**
     * Created during field initialisation on the main thread, so it is bound to the main looper
     * and handleMessage may touch the views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Save path: the first tick after the download saves once, guarded by isFlag, and
            // later ticks count the banner down.
            if (type == 2) {

                if (!isFlag) {

                    isFlag = true;
                    boolean isSuccess = saveImageToGallery(DownloadHelpActivity.this, bitmap);
                    // setUnClick here only resets countdown to 2 because the timer already runs;
                    // e.g. download done at t, save at t+1s, countdown 1 at t+2s, banner hidden at
                    // t+3s.
                    if (isSuccess) {
                        mViewBind.rlToast.setVisibility(View.VISIBLE);
                        mViewBind.ivFeed.setImageResource(R.mipmap.feed_seccouss);
                        mViewBind.tvFeedResult.setText("图片已保存到相册");
                        setUnClick();
                    } else {
                        mViewBind.rlToast.setVisibility(View.VISIBLE);
                        mViewBind.ivFeed.setImageResource(R.mipmap.feed_fail);
                        mViewBind.tvFeedResult.setText("图片保存失败");
                        setUnClick();
                    }
                    // Dismissed only after the save attempt, so the dialog covers both the
                    // download and the file write.
                    dismissDialog();

                } else {

                    // Each tick after the save lowers countdown; at zero the banner hides and the
                    // timer is cancelled so no further ticks are scheduled.
                    countdown--;
                    if (countdown <= 0) {
                        // 取消任务
                        mViewBind.rlToast.setVisibility(View.GONE);
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }

                        if (mTimerTask != null) {
                            mTimerTask.cancel();
                            timer = null;
                        }

                    }

                }
            } else if (type == 1) {
                // Copy path: the same two-tick countdown, starting from the value set by the
                // image5 click.
                countdown--;
                if (countdown <= 0) {
                    // 取消任务
                    mViewBind.rlToast.setVisibility(View.GONE);
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }

                    if (mTimerTask != null) {
                        mTimerTask.cancel();
                        timer = null;
                    }

                }

            }

        }
    };

    /**
     * Resets countdown to 2 on every call but creates the daemon timer only when none is running,
     * so a call while it runs just gives the banner two more ticks.
     */
    private void setUnClick() {
        countdown = 2;
        if (timer == null) {
            timer = new Timer(true);
            mTimerTask = new MyTimerTask();


            timer.schedule(mTimerTask, 1000, 1000);
            // 延迟一秒执行，每次隔1秒执行1次。
        }

    }

    /**
     * Writes bmp as JPEG at quality 60 to DCIM/camera/yinghuochong.jpg under external storage,
     * replacing any earlier file of that name, and returns true only when compression succeeds. A
     * null bitmap or an IOException yields false.
     */
    public boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        if (bmp == null) return false;
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "goumee";
        String externalStorageDirectory = Environment.getExternalStorageDirectory() + "/DCIM/camera/";
        File DirectoryPath = new File(externalStorageDirectory);
        if (!DirectoryPath.exists()) {
            // mkdir makes only the final folder; if DCIM is absent it fails, the stream open below
            // throws, and the method returns false.
            DirectoryPath.mkdir();
        }
        File appDir = new File(DirectoryPath, "yinghuochong" + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(appDir);
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            if (isSuccess) {
                // Asks the media scanner to index the new file so it appears in the gallery.
                fileScan(appDir.getPath());
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void fileScan(String filePath) {
        Uri data = Uri.parse("file://" + filePath);
        sendBroadcast( new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
    }

    /**
     * Frees the downloaded bitmap's pixel memory when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            /**
             * 如果位图尚未销毁，就销毁
             */
            bitmap.recycle();
        }
        if (bitmap != null) {
            bitmap = null;
        }
    }
}
