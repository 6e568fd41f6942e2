/*
 * PagerAdapter whose pages are prebuilt ImageViews. instantiateItem adds the view at a position to
 * the pager and returns that same view as the page key. isViewFromObject matches that key by
 * identity, and destroyItem removes the view again.
 */
package com.lorvavan.goumee.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class BannerViewPagerAdapter extends PagerAdapter {

    private List<ImageView> mListViews;

    /**
     * The raw list must hold only ImageView objects and none that already has another parent,
     * because a view can be added to only one parent at a time.
     */
    public BannerViewPagerAdapter(List mListViews) {
        this.mListViews = mListViews;//构造方法，参数是图片

    }

    public void setData(List mListViews) {
        this.mListViews = mListViews;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListViews.size();//返回图片的个数

    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView(mListViews.get(position));// 删除页卡
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) { // 这个方法用来实例化页卡
        ImageView img = mListViews.get(position);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(img);// 添加页卡
        return mListViews.get(position);
    }
}
