/*
 * Shows the user's profile tab: account name and avatar, earnings figures, rating badge, and count
 * badges for orders, brand sign-ups and live schedules, plus shortcuts into the matching list
 * screens. Data flows one way. onResume and the pull-to-refresh listener ask MyViewModel for user
 * info and three kinds of counts. The view model answers through onViewModelNotify with msgId 1
 * and a "type" string that names the payload, and that method routes each payload to direct view
 * updates or to setSchedulingNum, setBrandNum or setNum. The last user info is kept in userInfoDao
 * and gradeInfo so that click handlers, such as the rating badge, can act on it later.
 */
package com.lorvavan.goumee.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.brilavik.mvvmframework.base.BaseFragment;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.MyHelpAdapter;
import com.lorvavan.goumee.dao.LiveSchedulingDao;
import com.lorvavan.goumee.dao.OrderNumDao;
import com.lorvavan.goumee.dao.UserInfoDao;
import com.lorvavan.goumee.databinding.FragmentMyNewBinding;
import com.lorvavan.goumee.ui.brandzone.activity.BrandOrderListActivity;
import com.lorvavan.goumee.ui.collect.CollectActivity;
import com.lorvavan.goumee.ui.livescheduling.activity.AllSchedulingActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.DisplayWindowListActivity;
import com.lorvavan.goumee.ui.my.activity.AchievementCenterActivity;
import com.lorvavan.goumee.ui.my.activity.EquityActivity;
import com.lorvavan.goumee.ui.my.activity.GradeActivity;
import com.lorvavan.goumee.ui.my.activity.GradeResultActivity;
import com.lorvavan.goumee.ui.my.activity.MyPIDActivity;
import com.lorvavan.goumee.ui.my.activity.MyUIDActivity;
import com.lorvavan.goumee.ui.my.activity.SettingActivity;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;
import com.lorvavan.goumee.ui.order.activity.OrderListActivity;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment<FragmentMyNewBinding, MyViewModel> {

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_new;
    }

    /**
     * Left empty, so every load request comes from init, the refresh listener and onResume.
     */
    @Override
    protected void onDelayLoad() {
    }

    /**
     * Latest user info payload, replaced by both the full user-info message and the "ach" message;
     * it is also passed to MyPIDActivity as its DATA extra.
     */
    UserInfoDao userInfoDao;
    /**
     * Set only by the full user-info message, never by "ach". The rating badge click reads
     * user_level_status, channel and the account names from it, and while it is null that click
     * only shows a toast.
     */
    UserInfoDao gradeInfo;

    @Override
    protected void init(Bundle savedInstanceState) {

        // Requests order counts early; the null guard inside getNum makes this call do nothing if
        // no view model is attached yet.
        getNum();

        mViewBind.rvHelp.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Four items fill the help grid, and with two columns they lay out as two rows of two;
        // MyHelpAdapter decides what each value shows.
        List<Integer> data = new ArrayList<>();
        data.add(1);
        data.add(2);
        data.add(3);
        data.add(4);
        mViewBind.rvHelp.setAdapter(new MyHelpAdapter(getContext(), data));

        mViewBind.llAch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Most shortcuts below record a page visit by name and an app event before
                // starting their screen, so both statistics calls run on every tap.
                mViewModel.pageStatistics("", "业绩中心");
                mViewModel.appStatistics(5);
                startActivity(new Intent(getActivity(), AchievementCenterActivity.class));
            }
        });
        mViewBind.tvPid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.appStatistics(5);
                mViewModel.pageStatistics("", "淘宝pid");
                // Passes the current userInfoDao as a Serializable extra; if no user info has
                // arrived yet, the extra is null.
                startActivity(new Intent(getActivity(), MyPIDActivity.class).putExtra("DATA", userInfoDao));
            }
        });

        mViewBind.tvDyUid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This shortcut, like the display-window entry, records no statistics before
                // navigating.
                startActivity(new Intent(getActivity(), MyUIDActivity.class));
            }
        });

        mViewBind.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.appStatistics(5);
                mViewModel.pageStatistics("", "设置页");
                startActivity(new Intent(getContext(), SettingActivity.class));
            }
        });

        mViewBind.allOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //我的订单
                mViewModel.appStatistics(5);
                mViewModel.pageStatistics("", "订单列表页");
                // The position extra selects the list in OrderListActivity: 0 here for all orders,
                // and 1 to 4 for the four order-status shortcuts below.
                startActivity(new Intent(getContext(), OrderListActivity.class).putExtra("position", 0));
            }
        });

        mViewBind.allBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.appStatistics(5);
                mViewModel.pageStatistics("", "专场订单列表页");
                // BrandOrderListActivity uses the same position scheme: 0 for all, and 1 to 4 for
                // the four sign-up status shortcuts further down.
                startActivity(new Intent(getContext(), BrandOrderListActivity.class).putExtra("position", 0));
            }
        });

        mViewBind.allScheduling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看所有排期
                mViewModel.appStatistics(5);
                mViewModel.pageStatistics("", "直播排期");
                // Opened with no position extra, while the four schedule tiles handled in onClick
                // pass positions 1 to 4.
                startActivity(new Intent(getContext(), AllSchedulingActivity.class));
            }
        });
        mViewBind.tvAudited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mViewModel.appStatistics(5);
                mViewModel.pageStatistics("", "订单列表页");
                startActivity(new Intent(getContext(), OrderListActivity.class).putExtra("position", 1));
            }
        });
        mViewBind.tvShipped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.appStatistics(5);
                mViewModel.pageStatistics("", "订单列表页");
                startActivity(new Intent(getContext(), OrderListActivity.class).putExtra("position", 2));
            }
        });
        mViewBind.tvReceived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.appStatistics(5);
                mViewModel.pageStatistics("", "订单列表页");
                startActivity(new Intent(getContext(), OrderListActivity.class).putExtra("position", 3));
            }
        });
        mViewBind.tvSendBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.appStatistics(5);
                mViewModel.pageStatistics("", "订单列表页");
                startActivity(new Intent(getContext(), OrderListActivity.class).putExtra("position", 4));
            }
        });

        mViewBind.tvBrandAudited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.appStatistics(5);
                mViewModel.pageStatistics("", "报名列表页");
                startActivity(new Intent(getContext(), BrandOrderListActivity.class).putExtra("position", 1));
            }
        });
        mViewBind.tvBrandPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.appStatistics(5);
                mViewModel.pageStatistics("", "报名列表页");
                startActivity(new Intent(getContext(), BrandOrderListActivity.class).putExtra("position", 2));
            }
        });
        mViewBind.tvBrandUnpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.appStatistics(5);
                mViewModel.pageStatistics("", "报名列表页");
                startActivity(new Intent(getContext(), BrandOrderListActivity.class).putExtra("position", 3));
            }
        });
        mViewBind.tvBrandCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.appStatistics(5);
                mViewModel.pageStatistics("", "报名列表页");
                startActivity(new Intent(getContext(), BrandOrderListActivity.class).putExtra("position", 4));
            }
        });

        mViewBind.rlDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), DisplayWindowListActivity.class));
            }
        });
        mViewBind.tvServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the customer-service dialog built in ShowDialog.
                ShowDialog();
            }
        });

        mViewBind.ivEquity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // gradeInfo is filled only by the full user-info message, so a tap before that
                // reply arrives, or after it delivered null, stops here.
                if (gradeInfo == null) {
                    Toast.makeText(getActivity(), "数据有误", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The branch follows user_level_status. "0" opens GradeActivity with status -1,
                // and "1" opens EquityActivity. "2" opens EquityActivity when user_level exists
                // and GradeResultActivity when it is null. Any other value does nothing.
                if ("0".equals(gradeInfo.user_level_status)) {
                    //未参评
                    if ("0".equals(gradeInfo.channel + "")) {
                        // channel is turned into a string before the compare, so it matches
                        // whatever its type. Channel 0 opens GradeActivity with no data extra, 1
                        // adds douyin_account, 2 adds anchor_name, and any other channel opens
                        // nothing.
                        startActivity(new Intent(getContext(), GradeActivity.class)
                                .putExtra("fromType", 0).putExtra("status", -1));

                    } else if ("1".equals(gradeInfo.channel + "")) {
                        //抖音
                        startActivity(new Intent(getContext(), GradeActivity.class)
                                .putExtra("fromType", 1).putExtra("status", -1)
                                .putExtra("data", gradeInfo.douyin_account));
                    } else if ("2".equals(gradeInfo.channel + "")) {
                        startActivity(new Intent(getContext(), GradeActivity.class)
                                .putExtra("fromType", 2).putExtra("status", -1)
                                .putExtra("data", gradeInfo.anchor_name));
                    }

                } else if ("1".equals(gradeInfo.user_level_status)) {
                    //评级中
                    startActivity(new Intent(getContext(), EquityActivity.class)
                            .putExtra("user_level_status", gradeInfo.user_level_status));
                } else if ("2".equals(gradeInfo.user_level_status)) {
                    //评级完成
                    if (gradeInfo.user_level != null) {
                        // Forwards the status string, "1" or "2" at this point, as
                        // EquityActivity's only extra.
                        startActivity(new Intent(getContext(), EquityActivity.class)
                                .putExtra("user_level_status", gradeInfo.user_level_status));

                    } else {
                        startActivity(new Intent(getContext(), GradeResultActivity.class));
                    }
                }

            }
        });

        // Requested once per init, unlike the four loads that onResume repeats on every return.
        mViewModel.agreement();

        // These five tiles share the fragment's own onClick, which tells them apart by view ID.
        mViewBind.rlApplying.setOnClickListener(this);

        mViewBind.rlBeApply.setOnClickListener(this);
        mViewBind.rlBeLive.setOnClickListener(this);
        mViewBind.rlOver.setOnClickListener(this);
        mViewBind.rlCollect.setOnClickListener(this);

        mViewBind.swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same four loads as onResume. The spinner is stopped only when the full user-info
                // reply reaches the final branch of onViewModelNotify, not by the count replies.
                mViewModel.getUserInfo();
                mViewModel.sampleNum();
                mViewModel.brandNum();
                mViewModel.getOrderNum();
            }
        });

    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first, so any base-class handling happens before the tile routing
        // below.
        super.onClick(view);
        // Schedule tiles open AllSchedulingActivity at positions 1 to 4, in the order be-apply,
        // applying, be-live, over. An ID that matches no branch does nothing here.
        if (view.getId() == R.id.rl_collect) {
            //收藏夹
            mViewModel.pageStatistics("", "收藏夹");
            mViewModel.appStatistics(5);
            // Started through the host activity rather than the fragment, unlike the other tiles.
            getActivity().startActivity(new Intent(getContext(), CollectActivity.class));
        } else if (view.getId() == R.id.rl_be_apply) {
            //去报名
            startActivity(new Intent(getContext(), AllSchedulingActivity.class).putExtra("position", 1));
        } else if (view.getId() == R.id.rl_applying) {
            //报名中
            startActivity(new Intent(getContext(), AllSchedulingActivity.class).putExtra("position", 2));
        } else if (view.getId() == R.id.rl_be_live) {
            //待播中
            startActivity(new Intent(getContext(), AllSchedulingActivity.class).putExtra("position", 3));
        } else if (view.getId() == R.id.rl_over) {
            //已结束
            startActivity(new Intent(getContext(), AllSchedulingActivity.class).putExtra("position", 4));
        }
    }

    @Override
    protected MyViewModel attachViewModel() {
        // Built with the host activity and bound into the layout. executePendingBindings applies
        // the binding at once instead of on the next frame, so the views already reflect the view
        // model when it is returned.
        MyViewModel myViewModel = new MyViewModel(getActivity());
        mViewBind.setViewModel(myViewModel);
        mViewBind.executePendingBindings();
        return myViewModel;

    }

    @Override
    public void initFragment() {
        // Only delegates to the base class.
        super.initFragment();
    }


    @Override
    public void onViewModelNotify(Bundle data, int msgId) {
        super.onViewModelNotify(data, msgId);
        // Only msgId 1 is handled. Every payload arrives under the "DATA" key, and the "type"
        // string names its kind.
        if (msgId == 1) {
            // "ach" carries earnings only: it replaces userInfoDao but leaves gradeInfo, the name,
            // the avatar and the badge untouched.
            if ("ach".equals(data.getString("type"))) {
                userInfoDao = (UserInfoDao) data.getSerializable("DATA");
                if (userInfoDao != null) {
                    // Null or empty figures fall back to placeholders: "0.00" for the day figure
                    // but "0" for the month figure and the total.
                    if (TextUtils.isEmpty(userInfoDao.day_paid_pre)) {
                        mViewBind.payNumDay.setText("0.00");
                    } else {
                        mViewBind.payNumDay.setText(userInfoDao.day_paid_pre);
                    }
                    if (TextUtils.isEmpty(userInfoDao.month_paid_pre)) {
                        mViewBind.payNumMonth.setText("0");
                    } else {
                        mViewBind.payNumMonth.setText(userInfoDao.month_paid_pre);
                    }
                    if (TextUtils.isEmpty(userInfoDao.sum_settled_income)) {
                        mViewBind.totalNum.setText("0");
                    } else {
                        mViewBind.totalNum.setText(userInfoDao.sum_settled_income);
                    }
                }
            } else if ("sampleNum".equals(data.getString("type"))) {
                setSchedulingNum((LiveSchedulingDao) data.getSerializable("DATA"));
            } else if ("brandNum".equals(data.getString("type"))) {
                setBrandNum((LiveSchedulingDao) data.getSerializable("DATA"));
            } else if ("num".equals(data.getString("type"))) {
                setNum((OrderNumDao) data.getSerializable("DATA"));
            } else {
                // Any other type, including a missing one since getString then returns null, is
                // treated as the full user-info reply. This is the only branch that ends the
                // pull-to-refresh spinner.
                mViewBind.swiperefreshlayout.setRefreshing(false);
                userInfoDao = (UserInfoDao) data.getSerializable("DATA");
                // This is the only place gradeInfo is assigned, so the rating click always sees
                // the last full reply.
                gradeInfo = (UserInfoDao) data.getSerializable("DATA");
                if (userInfoDao != null) {
                    String phone = PreferenceHelper.getIntance().readString("phone");
                    // Masks the middle four digits of an eleven-digit run: "12345678901" becomes
                    // "123****8901". replaceAll masks every such run in the string, and a string
                    // with no run is shown unchanged.
                    mViewBind.tvPhone.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                }

                // The default avatar is set before the null check, so even a null payload resets
                // the head image.
                mViewBind.ivHead.setImageResource(R.mipmap.user_img);
                if (userInfoDao == null) {
                    return;
                }
                // A non-empty nickname overwrites the masked phone text set above.
                if (!TextUtils.isEmpty(userInfoDao.nickname)) {
                    mViewBind.tvPhone.setText(userInfoDao.nickname);
                }
                if (!TextUtils.isEmpty(userInfoDao.avatar)) {
                    // Avatar values without "http" get "http:" prefixed, so a value starting with
                    // "//" becomes a full http address before Glide loads it.
                    if (userInfoDao.avatar.contains("http")) {
                        GlideUtils.loadImage(getActivity(), 3, userInfoDao.avatar, mViewBind.ivHead);
                    } else {
                        GlideUtils.loadImage(getActivity(), 3, "http:" + userInfoDao.avatar, mViewBind.ivHead);
                    }
                }

                // The badge follows user_level.level compared as a string: level 3 shows lv3,
                // while 0 or a missing user_level shows the unrated image. A level outside 0 to 5
                // keeps whatever image was set before.
                if (userInfoDao.user_level == null) {
                    mViewBind.ivEquity.setImageResource(R.mipmap.weipingji);
                } else {
                    switch (userInfoDao.user_level.level + "") {
                        case "0":
                            mViewBind.ivEquity.setImageResource(R.mipmap.weipingji);
                            break;
                        case "1":
                            mViewBind.ivEquity.setImageResource(R.mipmap.lv1);
                            break;
                        case "2":
                            mViewBind.ivEquity.setImageResource(R.mipmap.lv2);
                            break;
                        case "3":
                            mViewBind.ivEquity.setImageResource(R.mipmap.lv3);
                            break;
                        case "4":
                            mViewBind.ivEquity.setImageResource(R.mipmap.lv4);
                            break;
                        case "5":
                            mViewBind.ivEquity.setImageResource(R.mipmap.lv5);
                            break;
                        default:
                            break;
                    }
                }


            }
        }
    }

    public void setBrandNum(LiveSchedulingDao data) {
        // The badge shows whenever the count is non-zero, negatives included; at zero it is hidden
        // and keeps its old text.
        if (data.no_examine != 0) {
            mViewBind.tvBrandAuditedNum.setText(data.no_examine + "");
            mViewBind.tvBrandAuditedNum.setVisibility(View.VISIBLE);
        } else {
            mViewBind.tvBrandAuditedNum.setVisibility(View.GONE);
        }
    }

    private void setSchedulingNum(LiveSchedulingDao data) {
        // Each of the three schedule counters drives its own badge the same way: apply_commission
        // feeds tvApplyingNum, waiting_commission feeds tvBeapplyNum and wating_live feeds
        // tvLiveNum. Any non-zero value is shown as text, and zero hides the badge.
        if (data.apply_commission != 0) {
            mViewBind.tvApplyingNum.setText(data.apply_commission + "");
            mViewBind.tvApplyingNum.setVisibility(View.VISIBLE);
        } else {
            mViewBind.tvApplyingNum.setVisibility(View.GONE);

        }
        if (data.waiting_commission != 0) {
            mViewBind.tvBeapplyNum.setText(data.waiting_commission + "");
            mViewBind.tvBeapplyNum.setVisibility(View.VISIBLE);
        } else {
            mViewBind.tvBeapplyNum.setVisibility(View.GONE);
        }
        if (data.wating_live != 0) {
            mViewBind.tvLiveNum.setText(data.wating_live + "");
            mViewBind.tvLiveNum.setVisibility(View.VISIBLE);
        } else {
            mViewBind.tvLiveNum.setVisibility(View.GONE);
        }
    }

    public void setNum(OrderNumDao orderNumDao) {
        // A null payload leaves all four order badges as they were.
        if (orderNumDao == null) return;
        // Uses > 0, so a zero or negative count hides the badge and resets its text to "0". For
        // example, audited_count 3 shows "3", and 0 hides the badge.
        if (orderNumDao.audited_count > 0) {
            mViewBind.tvAuditedNum.setText(orderNumDao.audited_count + "");
            mViewBind.tvAuditedNum.setVisibility(View.VISIBLE);
        } else {
            mViewBind.tvAuditedNum.setText("0");
            mViewBind.tvAuditedNum.setVisibility(View.GONE);
        }
        if (orderNumDao.send_count > 0) {
            mViewBind.tvShippedNum.setText(orderNumDao.send_count + "");
            mViewBind.tvShippedNum.setVisibility(View.VISIBLE);
        } else {
            mViewBind.tvShippedNum.setText("0");
            mViewBind.tvShippedNum.setVisibility(View.GONE);
        }

        if (orderNumDao.receiving_count > 0) {
            mViewBind.tvReceivedNum.setText(orderNumDao.receiving_count + "");
            mViewBind.tvReceivedNum.setVisibility(View.VISIBLE);
        } else {
            mViewBind.tvReceivedNum.setText("0");
            mViewBind.tvReceivedNum.setVisibility(View.GONE);
        }
        if (orderNumDao.back_count > 0) {
            mViewBind.tvSendBackNum.setText(orderNumDao.back_count + "");
            mViewBind.tvSendBackNum.setVisibility(View.VISIBLE);
        } else {
            mViewBind.tvSendBackNum.setText("0");
            mViewBind.tvSendBackNum.setVisibility(View.GONE);
        }
    }

    public void getNum() {
        // Skips the request while no view model is attached.
        if (mViewModel != null) {
            mViewModel.getOrderNum();
        }
    }

    private void ShowDialog() {
        // Shows the customer-service layout in a MainDialog. Tapping the root area or the close
        // control dismisses it.
        new MainDialog(getActivity(), 1.0F, 0) {

            @Override
            protected void myFindview(View myContentView) {

                myContentView.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });

                myContentView.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                // swallow clicks on the content so they don't reach the root and close the dialog
                myContentView.findViewById(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }

            @Override
            protected int getMyDialogView() {
                // Layout whose root, rl_close and rl_content IDs are looked up in myFindview.
                return R.layout.dialog_customer_service;
            }
        }.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads user info, schedule counts, brand counts and order
        // counts, and the replies come back through onViewModelNotify.
        mViewModel.getUserInfo();
        mViewModel.sampleNum();
        mViewModel.brandNum();
        mViewModel.getOrderNum();
    }
}
