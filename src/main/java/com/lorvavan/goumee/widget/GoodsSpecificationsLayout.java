/*
 * Builds one tag-style TextView per PageStatistics item inside MyViewGroup, marking checked items
 * in red and the others in grey. Callers pass the list, a click listener and this layout's
 * position together through setList, which rebuilds all tags at once. Each tag's view tag combines
 * the item id with that position, and taps go straight to the listener from setList.
 */
package com.lorvavan.goumee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilavik.mvvmframework.utils.DensityUtils;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.PageStatistics;

import java.util.List;

public class GoodsSpecificationsLayout extends MyViewGroup implements View.OnClickListener {
    private static final String TAG = "HistorySearchLayout";
    private
    OnHistoryClickListener mListener;
    private List<PageStatistics> mList;
    private View.OnClickListener listener;
    /**
     * Copied into every tag's view tag, so a listener shared by several layouts can read both the
     * item id and this layout's position from the tapped view.
     */
    private int position;
    public GoodsSpecificationsLayout(Context context) {
        super(context);
    }

    public GoodsSpecificationsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsSpecificationsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnHistoryClickListener(OnHistoryClickListener listener) {
        mListener = listener;
    }
    /**
     * The listener and position are stored before rebuilding because createHistoryTag reads both
     * fields for each tag. Calling this again replaces all existing tags.
     */
    public void setList(List<PageStatistics> list, View.OnClickListener listener,int position) {
        this.position =position;
        this.listener = listener;
        mList = list;
        createLayout();
    }

    private void createLayout() {
        // Old tags are cleared first, so a null or empty list ends with no tags shown.
        this.removeAllViewsInLayout();
        if (null == mList || mList.size() == 0) {
            return;
        }
        for (PageStatistics str: mList) {
            this.addView(createHistoryTag(str));
        }
    }

    private TextView createHistoryTag(PageStatistics str) {
        TextView view = new TextView(getContext());
        // Width wraps the text and height is fixed at 24dp converted to pixels.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(24));
        view.setLayoutParams(params);
        view.setText(str.name);
        // The view tag is a String, for example "15_2" for item id 15 in the layout at position 2.
        view.setTag(str.id + "_"+position);
        view.setGravity(Gravity.CENTER_VERTICAL);
        // Horizontal padding is 10dp, whatever the variable name says. There is no vertical
        // padding because the height is fixed.
        final int padding_5 = DensityUtils.dp2px(10);
        view.setPadding(padding_5, 0, padding_5, 0);
        // The one-argument setTextSize uses sp units, so this is 13sp and follows the user's font
        // scale.
        view.setTextSize(13);
        if (str.ischeck) {
            view.setBackgroundResource(R.drawable.circle_red_3dp_kuang);
            view.setTextColor(getResources().getColor(R.color.color_f43324));
        } else {
            view.setBackgroundResource(R.drawable.circle_3dp_gray);
            view.setTextColor(getResources().getColor(R.color.text_333));
        }
        // This is the listener from setList, so taps reach the caller and not this class's
        // onClick.
        view.setOnClickListener(listener);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            PageStatistics str = (PageStatistics) v.getTag();
            if (null != mListener) {
                mListener.onCLick(str);
            }
        }
    }

    public interface OnHistoryClickListener {
        void onCLick(PageStatistics text);
    }
}
