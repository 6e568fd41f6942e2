/*
 * Lets the user pick product categories from a fixed set of eleven shown in a three-column grid,
 * and submits the choice once at least two are selected. Each tap toggles a category's ischeck
 * flag and calls statistics. That method recounts the selection, rebuilds a comma-separated id
 * string in stringBuffer, and updates the submit button's label and background. The submit handler
 * reads that shared buffer and count, so it relies on statistics having run after the last toggle.
 * Any view-model notification closes the screen, while the back key does nothing.
 */
package com.lorvavan.goumee.ui.my.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.CategoryChoiceAdapter;
import com.lorvavan.goumee.dao.ClassificationDao;
import com.lorvavan.goumee.databinding.ActivityCategorySelectionBinding;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectionActivity extends BasicActivity<ActivityCategorySelectionBinding, MyViewModel> {
    /**
     * Positions in this list are the grid positions the adapter reports through view tags;
     * statistics depends on this order to map each position to an id.
     */
    private List<ClassificationDao> classificationDaoList = new ArrayList<>();
    /**
     * Number of checked categories as of the last statistics call; it starts at 0, so submit does
     * nothing until two are checked.
     */
    private int count;
    /**
     * Holds each checked id followed by a comma, for example "1,4,".
     */
    private StringBuffer stringBuffer = new StringBuffer();

    @Override
    protected MyViewModel attachViewModel() {
        MyViewModel viewModel = new MyViewModel<>(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        mViewBind.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        // Display names are set by position 0 to 10; the ids sent on submit come from the separate
        // mapping in statistics, not from this order.
        for (int i = 0; i < 11; i++) {
            ClassificationDao classificationDao = new ClassificationDao();
            switch (i) {
                case 0:
                    classificationDao.name = "美妆个护";
                    break;
                case 1:
                    classificationDao.name = "美食";
                    break;
                case 2:
                    classificationDao.name = "居家百货";
                    break;
                case 3:
                    classificationDao.name = "母婴";
                    break;
                case 4:
                    classificationDao.name = "珠宝配饰";
                    break;
                case 5:
                    classificationDao.name = "数码家电";
                    break;
                case 6:
                    classificationDao.name = "文娱车品";
                    break;
                case 7:
                    classificationDao.name = "女装";
                    break;
                case 8:
                    classificationDao.name = "男装";
                    break;
                case 9:
                    classificationDao.name = "鞋品箱包";
                    break;
                case 10:
                    classificationDao.name = "户外运动";
                    break;
            }
            classificationDaoList.add(classificationDao);
        }
        CategoryChoiceAdapter categoryChoiceAdapter = new CategoryChoiceAdapter(this, classificationDaoList);
        mViewBind.recycler.setAdapter(categoryChoiceAdapter);
        categoryChoiceAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter stores each item's position as the view's tag; parsing it back gives
                // the index into classificationDaoList.
                int position = Integer.valueOf(v.getTag().toString());
                classificationDaoList.get(position).ischeck = !classificationDaoList.get(position).ischeck;
                // Passes the same list back so the adapter redraws the checked state.
                categoryChoiceAdapter.setDate(classificationDaoList);
                statistics();
            }
        };
        mViewBind.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With fewer than two choices the tap is ignored, matching the grey button that
                // statistics shows.
                if (count>=2){
                    // drop the trailing comma without altering the buffer
                    String substring = stringBuffer.substring(0, stringBuffer.length() - 1);
                    mViewModel.settingCate(substring);
                }

            }
        });

    }

    private void statistics() {
        // Clears both the buffer and the count so the result reflects only the current flags, not
        // earlier taps.
        stringBuffer.delete(0, stringBuffer.length());
        count = 0;
        for (int i = 0; i < classificationDaoList.size(); i++) {
            ClassificationDao classificationDao = classificationDaoList.get(i);
            if (classificationDao.ischeck) {
                count++;
                // Maps grid position to category id, and the two differ: position 1 appends "4"
                // and position 3 appends "10". Checking positions 0 and 1 gives "1,4," and a count
                // of 2.
                switch (i) {
                    case 0:
                        stringBuffer.append("1").append(",");
                        break;
                    case 1:
                        stringBuffer.append("4").append(",");
                        break;
                    case 2:
                        stringBuffer.append("3").append(",");
                        break;
                    case 3:
                        stringBuffer.append("10").append(",");
                        break;
                    case 4:
                        stringBuffer.append("7").append(",");
                        break;
                    case 5:
                        stringBuffer.append("12").append(",");
                        break;
                    case 6:
                        stringBuffer.append("6").append(",");
                        break;
                    case 7:
                        stringBuffer.append("8").append(",");
                        break;
                    case 8:
                        stringBuffer.append("9").append(",");
                        break;
                    case 9:
                        stringBuffer.append("5").append(",");
                        break;
                    case 10:
                        stringBuffer.append("11").append(",");
                        break;
                }
            }
        }
        // Two or more choices give a red button with a "done" label; fewer give a grey one asking
        // for at least 2.
        if (count>=2){
            mViewBind.tvSubmit.setText("(已选择" + count + "个) 我选好了");
            mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_red);
        }else {
            mViewBind.tvSubmit.setText("(已选择" + count + "个) 请至少选择2个类目");
            mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20_ea8);

        }

    }

    @Override
    public void onViewModelNotify(Bundle bundle, int code) {
        super.onViewModelNotify(bundle, code);
        // Finishes on every notification, whatever the code.
        finish();
    }

    /**
     * The empty body swallows the back key, so the back button cannot leave this screen.
     */
    @Override
    public void onBackPressed() {

    }



    @Override
    protected int setLayoutId() {
        return R.layout.activity_category_selection;
    }
}
