/*
 * Builds a horizontal tab bar: a RadioGroup holding one RadioButton per tab string, each one
 * screen width divided by the tab count wide, with a line view that slides under the checked tab.
 * The constructor reads the screen width first, because the button and line widths are derived
 * from it, and only then inflates the layout and fills the group. Checking a button animates the
 * line from the old tab's position to the new one and reports the old and new ids to the listener.
 * Stored offsets let the whole view be drawn at a shifted spot onto an outside canvas.
 */
package com.brilavik.mvvmframework.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilavik.mvvmframework.R;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.utils.StringUtil;

public class MenuView  extends LinearLayout {
    private RadioGroup group;
    private String[] tabs;
    private Context mContext;
    private int unitLineWidth;
    private int windowW;
    private TextView line;
    /**
     * Index of the tab the line sits under; it starts at 0, matching the first button being
     * checked during setup.
     */
    private int currentId;
    private RadioChangeListner mChangeListner;
    /**
     * Height in dp, converted to pixels when applied to the group.
     */
    private int menuHeight=40;
    public interface RadioChangeListner{
        //从上一个menu跳到当前指定的menu
        void onChange(int oid,int id);
    }

    public void setChangeListner(RadioChangeListner mChangeListner) {
        this.mChangeListner = mChangeListner;
    }

    public MenuView(final Context context, String[] tabs,int menuHeight) {
        super(context);
        this.mContext=context;
        this.tabs=tabs;
        this.menuHeight=menuHeight;
        getScreenWH();
        // Example: a 1080 px wide screen with 3 tabs gives 360 px per tab; integer division drops
        // any remainder.
        unitLineWidth=windowW/tabs.length;
        setupLayoutResource(R.layout.widget_menu);
    }

    private void setupLayoutResource(int view) {

        // With a root given, inflate attaches the layout's children to this view and returns this
        // view itself.
        View v=LayoutInflater.from(getContext()).inflate(view, this);
        final int measuredWidth = v.getMeasuredWidth();
        final int measuredHeight = v.getMeasuredHeight();
        v.layout(0, 0, measuredWidth, measuredHeight);

        group = (RadioGroup)v.findViewById(R.id.menu_group);
        ViewGroup.LayoutParams lpnow = group.getLayoutParams();
        lpnow.height = DensityUtils.dp2px(mContext,menuHeight);
        group.setLayoutParams(lpnow);

        line = (TextView)v.findViewById(R.id.line);
        for(int i=0;i<tabs.length;i++){
            RadioButton rb=new RadioButton(mContext);
            // The id equals the tab index, so checkedId in the group listener can be multiplied by
            // unitLineWidth to get the line's position.
            rb.setId(i);
            rb.setTextColor(getResources().getColorStateList(R.color.menu_color));
            // A drawable with no bitmap hides the radio circle, leaving only the text and
            // background.
            rb.setButtonDrawable(new BitmapDrawable((Bitmap) null));
            rb.setGravity(Gravity.CENTER);
            rb.setBackgroundResource(R.drawable.bt_week_b);
            rb.setText(Html.fromHtml(tabs[i]));
            rb.setLayoutParams(new RadioGroup.LayoutParams(unitLineWidth, RadioGroup.LayoutParams.WRAP_CONTENT));
            // The first tab is checked before the group listener is set, so no animation or
            // callback fires during setup.
            if(i==0){
                rb.setChecked(true);
            }
            group.addView(rb);
        }
        ViewGroup.LayoutParams lp =line.getLayoutParams();
        lp.width =unitLineWidth;
        line.setLayoutParams(lp);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(currentId!=checkedId) {
                    int abs = Math.abs(checkedId - currentId);
                    // Example: going from tab 0 to tab 2 with 360 px tabs slides the line from x 0
                    // to x 720.
                    doTranslate(currentId * unitLineWidth, checkedId * unitLineWidth);
                    int oid = currentId;
                    currentId = checkedId;
                    // The previous id is kept in oid, so the callback receives the old and the new
                    // id.
                    if (mChangeListner != null) mChangeListner.onChange(oid, checkedId);
                }
            }
        });
    }

    /**
     * Checks the tab at index through the group, which runs the group listener if it differs from
     * the current tab, and attaches a listener that unchecks every other button whenever this
     * button's state changes. Indexes at or past the tab count are ignored.
     */
    public void setTabClick(final int index){
        if(index<tabs.length) {
            RadioButton rb = (RadioButton)group.getChildAt(index);
            rb.setChecked(true);
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    for(int i=0;i<tabs.length;i++){
                        RadioButton rb = (RadioButton)group.getChildAt(i);
                        if(i!=index) {
                            rb.setChecked(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces each button's text with the HTML of the matching array entry, so the array needs at
     * least as many entries as there are buttons; nothing changes when StringUtil.isEmpty reports
     * the array empty or the group has no buttons.
     */
    public void refreshContent(Object[] o){
        if(!StringUtil.isEmpty(o)&&group.getChildCount()>0) {
            for (int i = 0; i < group.getChildCount(); i++) {
                RadioButton rb = (RadioButton)group.getChildAt(i);
                rb.setText(Html.fromHtml(String.valueOf(o[i])));
            }
        }
    }

    // 移动animator
    private void doTranslate(float from, float to) {
        // Moves only along x; setFillAfter keeps the line at its end position, so the next move
        // starts where currentId says it is.
        TranslateAnimation animation = new TranslateAnimation(from, to, 0, 0);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setFillAfter(true);
        line.startAnimation(animation);
    }

    private void getScreenWH() {
        // Queries the display only while both sizes are unset; mContext must be an Activity for
        // the cast to succeed.
        if (windowW <= 0 && windowH <= 0) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
            windowW = dm.widthPixels;
            windowH = dm.heightPixels;
        }
    }

    private int windowH;

    /**
     * Shifts the canvas by the given point plus the stored offsets, draws this view, then shifts
     * back so the caller's canvas is left as it was. Example: x 10 with xOffset 5 translates by
     * 15, then by -15.
     */
    public void draw(Canvas canvas, float x, float y) {
        float realX = x+getxOffset();
        float realY = y+getyOffset();
        canvas.translate(realX, realY);
        this.draw(canvas);
        canvas.translate(-realX, -realY);
    }

    private int xOffset;
    private int yOffset;
    public int getyOffset() {
        return yOffset;
    }
    public void setyOffset(int yOffset) {
        this.yOffset = yOffset;
    }
    public int getxOffset() {
        return xOffset;
    }
    public void setxOffset(int xOffset) {
        this.xOffset = xOffset;
    }
}
