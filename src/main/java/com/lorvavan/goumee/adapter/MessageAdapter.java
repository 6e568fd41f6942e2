/*
 * Renders a mixed list of message-center entries, giving each entry one of six row layouts.
 * getItemViewType maps an entry's notice_type and account_type to a view type, and
 * createViewHOldeHolder inflates the matching layout into one of the inner holder classes.
 * showViewHolder then tells the holders apart with instanceof and fills them from the entry at
 * that position. Refused entries reveal extra status and reason views, and several rows start
 * other screens on click, some passing a resource id as a string extra. Every row except the grade
 * row formats its time through setDate, whose ParseException propagates out of showViewHolder.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.utils.DateUtils;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.MessageCenterDao;
import com.lorvavan.goumee.ui.cash.activity.MyBalanceActivity;
import com.lorvavan.goumee.ui.my.activity.EquityActivity;
import com.lorvavan.goumee.ui.order.activity.OrderDetailActivity;
import com.lorvavan.goumee.widget.RoundSmImageView;

import java.text.ParseException;
import java.util.List;

public class MessageAdapter extends BaseRecyclerAdapter<MessageCenterDao> {

    /**
     * Holds the view type from the latest getItemViewType call; every call overwrites it and then
     * returns it, so no other method depends on it.
     */
    private int type = 0;
    /**
     * Listener the caller supplies for the button on refused auth rows. It is read when a row
     * binds, so it has to be assigned before rows bind, and rows already bound keep the value they
     * saw.
     */
    public View.OnClickListener onClickListener;

    @Override
    public void setOnItemClickListener(OnItemClickListener<MessageCenterDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public MessageAdapter(Context context, List<MessageCenterDao> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        // The holder type was chosen earlier from this same entry by getItemViewType, so the
        // instanceof branch taken here matches the entry's notice_type and account_type.
        MessageCenterDao dao = mDatas.get(position);
        if (holder instanceof AuthHolder) {
            AuthHolder accountHolder = (AuthHolder) holder;
            accountHolder.tv_title.setText(dao.title);
            setDate(accountHolder.time, dao.create_time);
            // Both branches set the visibility of every optional view, because a holder can be
            // rebound to an entry of the other kind and would otherwise keep its old state.
            if (dao.refused) {
                accountHolder.div.setVisibility(View.VISIBLE);
                accountHolder.tv_status.setVisibility(View.VISIBLE);
                accountHolder.tv_status.setText(dao.content);
                accountHolder.tv_reason.setText(dao.refuse_content);
                // Refused rows show the refusal reason in the accent color; the else branch puts
                // back the normal text color so a reused row does not keep the accent.
                accountHolder.tv_reason.setTextColor(mContext.getResources().getColor(R.color.color_d72e51));
                accountHolder.reset_auth.setVisibility(View.VISIBLE);
                accountHolder.reset_auth.setOnClickListener(onClickListener);
            } else {
                // Without a refusal, content moves into the reason view and the status line is
                // hidden, so content appears only once in the row.
                accountHolder.tv_reason.setText(dao.content);
                accountHolder.tv_reason.setTextColor(mContext.getResources().getColor(R.color.text_333));
                accountHolder.reset_auth.setVisibility(View.GONE);
                accountHolder.div.setVisibility(View.GONE);
                accountHolder.tv_status.setVisibility(View.GONE);
            }
        } else if (holder instanceof CashViewHolder) {
            CashViewHolder cashHolder = (CashViewHolder) holder;
            setDate(cashHolder.time, dao.create_time);
            cashHolder.tv_title.setText(dao.title);
            // phrase must parse as a number, as Double.valueOf throws on anything else; "12.5"
            // shows as "12.50". When phrase is empty the amount field is cleared.
            if (!TextUtils.isEmpty(dao.phrase)){ cashHolder.tv_money.setText(String.format("%.2f", Double.valueOf(dao.phrase)));
            } else {
                cashHolder.tv_money.setText("");
            }
            cashHolder.tv_shengqing_status.setText(dao.content);
            // Refused cash rows show both the refusal text and its label. The else branch only
            // hides them and leaves their old text in place, since hidden views are not drawn.
            if (dao.refused) {
                cashHolder.tv_key3.setVisibility(View.VISIBLE);
                cashHolder.tv_refuse_content.setVisibility(View.VISIBLE);
                cashHolder.tv_refuse_content.setText(dao.refuse_content);
                cashHolder.div.setVisibility(View.VISIBLE);
                cashHolder.tv_status.setVisibility(View.VISIBLE);
                cashHolder.tv_status.setText(dao.content);
            } else {
                cashHolder.tv_refuse_content.setVisibility(View.GONE);
                cashHolder.tv_key3.setVisibility(View.GONE);
                cashHolder.div.setVisibility(View.GONE);
                cashHolder.tv_status.setVisibility(View.GONE);
            }
        } else if (holder instanceof SettlementViewHolder) {
            SettlementViewHolder cashHolder = (SettlementViewHolder) holder;
            setDate(cashHolder.time, dao.create_time);
            cashHolder.tv_title.setText(dao.title);
            // Same amount rule as the cash row: a numeric phrase is shown with two decimals, and
            // an empty one clears the field.
            if (!TextUtils.isEmpty(dao.phrase)){ cashHolder.tv_money.setText(String.format("%.2f", Double.valueOf(dao.phrase)));
            } else {
                cashHolder.tv_money.setText("");
            }
            cashHolder.tv_shengqing_status.setText(dao.content);
            // The listener is attached on every bind; it opens the balance screen and reads
            // nothing from the entry.
            cashHolder.tv_see_balance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, MyBalanceActivity.class));
                }
            });
        } else if (holder instanceof SampleApplicationViewHolder) {
            SampleApplicationViewHolder sampleApplicationViewHolder = (SampleApplicationViewHolder) holder;
            setDate(sampleApplicationViewHolder.time, dao.create_time);
            sampleApplicationViewHolder.tv_title.setText(dao.title);
            // Image loading is handed to GlideUtils with the goods picture URL and this row's
            // image view.
            GlideUtils.loadImage(mContext, 3, dao.good_pict_url, sampleApplicationViewHolder.iv_goods);
            sampleApplicationViewHolder.tv_goods_name.setText(dao.good_title);
            if (dao.refused){
                // A refused entry with empty refuse_content hides the reason and its label but
                // still shows the status line. Such a row shows content as its only refusal text.
                if (TextUtils.isEmpty(dao.refuse_content)){
                    sampleApplicationViewHolder.tv_key2.setVisibility(View.GONE);
                    sampleApplicationViewHolder.tv_reason.setVisibility(View.GONE);
                }else {
                    sampleApplicationViewHolder.tv_key2.setVisibility(View.VISIBLE);
                    sampleApplicationViewHolder.tv_reason.setVisibility(View.VISIBLE);
                    sampleApplicationViewHolder.tv_reason.setText(dao.refuse_content);
                }
                sampleApplicationViewHolder.div.setVisibility(View.VISIBLE);
                sampleApplicationViewHolder.tv_status.setVisibility(View.VISIBLE);
                sampleApplicationViewHolder.tv_status.setText(dao.content);
            }else {
                sampleApplicationViewHolder.tv_key2.setVisibility(View.GONE);
                sampleApplicationViewHolder.tv_reason.setVisibility(View.GONE);
                sampleApplicationViewHolder.div.setVisibility(View.GONE);
                sampleApplicationViewHolder.tv_status.setVisibility(View.GONE);
            }
            // The tag holds resource_id as text, so 42 becomes "42". The click handler reads it
            // back from the clicked view and sends it as the "id" extra to the order detail
            // screen.
            sampleApplicationViewHolder.order_detail.setTag(""+dao.resource_id);
            sampleApplicationViewHolder.order_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext,OrderDetailActivity.class).putExtra("id",view.getTag().toString()));
                }
            });
        }else if (holder instanceof ServerViewHolder) {
            ServerViewHolder sampleApplicationViewHolder = (ServerViewHolder) holder;
            // A null entry returns before any view is written, leaving whatever the reused holder
            // showed last.
            if (dao == null){
                return;
            }
            setDate(sampleApplicationViewHolder.time, dao.create_time);
            sampleApplicationViewHolder.tv_title.setText(dao.title);
            GlideUtils.loadImage(mContext, 3, dao.good_pict_url, sampleApplicationViewHolder.iv_goods);
            sampleApplicationViewHolder.tv_goods_name.setText(dao.good_title);
            // Button visibility is the reverse of the auth row: refused entries hide reset_auth,
            // and other entries show it as a link to the order detail screen.
            if (dao.refused){
                sampleApplicationViewHolder.tv_reason.setText(dao.refuse_content);
                sampleApplicationViewHolder.tv_reason.setTextColor(mContext.getResources().getColor(R.color.color_d72e51));
                sampleApplicationViewHolder.div.setVisibility(View.VISIBLE);
                sampleApplicationViewHolder.tv_status.setVisibility(View.VISIBLE);
                sampleApplicationViewHolder.tv_status.setText(dao.content);
                sampleApplicationViewHolder.reset_auth.setVisibility(View.GONE);
            }else {
                sampleApplicationViewHolder.tv_reason.setText(dao.content);
                sampleApplicationViewHolder.tv_reason.setTextColor(mContext.getResources().getColor(R.color.text_333));
                sampleApplicationViewHolder.div.setVisibility(View.GONE);
                sampleApplicationViewHolder.tv_status.setVisibility(View.GONE);
                sampleApplicationViewHolder.reset_auth.setVisibility(View.VISIBLE);
                // Same id-in-tag hand-off as the sample row; the tag is rewritten on each bind, so
                // a reused button opens the current entry.
                sampleApplicationViewHolder.reset_auth.setTag(""+dao.resource_id);
                sampleApplicationViewHolder.reset_auth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext,OrderDetailActivity.class).putExtra("id",view.getTag().toString()));
                    }
                });
            }
        } else if (holder instanceof GradeHolder) {
            GradeHolder gradeHolder = (GradeHolder) holder;
            // Text is recolored only when content is non-empty; otherwise the text is cleared.
            if (!TextUtils.isEmpty(dao.content)){
                gradeHolder.tv_reason.setText(getStringText(dao.content));
            } else {
                gradeHolder.tv_reason.setText("");
            }
        }
    }

    /**
     * Colors the string in three spans counted back from its end, each end-exclusive. For a
     * 10-character string, the text color covers indices 0 to 6, the accent covers 6 to 8, and the
     * accent again covers 9, so index 6 carries both spans. The string needs at least four
     * characters, because length - 4 is used as a span start; the only caller checks just for
     * empty content.
     */
    private SpannableString getStringText(String str) {
        SpannableString spannableString = new SpannableString(str);
        int length = str.length();
        //先给字体字符串都上一个颜色
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().
                        getColor(R.color.text_333)),
                0, length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //末尾四个字符标成红色
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().
                        getColor(R.color.color_d72e51)),
                length - 4, length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().
                        getColor(R.color.color_d72e51)),
                length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Inflates one layout per view type 1 to 6, using the same numbering as getItemViewType, which
     * in this class yields only those six values; any other value returns null.
     */
    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = mInflater.inflate(R.layout.account_auth_fail_item, parent, false);
            return new AuthHolder(view);
        } else if (viewType == 2) {
            View view = mInflater.inflate(R.layout.account_cash_fail_item, parent, false);
            return new CashViewHolder(view);
        } else if (viewType == 3) {
            View view = mInflater.inflate(R.layout.account_settlement_item, parent, false);
            return new SettlementViewHolder(view);
        } else if (viewType == 4) {
            View view = mInflater.inflate(R.layout.sample_application_item, parent, false);
            return new SampleApplicationViewHolder(view);
        } else if (viewType == 5) {
            View view = mInflater.inflate(R.layout.server_message_item, parent, false);
            return new ServerViewHolder(view);
        } else if (viewType == 6) {
            View view = mInflater.inflate(R.layout.grade_success_item, parent, false);
            return new GradeHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        MessageCenterDao dao = mDatas.get(position);
        // With notice_type 1, account_type 1, 2 and 3 select the auth, cash and settlement rows,
        // and any other account_type selects the grade row. For example, notice_type 1 with
        // account_type 7 gives 6.
        if (dao.notice_type == 1) {
            if (dao.account_type == 1) {
                type = 1;//认证失败
            } else if (dao.account_type == 2) {
                type = 2;//提现失败
            } else if (dao.account_type == 3) {
                type = 3;//结算
            } else {//账户通知代表升级到了某个等级
                type = 6;//升级通知
            }
        } else if (dao.notice_type == 2) {
            type = 4;//寄样
        } else {
            type = 5;//服务通知
        }
        return type;
    }

    /**
     * Appends one entry to the same list that showViewHolder and getItemViewType read; no change
     * notification is sent from here.
     */
    public void setData(MessageCenterDao messageCenterDao) {
        mDatas.add(messageCenterDao);
    }

    /**
     * Checks today before yesterday. Matching times get a day label followed by hours and minutes,
     * and any other date shows year, month, day and time. A ParseException from DateUtils passes
     * straight to the caller.
     */
    private void setDate(TextView textView, String str) throws ParseException {

        if (DateUtils.IsToday(DateUtils.timeFormat("" + str, "yyyy-MM-dd"))) {
            textView.setText("今天 " + DateUtils.timeFormat("" + str, "HH:mm"));
        } else if (DateUtils.IsYesterday(DateUtils.timeFormat("" + str, "yyyy-MM-dd"))) {
            textView.setText("昨天 " + DateUtils.timeFormat("" + str, "HH:mm"));
        } else {
            textView.setText(DateUtils.timeFormat(str, "yyyy.MM.dd HH:mm"));
        }
    }

    /**
     * The button's listener is set once here rather than in showViewHolder, because it opens the
     * equity screen whatever entry the row shows.
     */
    public class GradeHolder extends BaseRecyclerViewHolder {

        TextView tv_reason;
        TextView reset_auth;

        public GradeHolder(View v) {
            super(v);
            tv_reason = v.findViewById(R.id.tv_reason);
            reset_auth = v.findViewById(R.id.reset_auth);
            reset_auth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, EquityActivity.class));
                }
            });
        }
    }

    /**
     * Views are looked up once at construction, so each bind only writes to these fields;
     * reset_auth's listener is attached in showViewHolder instead.
     */
    public class AuthHolder extends BaseRecyclerViewHolder {

        TextView tv_title, reset_auth, tv_reason, tv_status, time;
        View div;

        public AuthHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            reset_auth = itemView.findViewById(R.id.reset_auth);
            tv_reason = itemView.findViewById(R.id.tv_reason);
            tv_status = itemView.findViewById(R.id.tv_status);
            time = itemView.findViewById(R.id.time);
            div = itemView.findViewById(R.id.div);

        }
    }

    /**
     * tv_key3 is the label shown beside the refusal text, and it is toggled together with
     * tv_refuse_content.
     */
    public class CashViewHolder extends BaseRecyclerViewHolder {

        TextView tv_title, tv_money, tv_shengqing_status, tv_refuse_content, tv_status, tv_key3, time;
        View div;

        public CashViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_shengqing_status = itemView.findViewById(R.id.tv_shengqing_status);
            tv_refuse_content = itemView.findViewById(R.id.tv_refuse_content);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_key3 = itemView.findViewById(R.id.tv_key3);
            time = itemView.findViewById(R.id.time);
            div = itemView.findViewById(R.id.div);

        }
    }

    public class SettlementViewHolder extends BaseRecyclerViewHolder {

        TextView time, tv_title, tv_money, tv_shengqing_status, tv_see_balance;

        public SettlementViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_shengqing_status = itemView.findViewById(R.id.tv_shengqing_status);
            tv_see_balance = itemView.findViewById(R.id.tv_see_balance);

        }
    }

    /**
     * tv_key2 is the label toggled together with tv_reason, and order_detail carries the entry's
     * resource_id in its tag.
     */
    public class SampleApplicationViewHolder extends BaseRecyclerViewHolder {

        TextView tv_title, order_detail, tv_reason, tv_goods_name, tv_status, tv_key2, time;
        View div;
        ImageView iv_goods;

        public SampleApplicationViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            tv_title = itemView.findViewById(R.id.tv_title);
            order_detail = itemView.findViewById(R.id.order_detail);
            tv_reason = itemView.findViewById(R.id.tv_reason);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_status = itemView.findViewById(R.id.tv_status);
            iv_goods = itemView.findViewById(R.id.iv_goods);
            tv_key2 = itemView.findViewById(R.id.tv_key2);
            div = itemView.findViewById(R.id.div);

        }
    }


    /**
     * iv_goods is a RoundSmImageView here, while the sample row uses a plain ImageView; both are
     * passed to GlideUtils in the same way.
     */
    public class ServerViewHolder extends BaseRecyclerViewHolder {

        TextView tv_title, reset_auth, tv_reason, tv_status, time, tv_goods_name;
        View div;
        RoundSmImageView iv_goods;

        public ServerViewHolder(View itemView) {
            super(itemView);

            time = itemView.findViewById(R.id.time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_reason = itemView.findViewById(R.id.tv_reason);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_status = itemView.findViewById(R.id.tv_status);
            iv_goods = itemView.findViewById(R.id.iv_goods);
            div = itemView.findViewById(R.id.div);
            reset_auth = itemView.findViewById(R.id.reset_auth);
        }
    }

}
