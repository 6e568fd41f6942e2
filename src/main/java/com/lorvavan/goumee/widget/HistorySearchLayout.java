/*
 * Lays out a list of search-history strings as rounded, padded tags inside MyViewGroup, and
 * reports a tapped tag's text to the registered OnHistoryClickListener. setList swaps the list and
 * rebuilds every tag. Each tag stores its own string as its view tag and uses this layout as its
 * click listener, so onClick reads the text back from the tapped view.
 */
package com.lorvavan.goumee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilavik.mvvmframework.utils.DensityUtils;
import com.lorvavan.goumee.R;

import java.util.List;

/**
 * 搜索历史
 */
public class HistorySearchLayout extends MyViewGroup implements View.OnClickListener {
    private static final String TAG = "HistorySearchLayout";
    private
    OnHistoryClickListener mListener;
    private List<String> mList;

    public HistorySearchLayout(Context context) {
        super(context);
    }

    public HistorySearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistorySearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnHistoryClickListener(OnHistoryClickListener listener) {
        mListener = listener;
    }

    /**
     * Rebuilds at once. The history listener can be set before or after, because onClick reads
     * mListener only when a tap happens.
     */
    public void setList(List<String> list) {
        mList = list;
        createLayout();
    }

    private void createLayout() {
        this.removeAllViewsInLayout();
        // A null or empty list leaves the layout with no tags after the clear above.
        if (null == mList || mList.size() == 0) {
            return;
        }
        for (String str: mList) {
            this.addView(createHistoryTag(str));
        }
    }

    private TextView createHistoryTag(String str) {
        TextView view = new TextView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.setText(str);
        // The string itself is the view tag, and onClick casts it back to String.
        view.setTag(str);
        view.setGravity(Gravity.CENTER);
        final int padding_20 = DensityUtils.dp2px(20);
        final int padding_8 = DensityUtils.dp2px(8);
        view.setPadding(padding_20, padding_8, padding_20, padding_8);
        // The size is given in dp explicitly, so the 12 size ignores the user's font scale, unlike
        // setTextSize(float).
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        view.setTextColor(getResources().getColor(R.color.text_333));
        view.setBackgroundResource(R.drawable.circle_history_item_f2);
        // Each tag routes taps to this layout, which passes the text on.
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            String str = (String) v.getTag();
            // When no listener has been set, the tap is ignored.
            if (null != mListener) {
                mListener.onCLick(str);
            }
        }
    }

    public interface OnHistoryClickListener {
        void onCLick(String text);
    }
}
