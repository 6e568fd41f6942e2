/*
 * Renders a home feed of mixed sections, with each ItemTypeDao row choosing its layout from its
 * type string. getItemViewType turns that string into a view-type number, and
 * createViewHOldeHolder inflates the matching layout into a holder. showViewHolder then fills the
 * holder according to its class: a paged image banner with dot indicators, column grids, four
 * horizontal goods lists whose link opens OrderGoodsListActivity with a list key, and a ranked
 * list with title and description. The public onClickListener is handed to child adapters and
 * views while rows bind, so it must be set before binding. Grid adapters are cached per position
 * in hashMap, and setData clears that cache.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.home_coutom.ItemContentDao;
import com.lorvavan.goumee.dao.home_coutom.ItemTypeDao;
import com.lorvavan.goumee.ui.mallgoods.activity.OrderGoodsListActivity;
import com.lorvavan.goumee.widget.RoundRectImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FristHomeAdapter extends BaseRecyclerAdapter<ItemTypeDao> {

    /**
     * Shared click handler given to banner pages, grid and king-kong adapters, the ranked list and
     * its link; each clicked view carries its data in its tag. Its value is read when a row binds,
     * so assigning it later affects only rows bound after that.
     */
    public View.OnClickListener onClickListener;
    /**
     * Split-image grid adapters keyed by adapter position as a string, e.g. "3"; filled in
     * showViewHolder and emptied only by setData.
     */
    private HashMap<String, ImageAdapter> hashMap = new HashMap<>();
    /**
     * Passed into each new ImageAdapter and pushed into cached ones on rebind; set by the
     * constructor and forced to 2 by setData.
     */
    private int type;

    public FristHomeAdapter(Context context, List<ItemTypeDao> datas, int type) {
        super(context, datas);
        this.type = type;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener<ItemTypeDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected void showViewHolder(final BaseRecyclerViewHolder holder, final int position) throws ParseException {
        // Which branch below runs depends on the holder class that createViewHOldeHolder built
        // from this same row's view type.
        final ItemTypeDao itemTypeDao = mDatas.get(position);
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder myHolder = (BannerViewHolder) holder;
            // The banner spans screen width minus 16dp and keeps the row's width:height ratio with
            // integer math, e.g. 1032 wide and 750x300 gives 1032*300/750 = 412 px; the row's
            // width must be nonzero or the division throws ArithmeticException.
            int width = StaticConstant.sWidth - DensityUtils.dp2px(16);
            int height = width * itemTypeDao.height / itemTypeDao.width;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.topMargin = DensityUtils.dp2px(10);
            myHolder.rl_banner.setLayoutParams(layoutParams);
            List<ImageView> imageViews = new ArrayList<>();
            // Dots are shown only for two or more pages; a single image needs no indicator.
            if (itemTypeDao.items.size() > 1) {
                myHolder.ll_index.setVisibility(View.VISIBLE);
            } else {
                myHolder.ll_index.setVisibility(View.GONE);
            }
            // One dot per banner item, with the dot at this row's adapter position marked
            // selected; with two or more items setConvenientBanner then resets the selection to
            // index 0.
            for (int j = 0; j < itemTypeDao.items.size(); j++) {
                ImageView point_img = new ImageView(mContext);
                if (j == position) {
                    point_img.setImageResource(R.mipmap.select);
                } else {
                    point_img.setImageResource(R.mipmap.unselect);
                }
                imageViews.add(point_img);
            }
            // The dot list rides on the banner's tag so setConvenientBanner and its page listener
            // reuse these same views; the tag must be set before that call reads it.
            myHolder.banner.setTag(imageViews);
            setConvenientBanner(myHolder.banner, mContext, itemTypeDao.items, myHolder.ll_index);
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder myVholder = (ImageViewHolder) holder;
            // split is the column count, and GridLayoutManager rejects a value below 1.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, itemTypeDao.split);
            myVholder.myRecyclerView.setLayoutManager(gridLayoutManager);
            // Grid adapters are cached by position string, so a rebind at the same position reuses
            // the first adapter and its item list; only the type is refreshed. setData clears the
            // cache; if the data behind a position changes otherwise, the old items stay on screen.
            ImageAdapter adapter = hashMap.get(position + "");
            if (adapter == null) {
                adapter = new ImageAdapter(mContext, itemTypeDao.items, itemTypeDao.split, itemTypeDao.width, itemTypeDao.height, onClickListener, type);
                hashMap.put(position + "", adapter);
            } else {
                adapter.setType(type);
            }
            myVholder.myRecyclerView.setAdapter(adapter);

            // Keeps the nested list from taking focus when bound, since a focused child can make
            // the enclosing scrolling container jump to it; the same pair is set in every branch
            // that binds a nested list.
            myVholder.myRecyclerView.setFocusable(false);
            myVholder.myRecyclerView.setFocusableInTouchMode(false);
        } else if (holder instanceof KingViewHolder) {
            KingViewHolder myVholder = (KingViewHolder) holder;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, itemTypeDao.split);
            myVholder.myRecyclerView.setLayoutManager(gridLayoutManager);
            // Unlike the split-image grid, a new KingKongAdapter is built on each bind, so it
            // always reflects the current row, including its colorValue.
            KingKongAdapter adapter = new KingKongAdapter(mContext, itemTypeDao.items, itemTypeDao.split, itemTypeDao.width, itemTypeDao.height, onClickListener, itemTypeDao.colorValue);
            myVholder.myRecyclerView.setAdapter(adapter);
            myVholder.myRecyclerView.setFocusable(false);
            myVholder.myRecyclerView.setFocusableInTouchMode(false);
        } else if (holder instanceof HotSaleViewHolder) {
            HotSaleViewHolder myVHolder = (HotSaleViewHolder) holder;
            // Each bind gives the list a fresh HomeClassAdapter over hotsaleList; the horizontal
            // layout manager was set once in the holder constructor.
            myVHolder.myRecyclerView.setAdapter(new HomeClassAdapter(mContext, itemTypeDao.hotsaleList));
            myVHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "type" extra tells OrderGoodsListActivity which list to open: "volume"
                    // here, then "commission_rate", "douyin" and "discount" in the next three
                    // branches.
                    mContext.startActivity(new Intent(mContext, OrderGoodsListActivity.class).putExtra("type", "volume"));
                }
            });
            myVHolder.myRecyclerView.setFocusable(false);
            myVHolder.myRecyclerView.setFocusableInTouchMode(false);
        } else if (holder instanceof HeighCommissionViewHolder) {
            HeighCommissionViewHolder myVHolder = (HeighCommissionViewHolder) holder;
            myVHolder.myRecyclerView.setAdapter(new HomeClassAdapter(mContext, itemTypeDao.hotsaleList));
            myVHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, OrderGoodsListActivity.class).putExtra("type", "commission_rate"));
                }
            });
            myVHolder.myRecyclerView.setFocusable(false);
            myVHolder.myRecyclerView.setFocusableInTouchMode(false);
        } else if (holder instanceof DouyinViewHolder) {
            DouyinViewHolder myVHolder = (DouyinViewHolder) holder;
            myVHolder.myRecyclerView.setAdapter(new HomeClassAdapter(mContext, itemTypeDao.hotsaleList));
            myVHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, OrderGoodsListActivity.class).putExtra("type", "douyin"));
                }
            });
            myVHolder.myRecyclerView.setFocusable(false);
            myVHolder.myRecyclerView.setFocusableInTouchMode(false);
        } else if (holder instanceof HighDiscountViewHolder) {
            HighDiscountViewHolder myVHolder = (HighDiscountViewHolder) holder;
            myVHolder.myRecyclerView.setAdapter(new HomeClassAdapter(mContext, itemTypeDao.hotsaleList));
            myVHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, OrderGoodsListActivity.class).putExtra("type", "discount"));
                }
            });
            myVHolder.myRecyclerView.setFocusable(false);
            myVHolder.myRecyclerView.setFocusableInTouchMode(false);
        } else if (holder instanceof BangViewHolder) {
            BangViewHolder myVHolder = (BangViewHolder) holder;
            // HomeHotAdapter gets the row items and the shared listener; the link carries jumpTo
            // as its tag so that listener can read the destination from the clicked view.
            myVHolder.myRecyclerView.setAdapter(new HomeHotAdapter(mContext, itemTypeDao.items, onClickListener));
            myVHolder.textView.setText(itemTypeDao.title);
            myVHolder.desc.setText(itemTypeDao.desc);
            myVHolder.myRecyclerView.setFocusable(false);
            myVHolder.myRecyclerView.setFocusableInTouchMode(false);
            myVHolder.more.setTag(itemTypeDao.jumpTo);
            myVHolder.more.setOnClickListener(onClickListener);
        }

    }

    /**
     * Redraws the dot row: it removes every child, then, only when there are two or more dots,
     * re-adds the first length views from imageViews with the one at position shown as selected.
     * length must not exceed imageViews.size(). E.g. position 2 and length 4 gives unselect,
     * unselect, select, unselect; with null or a single dot the row is left empty.
     */
    public void setDian(int position, LinearLayout linearLayout, int length, List<ImageView> imageViews) {
        linearLayout.removeAllViews();
        if (imageViews != null && imageViews.size() > 1) {
            for (int j = 0; j < length; j++) {
                ImageView point_img = imageViews.get(j);
                if (j == position) {
                    point_img.setImageResource(R.mipmap.select);
                } else {
                    point_img.setImageResource(R.mipmap.unselect);
                }
                linearLayout.addView(point_img);
            }
        }
    }

    /**
     * Inflates the layout for the number from getItemViewType; 7, which covers every unknown type
     * string, gets TranViewHolder, and a number outside 1 to 9 returns null.
     */
    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder viewHolder = null;
        if (viewType == 1) {
            View itemView = mInflater.inflate(R.layout.item_banner_view, parent, false);
            viewHolder = new BannerViewHolder(itemView);
        } else if (viewType == 2) {
            View itemView = mInflater.inflate(R.layout.item_recycler, parent, false);
            viewHolder = new ImageViewHolder(itemView);
        } else if (viewType == 3) {
            View itemView = mInflater.inflate(R.layout.item_hotsale, parent, false);
            viewHolder = new HotSaleViewHolder(itemView);
        } else if (viewType == 4) {
            View itemView = mInflater.inflate(R.layout.item_highcommission, parent, false);
            viewHolder = new HeighCommissionViewHolder(itemView);
        } else if (viewType == 5) {
            View itemView = mInflater.inflate(R.layout.item_douyinhotsale, parent, false);
            viewHolder = new DouyinViewHolder(itemView);
        } else if (viewType == 6) {
            View itemView = mInflater.inflate(R.layout.item_highdiscount, parent, false);
            viewHolder = new HighDiscountViewHolder(itemView);
        } else if (viewType == 8) {
            View itemView = mInflater.inflate(R.layout.item_bang, parent, false);
            viewHolder = new BangViewHolder(itemView);
        } else if (viewType == 7) {
            View itemView = mInflater.inflate(R.layout.item_tran, parent, false);
            viewHolder = new TranViewHolder(itemView);
        } else if (viewType == 9) {
            View itemView = mInflater.inflate(R.layout.item_recycler_king_kong, parent, false);
            viewHolder = new KingViewHolder(itemView);
        }
        return viewHolder;
    }

    /**
     * The numbers follow no list order (king-kong is 9, v-goods-bang is 8), and any other string,
     * including null, maps to 7 because each equals call is made on the constant.
     */
    @Override
    public int getItemViewType(int position) {
        String typeName = mDatas.get(position).type;
        return "app-swiper".equals(typeName) ? 1 : "split-image".equals(typeName) ? 2 : "hotSale".equals(typeName) ? 3 : "highCommission".equals(typeName) ? 4 :
                "douyinHotSale".equals(typeName) ? 5 : "highDiscount".equals(typeName) ? 6 : "king-kong".equals(typeName) ? 9 : "v-goods-bang".equals(typeName) ? 8 : 7;
    }

    /**
     * Holds the grid for king-kong rows; its layout manager is set at bind time because the column
     * count comes from the row.
     */
    private class KingViewHolder extends BaseRecyclerViewHolder {

        RecyclerView myRecyclerView;

        public KingViewHolder(View itemView) {
            super(itemView);
            myRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler);
        }
    }

    /**
     * Same shape as KingViewHolder, used for split-image rows.
     */
    private class ImageViewHolder extends BaseRecyclerViewHolder {

        RecyclerView myRecyclerView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            myRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler);
        }
    }


    /**
     * Configures the banner on each bind: with two or more images it resets the dots to page 0,
     * loops and turns every 4000 ms; with one or none it neither loops nor touches the dots. Pages
     * are built by ImageBannerHolder with CENTER_CROP. The dot list comes from the banner's tag,
     * so showViewHolder must tag the banner first.
     */
    private void setConvenientBanner(final ConvenientBanner convenientBanner, Context context, final List<ItemContentDao> banners, final LinearLayout linearLayout) {
        final List<ImageView> imageViews = (List<ImageView>) convenientBanner.getTag();
        //设置是否允许循环播放，默认为true
        if (banners.size() <= 1) {
            convenientBanner.setCanLoop(false);
        } else {
            setDian(0, linearLayout, banners.size(), imageViews);
            convenientBanner.setCanLoop(true);
            //开始自动翻页
            convenientBanner.startTurning(4000);
        }
        //设置图片加载器
        convenientBanner.setPages(
                new CBViewHolderCreator<ImageBannerHolder>() {
                    @Override
                    public ImageBannerHolder createHolder() {
                        return new ImageBannerHolder(ImageView.ScaleType.CENTER_CROP);
                    }
                }, banners);
        // The banner's own item callback does nothing; taps are handled by each page's image view,
        // which UpdateUI wires to onClickListener.
        convenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dot row in step with the page now shown, using the same views stored
                // on the tag.
                setDian(position, linearLayout, banners.size(), imageViews);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * banner图片加载器
     */
    public class ImageBannerHolder implements Holder<ItemContentDao> {

        /**
         * Created in createView and reused by UpdateUI, so createView must run first for each
         * holder.
         */
        private RoundRectImageView imageView;
        private ImageView.ScaleType scaleType;

        public ImageBannerHolder(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
        }

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new RoundRectImageView(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(scaleType);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, ItemContentDao data) {
            GlideUtils.loadImage(context, 3, data.imgUrl, imageView);
            // The tag carries the ItemContentDao so the shared onClickListener can tell which
            // banner image was tapped.
            imageView.setTag(data);
            imageView.setOnClickListener(onClickListener);

        }
    }

    private class BannerViewHolder extends BaseRecyclerViewHolder {

        RelativeLayout rl_banner;
        ConvenientBanner banner;

        LinearLayout ll_index;

        public BannerViewHolder(View itemView) {
            super(itemView);
            rl_banner = (RelativeLayout) itemView.findViewById(R.id.rl_banner);
            banner = (ConvenientBanner) itemView.findViewById(R.id.banner);
            ll_index = (LinearLayout) itemView.findViewById(R.id.ll_index);
        }
    }

    private class BangViewHolder extends BaseRecyclerViewHolder {

        RecyclerView myRecyclerView;
        TextView textView;
        TextView desc;
        TextView more;

        public BangViewHolder(View itemView) {
            super(itemView);
            myRecyclerView = (RecyclerView) itemView.findViewById(R.id.hot_recycler);
            textView = (TextView) itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            more = itemView.findViewById(R.id.more);

            // The horizontal layout manager is set once here, so binds only swap adapters; the
            // four goods-list holders below do the same.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            myRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    private class HighDiscountViewHolder extends BaseRecyclerViewHolder {

        RecyclerView myRecyclerView;
        TextView textView;

        public HighDiscountViewHolder(View itemView) {
            super(itemView);
            myRecyclerView = (RecyclerView) itemView.findViewById(R.id.gaozhekou_recycler);
            textView = (TextView) itemView.findViewById(R.id.iv_4);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            myRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    private class DouyinViewHolder extends BaseRecyclerViewHolder {

        RecyclerView myRecyclerView;
        TextView textView;

        public DouyinViewHolder(View itemView) {
            super(itemView);
            myRecyclerView = (RecyclerView) itemView.findViewById(R.id.douyiin_recycler);
            textView = (TextView) itemView.findViewById(R.id.iv_2);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            myRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    private class HeighCommissionViewHolder extends BaseRecyclerViewHolder {

        RecyclerView myRecyclerView;
        TextView textView;

        public HeighCommissionViewHolder(View itemView) {
            super(itemView);
            myRecyclerView = (RecyclerView) itemView.findViewById(R.id.gaoyong_recycler);
            textView = (TextView) itemView.findViewById(R.id.iv_3);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            myRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    private class HotSaleViewHolder extends BaseRecyclerViewHolder {

        RecyclerView myRecyclerView;
        TextView textView;

        public HotSaleViewHolder(View itemView) {
            super(itemView);
            myRecyclerView = (RecyclerView) itemView.findViewById(R.id.baoping_recycler);
            textView = (TextView) itemView.findViewById(R.id.iv_1);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            myRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * Used for view type 7; showViewHolder has no branch for it, so the inflated layout is shown
     * as it comes.
     */
    private class TranViewHolder extends BaseRecyclerViewHolder {

        RecyclerView myRecyclerView;

        public TranViewHolder(View itemView) {
            super(itemView);
            myRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler);
        }
    }

    /**
     * Swaps in a new list and forces type to 2 for later binds; grid adapters cached by position
     * are dropped so they are rebuilt from the new items.
     */
    public void setData(List<ItemTypeDao> mDatas){
        // Replaces the base class's list field, so later getItemViewType and showViewHolder calls
        // read the new rows.
        this.mDatas = mDatas;
        type = 2;
        hashMap.clear();
        notifyDataSetChanged();
    }
}
