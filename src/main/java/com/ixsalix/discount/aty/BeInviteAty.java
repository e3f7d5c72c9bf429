/*
 * Lets a user submit an invite code together with their stored user name. A click on the submit
 * button validates the input, shows the shared loading dialog and sends one GET request. The
 * request callbacks close that dialog, and on success the page broadcasts action.updateUI for
 * receivers elsewhere and finishes. The back control simply finishes the activity.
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

import com.ixsalix.discount.MyAPP;
import com.ixsalix.discount.R;
import com.ixsalix.discount.http.AppUtil;
import com.ixsalix.discount.http.HttpManager;
import com.ixsalix.discount.w.ClearEditText;
import com.ixsalix.discount.w.LoadDialog;

/**
 * 类名称：BeInviteAty
 * 类描述：填写邀请码页面
 */
public class BeInviteAty extends BaseActivity {
    @BindView(R.id.searchBtnReset)
    Button searchBtnReset;
    @BindView(R.id.beInviteEt)
    ClearEditText beInviteEt;
    @BindView(R.id.titleBack)
    LinearLayout titleBack;
    @BindView(R.id.titleName)
    TextView titleName;
    /**
     * Holds the last code read from the input, trimmed and upper-cased.
     */
    private String inviteCode;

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
        setContentView(R.layout.aty_beinvite);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.layout_title_bar);
        ButterKnife.bind(this);
        initParams();
    }

// ------------------------------ 生命周期End ------------------------------


// ------------------------------ OnClick Start ------------------------------

    /**
     * 类说明   点击事件
     */
    @OnClick({R.id.searchBtnReset, R.id.titleBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBack:
                finish();
                break;
            case R.id.searchBtnReset:
                // Normalizes the input before the emptiness check, e.g. " ab12 " becomes "AB12",
                // and an all-space entry becomes empty.
                inviteCode = beInviteEt.getText().toString().trim().toUpperCase();
                String name = (String) AppUtil.getPreference(BeInviteAty.this, "userName", "");
                // A missing stored user name is handled like an empty code: the same toast
                // appears, the field shakes and no request is sent.
                if (TextUtils.isEmpty(inviteCode) || TextUtils.isEmpty(name)) {
                    MyAPP.showToast("邀请码不能为空！");
                    beInviteEt.setShakeAnimation(this);
                    break;
                }
                // A new dialog is created for each submit and stored in the inherited loadDialog
                // field, which both request callbacks later dismiss.
                loadDialog = new LoadDialog(this);
                loadDialog.show();
                submitInviteCode(inviteCode, name);
                break;
        }
    }

// ------------------------------ OnClick End ------------------------------

// ------------------------------ 逻辑处理Start ------------------------------

    /**
     * 初始化参数
     */
    private void initParams() {
        titleName.setText("填写邀请码");
    }

    /**
     * 提交邀请码
     *
     * @param inviteCode 邀请码
     * @param name       用户名
     */
    private void submitInviteCode(String inviteCode, String name) {
        // Both values go through Uri.encode, so characters such as & or spaces in the name or code
        // cannot split the query string.
        String url = MyAPP.serverUrl + "setIntegral" +
                "?userName=" + Uri.encode(name) +
                "&inviteCode=" + Uri.encode(inviteCode);
        HttpManager.getInstance().get(url, new HttpManager.ResultCallback() {

            @Override
            public void onFailure() {
                // On failure the page stays open so the user can submit again.
                loadDialog.dismiss();
                MyAPP.showToast("提交失败，稍后再试！");
            }

            @Override
            public void onSuccess(String response) {
                // The response text is not inspected; reaching onSuccess alone counts as an
                // accepted code.
                loadDialog.dismiss();
                MyAPP.showToast("提交成功！");
                Intent intent = new Intent();
                intent.setAction("action.updateUI");
                sendBroadcast(intent);
                finish();
            }
        });
    }
// ------------------------------ 逻辑处理End ------------------------------

}
