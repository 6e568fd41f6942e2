/*
 * Lays out its children left to right in rows, wrapping to a new row when the next child would
 * pass the right padding. An 8dp gap goes before each child and between rows. onMeasure measures
 * every child and adds up row heights to size the group, and onLayout repeats the same width walk
 * to place the children, so the two wrap tests must stay alike.
 */
package com.lorvavan.goumee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.brilavik.mvvmframework.utils.DensityUtils;

public class MyViewGroup extends ViewGroup {
    private int MAX_WIDTH;
    //ViewGroup 的每个view之间的间隔
    private static final int VIEW_MARGIN = DensityUtils.dp2px(8);

    public MyViewGroup(Context context) {
        super(context);
    }

    public MyViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //记录当前行的宽度
        int lineWidth = getPaddingLeft();
        //当前View的高度
        int height = getPaddingTop();
        //当前行的高度
        int lineHeight = 0;

        int width = MeasureSpec.getSize(widthMeasureSpec)
                - getPaddingLeft() - getPaddingRight();
        int childCount = getChildCount();
        // 遍历所有的孩子
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // Height grows once for the first row and once per wrap, each time by the current
            // child's height plus the gap. Example with no padding, width 300px, gap 24px and
            // three 100x40 children: lineWidth reaches 372 at the third child and wraps, height
            // goes 64, then 128, and ends at 152.
            lineWidth += child.getMeasuredWidth() + VIEW_MARGIN;
            lineHeight = child.getMeasuredHeight();
            if(i == 0){
                height += lineHeight + VIEW_MARGIN;
            }
            // Measuring wraps before the child that would overflow, as onLayout does, so the
            // two count the same rows.
            if (lineWidth + getPaddingRight() > resolveSize(width, widthMeasureSpec)) {
                lineWidth = getPaddingLeft() + child.getMeasuredWidth() + VIEW_MARGIN;
                height += lineHeight + VIEW_MARGIN;
            }
        }

        height += getPaddingBottom() + VIEW_MARGIN;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int mCount = getChildCount();

        // l and t are in the parent's coordinates but child.layout takes coordinates local to this
        // view, so only the view's own width (r - l) is used.
        int lineWidth = getPaddingLeft();
        int top = getPaddingTop();
        // 遍历所有的孩子
        for (int i = 0; i < mCount; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            lineWidth += VIEW_MARGIN + childWidth;

            //加上右边padding后超出则换行
            if (getPaddingRight() + lineWidth > r - l) {
                lineWidth = getPaddingLeft() + childWidth + VIEW_MARGIN;
                top = top + childHeight + VIEW_MARGIN;
            }
            //进行赋值渲染
            child.layout(lineWidth - childWidth, top, lineWidth, top + childHeight);
        }
    }

}
