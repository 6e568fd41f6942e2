/*
 * BaseQuickAdapter that inflates item_auth_userinfo for each AuthItemDao and writes its title and
 * dataValue into the title and content text views.
 */
package com.lorvavan.goumee.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.AuthItemDao;

import java.util.List;

public class AuthUserInfoAdapter extends BaseQuickAdapter<AuthItemDao, BaseViewHolder> {
    public View.OnClickListener onClickListener;
    public View.OnClickListener deteleListener;

    /**
     * The list may be null; it is passed to BaseQuickAdapter together with the row layout.
     */
    public AuthUserInfoAdapter(@Nullable List<AuthItemDao> data) {
        super(R.layout.item_auth_userinfo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthItemDao item) {
        TextView content = (TextView) helper.getView(R.id.content);
        TextView title = (TextView) helper.getView(R.id.title);
        content.setText(item.dataValue);
        title.setText(item.title);
    }
}
