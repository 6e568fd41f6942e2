/*
 * Stand-in for convenientbanner's ConvenientBanner (com.bigkoo.convenientbanner), which no registry
 * serves: a view pager whose pages are built by the caller's holders, optionally looping and
 * turning on a timer. Page listeners and item clicks get the index in the data list.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

/**
 * Extends ViewPager directly, unlike the library's ConvenientBanner, which is a RelativeLayout
 * that holds its own looping pager and page indicators.
 */
public class ConvenientBanner<T> extends ViewPager {
    /** Pages on each side of the start when looping, so the pager seems to have no ends. */
    private static final int LOOPS = 1000;
    private boolean canLoop = true;
    private long turningTime;
    private List<T> data;
    private OnItemClickListener onItemClickListener;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /**
     * Returns nothing, unlike the library's setPages, which returns the banner so that further
     * settings can be chained.
     */
    public void setPages(final CBViewHolderCreator holderCreator, final List<T> data) {
        this.data = data;
        final boolean loop = canLoop && data.size() > 1;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return loop ? data.size() * LOOPS * 2 : data.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final int index = position % data.size();
                Holder<T> holder = holderCreator.createHolder();
                FrameLayout page = new FrameLayout(getContext());
                page.addView(holder.createView(getContext()));
                holder.UpdateUI(getContext(), index, data.get(index));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(index);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        setCurrentItem(loop ? data.size() * LOOPS : 0, false);
    }

    /** Turns to the next page every turningTime milliseconds while the banner is shown. */
    public void startTurning(long turningTime) {
        this.turningTime = turningTime;
        removeCallbacks(turn);
        postDelayed(turn, turningTime);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void setOnPageChangeListener(final OnPageChangeListener listener) {
        super.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position % data.size(), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position % data.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turningTime > 0) {
            startTurning(turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
