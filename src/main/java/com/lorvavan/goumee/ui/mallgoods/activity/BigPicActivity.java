/*
 * Shows a list of image paths full screen in a swipeable pager, starting at the page passed in,
 * with a "current/total" label above it. The paths and start position come from the launching
 * intent in init, and initView then builds the label and pager. The inner adapter inflates one
 * zoomable image page per path, and tapping any image closes the screen.
 */
package com.lorvavan.goumee.ui.mallgoods.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.databinding.ActivityBigPicActivityBinding;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.ShopViewModel;

import java.util.List;

import me.iwf.photopicker.widget.TouchImageView;

public class BigPicActivity extends BasicActivity<ActivityBigPicActivityBinding, ShopViewModel> {

    private TextView tv_index;
    private ViewPager viewPager;
    private int index;
    private List<String> paths;

    @Override
    protected ShopViewModel attachViewModel() {
        // The view model is only needed to satisfy the base class; the -1 and nulls are passed
        // through as they stand.
        ShopViewModel xh = new ShopViewModel(this, -1, null, null);
        mViewBind.setViewModel(xh);
        mViewBind.executePendingBindings();
        return xh;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Reads the "list" string-array extra and the "position" int extra; position defaults to 0
        // when absent.
        paths = getIntent().getStringArrayListExtra("list");
        index = getIntent().getIntExtra("position", 0);
        initView();
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_big_pic_activity;
    }

    public void initView() {
        setMyStatusBar(false, true, R.color.tran);
        tv_index = (TextView) findViewById(R.id.tv_index);
        // The label is one-based: index 0 with three paths shows "1/3".
        String indexs = (index + 1) + "/" + paths.size();
        tv_index.setText(indexs);

        // An out-of-range start index leaves the label set but returns before the pager is built,
        // so no images are shown.
        if (paths.size() <= index) {
            return;
        }
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        setIndex(index);

        viewPager.setAdapter(new SamplePagerAdapter());
        viewPager.setCurrentItem(index);

        // The limit equals the path count, so every page stays created once built instead of being
        // destroyed and reloaded while swiping.
        viewPager.setOffscreenPageLimit(paths.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Keeps the label in step with swipes; index 2 of 5 paths shows "3/5".
                setIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    public void setIndex(int position) {
        String indexs = (position + 1) + "/" + paths.size();
        tv_index.setText(indexs);
    }


    private class SamplePagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            View view = View.inflate(BigPicActivity.this, R.layout.__picker_picker_item_pager, null);
            TouchImageView imageView = (TouchImageView) view.findViewById(R.id.iv_pager);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BigPicActivity.this.finish();
                }
            });
            // Images load asynchronously through the shared Glide helper; the 2 is passed through
            // unchanged.
            GlideUtils.loadImage(BigPicActivity.this, 2, paths.get(position), imageView);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are keyed by their own root view, which is what instantiateItem returns and
            // destroyItem removes.
            return arg0 == arg1;
        }

    }


}
