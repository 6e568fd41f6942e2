/*
 * Lets the user create a new delivery address or edit or delete an existing one, depending on the
 * "type" intent extra. init fills the form from the passed bean in edit mode and wires the
 * listeners. The save button validates the fields into addressItemDao and hands it to
 * AddressViewModel, which reports back through onViewModelNotify; on success the address goes back
 * to the caller with result code 200. The region picker parses a province/city/district tree from
 * an asset JSON on first use, into parallel name and bean lists that are indexed by the picker's
 * three selected positions. The ischange flag, set by text edits or a region pick, decides whether
 * leaving asks for confirmation first.
 */
package com.lorvavan.goumee.ui.address.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.CheckStringUtil;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.utils.TextUtil;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.AddressInfoDao;
import com.lorvavan.goumee.dao.AddressItemDao;
import com.lorvavan.goumee.databinding.ActivityEditAddAddressBinding;
import com.lorvavan.goumee.ui.address.viewmodel.AddressViewModel;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditAddAddressActivity extends BasicActivity<ActivityEditAddAddressBinding, AddressViewModel> {
    /**
     * Mode from the launching intent; only the exact value "add" means create, and any other
     * value, including null, is treated as editing the passed bean.
     */
    private String type;
    /**
     * The address being built or edited; the form fields, the default switch and the picker all
     * write into this one object, which is sent to the view model on save.
     */
    AddressItemDao addressItemDao;

    //省集合
    ArrayList<String> provinceStringList = new ArrayList<>();
    //市集合
    ArrayList<List<String>> cityStringList = new ArrayList<>();
    //区集合
    ArrayList<List<List<String>>> districtStringList = new ArrayList<>();

    //省实体集合
    ArrayList<AddressInfoDao> provinceBeanList = new ArrayList<>();
    //市实体集合
    ArrayList<List<AddressInfoDao>> cityList = new ArrayList<>();
    //区实体集合
    ArrayList<List<List<AddressInfoDao>>> districtList = new ArrayList<>();

    private OptionsPickerView pvOptions;
    /**
     * Scratch holders used by parseJson; each is replaced with a fresh list per province or city
     * before filling, so every list added to the outer collections is a distinct object.
     */
    ArrayList<AddressInfoDao> cities;
    ArrayList<String> citieStrings;
    ArrayList<AddressInfoDao> district;
    ArrayList<String> districtString;
    ArrayList<List<AddressInfoDao>> districts;
    ArrayList<List<String>> districtStrings;
    /**
     * Becomes true on any text change in the three inputs or on a region pick, and is never reset,
     * so once set every back action asks for confirmation.
     */
    private boolean ischange;  //检测是否有编辑状态

    @Override
    protected void init(Bundle savedInstanceState) {
        TextView tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow follows the same rule as onBackPressed.
                if (ischange) {
                    ShowDialog(2);
                } else {
                    finish();
                }
            }
        });
        type = getIntent().getStringExtra("type");
        if (!"add".equals(type)) {
            addressItemDao = (AddressItemDao) getIntent().getSerializableExtra("bean");
            tvTitle.setText("编辑收货地址");
            // setUI runs before the text watchers and the switch listener are attached, so
            // prefilling the form neither sets ischange nor fires the switch callback.
            setUI();
            mViewBind.tvDelete.setVisibility(View.VISIBLE);

        } else {
            tvTitle.setText("新增收货地址");
            addressItemDao = new AddressItemDao();
        }

        mViewBind.switchDialogList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the default flag straight into the bean; toggling it does not set
                // ischange.
                addressItemDao.is_default = isChecked;
            }
        });

        // The activity itself handles clicks on these six views; see onClick.
        mViewBind.tvCity.setOnClickListener(this);
        mViewBind.deleteName.setOnClickListener(this);
        mViewBind.deletePhone.setOnClickListener(this);
        mViewBind.deleteAddressDetail.setOnClickListener(this);
        mViewBind.tvDelete.setOnClickListener(this);
        mViewBind.tvSure.setOnClickListener(this);

        mViewBind.etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The net effect of this branch is that the clear button is visible exactly while
                // the field has focus, whatever its text.
                if (hasFocus) {
                    if (TextUtil.isEmpty(mViewBind.etName.getText().toString())) {
                        mViewBind.deleteName.setVisibility(View.GONE);
                    }
                    mViewBind.deleteName.setVisibility(View.VISIBLE);
                } else {
                    mViewBind.deleteName.setVisibility(View.GONE);
                }
            }
        });
        mViewBind.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtil.isEmpty(mViewBind.etPhone.getText()
                            .toString())) {
                        mViewBind.deletePhone.setVisibility(View.GONE);
                    }
                    mViewBind.deletePhone.setVisibility(View.VISIBLE);

                } else {
                    mViewBind.deletePhone.setVisibility(View.GONE);
                }
            }
        });
        mViewBind.etDetailAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtil.isEmpty(mViewBind.etDetailAddress.getText()
                            .toString())) {
                        mViewBind.deleteAddressDetail.setVisibility(View.GONE);
                    }
                    mViewBind.deleteAddressDetail.setVisibility(View.VISIBLE);

                } else {
                    mViewBind.deleteAddressDetail.setVisibility(View.GONE);
                }
            }
        });
        // One shared watcher serves all three fields, and only its onTextChanged does anything.
        mViewBind.etDetailAddress.addTextChangedListener(watcher);
        mViewBind.etPhone.addTextChangedListener(watcher);
        mViewBind.etName.addTextChangedListener(watcher);
    }

    /**
     * A type of 1 asks to confirm deletion and then calls deleteAddress; any other value asks
     * whether to leave with unsaved input and finishes on confirm.
     */
    private void ShowDialog(int type) {
        MainDialog myDialog = new MainDialog(this, 0.66f, 0) {
            @Override
            protected void myFindview(View view) {
                view.findViewById(R.id.iv_message).setVisibility(View.GONE);
                TextView tv_content1 = view.findViewById(R.id.tv_content1);
                if (type == 1) {
                    tv_content1.setText("确定删除改地址？");
                } else {
                    tv_content1.setText("信息还没保存，确定要返回吗？");
                }
                // The view with id tv_cancle is relabelled as the confirm action and carries out
                // the delete or exit, while tv_sure only dismisses, acting as cancel or keep
                // editing.
                TextView tv_cancle = view.findViewById(R.id.tv_cancle);
                tv_cancle.setText("确认");
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (type == 1) {
                            // The outcome arrives later through onViewModelNotify, which finishes
                            // the activity on success.
                            mViewModel.deleteAddress(addressItemDao);
                        } else {
                            finish();
                        }

                    }
                });
                TextView tv_sure = view.findViewById(R.id.tv_sure);
                if (type == 1) {
                    tv_sure.setText("取消");
                } else {
                    tv_sure.setText("继续填写");
                }
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.twobtn_dialog;
            }
        };
        myDialog.show();
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any keystroke or paste in a watched field counts as an edit, including setText("")
            // from the clear buttons.
            ischange = true;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    public void onBackPressed() {
        if (ischange) {
            ShowDialog(2);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.delete_name) {
            // Clearing a field also hides its clear button and, through the watcher, marks the
            // form changed.
            mViewBind.etName.setText("");
            mViewBind.deleteName.setVisibility(View.GONE);
        } else if (v.getId() == R.id.delete_phone) {
            mViewBind.etPhone.setText("");
            mViewBind.deletePhone.setVisibility(View.GONE);
        } else if (v.getId() == R.id.delete_address_detail) {
            mViewBind.etDetailAddress.setText("");
            mViewBind.deleteAddressDetail.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_city) {
            // Hides the keyboard before opening the picker so it does not cover the wheels.
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                if (v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            showPickerView();

        } else if (v.getId() == R.id.tv_sure) {
            // Checks run in the order name, phone, region, detailed address; the first failure
            // shows a toast and returns before the save button is disabled, so it stays clickable.
            addressItemDao.realname = mViewBind.etName.getText().toString();
            if (TextUtils.isEmpty(addressItemDao.realname)) {
                showToast("请填写收货人姓名");
                return;
            }
            addressItemDao.mobile = mViewBind.etPhone.getText().toString();
            // The trimmed length is checked first so an empty field gets its own message: 0
            // characters gives the missing-number toast, 10 gives the format toast, and only
            // exactly 11 reaches checkPhone.
            if (mViewBind.etPhone.getText().toString().trim().length() != 11) {
                if (mViewBind.etPhone.getText().toString().trim().length() == 0) {
                    showToast("请填写收货人手机号码");
                } else {
                    showToast("手机号格式不正确，请重新输入");
                }

                return;
            }
            if (!CheckStringUtil.checkPhone(mViewBind.etPhone.getText().toString().trim())) {
                showToast("手机号格式不正确，请重新输入");
                return;
            }

            // The region is set only by the picker callback, or comes from the bean in edit mode,
            // so an empty province means no region has been chosen.
            if (TextUtils.isEmpty(addressItemDao.province)) {
                showToast("请选择所在地");
                return;
            }
            addressItemDao.address = mViewBind.etDetailAddress.getText().toString();

            if (TextUtils.isEmpty(addressItemDao.address)) {
                showToast("请填写详细地址");
                return;
            }
            // The owner id is read from stored preferences under "userId" at save time.
            addressItemDao.user = PreferenceHelper.getIntance().readString("userId");
            if ("add".equals(type)) {

                // Disabled before the request so repeated taps cannot send duplicates;
                // onViewModelNotify code 0 enables it again.
                mViewBind.tvSure.setClickable(false);
                // Newlines are turned into spaces, e.g. "Room 5\nBlock A" becomes "Room 5 Block
                // A", so the sent strings are single-line.
                if (addressItemDao.address.contains("\n")) {
                    addressItemDao.address = addressItemDao.address.replaceAll("\n", " ");
                }
                if (addressItemDao.realname.contains("\n")) {
                    addressItemDao.realname = addressItemDao.realname.replaceAll("\n", " ");
                }

                mViewModel.addAddress(addressItemDao);

            } else {
                if (addressItemDao.address.contains("\n")) {
                    addressItemDao.address = addressItemDao.address.replaceAll("\n", " ");
                }
                if (addressItemDao.realname.contains("\n")) {
                    addressItemDao.realname = addressItemDao.realname.replaceAll("\n", " ");
                }
                mViewBind.tvSure.setClickable(false);
                // Edit mode sends the same bean that was passed in, with the form values written
                // over it.
                mViewModel.editAddress(addressItemDao);
            }

        } else if (v.getId() == R.id.tv_delete) {
            ShowDialog(1);
        }

    }

    /**
     * Fills the form from the edit bean; the region text joins province, city and area with no
     * separator.
     */
    private void setUI() {
        mViewBind.etName.setText(addressItemDao.realname);
        mViewBind.etPhone.setText(addressItemDao.mobile);
        mViewBind.tvCity.setText(addressItemDao.province + addressItemDao.city + addressItemDao.area);
        mViewBind.etDetailAddress.setText(addressItemDao.address);
        if (addressItemDao.is_default) {
            mViewBind.switchDialogList.setChecked(true);
        } else {
            mViewBind.switchDialogList.setChecked(false);
        }

    }

    @Override
    public void onViewModelNotify(Bundle data, int code) {
        super.onViewModelNotify(data, code);
        // Code 0 only re-enables save; code 1 is success for add, edit or delete, chosen by the
        // "type" string in data; other codes are ignored here.
        switch (code) {
            case 0:
                mViewBind.tvSure.setClickable(true);
                break;
            case 1:
                if ("add".equals(data.getString("type"))) {
                    showToast("添加成功");
                    // For add, the bean is replaced with the object returned under "DATA", so the
                    // caller receives that one rather than the form copy.
                    addressItemDao = (AddressItemDao) data.getSerializable("DATA");
                } else if ("edit".equals(data.getString("type"))) {
                    showToast("修改成功");

                } else {
                    showToast("删除成功");
                }
                Intent intent = new Intent();
                intent.putExtra("mode", addressItemDao);
                // The caller gets result code 200 with the address under "mode"; a delete also
                // returns the deleted bean.
                setResult(200, intent);
                finish();


                break;

        }
    }

    private void showPickerView() {// 弹出选择器
        // 只解析一次，避免重复打开时列表重复
        if (provinceBeanList.isEmpty()) {
            // Parsing happens only while the province list is empty; if a failed read left it
            // empty, the next opening tries again.
            parseJson(getJson(this, "province_data.json"));
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {


            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ischange = true;
                // The three positions index the parallel bean lists, e.g. (2, 0, 3) takes province
                // 2, its first city and that city's fourth district, copying each name and code
                // into the bean.
                addressItemDao.province = provinceBeanList.get(options1).name;
                addressItemDao.province_id = provinceBeanList.get(options1).code;
                addressItemDao.city = cityList.get(options1).get(options2).name;
                addressItemDao.city_id = cityList.get(options1).get(options2).code;
                addressItemDao.area = districtList.get(options1).get(options2).get(options3).name;
                addressItemDao.district_id = districtList.get(options1).get(options2).get(options3).code;
                mViewBind.tvCity.setText(addressItemDao.province + addressItemDao.city + addressItemDao.area);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The name lists have the same nesting as the bean lists, so the picker's positions map
        // one-to-one onto bean entries.
        pvOptions.setPicker(provinceStringList, cityStringList, districtStringList);//三级选择器
        pvOptions.show();
    }


    /**
     * 读取assets中的Json文件内容
     */
    public String getJson(Context context, String fileName) {

        // Copies the asset in 1024-byte chunks; on an IOException it returns whatever was read so
        // far, possibly nothing, and parseJson then rejects that text.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedInputStream bf = new BufferedInputStream(assetManager.open(fileName));
            int len;
            byte[] buf = new byte[1024];
            while ((len = bf.read(buf)) != -1) {
                stream.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The bytes are decoded with the platform default charset.
        return stream.toString();
    }

    public void parseJson(String json) {
        try {
            // Expects an array of provinces, each with name, code and cityList, and each city with
            // name, code and areaList; a JSONException stops parsing and is only logged.
            JSONArray jProvinceObjs = new JSONArray(json);

            for (int i = 0; i < jProvinceObjs.length(); i++) {
                JSONObject jProvinceObj = jProvinceObjs.optJSONObject(i);
                String provinceName = jProvinceObj.getString("name");
                // Province, city and area codes use getString and throw when missing, while city
                // and area names use optString and fall back to an empty string.
                String provinceCode = jProvinceObj.getString("code");
                provinceStringList.add(provinceName);
                AddressInfoDao provinceBean = new AddressInfoDao();
                provinceBean.code = provinceCode;
                provinceBean.name = provinceName;
                provinceBeanList.add(provinceBean);


                JSONArray jCityObjs = jProvinceObj.optJSONArray("cityList");
                cities = new ArrayList<>();
                citieStrings = new ArrayList<>();
                districts = new ArrayList<>();
                districtStrings = new ArrayList<>();

                for (int j = 0; j < jCityObjs.length(); j++) {
                    JSONObject jCityObj = jCityObjs.optJSONObject(j);
                    String cityName = jCityObj.optString("name");
                    String cityCode = jCityObj.getString("code");
                    citieStrings.add(cityName);
                    AddressInfoDao cityBean = new AddressInfoDao();
                    cityBean.code = cityCode;
                    cityBean.name = cityName;
                    cities.add(cityBean);

                    // Fresh district lists for each city keep one city's areas from mixing into
                    // the next.
                    district = new ArrayList<>();
                    districtString = new ArrayList<>();
                    JSONArray jArry = jCityObj.optJSONArray("areaList");

                    for (int k = 0; k < jArry.length(); k++) {
                        JSONObject areaJSON = jArry.optJSONObject(k);
                        String areaName = areaJSON.optString("name");
                        String areaCode = areaJSON.getString("code");
                        districtString.add(areaName);
                        AddressInfoDao areaBean = new AddressInfoDao();
                        areaBean.code = areaCode;
                        areaBean.name = areaName;
                        district.add(areaBean);
                    }
                    districtStrings.add(districtString);
                    districts.add(district);
                }

                // All four outer lists get exactly one entry per province in the same order,
                // keeping index i aligned across the name and bean lists.
                districtStringList.add(districtStrings);
                districtList.add(districts);
                cityStringList.add(citieStrings);
                cityList.add(cities);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_add_address;
    }


    @Override
    protected AddressViewModel attachViewModel() {
        AddressViewModel model = new AddressViewModel(this);
        // The model is set on the binding and pending bindings run at once, so layout expressions
        // see it straight away rather than on the next frame.
        mViewBind.setViewModel(model);
        mViewBind.executePendingBindings();
        return model;
    }
}
