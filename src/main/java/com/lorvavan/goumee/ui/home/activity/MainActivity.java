/*
 * Hosts the app's main screen: a ViewPager of five tab fragments, switched by the bottom tab views
 * and by a "jump" EventBus event. A chain of startup steps also runs here. An "updata" result from
 * the view model may show the update dialog, and every way past that dialog leads to requestPer.
 * requestPer asks for phone-state permission, then storage permission, then checks whether
 * notifications are on, and finally calls listSchedListByDay. Its "byday" result may show a
 * receipt reminder. The update, notification and reminder prompts are each limited to once per 48
 * hours by millisecond timestamps stored in PreferenceHelper.
 */
package com.lorvavan.goumee.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilavik.mvvmframework.adapter.MainAdapter;
import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.utils.TextUtil;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.EventBusDao;
import com.lorvavan.goumee.dao.HomeClassificationDao;
import com.lorvavan.goumee.dao.LiveSchedulingDao;
import com.lorvavan.goumee.dao.UpVersion;
import com.lorvavan.goumee.dao.home_coutom.ItemTypeDao;
import com.lorvavan.goumee.databinding.ActivityMainBinding;
import com.lorvavan.goumee.ui.brandzone.fragment.BrandZoneFragment;
import com.lorvavan.goumee.ui.home.fragment.HomeFragment;
import com.lorvavan.goumee.ui.home.viewmodel.MainViewModel;
import com.lorvavan.goumee.ui.livescheduling.activity.LiveSchedulingByDayActivity;
import com.lorvavan.goumee.ui.mallgoods.Fragment.PlayTogetherFragment;
import com.lorvavan.goumee.ui.my.MyFragment;
import com.lorvavan.goumee.ui.my.activity.CategorySelectionActivity;
import com.lorvavan.goumee.ui.shopcart.fragment.ShopCartFragment;
import com.lorvavan.goumee.util.QuitUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/page/mainActivity")
public class MainActivity extends BasicActivity<ActivityMainBinding, MainViewModel> {
    /**
     * Kept as a field so the anonymous click listeners in ShowDialogUpVersion can dismiss the
     * update dialog.
     */
    private Dialog dialog1;

    /**
     * Latest update info from an "updata" notification; ShowDialogUpVersion and its listeners read
     * it, so it is assigned before that method is called.
     */
    private UpVersion model;
    private BrandZoneFragment brandZonerFragment;
    /**
     * First entry of the latest non-empty "byday" list; ShowRemainDialog reads its fields when it
     * builds the dialog.
     */
    private LiveSchedulingDao liveSchedulingDao;
    private HomeFragment homeFragment;
    private MyFragment myFragment;
    private ShopCartFragment mShopCartFragment;
    private PlayTogetherFragment playTogetherFragment;
    private HomeClassificationDao homeClassificationDao;
    private List<ItemTypeDao> headList;
    /**
     * Request code shared by the storage permission request and the settings page opened after
     * storage is refused; onRequestPermissionsResult matches on it.
     */
    final private int MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE = 888;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainViewModel attachViewModel() {
        // The view model is bound into the layout before it is returned, and
        // executePendingBindings applies the binding at once instead of on the next frame.
        MainViewModel mainViewModel = new MainViewModel(this);
        mViewBind.setViewModel(mainViewModel);
        mViewBind.executePendingBindings();
        return mainViewModel;
    }

    /**
     * Delivered on the main thread because it changes views. Index 2 is playTogetherFragment; only
     * the home and play-together tab views have their checked state changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusDao event) {
        if ("jump".equals(event.action)) {
            mViewBind.vpContent.setCurrentItem(2);
            mViewBind.tvHome.setChecked(false);
            mViewBind.tvPalytogether.setChecked(true);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setMyStatusBar(false, true, R.color.transparent);
        EventBus.getDefault().register(this);
        // Registered in init and unregistered in onDestroy.
        DisplayMetrics dm = new DisplayMetrics();
        // Screen size in pixels is stored in the global StaticConstant fields for use by other
        // screens.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        StaticConstant.sWidth = dm.widthPixels;
        StaticConstant.sHeight = dm.heightPixels;
        // Insertion order fixes the page indexes (0 home, 1 brand, 2 play together, 3 shop cart, 4
        // my), which onClick and onEventMainThread rely on.
        List<Fragment> fragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        myFragment = new MyFragment();
        playTogetherFragment = new PlayTogetherFragment();
        mShopCartFragment = new ShopCartFragment();
        brandZonerFragment = new BrandZoneFragment();
        fragments.add(homeFragment);
        fragments.add(brandZonerFragment);
        fragments.add(playTogetherFragment);
        fragments.add(mShopCartFragment);
        fragments.add(myFragment);
        // A limit of 4 with five pages keeps every page alive, so the fragment fields called from
        // onClick stay attached.
        mViewBind.vpContent.setOffscreenPageLimit(4);
        mViewBind.vpContent.setAdapter(new MainAdapter(getSupportFragmentManager(), fragments));
        mViewBind.vpContent.setCurrentItem(0);
        mViewBind.tvHome.setOnClickListener(this);
        mViewBind.tvMy.setOnClickListener(this);
        mViewBind.tvPalytogether.setOnClickListener(this);
        mViewBind.tvBrand.setOnClickListener(this);
        mViewBind.tvBuy.setOnClickListener(this);
    }
/**
 * Phone-state permission comes first, and storage is only checked once it is granted. If phone
 * state was refused before, only a toast is shown and the chain stops there. Once both are
 * granted, the chain moves on to the notification check.
 */
private void  requestPer(){
    if (ContextCompat.checkSelfPermission((Activity) this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.READ_PHONE_STATE)) {
            showToast("您已拒绝读取手机识别码权限，请去权限设置界面打开");
        } else {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 3000);
        }
    } else {
        // An empty "fristime" value marks a first launch: appStatistics(1) is sent once and then
        // the flag is saved so it is not sent again.
        if (TextUtils.isEmpty(PreferenceHelper.getIntance().readString("fristime"))) {
            mViewModel.appStatistics(1);
            PreferenceHelper.getIntance().saveString("fristime", "fristtime");
        }
        if (ContextCompat.checkSelfPermission((Activity) this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Storage was refused before: the app settings page is opened with request code
                // 888 so the user can grant it by hand.
                toPhoneSetting(888);
                showToast("您已拒绝读取手机存储器权限，请去权限设置界面打开");

            } else {
                ActivityCompat.requestPermissions(MainActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE);
            }
        } else {
            isNotificationEnabled();
        }
    }
}
    /**
     * 跳转到系统的应用设置页
     */
    private void toPhoneSetting(int requestCode) {
        // Opens the system details page for this app's package; if no activity handles it, the
        // exception is only logged and nothing is shown.
        Intent localIntent = new Intent(
                "android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        try {
            startActivityForResult(localIntent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // When storage is refused, the schedule list is still loaded so the chain goes on, but the
        // notification check is skipped and the settings page is opened.
        if (requestCode == MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE) {
            if (grantResults == null || grantResults.length == 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                mViewModel.listSchedListByDay();
                Toast.makeText(MainActivity.this, "你已拒绝读写存储功能，请到设置中打开存储权限", Toast.LENGTH_SHORT).show();
                toPhoneSetting(888);
            } else {
                isNotificationEnabled();
            }
        }else if(requestCode==3000){
          // A refused phone-state request opens settings; a granted one records the first-launch
          // statistic and re-enters requestPer. Because the flag is saved first, that second pass
          // does not send the statistic again, and it goes on to the storage step.
          if (grantResults == null || grantResults.length == 0
                  || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
              toPhoneSetting(3000);
              Toast.makeText(MainActivity.this, "你已拒绝读手机状态，请到设置中打开存储权限", Toast.LENGTH_SHORT).show();
          }else{
              if (TextUtils.isEmpty(PreferenceHelper.getIntance().readString("fristime"))) {
                  mViewModel.appStatistics(1);
                  PreferenceHelper.getIntance().saveString("fristime", "fristtime");
              }
              requestPer();
          }
      }  else {
            // Request codes other than 888 and 3000 are left to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(View view) {
        // The base class sees the click first; the switch then maps each tab id to its fixed page
        // index and sends appStatistics(5).
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_home:
                mViewBind.vpContent.setCurrentItem(0);
                // The home tab also refreshes the home fragment's message count and sends a page
                // statistic for the selection square page ("选品广场").
                homeFragment.getMessageNum();
                mViewModel.appStatistics(5);
                mViewModel.pageStatistics("", "选品广场");
                break;
            case R.id.tv_brand:
                mViewBind.vpContent.setCurrentItem(1);
                mViewModel.appStatistics(5);
                break;
            case R.id.tv_palytogether:
                mViewBind.vpContent.setCurrentItem(2);
                mViewModel.appStatistics(5);
                break;
            case R.id.tv_buy:
                mViewBind.vpContent.setCurrentItem(3);
                mViewModel.appStatistics(5);
                break;
            case R.id.tv_my:
                mViewBind.vpContent.setCurrentItem(4);
                myFragment.getNum();
                mViewModel.appStatistics(5);
                // While the "category" preference is empty, each tap on the My tab also opens
                // CategorySelectionActivity.
                if(TextUtils.isEmpty(PreferenceHelper.getIntance().readString("category"))){
                    startActivity(new Intent(this, CategorySelectionActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and handed to QuitUtil, so the activity never finishes on
        // back through the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            QuitUtil.quitProgram(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no event reaches a destroyed activity;
        // QuitUtil.quitAction runs last.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        QuitUtil.quitAction();
    }

    /**
     * 弹出版本更新窗
     */
    private void ShowDialogUpVersion() {
        // update_status rules: empty or "0" skips the dialog and goes straight to requestPer. "2"
        // is a forced update: the dialog can't be cancelled, its cancel button is hidden, and the
        // "update" timestamp is cleared. Any other value is optional, and the current time is
        // saved to throttle the next prompt.
        if (TextUtils.isEmpty(model.update_status) || "0".equals(model.update_status)) {
            requestPer();
            return;
        }
        dialog1 = new Dialog(this, R.style.MyDialogDelect);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
        if ("2".equals(model.update_status)) {
            dialog1.setCanceledOnTouchOutside(false);
            dialog1.setCancelable(false);
            PreferenceHelper.getIntance().saveString("update", "");
        } else {
            PreferenceHelper.getIntance().saveString("update", System.currentTimeMillis() + "");
        }
        LinearLayout linearLayout = view.findViewById(R.id.content_cont);
        dialog1.setContentView(linearLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog1.show();
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        if ("2".equals(model.update_status)) {
            tv_cancle.setVisibility(View.GONE);
        } else {
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("2".equals(model.update_status)) {
                        finish();
                        System.exit(0);
                    } else {
                        requestPer();
                        dialog1.dismiss();

                    }

                }
            });
        }
        // Confirming always continues the permission chain, then opens the download link in a
        // viewer. An empty link only shows an error toast, and the dialog stays open.
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPer();
                if (TextUtils.isEmpty(model.donwload)) {
                    showToast("下载地址异常");
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(model.donwload);
                    intent.setData(content_url);
                    startActivity(intent);
                    // A forced update keeps the dialog up after the link opens, so the rest of the
                    // screen stays blocked.
                    if (!"2".equals(model.update_status)) {
                        dialog1.dismiss();
                    }
                }
            }
        });
        ((TextView) view.findViewById(R.id.tv_version)).setText("v" + model.version);
        ((TextView) view.findViewById(R.id.tv_content)).setText(model.update_prompt);
    }

    @Override
    public void onViewModelNotify(Bundle data, int type) {
        super.onViewModelNotify(data, type);
        // Type 1 notifications carry a "type" string that selects the handler: "updata" or
        // "byday".
        if (type == 1) {
            if ("updata".equals(data.getString("type"))) {
                model = (UpVersion) data.getSerializable("DATA");
                // A forced update always prompts. Otherwise the saved "update" time throttles it:
                // an empty value prompts, and a value more than 48*60*60*1000 = 172,800,000 ms old
                // prompts. A value newer than that skips straight to requestPer.
                if ("2".equals(model.update_status)) {
                    ShowDialogUpVersion();
                }else {
                    String hint = "";
                    hint = PreferenceHelper.getIntance().readString("update", "");
                    if (TextUtil.isEmpty(hint)) {
                        hint = PreferenceHelper.getIntance().readString("update", System.currentTimeMillis() + "");
                        ShowDialogUpVersion();
                    } else if ((System.currentTimeMillis() - Long.valueOf(hint)) > 48 * 60
                            * 60 * 1000) {
                        ShowDialogUpVersion();
                    } else {
                        requestPer();
                    }
                }

            } else if ("byday".equals(data.getString("type"))) {
                // The payload is cast from Serializable to a list of LiveSchedulingDao; a null or
                // empty list shows nothing.
                List<LiveSchedulingDao> liveSchedlist = (List) data.getSerializable("DATA");
                if (liveSchedlist != null && liveSchedlist.size() > 0) {
                    liveSchedulingDao = liveSchedlist.get(0);
                    // The timestamp is stored under the saved "phone" value as key, so the
                    // throttle is kept per phone. A missing value becomes "0", and now - 0 is far
                    // above 172,800,000 ms, so the first check always shows the reminder.
                    String hint = PreferenceHelper.getIntance().readString(PreferenceHelper.getIntance().readString("phone"));
                    if (TextUtils.isEmpty(hint)) {
                        hint = "0";
                    }
                    if ((System.currentTimeMillis() - Long.valueOf(hint)) > 48 * 60
                            * 60 * 1000) {
                        // The new timestamp is saved before the dialog is shown, so the next 48
                        // hours are skipped however the dialog is closed.
                        PreferenceHelper.getIntance().saveString(PreferenceHelper.getIntance().readString("phone"), System.currentTimeMillis() + "");
                        ShowRemainDialog();
                    }
                }
            }

        }
    }

    /**
     * 检查通知是否开启
     */
    private void isNotificationEnabled() {
        // Notifications off: the prompt is limited by the "Notification" timestamp to once per 48
        // hours. When the prompt is skipped, or notifications are on, the schedule list is
        // requested directly. ShowDialog requests it from both of its buttons.
        if (!AndroidUtils.isNotificationEnabled(this)) {
            String hint = PreferenceHelper.getIntance().readString("Notification", "");
            if (TextUtil.isEmpty(hint)) {
                ShowDialog();
            } else if ((System.currentTimeMillis() - Long.valueOf(hint)) > 48 * 60
                    * 60 * 1000) {
                ShowDialog();
            }else{
                mViewModel.listSchedListByDay();
            }
        }else{
            mViewModel.listSchedListByDay();
        }
    }

    /**
     * 弹出开启通知提示窗
     */
    private void ShowDialog() {
        // The time is saved as soon as the prompt is built, so closing it any way still starts the
        // 48-hour wait.
        PreferenceHelper.getIntance().saveString("Notification", System.currentTimeMillis() + "");
        // An anonymous MainDialog subclass supplies its layout through getMyDialogView and wires
        // the buttons in myFindview.
        new MainDialog(this,0.72f, 0) {

            @Override
            protected void myFindview(View v) {
                TextView textView = v.findViewById(R.id.tv_content1);
                textView.setText("不开启通知，收不到重要通知哦。\n去通知管理中开启通知。");
                v.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        mViewModel.listSchedListByDay();
                    }
                });
                v.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        mViewModel.listSchedListByDay();
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // From SDK 9 the app details settings action is used; at 8 or below the
                        // settings InstalledAppDetails class is opened with the package name as an
                        // extra. FLAG_ACTIVITY_NEW_TASK is set before either.
                        if (Build.VERSION.SDK_INT >= 9) {
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= 8) {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(intent);
                    }
                });

            }

            @Override
            protected int getMyDialogView() {
                return R.layout.twobtn_dialog;
            }
        }.show();


    }

    /**
     * Holds the receipt reminder built by ShowRemainDialog.
     */
    MainDialog reRemainDialog;


    /**
     * 弹出收货提醒窗
     */
    private void ShowRemainDialog() {

        // Fills the arrived, sent, unsent, commission and waiting counts from liveSchedulingDao,
        // which the "byday" handler sets before calling this.
        reRemainDialog = new MainDialog(this, 1.0f, 0) {

            @Override
            protected void myFindview(View v) {

                TextView tv_be_apply = v.findViewById(R.id.tv_be_apply);
                TextView tv_applying = v.findViewById(R.id.tv_applying);
                TextView tv_over = v.findViewById(R.id.tv_over);
                TextView arrive = v.findViewById(R.id.arrive);
                TextView unarrive = v.findViewById(R.id.unarrive);
                TextView unfahuo = v.findViewById(R.id.unfahuo);
                TextView tv_total = v.findViewById(R.id.tv_total);
                TextView tv_time = v.findViewById(R.id.tv_time);
                tv_time.setText(liveSchedulingDao.live_time_format);
                arrive.setText(liveSchedulingDao.arrival_count + "");
                unarrive.setText(liveSchedulingDao.send_count + "");
                unfahuo.setText(liveSchedulingDao.unsend_count + "");
                tv_be_apply.setText(liveSchedulingDao.waiting_commission + "");
                tv_applying.setText(liveSchedulingDao.apply_commission + "");
                tv_over.setText(liveSchedulingDao.wating_live + "");
                // Shows the total goods count in the form "共N款商品".
                tv_total.setText("共" + liveSchedulingDao.good_count + "款商品");
                v.findViewById(R.id.tv_sure1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();

                    }
                });
                // tv_sure closes the dialog and opens LiveSchedulingByDayActivity in "edit" mode
                // with the schedule entry as the "date" extra; tv_sure1 only closes it.
                v.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        startActivity(new Intent(MainActivity.this, LiveSchedulingByDayActivity.class).putExtra("type", "edit").putExtra("date", liveSchedulingDao));
                    }
                });


            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_remaind;
            }
        };
        reRemainDialog.show();


    }

}
