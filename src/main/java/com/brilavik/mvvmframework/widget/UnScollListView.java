package com.brilavik.mvvmframework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class UnScollListView extends ListView {

	public UnScollListView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	/**
	 * 高度使用足够大的AT_MOST值，使列表展开全部item
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 keeps the size inside MeasureSpec's 30-bit size field, so AT_MOST
		// lets the list measure every row at full height.
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
	}

	/**
	 * 设置适配器后按所有item高度之和重设高度
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		resetHeight();
	}

	public void resetHeight() {
		int totalHeight = 0;
		// Counts no rows if no adapter is set. Each row is inflated without a measure call, so
		// getMeasuredHeight may stay 0 until the row has been measured.
		for (int i = 0; getAdapter() != null && i < getAdapter().getCount(); i++) {
			totalHeight += getAdapter().getView(i, null, this)
					.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = getLayoutParams();
		params.height = totalHeight;
		setLayoutParams(params);
	}

}
