/*
 * Implements a pull-to-stretch header and a fading title bar inside a ScrollView, in one of two
 * modes picked by isPersonView. In person mode, a downward drag at scroll position 0 raises the
 * negative top margin of the pull_img child by a quarter of the finger delta. On release, an
 * ObjectAnimator drives setMoveY back to the rest margin captured at the first global layout. In
 * merchant mode, the drag instead enlarges the header ImageView's layout size and image matrix by
 * up to 1.5×, and release starts a Handler loop that shrinks it in 20 ms steps. onScrollChanged
 * toggles the sticky flow view against the trigger view's height and sets the title bar's alpha
 * and icons from the scroll offset; views must be supplied through the listener methods first.
 */
package com.brilavik.mvvmframework.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavik.mvvmframework.R;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.utils.StringUtil;

/**
 * DES : ScrollView包裹的图片下拉放大 & 上滑出现吸顶菜单、下拉又把滚过去的菜单再吸回来
 * * 吸顶效果：在listenerFlowViewScrollState（）方法中，监听我们的“顶部大图”和“吸顶菜单”控件的关联关系加以实现
 * 图片下拉放大：
 * listenerHeaderViewScrollState方法中，监听顶部View的滑动关系，实现标题的显示、隐藏，字体颜色的渐变等东西
 */
public class PullImageZoomScrollView extends ScrollViewTopStay implements ViewTreeObserver.OnGlobalLayoutListener {

    //身份类型（true:普通用户  false:商家用户）
    private boolean isPersonView = true;

    //标题栏左Button
    private TextView tvLeft;
    //标题栏右Button
    private TextView tvRight;
    //标题栏右Button2
    private TextView tvRight2;
    //标题栏Title
    private TextView tvTitle;
    //顶部ScrollView顶层ViewGroup标题栏
    private View mHeaderView;
    //顶部图片
    private View mImageView;
    //滚动时执行动画的图片
    private View mAWImage;
    //当前页吸顶的Tab部分的父容器（流式容器）
    private View mFlowView;
    //当前页吸顶Tab的触发位置
    private View mTopView;

    //普通用户的头像
    private XImageView mPersonHead;
    //生成出来集结号
    private TextView mInviteText;

    //普通用户的头像URL
    private String mHeadUrl;
    //生成出来集结号
    private String mInviteCode;

    //商家店铺标题
    private String shopTitle;

    //商家是否已收藏
    private boolean iscollect;

    //标题栏高度
    private int headerHeight;
    //计算ImageView高度
    private int headerImageHeight;

    //图片宽度
    private float imgWidth;
    //图片高度
    private float imgHeight;


    //动画是否已开始
    private boolean startMove;
    private TranslateAnimation animation;

    //回弹消息
    private static final int BACK_SCALE = 0;

    /**
     * Set true while the Handler steps the image back and false once the default matrix is
     * restored.
     */
    private boolean isBacking = false;
    /**
     * 记录图片移动的修正值
     **/
    private float scaleY = 0;
    /**
     * Kept for DensityUtils.dp2px in the person-mode fade threshold.
     */
    private Context context;
    // 记录动作（拖动图片、缩放图片）
    private Matrix matrix = new Matrix();
    // 动作前的图片（避免了图片缩放后变模糊）
    private Matrix currentMatrix = new Matrix();
    /**
     * Snapshot of matrix taken in the merchant listenerHeaderViewScrollState; the last spring-back
     * step restores it so the image ends exactly as first laid out.
     */
    private Matrix defaultMatrix = new Matrix();

    // 拖拉图片
    private final int MODE_DRAG = 1;
    // 动作0
    private int mode = 0;
    /**
     * Finger position at ACTION_DOWN in merchant mode; the zoom uses the total dy from this point,
     * not the per-event offsetY.
     */
    private PointF startPoint = new PointF();

    /**
     * The pull_img child found in onFinishInflate; touch handling casts its layout params to
     * MarginLayoutParams without a null check, so the layout must contain that id.
     */
    View view;
    /**
     * offsetY is the delta since the previous event, because lastY is reset on DOWN and after
     * every MOVE.
     */
    float lastY, offsetY;
    /**
     * Negation of pull_img's initial top margin, so the resting margin is -srcTopMargion; a margin
     * of -200 gives 200.
     */
    int srcTopMargion;

    /**
     * Registers for a global layout so the resting margin can be read after the first layout pass,
     * when layout params are final.
     */
    public PullImageZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        ViewTreeObserver vto = this.getViewTreeObserver();

        if (vto != null) {
            vto.addOnGlobalLayoutListener(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        view = (View) findViewById(R.id.pull_img);
    }


    @SuppressLint("NewApi")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        float y = event.getY();
        Log.d("onTouchEvent", "action=" + action + ",y=" + y);
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;


                /**同理原因  不要判断普通用户放大下来的情况**/
                if (!isPersonView) {// 普通用户的时候，不施行
                    //测试Mymage到顶部的距离
                    int[] location = new int[2];
                    mImageView.getLocationInWindow(location);
                    /** 当控件到顶部的距离大于0的时候  **/
                    if (location[1] >= 0) {
                        mode = MODE_DRAG;
                        // 设置开始点位置
                        currentMatrix.set(((ImageView) mImageView).getImageMatrix());
                        startPoint.set(event.getX(), event.getY());
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                offsetY = y - lastY;


                /**[没有放大图片]如果是移动的距离大于0  说明手指在下拉**/
                if (isPersonView) {
                    if (offsetY > 0) {
                        /** 当顶部距离为0的时候  **/
                        if (margin.topMargin == 0) {
                            // A margin of 0 means the image is fully pulled out, so the drag goes
                            // to normal scrolling.
                            return super.onTouchEvent(event);
                        }
                        /** 当移动的距离大于0  但是 第一个可见的item索引不为0的时候  **//**保证能看到第0个position的时候 **/
                        if (getScrollY() != 0) {
                            // Stretching only happens with the content scrolled to the very top;
                            // otherwise the ScrollView scrolls.
                            return super.onTouchEvent(event);
                        }
                        // Quarter damping with int truncation: margin -200 and offsetY 40 give
                        // -190, while offsetY 3 gives -199.
                        margin.topMargin += offsetY / 4;
                        Log.d("onTouchEvent", "topMargin" + margin.topMargin + ",lastY=" + lastY + ",y=" + y + ",offsetY" + offsetY);
                        if (margin.topMargin >= 0) {
                            // Caps the margin at 0 so the image can't be pulled below its own top
                            // edge.
                            margin.topMargin = 0;
                        }
                        view.setLayoutParams(margin);
                        invalidate();
                    }
                    /**[商家用户，放大图片]处理有放大图片的问题**/
                } else {//放大图片
                    if (offsetY > 0) {
                        /** 当移动的距离大于0  但是 第一个可见的item索引不为0的时候  **/
                        /**保证能看到第0个position的时候**/
                        if (getScrollY() != 0) {
                            return super.onTouchEvent(event);
                        }
                        //当前模式是 拖动图片
                        if (mode == MODE_DRAG) {
                            // x轴移动的距离
                            float dx = event.getX() - startPoint.x;
                            // y轴移动的距离（随着手指的移动而移动的y坐标 - 手指按下的y坐标）
                            float dy = event.getY() - startPoint.y;
                            // 缩放比例
                            float scale = 0;
                            // 可以允许图片放大到的最大值
                            // 控制缩放比例即能，图片的放大与缩小
                            if (dy > StaticConstant.sWidth * 3 / 4) {
                                // Drags beyond three quarters of StaticConstant.sWidth stop
                                // stretching and go to the ScrollView.
                                return super.onTouchEvent(event);
                            }
                            // Equivalent to dy <= imgHeight, which caps scale at 1.5; with
                            // imgHeight 400 and dy 200, scale is 1.25.
                            if (imgHeight + dy / 2 <= imgHeight * 1.5) {
                                // 调用缩放图片的方法
                                matrix.set(currentMatrix);

                                scale = (float) (imgHeight + (dy / 2)) / imgHeight;
                                if (dy > 0) {
                                    // Remembers the drag distance so the spring-back Handler can
                                    // start from the same scale.
                                    scaleY = dy;
                                    // Width is sWidth times scale and height half that width,
                                    // keeping a 2:1 box; the matrix scales about the top centre
                                    // (imgWidth/2, 0).
                                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (StaticConstant.sWidth * scale), (int) (scale * 1.f * StaticConstant.sWidth / 2));
                                    mImageView.setLayoutParams(layoutParams);
                                    matrix.postScale(scale, scale, imgWidth / 2, 0);
                                    ((ImageView) mImageView).setImageMatrix(matrix);
                                }
                            }
                        }
                    }
                }
                lastY = y;

                break;
            case MotionEvent.ACTION_UP:
                /**[没有放大图片]放开手指图片归位**/
                if (isPersonView) {//放开手指图片归位
                    if (margin.topMargin != -srcTopMargion) {
                        Log.d("ACTION_UP", "moveY=" + (srcTopMargion + margin.topMargin));
                        // The "moveY" property resolves to setMoveY(int); the margin animates
                        // linearly from its current value to -srcTopMargion over 200 ms.
                        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "moveY", new int[]{margin.topMargin, -srcTopMargion});
                        objectAnimator.setDuration(200);
                        objectAnimator.setInterpolator(new LinearInterpolator());
                        objectAnimator.start();
                    }
                    /**[商家用户]放大的图片回弹**/
                } else {//放开手指图片归位
                    // Starts the stepwise shrink loop in mHandler, which runs even when no stretch
                    // happened and then only resets to defaults.
                    mHandler.sendEmptyMessage(BACK_SCALE);
                }
                break;
            // 多点松开
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                break;
        }
        // Every handled case except early returns still hands the event to the ScrollView, so
        // scrolling and flinging keep working.
        return super.onTouchEvent(event);
    }

    /**
     * Setter used by the ObjectAnimator on release; each frame rewrites pull_img's top margin and
     * redraws.
     */
    public void setMoveY(int topMargin) {
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        margin.topMargin = (int) topMargin;
        Log.d("computeScroll", "topMargin=" + margin.topMargin);
        view.setLayoutParams(margin);
        invalidate();
    }

    @Override
    public void onGlobalLayout() {
        // Read once, then the listener removes itself so later layouts caused by margin changes
        // during a drag don't overwrite the resting value.
        srcTopMargion = -((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin;
        Log.d("srcTopMargion", srcTopMargion + "");
        this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }


    /**
     * 回弹
     **/
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BACK_SCALE:
                    /** 缩放比例**/
                    float scale = (scaleY / 2 + ((float) imgHeight)) / (float) imgHeight;
                    if (scaleY > 0) {
                        isBacking = true;
                        // TODO：记住最后一次变换
                        matrix.set(currentMatrix);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (StaticConstant.sWidth * scale), (int) (scale * 1.f * StaticConstant.sWidth / 2));
                        mImageView.setLayoutParams(layoutParams);
                        matrix.postScale(scale, scale, imgWidth / 2, 0);
                        ((ImageView) mImageView).setImageMatrix(matrix);

                        // 继续图片的动画
                        scaleY = scaleY / 2 - 1;
                        mHandler.sendEmptyMessageDelayed(BACK_SCALE, 20);
                    } else {
                        scaleY = 0;
                        // Final step: restores the full sWidth by sWidth/2 box and the default
                        // matrix.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (StaticConstant.sWidth), StaticConstant.sWidth * 1 / 2);
                        mImageView.setLayoutParams(layoutParams);
                        // TODO:记录变换
                        matrix.set(defaultMatrix);
                        ((ImageView) mImageView).setImageMatrix(matrix);
                        isBacking = false;
                        ((ImageView) mImageView).setScaleType(ImageView.ScaleType.MATRIX);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no shop title, the flow view shows once the scroll passes the trigger view's
        // height; with a title and header, it shows earlier by the header's height, e.g. trigger
        // 600 and header 150 make it visible from t = 450.
        if (null != mTopView && null != mFlowView) {
            if (StringUtil.isEmpty(shopTitle)) {
                if (t >= mTopView.getHeight()) {
                    mFlowView.setVisibility(View.VISIBLE);
                } else {
                    mFlowView.setVisibility(View.GONE);
                }
            } else {
                if (null != mHeaderView) {
                    if (t >= (mTopView.getHeight() - mHeaderView.getHeight())) {
                        mFlowView.setVisibility(View.VISIBLE);
                    } else {
                        mFlowView.setVisibility(View.GONE);
                    }
                } else {
                    if (t >= mTopView.getHeight()) {
                        mFlowView.setVisibility(View.VISIBLE);
                    } else {
                        mFlowView.setVisibility(View.GONE);
                    }
                }
            }
        }
        if (null != mHeaderView && null != mImageView) {
            /** ScrollView滑动的时候标题栏的渐变效果 **/
            int imgMeasureHeight = mHeaderView.getHeight();
            int imgHeaderHeight = mImageView.getHeight();
            // Skips all title-bar work until both views have been measured, since heights of 0
            // would make the alpha divisions meaningless.
            if (imgMeasureHeight > 0 && imgHeaderHeight > 0) {
                headerHeight = imgMeasureHeight;
                headerImageHeight = imgHeaderHeight;

                /**普通用户的头像和集结号**/
                if (isPersonView) {
                    // Empty or "0" selects the boy default and "1" the girl default; URLs starting
                    // with "http" load with the boy image as fallback, and any other value leaves
                    // the current image unchanged.
                    if (StringUtil.isEmpty(mHeadUrl)) {
                        mPersonHead.setImageResource(R.mipmap.default_head_boy);
                    } else if (mHeadUrl.equals("0")) {
                        mPersonHead.setImageResource(R.mipmap.default_head_boy);
                    } else if (mHeadUrl.equals("1")) {
                        mPersonHead.setImageResource(R.mipmap.default_head_girl);
                    } else if (mHeadUrl.startsWith("http")) {
                        mPersonHead.setImageURL(mHeadUrl, R.mipmap.default_head_boy);
                    }
                    if (StringUtil.isEmpty(mInviteCode)) {
                        mInviteText.setText("");
                    } else {
                        mInviteText.setText("集结号：" + mInviteCode);
                    }
                }
                // The mAWImage animation runs only once, on the first scroll past 0 with an
                // animation set; startMove is never reset.
                if (t > 0 && mAWImage != null && animation != null) {
                    if (!startMove) {
                        mAWImage.setAnimation(animation);
                        animation.startNow();
                        startMove = true;
                    }
                }

                if (t <= headerImageHeight && t >= 0) {
                    if (isPersonView) {
                        // Full opacity is reached 100 dp before the image's bottom; past that
                        // point alpha exceeds 1, so the branch below forces 255 and shows the
                        // avatar and invite text.
                        float alpha = t / ((float) headerImageHeight - DensityUtils.dp2px(context, 100.0f));
                        mHeaderView.getBackground().setAlpha((int) (255 * alpha));
                        if (t >= (headerImageHeight - DensityUtils.dp2px(context, 100.0f))) {
                            mPersonHead.setVisibility(View.VISIBLE);
                            mInviteText.setVisibility(View.VISIBLE);
                            mHeaderView.getBackground().setAlpha(255);
                        } else {
                            mPersonHead.setVisibility(View.GONE);
                            mInviteText.setVisibility(View.GONE);
                        }
                    } else {
                        // Linear fade over the image height: with a 500 px image, t = 50 gives 0.1
                        // and keeps the dark icons, while t = 51 switches to the light-background
                        // icons.
                        float alpha = (float) t / (float) headerImageHeight;
                        tvLeft.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.VISIBLE);
                        if (tvRight2 != null) {
                            tvRight2.setVisibility(View.VISIBLE);
                        }
                        tvTitle.setVisibility(View.VISIBLE);
                        /**商家用户标题栏按钮随透明度切换**/
                        if (alpha <= 0.1) {
                            tvTitle.setText("");
                            tvLeft.setBackgroundResource(R.mipmap.info_goback_black);
                            tvRight.setBackgroundResource(R.mipmap.info_share_black);
                            if (tvRight2 != null) {
                                if (iscollect) {
                                    tvRight2.setBackgroundResource(R.mipmap.info_collect_black);
                                } else {
                                    tvRight2.setBackgroundResource(R.mipmap.info_uncollect_black);
                                }
                            }
                        } else {
                            tvLeft.setBackgroundResource(R.drawable.button_return_wihtebg);
                            tvRight.setBackgroundResource(R.mipmap.home_share_whitebg);
                            if (tvRight2 != null) {
                                if (iscollect) {
                                    tvRight2.setBackgroundResource(R.mipmap.collect2_whitebg);
                                } else {
                                    tvRight2.setBackgroundResource(R.mipmap.collection_whitebg);
                                }
                            }
                        }
                        mHeaderView.getBackground().setAlpha((int) (255 * alpha));
                    }
                    mHeaderView.invalidate();
                } else if (t > headerImageHeight) {
                    if (isPersonView) {
                        mPersonHead.setVisibility(View.VISIBLE);
                        mInviteText.setVisibility(View.VISIBLE);
                    } else {
                        tvLeft.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.VISIBLE);
                        if (tvRight2 != null) {
                            tvRight2.setVisibility(View.VISIBLE);
                        }
                        tvTitle.setVisibility(View.VISIBLE);
                        tvTitle.setText(shopTitle);
                        tvLeft.setBackgroundResource(R.drawable.button_return_wihtebg);
                    }
                    mHeaderView.getBackground().setAlpha(255);
                } else {
                    mHeaderView.getBackground().setAlpha(0);
                    if (isPersonView) {
                        mPersonHead.setVisibility(View.GONE);
                        mInviteText.setVisibility(View.GONE);
                    } else {
                        tvLeft.setVisibility(View.GONE);
                        tvRight.setVisibility(View.GONE);
                        if (tvRight2 != null) {
                            tvRight2.setVisibility(View.GONE);
                        }
                        tvTitle.setVisibility(View.GONE);
                        tvTitle.setText("");
                        tvLeft.setBackgroundResource(R.mipmap.bt_back2);
                    }
                }
            }
        }
    }

    /**
     * 顶部背景图片放大效果的关联
     *
     * @param headerView
     * @param image
     * @param left
     * @param title
     * @param right
     * @param rightone    右侧第二个按钮
     * @param width       图片宽度
     * @param height      图片高度
     * @param isPersonVie 是否是普通用户
     * @param aw_image    上面的文字图片指向
     */
    public void listenerHeaderViewScrollState(View headerView, View image, TextView left, TextView title, TextView right, TextView rightone, float width, float height, boolean isPersonVie, View aw_image) {
        mHeaderView = headerView;
        mImageView = image;
        if (null != aw_image) {
            mAWImage = aw_image;
        }

        tvLeft = left;
        tvRight = right;
        tvTitle = title;
        if (null != rightone)//商家右侧有收藏按钮,普通用户没有
            tvRight2 = rightone;
        isPersonView = isPersonVie;

        // A scale of 1 leaves matrix unchanged; it is then applied to the image and copied into
        // defaultMatrix as the spring-back target.
        this.matrix.preScale(1.0f, 1.0f);
        ((ImageView) mImageView).setImageMatrix(matrix);// 设置ImageView的初始值

        defaultMatrix.set(matrix);

        // Base size for the zoom: imgHeight sets the scale ratio and imgWidth/2 the horizontal
        // pivot.
        this.imgWidth = width * 1f;
        this.imgHeight = height * 1f;
    }

    /**
     * 吸顶处理：
     * 当前页吸顶的Tab部分的父容器（流式容器）mFlowView
     * 当前页吸顶Tab的触发位置mTopView
     *
     * @param firstView
     * @param secondView
     */
    @Override
    public void listenerFlowViewScrollState(View firstView, View secondView) {
        // Called through the superclass method; both views must be non-null before onScrollChanged
        // toggles stickiness.
        mTopView = firstView;
        mFlowView = secondView;
    }

    /**
     * 普通用户页面
     *
     * @param headerView
     * @param image
     * @param head
     * @param invite
     */
    public void listenerHeaderViewScrollState(View headerView, View image, XImageView head, TextView invite) {
        // Leaves isPersonView at its default true, so this overload alone selects person mode;
        // mPersonHead and mInviteText are used without null checks there.
        mHeaderView = headerView;
        mImageView = image;
        mPersonHead = head;
        mInviteText = invite;
    }

    /**
     * 普通用户的头像Url
     *
     * @param headUrl
     */
    public void setHeadUrl(String headUrl) {
        // Applied on the next onScrollChanged, not immediately.
        mHeadUrl = headUrl;
    }

    /**
     * 普通用户的集结号码
     *
     * @param headInvite
     */
    public void setHeadInvite(String headInvite) {
        mInviteCode = headInvite;
    }

    /**
     * 商家的标题
     */
    public void setShopTtile(String title) {
        // A non-empty title moves the sticky threshold up by the header height and becomes the bar
        // title once past the image.
        shopTitle = title;
    }

    /**
     * 商家是否已收藏
     */
    public void setCollect(boolean collect) {
        iscollect = collect;
    }

}
