/*
 * Runs the address screen's network calls (listing, adding, editing and deleting addresses) and
 * reports each outcome to the view through onViewModelNotify as a Bundle plus an integer id. Every
 * request is built from HttpUtil's request object and registered with addMainSubscription. An
 * anonymous HttpResultCall handles each reply. Every success notifies id 1, and add, edit and
 * delete put a "type" string in the bundle so the receiver can tell them apart. In all four calls
 * error code 3001 opens NewLoginActivity and closes the current activity; other codes go to the
 * base handler.
 */
package com.lorvavan.goumee.ui.address.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.viewmodel.BasicXRecycleViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.AddressDao;
import com.lorvavan.goumee.dao.AddressItemDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;

public class AddressViewModel extends BasicXRecycleViewModel {

    public AddressViewModel(Context context) {
        super(context);
    }

    /**
     * The incoming bundle is ignored; every load simply fetches the list again for whatever
     * getPage() currently returns.
     */
    @Override
    protected void loadData(Bundle bundle) {
        getAddressList();
    }

    public void getAddressList() {

        // Sends "20", the userId read from PreferenceHelper, and the page number turned into a
        // string by concatenation with "", so page 2 is sent as "2".
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getAddressList("20",PreferenceHelper.getIntance().readString("userId"),""+getPage()), new HttpResultCall<HttpResult<AddressDao>,AddressDao>() {
            @Override
            public void onResponse(AddressDao data, String msg) {
                Bundle bundle = new Bundle();
                // The results list is cast to a raw ArrayList so it can be stored as a
                // Serializable under "DATA"; unlike the add, edit and delete replies, no "type"
                // key is set here.
                bundle.putSerializable("DATA",(ArrayList)data.results);
                onViewModelNotify(bundle,1);
            }

            @Override
            public void onErr(String err, int code) {
                // Code 3001 starts NewLoginActivity with the extra from=goodsdetail and finishes
                // the hosting activity; code 1099 is forwarded as notify id 1099 with an empty
                // bundle; any other code falls to the base handler.
                if(code == 3001){
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from","goodsdetail"));
                    getActivity().finish();
                }else if(code == 1099){
                    Bundle bundle = new Bundle();
                    onViewModelNotify(bundle,1099);
                }else {
                    super.onErr(err, code);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }
        });
    }

    public void addAddress(AddressItemDao dao) {
        // The loading dialog opened here is closed in onCompleted, which runs after either a
        // success or an error.
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().addAddress(dao), new HttpResultCall<HttpResult<AddressItemDao>,AddressItemDao>() {
            @Override
            public void onResponse(AddressItemDao data, String msg) {
                Bundle bundle = new Bundle();
                // The item returned by the server goes back under "DATA" with type "add".
                bundle.putSerializable("DATA",data);
                bundle.putString("type","add");
                onViewModelNotify(bundle,1);
            }

            @Override
            public void onErr(String err, int code) {
                if(code == 3001){
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from","goodsdetail"));
                    getActivity().finish();
                }else {
                    // After the base handler runs, an empty bundle with id 0 is sent as the
                    // failure signal; it carries no "type" key.
                    super.onErr(err, code);
                    Bundle bundle = new Bundle();
                    onViewModelNotify(bundle,0);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }
        });
    }

    public void editAddress(AddressItemDao dao) {
        showLoadingDialog();
        // The address id is passed separately from the full item, so dao.id has to be set on the
        // item before editing.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().editAddress(dao.id,dao), new HttpResultCall<HttpResult<Object>,Object>() {
            @Override
            public void onResponse(Object data, String msg) {
                // The reply body is ignored; only type "edit" with id 1 is sent.
                Bundle bundle = new Bundle();
                bundle.putString("type","edit");
                onViewModelNotify(bundle,1);
            }

            @Override
            public void onErr(String err, int code) {
                if(code == 3001){
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from","goodsdetail"));
                    getActivity().finish();
                }else {
                    super.onErr(err, code);
                    Bundle bundle = new Bundle();
                    onViewModelNotify(bundle,0);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }
        });
    }

    public void deleteAddress(AddressItemDao itemDao) {

        // Unlike add and edit, no loading dialog is shown, only the item's id is sent, and an
        // error other than 3001 sends no id-0 notification.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().deleteAddress(itemDao.id), new HttpResultCall<HttpResult<Object>,Object>() {
            @Override
            public void onResponse(Object data, String msg) {
                Bundle bundle = new Bundle();
                // The type is spelled "delect", and any code checking it has to compare against
                // that exact string.
                bundle.putString("type","delect");
                onViewModelNotify(bundle,1);
            }

            @Override
            public void onErr(String err, int code) {
                if(code == 3001){
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from","goodsdetail"));
                    getActivity().finish();
                }else {
                    super.onErr(err, code);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }
        });
    }
}
