/*
 * Fills a home-screen ListView from a list of ItemTypeDao rows, and each row's type string picks
 * one of seven row layouts. getItemViewType turns the string into a number and getView switches on
 * that number. It inflates the matching layout once and keeps its holder in the view's tag, so
 * recycled rows skip the lookups. Banner rows size a ConvenientBanner from the screen width and
 * the row's own width and height, store a list of indicator dots in the banner's tag, and hand off
 * to setConvenientBanner, which links paging to setDian. Grid rows and the four horizontal goods
 * rows get a new child adapter on every bind, and their header text opens OrderGoodsListActivity
 * with a sort key.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.home_coutom.ItemContentDao;
import com.lorvavan.goumee.dao.home_coutom.ItemTypeDao;
import com.lorvavan.goumee.ui.mallgoods.activity.OrderGoodsListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row reuses a view only of its own type, so every holder cast in getView matches the layout
 * that was inflated for that type.
 */
public class ListViewHomeAdapter extends BaseAdapter {

    /**
     * Kept by reference, not copied; getCount and every position lookup read it directly, so it
     * must not be null.
     */
    private List<ItemTypeDao> list;
    /**
     * Used to build dot ImageViews and layout managers and to start activities from the header
     * taps.
     */
    private Context mContext;

    public ListViewHomeAdapter(List<ItemTypeDao> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // One view type for each value getItemViewType returns, from 0 to 6. Type values must
        // stay below this count.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the row's type string to a view type, and getView switches on the same numbers. An
        // unknown type gives 0, which getView passes to its default branch, returning an empty
        // view.
        ItemTypeDao itemTypeDao = list.get(position);
        String type = itemTypeDao.type;
        int i = 0;
        if ("app-swiper".equals(type)) {
            i = 1;
        } else if ("split-image".equals(type)) {
            i = 2;
        } else if ("hotSale".equals(type)) {
            i = 3;
        } else if ("highCommission".equals(type)) {
            i = 4;
        } else if ("douyinHotSale".equals(type)) {
            i = 5;
        } else if ("highDiscount".equals(type)) {
            i = 6;
        }
        Log.i("tag", position + "----" + i);
        return i;
    }

    /**
     * Holds the wrapper layout that getView resizes on each bind, the banner itself, and the row
     * that shows the indicator dots.
     */
    private class BannerViewHolder extends BaseRecyclerViewHolder {

        ConvenientBanner banner;
        LinearLayout ll_index;
        RelativeLayout rl_banner;

        public BannerViewHolder(View convertView) {
            super(convertView);

            rl_banner = (RelativeLayout) convertView.findViewById(R.id.rl_banner);
            banner = (ConvenientBanner) convertView.findViewById(R.id.banner);
            ll_index = (LinearLayout) convertView.findViewById(R.id.ll_index);
        }
    }

    /**
     * Sets no layout manager of its own; getView sets a grid manager on each bind because the
     * column count comes from the row.
     */
    private class ImageViewHolder extends BaseRecyclerViewHolder {

        RecyclerView myRecyclerView;

        public ImageViewHolder(View convertView) {
            super(convertView);

            myRecyclerView = (RecyclerView) convertView.findViewById(R.id.recycler);
        }
    }

    private class TranViewHolder extends BaseRecyclerViewHolder {

        RecyclerView myRecyclerView;

        public TranViewHolder(View convertView) {
            super(convertView);

            myRecyclerView = (RecyclerView) convertView.findViewById(R.id.recycler);
        }
    }

    /**
     * The horizontal LinearLayoutManager is set once here, so a recycled view keeps it and getView
     * only swaps the adapter. The next three holders follow the same pattern with their own
     * recycler and header ids.
     */
    private class HotSaleViewHolder extends BaseRecyclerViewHolder {

        RecyclerView myRecyclerView;
        TextView textView;

        public HotSaleViewHolder(View convertView) {
            super(convertView);
            myRecyclerView = (RecyclerView) convertView.findViewById(R.id.baoping_recycler);
            textView = (TextView) convertView.findViewById(R.id.iv_1);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            myRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    private class HeighCommissionViewHolder extends BaseRecyclerViewHolder {

        RecyclerView myRecyclerView;
        TextView textView;

        public HeighCommissionViewHolder(View convertView) {
            super(convertView);
            myRecyclerView = (RecyclerView) convertView.findViewById(R.id.gaoyong_recycler);
            textView = (TextView) convertView.findViewById(R.id.iv_3);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            myRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    private class DouyinViewHolder extends BaseRecyclerViewHolder {

        RecyclerView myRecyclerView;
        TextView textView;

        public DouyinViewHolder(View convertView) {
            super(convertView);
            myRecyclerView = (RecyclerView) convertView.findViewById(R.id.douyiin_recycler);
            textView = (TextView) convertView.findViewById(R.id.iv_2);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            myRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    private class HighDiscountViewHolder extends BaseRecyclerViewHolder {

        RecyclerView myRecyclerView;
        TextView textView;

        public HighDiscountViewHolder(View convertView) {
            super(convertView);
            myRecyclerView = (RecyclerView) convertView.findViewById(R.id.gaozhekou_recycler);
            textView = (TextView) convertView.findViewById(R.id.iv_4);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            myRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Read before the switch because every branch except the default binds fields of this row.
        ItemTypeDao itemTypeDao = list.get(position);
        switch (getItemViewType(position)) {
            case 1:
                BannerViewHolder bannerViewHolder;
                if (convertView == null) {
                    // Inflated with no parent, so layout attributes on the XML root are not
                    // applied; the banner branch sets its size on rl_banner by hand instead.
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_view, null);
                    bannerViewHolder = new BannerViewHolder(convertView);
                    convertView.setTag(bannerViewHolder);
                } else {
                    bannerViewHolder = (BannerViewHolder) convertView.getTag();
                }
                //设置轮播图尺寸
                int w = StaticConstant.sWidth - DensityUtils.dp2px(30);
                // Keeps the item's aspect ratio across the available width. For example, if sWidth
                // is 1080 and dp2px(30) gives 90, then w is 990, and a 750 by 300 item gives h =
                // 990 * 300 / 750 = 396. width must not be 0, or the integer division throws
                // ArithmeticException.
                int h = (w * itemTypeDao.height) / itemTypeDao.width;

                // The size goes on rl_banner, the wrapper around the banner, with a 10 dp gap
                // above it.
                RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(w, h);
                l.topMargin = DensityUtils.dp2px(10);
                bannerViewHolder.rl_banner.setLayoutParams(l);

                // One dot per banner item. This list becomes the banner's tag below and
                // setConvenientBanner reads it back, so setTag must come before that call.
                final List<ImageView> imageViewList = new ArrayList<>();
                // Dots show only when there is more than one page; with a single item the dot row
                // is hidden and takes no space.
                if (itemTypeDao.items.size() > 1) {
                    bannerViewHolder.ll_index.setVisibility(View.VISIBLE);
                } else {
                    bannerViewHolder.ll_index.setVisibility(View.GONE);
                }
                //小圆点
                for (int i = 0; i < itemTypeDao.items.size(); i++) {

                    ImageView imageView = new ImageView(mContext);
                    // These starting images are redrawn by setDian from index 0 when there are two
                    // or more items; otherwise the row is hidden.
                    if (i == position) {
                        imageView.setImageResource(R.mipmap.select);
                    } else {
                        imageView.setImageResource(R.mipmap.unselect);
                    }

                    imageViewList.add(imageView);
                }
                bannerViewHolder.banner.setTag(imageViewList);
                setConvenientBanner(bannerViewHolder.banner, mContext, itemTypeDao.items, bannerViewHolder.ll_index);

                break;
            case 2: //分类
                ImageViewHolder imageViewHolder1;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler, null);
                    imageViewHolder1 = new ImageViewHolder(convertView);
                    convertView.setTag(imageViewHolder1);
                } else {
                    imageViewHolder1 = (ImageViewHolder) convertView.getTag();
                }
                // split is the column count, and GridLayoutManager rejects a span below 1. A new
                // manager and a new ImageAdapter are made on each bind, so a recycled view shows
                // only this row's items.
                GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, itemTypeDao.split);
                imageViewHolder1.myRecyclerView.setLayoutManager(mGridLayoutManager);// 布局管理器。
                imageViewHolder1.myRecyclerView.setAdapter(new ImageAdapter(mContext, itemTypeDao.items, itemTypeDao.split, itemTypeDao.width, itemTypeDao.height, onClickListener, 2));
                break;
            case 3: //热销
                HotSaleViewHolder hotSaleViewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotsale, null);
                    hotSaleViewHolder = new HotSaleViewHolder(convertView);
                    convertView.setTag(hotSaleViewHolder);
                } else {
                    hotSaleViewHolder = (HotSaleViewHolder) convertView.getTag();
                }
                // The adapter is replaced on every bind, so a recycled row never keeps another
                // row's goods. Types 4 to 6 also read hotsaleList and differ only in layout, ids
                // and the sort key sent on a header tap.
                hotSaleViewHolder.myRecyclerView.setAdapter(new HomeClassAdapter(mContext, itemTypeDao.hotsaleList));
                // A new listener replaces the previous one on each bind; the tap opens the goods
                // list with the type extra set to volume.
                hotSaleViewHolder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, OrderGoodsListActivity.class).putExtra("type", "volume"));
                    }
                });
                break;
            case 4: //高佣金
                HeighCommissionViewHolder heighCommissionViewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_highcommission, null);
                    heighCommissionViewHolder = new HeighCommissionViewHolder(convertView);
                    convertView.setTag(heighCommissionViewHolder);
                } else {
                    heighCommissionViewHolder = (HeighCommissionViewHolder) convertView.getTag();
                }
                heighCommissionViewHolder.myRecyclerView.setAdapter(new HomeClassAdapter(mContext, itemTypeDao.hotsaleList));
                // Same as the hot-sale header, but the extra is commission_rate.
                heighCommissionViewHolder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, OrderGoodsListActivity.class).putExtra("type", "commission_rate"));
                    }
                });
                break;
            case 5: //抖音热销
                DouyinViewHolder douyinViewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_douyinhotsale, null);
                    douyinViewHolder = new DouyinViewHolder(convertView);
                    convertView.setTag(douyinViewHolder);
                } else {
                    douyinViewHolder = (DouyinViewHolder) convertView.getTag();
                }
                douyinViewHolder.myRecyclerView.setAdapter(new HomeClassAdapter(mContext, itemTypeDao.hotsaleList));
                // The extra here is douyin; the recycler and header ids come from
                // DouyinViewHolder.
                douyinViewHolder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, OrderGoodsListActivity.class).putExtra("type", "douyin"));
                    }
                });
                break;
            case 6: //高折扣
                HighDiscountViewHolder highDiscountViewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_highdiscount, null);
                    highDiscountViewHolder = new HighDiscountViewHolder(convertView);
                    convertView.setTag(highDiscountViewHolder);
                } else {
                    highDiscountViewHolder = (HighDiscountViewHolder) convertView.getTag();
                }
                highDiscountViewHolder.myRecyclerView.setAdapter(new HomeClassAdapter(mContext, itemTypeDao.hotsaleList));
                // The extra here is discount.
                highDiscountViewHolder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, OrderGoodsListActivity.class).putExtra("type", "discount"));
                    }
                });
                break;
            default:
                // Since ListView recycles views by type, a non-null convertView here is a blank
                // view from an earlier unmatched row and is returned as it is.
                if (convertView == null) {
                    convertView = new View(mContext);
                }
                break;
        }
        // For type 0 or any unmatched type this returns an empty view.
        return convertView;
    }

    /**
     * 标记点
     */
    public void setDian(int index, LinearLayout ll_index, int size, List<ImageView> imageViewList) {
        // Clearing first detaches the dots from the last draw, because adding an ImageView that
        // still has a parent throws IllegalStateException.
        ll_index.removeAllViews();
        // Nothing is drawn for a null list or a single dot, which matches the hidden dot row in
        // getView.
        if (imageViewList == null || imageViewList.size() <= 1) {
            return;
        }

        // size must not exceed imageViewList.size(); in the calls here both come from the same
        // item list. Example: index 2 with size 4 gives unselect, unselect, select, unselect.
        for (int i = 0; i < size; i++) {

            ImageView imageView = imageViewList.get(i);
            if (i == index) {
                imageView.setImageResource(R.mipmap.select);
            } else {
                imageView.setImageResource(R.mipmap.unselect);
            }

            ll_index.addView(imageView);
        }
    }

    /**
     * 轮播图
     *
     * @param convenientBanner
     * @param context
     * @param ll_index
     */
    private void setConvenientBanner(ConvenientBanner convenientBanner, Context context, List<ItemContentDao> banners, final LinearLayout ll_index) {

        // The dot list comes from the banner's tag, which getView sets just before the call; the
        // unchecked cast expects a List of ImageView.
        final List<ImageView> imageViewList = (List<ImageView>) convenientBanner.getTag();
        // With zero or one page the banner neither loops nor turns on its own, and no dots are
        // drawn. With more pages the dots start at page 0 and the pages turn every 2000 ms.
        if (banners.size() <= 1) {
            convenientBanner.setCanLoop(false);
        } else {
            setDian(0, ll_index, banners.size(), imageViewList);
            convenientBanner.setCanLoop(true);
            convenientBanner.startTurning(2000);//开始计时器
        }

        // The creator makes one ImageBannerHolder per page, each center-cropping its image, and
        // the banner fills those pages from the banners list.
        convenientBanner.setPages(new CBViewHolderCreator<ImageBannerHolder>() {
            @Override
            public ImageBannerHolder createHolder() {
                return new ImageBannerHolder(ImageView.ScaleType.CENTER_CROP);
            }
        }, banners);

        // Taps on banner pages are handled by the listener that UpdateUI sets on each image, not
        // here.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

        // Only onPageSelected acts. It redraws the dots with the selected position, so the
        // highlighted dot follows both swipes and automatic turns.
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setDian(position, ll_index, banners.size(), imageViewList);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 轮播图的holder - 图片类型
     */
    public class ImageBannerHolder implements Holder<ItemContentDao> {

        /**
         * Set in createView and read in UpdateUI, so createView must run first for a given holder.
         */
        private ImageView imageView;
        private ImageView.ScaleType scaleType;

        /**
         * The scale type is stored here and applied when createView builds the image.
         */
        public ImageBannerHolder(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
        }


        @Override
        public View createView(Context context) {
            // Fills the whole page in both directions, so the size getView gave rl_banner decides
            // how large the image is.
            imageView = new ImageView(context);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(lp);
            imageView.setScaleType(scaleType);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, ItemContentDao data) {
            // Loads the item's image through GlideUtils into this page's view.
            GlideUtils.loadImage(context, 3, data.imgUrl, imageView);
            // The item is stored as the view's tag, so a click handler can tell which
            // ItemContentDao was tapped.
            imageView.setTag(data);
            imageView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Read at bind time: whatever this field holds when getView or UpdateUI runs is what gets
     * attached to the grid adapter and the banner images.
     */
    private View.OnClickListener onClickListener;

}
