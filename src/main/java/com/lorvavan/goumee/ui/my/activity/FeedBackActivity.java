/*
 * Lets the user write feedback, attach up to four pictures, upload them through the view model,
 * and submit the text together with the upload URLs. A pick from the image picker fills imgList,
 * redraws four image slots and starts uploading from the first picture. Each finished upload
 * arrives in onViewModelNotify, which appends its URL and starts the next upload, so OSSImgString
 * grows in the same order as imgList. Deleting a picture keeps the two lists aligned. The submit
 * result shows an overlay that a Timer-driven Handler hides after two ticks, and the screen closes
 * if the submit succeeded.
 */
package com.lorvavan.goumee.ui.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.AliOssDao;
import com.lorvavan.goumee.databinding.ActivityFeedBackBinding;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;
import com.lorvavan.goumee.util.GlideImageLoader;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能描述：反馈
 */
public class FeedBackActivity extends BasicActivity<ActivityFeedBackBinding, MyViewModel> {

    /**
     * Created and configured on the first openAlbum call, then reused for later picks.
     */
    private ImagePicker imagePicker;
    /**
     * Picked pictures in slot order, holding at most four; slot i on screen shows entry i.
     * onActivityResult replaces this list for results other than 1001.
     */
    ArrayList<ImageItem> imgList = new ArrayList<>();
    /**
     * Upload URLs, where entry i belongs to imgList entry i. Filled one at a time by "img"
     * notifications and emptied on every new pick, so uploads then restart from the first picture.
     */
    private List<String> OSSImgString = new ArrayList<>();
    /**
     * Count of upcoming "img" results to throw away, set when the picture being uploaded is
     * deleted before its URL arrives.
     */
    private int skipImg;

    private int type = 1; //1成功 2失败
    /**
     * Stored from the "getData" notification that init triggers, and passed to every lubanPic
     * upload call.
     */
    private AliOssDao aliOssDao;

    /**
     * Number of one-second timer ticks the result overlay stays visible before it is hidden.
     */
    private int countdown = 2;
    private boolean flag;

    //定时器的任务
    private MyTimerTask mTimerTask;
    Timer timer;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            countdown--;
            // On the second tick the timer and its task are stopped, so no more messages arrive.
            if (countdown <= 0) {
                flag = false;
                if (timer != null) {
                    timer.cancel();
                }
                if (mTimerTask != null) {
                    mTimerTask.cancel();
                }
                mViewBind.rlToast.setVisibility(View.GONE);
                // Only a successful submit closes the screen; after a failure the text and
                // pictures stay so the user can submit again.
                if (type == 1)
                    finish();
            }
        }
    };


    @Override
    protected int setLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected MyViewModel attachViewModel() {
        MyViewModel viewModel = new MyViewModel(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "意见反馈");
        mViewModel.getData();
        // Four equal square slots share the screen width left after 94dp of spacing; for example,
        // 1080px at 3x density gives (1080 - 282) / 4 = 199px.
        int width = (StaticConstant.sWidth - DensityUtils.dp2px(94)) / 4;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        layoutParams.rightMargin = DensityUtils.dp2px(18);
        mViewBind.img1.setLayoutParams(layoutParams);
        mViewBind.img2.setLayoutParams(layoutParams);
        mViewBind.img3.setLayoutParams(layoutParams);
        mViewBind.img4.setLayoutParams(layoutParams);
        mViewBind.mengcengImg1.setLayoutParams(layoutParams);
        mViewBind.mengcengImg2.setLayoutParams(layoutParams);
        mViewBind.mengcengImg3.setLayoutParams(layoutParams);
        mViewBind.mengcengImg4.setLayoutParams(layoutParams);
        mViewBind.img1.setOnClickListener(this);
        mViewBind.img2.setOnClickListener(this);
        mViewBind.img3.setOnClickListener(this);
        mViewBind.img4.setOnClickListener(this);
        mViewBind.submit.setOnClickListener(this);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shifts each delete icon one slot width to the right, to the slot's right edge.
        layoutParams1.leftMargin = width;
        mViewBind.deleteImg1.setLayoutParams(layoutParams1);
        mViewBind.deleteImg2.setLayoutParams(layoutParams1);
        mViewBind.deleteImg3.setLayoutParams(layoutParams1);
        mViewBind.deleteImg4.setLayoutParams(layoutParams1);
        mViewBind.deleteImg1.setOnClickListener(this);
        mViewBind.deleteImg2.setOnClickListener(this);
        mViewBind.deleteImg3.setOnClickListener(this);
        mViewBind.deleteImg4.setOnClickListener(this);

        mViewBind.editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box makes submit unclickable and shows the faded background; any text
                // makes it clickable again.
                if (s.toString().length() == 0) {
                    mViewBind.submit.setClickable(false);
                    mViewBind.submit.setBackgroundResource(R.drawable.circle_20dp_eda0ae);
                } else {
                    mViewBind.submit.setBackgroundResource(R.drawable.circle_20dp_red);
                    mViewBind.submit.setClickable(true);
                }
                // Shows the current length over 200, such as "12/200".
                mViewBind.tvNum.setText(s.toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (R.id.submit == view.getId()) {
            // Text that is only whitespace counts as empty; the untrimmed text is what gets sent.
            if (TextUtils.isEmpty(mViewBind.editContent.getText().toString().trim())) {
                showToast("请输入反馈内容");
                return;
            }
            // Sends the upload URLs in image order, once every picture's URL has arrived.
            if (OSSImgString.size() != imgList.size()) return;
            mViewModel.feedback(mViewBind.editContent.getText().toString(), OSSImgString);
        } else if (R.id.img1 == view.getId() || R.id.img2 == view.getId() || R.id.img3 == view.getId()
                || R.id.img4 == view.getId()) {
            // Every slot opens the picker, including one that already shows a picture;
            // onActivityResult does not check request code 200.
            openAlbum(200);
        } else if (R.id.delete_img1 == view.getId()) {
            // The delete buttons map to indexes 0 to 3; removeImg first adjusts the lists, then
            // setImg redraws every slot.
            removeImg(0);
            setImg();
        } else if (R.id.delete_img2 == view.getId()) {
            removeImg(1);
            setImg();
        } else if (R.id.delete_img3 == view.getId()) {
            removeImg(2);
            setImg();
        } else if (R.id.delete_img4 == view.getId()) {
            removeImg(3);
            setImg();
        }
    }

    private void removeImg(int index) {
        // An uploaded picture also loses its URL at the same index. The picture whose upload is
        // still running (index equal to the URL count) instead sets skipImg so its late URL is
        // dropped. Example: with four pictures and two URLs, deleting index 2 sets skipImg to 1,
        // while deleting index 3 only shortens imgList.
        if (index < OSSImgString.size()) {
            OSSImgString.remove(index);
        } else if (index == OSSImgString.size() && skipImg == 0) {
            skipImg = 1;
        }
        imgList.remove(index);
    }

    private void openAlbum(int what) {
        // The picker is a shared instance; it is set up once with camera, multi-select, no crop
        // and a four-picture limit.
        if (imagePicker == null) {
            imagePicker = ImagePicker.getInstance();
            imagePicker.setShowCamera(true);
            imagePicker.setCrop(false);
            imagePicker.setMultiMode(true);
            imagePicker.setSelectLimit(4);
            imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
            imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //设置裁剪框的形状
        }
        Intent intent = new Intent(FeedBackActivity.this, ImageGridActivity.class);
        // Sends the current selection under "IMAGES" with the request.
        intent.putExtra("IMAGES", imgList);
        startActivityForResult(intent, what);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no returned data, the current pictures and upload state stay as they are.
        if (data == null) return;
        OSSImgString.clear();
        // For result code 1001 the returned items are added to the current list; for any other
        // code the returned list replaces it.
        if (resultCode == 1001) {
            ArrayList<ImageItem> images = data.getParcelableArrayListExtra("extra_result_items");
            imgList.addAll(images);
        } else {
            imgList = data.getParcelableArrayListExtra("extra_result_items");
        }
        // Starts the upload chain with the first picture; onViewModelNotify starts each following
        // one after the previous URL arrives.
        mViewModel.lubanPic(imgList.get(0).path, aliOssDao, 200);
        setImg();
    }

    /**
     * Hides every slot, delete icon and overlay, then shows only what the current number of
     * pictures needs.
     */
    private void setImg() {
        mViewBind.img1.setVisibility(View.GONE);
        mViewBind.img2.setVisibility(View.GONE);
        mViewBind.img3.setVisibility(View.GONE);
        mViewBind.img4.setVisibility(View.GONE);
        mViewBind.deleteImg1.setVisibility(View.GONE);
        mViewBind.deleteImg2.setVisibility(View.GONE);
        mViewBind.deleteImg3.setVisibility(View.GONE);
        mViewBind.deleteImg4.setVisibility(View.GONE);
        mViewBind.mengcengImg1.setVisibility(View.GONE);
        mViewBind.mengcengImg2.setVisibility(View.GONE);
        mViewBind.mengcengImg3.setVisibility(View.GONE);
        mViewBind.mengcengImg4.setVisibility(View.GONE);
        // With no pictures, only the first slot shows, as the add button.
        if (imgList.size() == 0) {
            mViewBind.img1.setVisibility(View.VISIBLE);
            mViewBind.img1.setImageResource(R.mipmap.add_img);
        } else if (imgList.size() == 4) {
            for (int i = 0; i < 4; i++) {
                switch (i) {
                    case 0:
                        mViewBind.img1.setVisibility(View.VISIBLE);
                        mViewBind.deleteImg1.setVisibility(View.VISIBLE);
                        mViewBind.mengcengImg1.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(this, 3, imgList.get(i).path, mViewBind.img1);
                        break;
                    case 1:
                        mViewBind.img2.setVisibility(View.VISIBLE);
                        mViewBind.deleteImg2.setVisibility(View.VISIBLE);
                        mViewBind.mengcengImg2.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(this, 3, imgList.get(i).path, mViewBind.img2);
                        break;
                    case 2:
                        mViewBind.deleteImg3.setVisibility(View.VISIBLE);
                        mViewBind.mengcengImg3.setVisibility(View.VISIBLE);
                        mViewBind.img3.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(this, 3, imgList.get(i).path, mViewBind.img3);
                        break;
                    case 3:
                        mViewBind.img4.setVisibility(View.VISIBLE);
                        mViewBind.deleteImg4.setVisibility(View.VISIBLE);
                        mViewBind.mengcengImg4.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(this, 3, imgList.get(i).path, mViewBind.img4);
                        break;
                }
            }
        } else {
            // With one to three pictures each one fills its slot and the next slot becomes the add
            // button; for example, two pictures fill slots 1 and 2, slot 3 shows the add icon and
            // slot 4 stays hidden.
            for (int i = 0; i < imgList.size(); i++) {
                switch (i) {
                    case 0:
                        mViewBind.deleteImg1.setVisibility(View.VISIBLE);
                        mViewBind.mengcengImg1.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(this, 3, imgList.get(i).path, mViewBind.img1);
                        mViewBind.img1.setVisibility(View.VISIBLE);
                        mViewBind.img2.setVisibility(View.VISIBLE);
                        mViewBind.img2.setImageResource(R.mipmap.add_img);
                        break;
                    case 1:
                        mViewBind.mengcengImg2.setVisibility(View.VISIBLE);
                        mViewBind.deleteImg2.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(this, 3, imgList.get(i).path, mViewBind.img2);
                        mViewBind.img2.setVisibility(View.VISIBLE);
                        mViewBind.img3.setVisibility(View.VISIBLE);
                        mViewBind.img3.setImageResource(R.mipmap.add_img);
                        break;
                    case 2:
                        mViewBind.mengcengImg3.setVisibility(View.VISIBLE);
                        mViewBind.deleteImg3.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(this, 3, imgList.get(i).path, mViewBind.img3);
                        mViewBind.img4.setVisibility(View.VISIBLE);
                        mViewBind.img3.setVisibility(View.VISIBLE);
                        mViewBind.img4.setImageResource(R.mipmap.add_img);
                        break;
                }
            }
        }
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int state) {
        super.onViewModelNotify(bundle, state);
        // Every notification first closes the loading dialog, whatever its type.
        dismissDialog();
        if ("getData".equals(bundle.getString("type"))) {
            aliOssDao = (AliOssDao) bundle.getSerializable("DATA");
        } else if ("img".equals(bundle.getString("type"))) {
            String url = bundle.getString("url");
            // A pending skip uses up this URL, which belongs to a deleted picture, so it is not
            // stored.
            if (skipImg > 0) {
                skipImg--;
            } else {
                OSSImgString.add(url);
            }
            if (OSSImgString.size() != imgList.size()) {
                int size = OSSImgString.size();
                // If more URLs are stored than pictures remain, no picture sits at index size, so
                // no upload starts; for example, 3 URLs and 2 pictures returns here.
                if (size > imgList.size() - 1)
                    return;
                // The next picture to upload is the one at the index equal to the URL count, so
                // pictures upload one after another in list order.
                mViewModel.lubanPic(imgList.get(size).path, aliOssDao, 200);
            }
        } else if ("feedback".equals(bundle.getString("type"))) {
            // Shows the result overlay; state 1 means success and any other state means failure.
            mViewBind.rlToast.setVisibility(View.VISIBLE);
            if (state == 1) {
                mViewBind.ivFeed.setImageResource(R.mipmap.feed_seccouss);
                mViewBind.tvFeedResult.setText("感谢您的反馈");
                type = 1;
                setUnClick();
            } else {
                mViewBind.tvFeedResult.setText("提交失败");
                mViewBind.ivFeed.setImageResource(R.mipmap.feed_fail);
                type = 2;
                setUnClick();
            }
        }
    }

    private void setUnClick() {
        // A daemon timer that first fires after 1000 ms and then every 1000 ms, each time through
        // MyTimerTask into the handler.
        timer = new Timer(true);
        mTimerTask = new MyTimerTask();
        timer.schedule(mTimerTask, 1000, 1000);
    }

    /**
     * Runs on the Timer thread and only posts an empty message, so all view changes happen in the
     * handler.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }
    }

}
