/*
 * Collects three photos for identity verification (ID card front, ID card back and bank card) and
 * lets the user continue only once all three have been recognised. Tapping an image or its retry
 * text opens a single-image, rectangle-cropping picker with request code 100, 200 or 300. The
 * picked path goes to AuthViewModel.lubanPic together with the AliOssDao delivered by getData. The
 * view model answers through onViewModelNotify, keyed by a "type" string: an upload result
 * carrying a URL triggers a recognition request, and the recognition result fills the matching DAO
 * and success flag. The confirm button forwards the three DAOs and their image URLs to
 * RealAuthActivity and closes this screen.
 */
package com.lorvavan.goumee.ui.authentication.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.AliOssDao;
import com.lorvavan.goumee.dao.BankDao;
import com.lorvavan.goumee.dao.IdCardInfoDao;
import com.lorvavan.goumee.databinding.ActivityAuthImgBinding;
import com.lorvavan.goumee.ui.authentication.viewmodel.AuthViewModel;
import com.lorvavan.goumee.util.GlideImageLoader;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.ArrayList;

/**
 * 认证
 */
public class AuthImgActivity extends BasicActivity<ActivityAuthImgBinding, AuthViewModel> {

    private ImagePicker imagePicker;
    /**
     * Holds the picker's latest result list; only its first item is ever read.
     */
    ArrayList<ImageItem> imgList;
    /**
     * Set by the "getData" notification and passed to every lubanPic call; it stays null until
     * that notification arrives.
     */
    private AliOssDao aliOssDao;

    private boolean IdCardFaceUpLoadSucess;//身份证正面是否上传成功
    private boolean IdCardBackUpLoadSucess;//身份证背面是否上传成功
    private boolean bankUpLoadSucess;//银行卡是否上传成功

    /**
     * Recognition results; each is assigned in the same branch that sets its success flag, and the
     * confirm button reads all three.
     */
    private IdCardInfoDao idCardFaceDao;
    private IdCardInfoDao idCardBackDao;
    private BankDao bankDao;

    /**
     * Image URLs kept from the upload notifications so that the later recognition result can show
     * the same picture in its view.
     */
    private String IdCardFaceUrl;
    private String IdCardBackUrl;
    private String bankUrl;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_auth_img;
    }

    @Override
    protected AuthViewModel attachViewModel() {
        // The view model is bound into the layout and pending bindings are run at once, so the
        // bound views see it immediately.
        AuthViewModel viewModel = new AuthViewModel(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        InitTitleView.setTitle(this, "实名认证");
        // Requests the AliOssDao; the reply comes back as the "getData" notification.
        mViewModel.getData();

        // Each card view spans the screen width minus 15dp on each side and keeps a 689:360 ratio;
        // multiplying before the integer division keeps precision, e.g. a width of 990 gives
        // 990*360/689 = 517.
        int twdth = StaticConstant.sWidth - DensityUtils.dp2px(15 * 2);
        int theight = twdth*360/689;
        // One LayoutParams object is shared by all three image views, so they always get identical
        // size and margins.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(twdth,theight);
        params.rightMargin = DensityUtils.dp2px(15);
        params.leftMargin = DensityUtils.dp2px(15);
        params.bottomMargin = DensityUtils.dp2px(15);
        mViewBind.ivBankFace.setLayoutParams(params);
        mViewBind.ivIdcartBack.setLayoutParams(params);
        mViewBind.ivIdcartFace.setLayoutParams(params);

        mViewBind.ivIdcartFace.setOnClickListener(this);
        mViewBind.ivIdcartBack.setOnClickListener(this);
        mViewBind.ivBankFace.setOnClickListener(this);
        mViewBind.tvResetIdcartFace.setOnClickListener(this);
        mViewBind.tvResetIdcartBack.setOnClickListener(this);
        mViewBind.tvResetBankFace.setOnClickListener(this);
        mViewBind.tvSureAuth.setOnClickListener(this);
        mViewBind.tvTag.setText(getStageText( "温馨提示: 请确保使用本人身份证和银行卡, 否则将无法提现"));

    }

    //文本变色
    private SpannableString getStageText(String content) {
        // Colours the first 22 characters with text_666 and the rest with color_ed7a2d; content
        // must be at least 22 characters long, or setSpan throws.
        SpannableString spanString = new SpannableString(content);
        int leng = content.length();
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.text_666));
        spanString.setSpan(span, 0, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span3 = new ForegroundColorSpan(getResources().getColor(R.color.color_ed7a2d));
        spanString.setSpan(span3, 22, leng, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        //身份证正面
        if (v.getId() == R.id.iv_idcart_face || v.getId() == R.id.tv_reset_idcart_face) {
            // The request code tells onActivityResult which card the picture is for: 100 front,
            // 200 back, 300 bank card. Each image and its retry text share one code.
            openAlbum(100);
        } else if (v.getId() == R.id.iv_idcart_back || v.getId() == R.id.tv_reset_idcart_back) {
            openAlbum(200);
        } else if (v.getId() == R.id.iv_bank_face || v.getId() == R.id.tv_reset_bank_face) {
            openAlbum(300);
        } else if (v.getId() == R.id.tv_sure_auth) {
            //下一步
            if (IdCardFaceUpLoadSucess && IdCardBackUpLoadSucess && bankUpLoadSucess) {
                startActivity(new Intent(this, RealAuthActivity.class)
                        .putExtra("idFace", idCardFaceDao)
                        .putExtra("idBack", idCardBackDao)
                        .putExtra("bankFace", bankDao)
                        .putExtra("photo", idCardFaceDao.faceUrl)
                        .putExtra("back_photo", idCardBackDao.backUrl)
                        .putExtra("bank_photo", bankDao.url)
                );
                finish();
            }
        }
    }

    //打开相册
    private void openAlbum(int requestNum) {
        // The picker singleton is configured only on the first open and reused after that.
        if (imagePicker == null) {
            imagePicker = ImagePicker.getInstance();
            imagePicker.setShowCamera(true);
            imagePicker.setCrop(true);
            imagePicker.setMultiMode(false);
            imagePicker.setSelectLimit(1);
            imagePicker.setImageLoader(new GlideImageLoader());
            imagePicker.setStyle(CropImageView.Style.RECTANGLE);
            // Crop output and frame are 90% of screen width with a 0.644 height ratio, e.g. a
            // 1000px-wide screen gives 900 by (int) 579.6 = 579.
            imagePicker.setOutPutX((int) (StaticConstant.sWidth * 0.9));
            imagePicker.setOutPutY((int) (StaticConstant.sWidth * 0.9 * 0.644));
            imagePicker.setFocusWidth((int) (StaticConstant.sWidth * 0.9));
            imagePicker.setFocusHeight((int) (StaticConstant.sWidth * 0.9 * 0.644));
        }
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, requestNum);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent ends handling here, before the result list is read.
        if (data == null) {
            return;
        }
        imgList = data.getParcelableArrayListExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        // With a selection limit of 1 and multi mode off, the first item is the only picture
        // chosen.
        ImageItem imgData = imgList.get(0);
        //身份正面
        if (requestCode == 100) {
            // All three request codes make the same call and differ only in the code passed
            // through to lubanPic.
            mViewModel.lubanPic(imgData.path, aliOssDao, requestCode);
        } else if (requestCode == 200) {
            //身份证背面
            mViewModel.lubanPic(imgData.path, aliOssDao, requestCode);
        } else if (requestCode == 300) {
            //银行卡
            mViewModel.lubanPic(imgData.path, aliOssDao, requestCode);
        }
    }


    @Override
    public void onViewModelNotify(Bundle bundle, int notifyID) {
        super.onViewModelNotify(bundle, notifyID);
        String type = bundle.getString("type");

        // "getData" only stores the OSS data and changes no views.
        if ("getData".equals(type)) {
            aliOssDao = (AliOssDao) bundle.getSerializable("DATA");
            return;
        }

        // For upload notifications, id 1 means the file was uploaded and its URL arrived, so the
        // URL is stored and sent for recognition; any other id shows the retry text and a toast.
        if ("up_bank".equals(type)) {
            if (notifyID == 1) {
                bankUrl = bundle.getString("url");
                mViewBind.tvResetBankFace.setVisibility(View.GONE);
                mViewModel.mvvmPostBank(bundle.getString("url"));
            } else {
                mViewBind.tvResetBankFace.setVisibility(View.VISIBLE);
                showToast("银行卡认证失败，请重新上传");
            }
            return;
        }

        //上传身份证正面
        if ("idcard_face".equals(type)) {
            if (notifyID == 1) {
                // Both ID card sides go to mvvmPostIdCard; the URL is stored here so the result
                // branch can load it into the view.
                mViewModel.mvvmPostIdCard(bundle.getString("url"));
                IdCardFaceUrl = bundle.getString("url");
                mViewBind.tvResetIdcartFace.setVisibility(View.GONE);

            } else {
                mViewBind.tvResetIdcartFace.setVisibility(View.VISIBLE);
                showToast("身份证正面认证失败，请重新上传");
            }
            return;
        }

        //上传身份证背面
        if ("idcard_back".equals(type)) {
            if (notifyID == 1) {
                mViewModel.mvvmPostIdCard(bundle.getString("url"));
                IdCardBackUrl = bundle.getString("url");
                mViewBind.tvResetIdcartBack.setVisibility(View.GONE);

            } else {
                mViewBind.tvResetIdcartBack.setVisibility(View.VISIBLE);
                showToast("身份证背面认证失败，请重新上传");
            }
            return;
        }


        // A front-side result counts only when both name and num were recognised; an empty one of
        // either, or an id other than 1, opens the explanatory dialog and leaves the flag unset.
        if ("result_idcard_face".equals(type)) {
            if (notifyID == 1) {
                idCardFaceDao = (IdCardInfoDao) bundle.getSerializable("DATA");
                if (TextUtils.isEmpty(idCardFaceDao.name)) {
                    ShowDialog(R.layout.remark_content_dialog, "图片姓名识别失败，请重新上传。请确保卡面证件内容完整、清晰、无遮挡或反光", this);
                } else if (TextUtils.isEmpty(idCardFaceDao.num)) {
                    ShowDialog(R.layout.remark_content_dialog, "图片身份证号识别失败，请重新上传。请确保卡面证件内容完整、清晰、无遮挡或反光", this);
                } else {
                    mViewBind.tvResetIdcartFace.setVisibility(View.GONE);
                    IdCardFaceUpLoadSucess = true;
                    GlideUtils.loadImage(this, 2, IdCardFaceUrl, mViewBind.ivIdcartFace);
                }

            } else {
                ShowDialog(R.layout.remark_content_dialog, "图片内容识别失败，请重新上传。请确保卡面证件内容完整、清晰、无遮挡或反光", this);
            }
            return;
        }

        // A back-side result needs only id 1; the stored back URL is then shown in its view.
        if ("result_idcard_back".equals(type)) {
            if (notifyID == 1) {
                idCardBackDao = (IdCardInfoDao) bundle.getSerializable("DATA");
                mViewBind.tvResetIdcartBack.setVisibility(View.GONE);
                IdCardBackUpLoadSucess = true;
                GlideUtils.loadImage(this, 2, IdCardBackUrl, mViewBind.ivIdcartBack);
            } else {
                ShowDialog(R.layout.remark_content_dialog, "图片内容识别失败，请重新上传。请确保卡面证件内容完整、清晰、无遮挡或反光", this);
            }
            return;
        }

        // A bank-card result likewise needs only id 1, after which bankUrl from the upload step is
        // loaded into the bank view.
        if ("auth_bank".equals(type)) {
            if (notifyID == 1) {
                bankDao = (BankDao) bundle.getSerializable("DATA");
                mViewBind.tvResetBankFace.setVisibility(View.GONE);
                bankUpLoadSucess = true;
                GlideUtils.loadImage(this, 2, bankUrl, mViewBind.ivBankFace);
            } else {
                ShowDialog(R.layout.remark_content_dialog, "图片内容识别失败，请重新上传。请确保卡面证件内容完整、清晰、无遮挡或反光", this);
            }
        }
    }


    /**
     * 弹出弹框
     */
    private void ShowDialog(int content, final String content2, Context context) {

        // content is used as the dialog's layout resource id and content2 as its message; the
        // layout must contain rl_close, tv_sure, tv_content and tv_title.
        new MainDialog(context, 0.66f, -1) {
            @Override
            protected int getMyDialogView() {
                return content;
            }

            @Override
            protected void myFindview(View view) {
                // The close icon and the sure button both only dismiss the dialog, and the title
                // view is hidden.
                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });

                ((TextView) view.findViewById(R.id.tv_content)).setText(content2);

                view.findViewById(R.id.tv_title).setVisibility(View.GONE);
            }
        }.show();
    }

}
