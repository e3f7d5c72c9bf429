/*
 * Runs the points-exchange flow for one FreeModel item passed in the launching intent. initViews
 * shows the item and, when getReal() is 0, hides the name and address rows and turns the phone
 * field into a recharge account field. Pressing submit validates the form, then either starts
 * login through AlibcLogin or sends two chained GET requests: getBuy with the item's points value,
 * and only after a "1" reply, setOrder with the form fields. exchangeDialog stays up across both
 * requests and is closed by whichever callback ends the chain.
 */
package com.ixsalix.discount.aty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsalix.discount.MyAPP;
import com.ixsalix.discount.R;
import com.ixsalix.discount.http.AppUtil;
import com.ixsalix.discount.http.HttpManager;
import com.ixsalix.discount.m.FreeModel;
import com.ixsalix.discount.w.ClearEditText;
import com.ixsalix.discount.w.LoadDialog;

/**
 * 类名称：BuyAty
 * 类描述：积分兑换页面
 */
public class BuyAty extends BaseActivity {
    @BindView(R.id.buyIcon)
    SimpleDraweeView buyIcon;
    @BindView(R.id.buyName)
    TextView buyName;
    @BindView(R.id.buyIntegral)
    TextView buyIntegral;
    @BindView(R.id.buyBtnReset)
    Button buyBtnReset;
    @BindView(R.id.titleBack)
    LinearLayout titleBack;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.buyUserName)
    ClearEditText buyUserName;
    @BindView(R.id.buyPhoneNumber)
    ClearEditText buyPhoneNumber;
    @BindView(R.id.buyAddress)
    ClearEditText buyAddress;
    @BindView(R.id.buyUserNameLl)
    LinearLayout buyUserNameLl;
    @BindView(R.id.buyAddressLl)
    LinearLayout buyAddressLl;
    @BindView(R.id.buyPhoneNumberStr)
    TextView buyPhoneNumberStr;
    /**
     * Shown, non-cancelable, from the submit click until the last request of the exchange chain
     * returns.
     */
    private LoadDialog exchangeDialog;
    private FreeModel freeModel;
    /**
     * Filled by checkInput and read later by submitOrder, so they hold the values from the most
     * recent passing validation.
     */
    private String contacts, phoneNumber, address;

// ------------------------------ 生命周期Start ------------------------------

    /**
     * 请保持该生命周期方法的排列顺序
     * // 时序：onCreate/onRestart/onStart/onResume/onPause/onStop/onDestroy
     */


    // 时序：onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setStatusBarColor(this);
        setContentView(R.layout.aty_buy);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.layout_title_bar);
        ButterKnife.bind(this);
        intent = getIntent();
        // The intent must carry a FreeModel under the key "FreeModel", because initViews reads it
        // right away.
        freeModel = intent.getParcelableExtra("FreeModel");
        initViews();
    }

// ------------------------------ 生命周期End ------------------------------


// ------------------------------ OnClick Start ------------------------------

    /**
     * 类说明   点击事件
     */
    @OnClick({R.id.buyBtnReset, R.id.titleBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBack:
                finish();
                break;
            case R.id.buyBtnReset:
                if (!checkInput()) {
                    return;
                }
                // Login state comes from preferences; the string "null" is the default for
                // userName and marks a user with no stored name.
                final boolean isLogin = (boolean) AppUtil.getPreference(BuyAty.this, "isLogin", false);
                //获取用户昵称
                String name = (String) AppUtil.getPreference(BuyAty.this, "userName", "null");
                // Without login or a stored name no exchange is sent; after logging in the user
                // has to press the button again.
                if (!isLogin || name.equals("null")) {
                    showLogin();
                }else {
                    exchangeDialog = new LoadDialog(BuyAty.this);
                    // Non-cancelable so back cannot dismiss the dialog while the requests are
                    // pending.
                    exchangeDialog.setCancelable(false);
                    exchangeDialog.show();
                    requestExchange(name);
                }
                break;
        }
    }

// ------------------------------ OnClick End ------------------------------


// ------------------------------ 逻辑处理Start ------------------------------

    /**
     * 淘宝授权登录
     */
    public void showLogin() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // A successful login does nothing here; only a failure produces a toast.
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult) {

            }
            @Override
            public void onFailure(int code, String msg) {
                MyAPP.showToast("登录失败，稍后再试！");
            }
        });
    }

    /**
     * 初始化界面数据
     */
    private void initViews() {
        titleName.setText("积分兑换");
        buyIcon.setController(MyAPP.loadImage(buyIcon, freeModel.getIconUrl()));
        buyName.setText(freeModel.getName().trim());
        // E.g. an integral of 500 displays as 500 followed by the points label.
        buyIntegral.setText(freeModel.getIntegral()+"积分");
        // A real value of 0 hides the name and address rows and fills them with a placeholder, so
        // checkInput still passes for them; the phone field then takes a recharge account.
        if (freeModel.getReal() == 0){
            buyAddressLl.setVisibility(View.GONE);
            buyUserNameLl.setVisibility(View.GONE);
            buyAddress.setText("无");
            buyUserName.setText("无");
            buyPhoneNumber.setHint("请输入充值账号！");
            buyPhoneNumberStr.setText("充值账号：");
        }
    }
    /**
     * 申请兑换礼品方法
     */
    private void requestExchange(final String name) {
        // The points value is appended as is, while the user name is percent-encoded with
        // Uri.encode.
        String url = MyAPP.serverUrl + "getBuy" +
                "?userName=" + Uri.encode(name) +
                "&integral=" + freeModel.getIntegral();
        HttpManager.getInstance().get(url, new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // Only the exact reply "1" continues to the order, and the dialog stays open for
                // submitOrder to close.
                if (response.equals("1")) {
                    //发送订单
                    submitOrder(name);
                } else {
                    // Any other reply, and also a failed request, ends the chain here with the
                    // same insufficient-points message.
                    exchangeDialog.dismiss();
                    MyAPP.showToast("购买失败，积分不足！");
                }
            }

            @Override
            public void onFailure() {
                exchangeDialog.dismiss();
                MyAPP.showToast("购买失败，积分不足！");
            }
        });
    }
    /**
     * 申请订单
     */
    private void submitOrder(String name) {
        String url = MyAPP.serverUrl + "setOrder" +
                "?userName=" + Uri.encode(name) +
                "&contacts=" + Uri.encode(contacts) +
                "&phoneNumber=" + Uri.encode(phoneNumber) +
                "&address=" + Uri.encode(address) +
                "&orderName=" + Uri.encode(freeModel.getName());
        HttpManager.getInstance().get(url, new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // The dialog closes before the reply is checked, so a reply other than "1" leaves
                // the page open with no message.
                exchangeDialog.dismiss();
                if (response.equals("1")) {
                    MyAPP.showToast("购买成功！");
                    // Broadcasts action.updateUI so receivers elsewhere can refresh, then closes
                    // this page.
                    Intent intent = new Intent();
                    intent.setAction("action.updateUI");
                    sendBroadcast(intent);
                    finish();
                }
            }

            @Override
            public void onFailure() {
                MyAPP.showToast("购买失败，稍后再试！");
                exchangeDialog.dismiss();
            }
        });
    }

    /**
     * 检查输入数据是否合法
     */
    private boolean checkInput() {
        // Fields are checked in on-screen order and checking stops at the first empty one, which
        // shakes; e.g. a blank phone number leaves address unread.
        contacts = buyUserName.getText().toString().trim();
        if (TextUtils.isEmpty(contacts)) {
            MyAPP.showToast("相关信息不能为空！");
            buyUserName.setShakeAnimation(this);
            return false;
        }
        phoneNumber = buyPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            MyAPP.showToast("相关信息不能为空！");
            buyPhoneNumber.setShakeAnimation(this);
            return false;
        }
        address = buyAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            MyAPP.showToast("相关信息不能为空！");
            buyAddress.setShakeAnimation(this);
            return false;
        }
        return true;
    }

    /**
     * 处理淘宝回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the activity result to the Alibaba auth CallbackContext so the login started in
        // showLogin receives its outcome.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }
// ------------------------------ 逻辑处理End ------------------------------

}
