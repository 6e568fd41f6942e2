/*
 * Search entry screen: the user either types a keyword and presses the keyboard's search action,
 * or taps an item from search history. Both paths save the keyword into a history string in
 * PreferenceHelper and open a result screen, chosen by the incoming intent's "type" extra. History
 * is a single string joined with "&&&", newest first, and trimmed to ten entries once it is full.
 * onResume reloads that history and raises the soft keyboard each time the screen returns.
 */
package com.lorvavan.goumee.ui.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.viewmodel.BasicViewModel;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.databinding.ActivitySearchPageBinding;
import com.lorvavan.goumee.widget.HistorySearchLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchPageActivity extends BasicActivity<ActivitySearchPageBinding, BasicViewModel> {
    private String keyword;
    private int pageNum;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_page;
    }

    @Override
    protected BasicViewModel attachViewModel() {
        // No view model is used; the screen works only with its views and preferences.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The preferences must be initialised here before onResume reads the history.
        PreferenceHelper.init(this);
        initListener();
    }

    public void openSearch(String keyword) {
        // Both callers have already put keyword into the field, so this selection index is within
        // the text and places the cursor at its end.
        mViewBind.searchEt.setSelection(keyword.length());

        Intent intent = new Intent();
        // Only "brandzone" opens the brand results; any other value or a missing extra opens the
        // pager results, and the type is passed on in both cases.
        if ("brandzone".equals(getIntent().getStringExtra("type"))) {
            intent.setClass(this, SearchBrandResultActivity.class);
        } else {
            intent.setClass(this, SearchResultPagerActivity.class);
        }
        intent.putExtra("type", getIntent().getStringExtra("type"));
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    public void initListener() {
        mViewBind.imgDeleteHistorySearch.setOnClickListener(this);
        mViewBind.ivClearEt.setOnClickListener(this);
        mViewBind.historySearchLayout.setOnHistoryClickListener(mHistoryLayoutClickListener);
        mViewBind.searchEt.addTextChangedListener(mSearchEditWatcher);
        mViewBind.searchEt.setOnEditorActionListener(mSearchEditorActionListener);
        mViewBind.rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_et:
                // Clearing the text triggers afterTextChanged, which hides the clear icon and
                // shows the history list.
                mViewBind.searchEt.setText("");
                break;
            case R.id.img_delete_history_search:
                // Wipes the stored string, so the next onResume finds an empty list and keeps the
                // section hidden.
                clearHistoryRecord();
                mViewBind.layoutHistory.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard is requested again on every resume, so it reappears when the user comes
        // back from a result screen.
        showInput(mViewBind.searchEt);
        List<String> list = getmHistoryRecord();
        // An empty history hides the whole section instead of showing an empty list.
        if (list.size() == 0) {
            mViewBind.layoutHistory.setVisibility(View.GONE);
        } else {
            mViewBind.layoutHistory.setVisibility(View.VISIBLE);
            mViewBind.historySearchLayout.setList(list);
        }
    }

    public void showInput(EditText edt) {
        if (edt == null) return;
        edt.setFocusable(true);
        edt.setFocusableInTouchMode(true);
        edt.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    protected void hideKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The window's decor view token is used, so the keyboard closes whichever view has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 历史搜索
     */
    private HistorySearchLayout.OnHistoryClickListener mHistoryLayoutClickListener = new HistorySearchLayout.OnHistoryClickListener() {
        @Override
        public void onCLick(String keyword) {
            pageNum = 1;
            SearchPageActivity.this.keyword = keyword;
            mViewBind.searchEt.setText(keyword);
            mViewBind.searchEt.setSelection(mViewBind.searchEt.getText().length());
            hideKeyBoard(SearchPageActivity.this);
            // 进入搜索结果
            openSearch(SearchPageActivity.this.keyword);
            // Here the search opens before the history is saved; the keyboard path saves first,
            // but both end with the keyword saved as the newest entry.
            saveHistoryRecord(SearchPageActivity.this.keyword);
        }
    };

    private TextWatcher mSearchEditWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text that is only spaces counts as empty here, so the clear icon is hidden for it.
            if (s.toString().trim().length() > 0) {
                mViewBind.ivClearEt.setVisibility(View.VISIBLE);
            } else { // 文字删除清空为搜索历史
                mViewBind.ivClearEt.setVisibility(View.INVISIBLE);
                mViewBind.historySearchLayout.setVisibility(View.VISIBLE);
            }
        }
    };


    private TextView.OnEditorActionListener mSearchEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Emptiness is checked without trimming, so only spaces still runs a search; false is
            // returned in every case, so the keyboard's default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 搜索
                if (TextUtils.isEmpty(mViewBind.searchEt.getText()))
                    return false;
                pageNum = 1;
                keyword = mViewBind.searchEt.getText().toString();
                saveHistoryRecord(keyword);
                openSearch(keyword);
            }
            return false;
        }
    };


    /**
     * Parses the stored string; split drops trailing empty parts, so "b&&&a&&&" gives [b, a], and
     * a string without the separator is one entry.
     */
    private List<String> getmHistoryRecord() {
        List<String> list = new ArrayList<>();
        String histortFromSP = PreferenceHelper.getIntance().readString("history_search");
        if (!TextUtils.isEmpty(histortFromSP)) {
            if (histortFromSP.contains("&&&")) {
                String[] split = histortFromSP.split("&&&");
                for (String history : split) {
                    list.add(history);
                }
            } else {
                list.add(histortFromSP);
            }
        }
        return list;
    }

    /**
     * Rewrites the stored history with keyword in front; empty history stores keyword alone.
     */
    private void saveHistoryRecord(String keyword) {
        String history = PreferenceHelper.getIntance().readString("history_search");
        if (!TextUtils.isEmpty(history)) {
            if (history.contains("&&&")) {
                String[] strings = history.split("&&&");
                // At exactly ten entries, a matching entry is removed; if none matches, the last
                // (oldest) one is removed, so the list stays at ten.
                if (strings.length == 10) {
                    StringBuffer buffer = new StringBuffer();
                    boolean isRepetition = false;
                    for (int i = 0; i < strings.length; i++) {
                        if (keyword.equals(strings[i])) {
                            strings[i] = "";
                            isRepetition = true;
                            break;
                        }
                    }
                    if (!isRepetition) {
                        // No duplicate: the last slot is blanked, so ten entries plus the new one
                        // still leave ten.
                        strings[strings.length - 1] = "";
                    }
                    for (int i = 0; i < strings.length; i++) {
                        if (!TextUtils.isEmpty(strings[i])) {
                            buffer.append(strings[i] + "&&&");
                        }
                    }
                    // Stored as new keyword + "&&&" + the rest, each ending in "&&&", which
                    // parsing handles.
                    keyword = keyword + "&&&" + buffer.toString();
                } else {
                    // Under ten entries: entries equal to keyword are dropped and keyword goes in
                    // front, so the list grows by one unless it was a repeat.
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < strings.length; i++) {
                        if (!strings[i].equals(keyword)) {
                            if (i == history.length() - 1) {
                                buffer.append(strings[i]);
                            } else {
                                buffer.append(strings[i] + "&&&");
                            }
                        }
                    }
                    keyword = keyword + "&&&" + buffer.toString();
                }
            } else {
                // A single stored entry: a repeat keeps it unchanged, and anything else becomes
                // "new&&&old".
                if (history.equals(keyword) || keyword.equals(history)) {
                    keyword = history;
                } else {
                    keyword = keyword + "&&&" + history;
                }
            }
        }
        PreferenceHelper.getIntance().saveString("history_search", keyword);
    }

    private void clearHistoryRecord() {
        // An empty string reads back as an empty list.
        PreferenceHelper.getIntance().saveString("history_search", "");
    }
}
