/*
 * Shows the about page with a custom title bar, a back control that closes the activity, and the
 * app version read through AppUtil. onCreate sets up the window and layouts, binds the views, then
 * fills them in initParams, which needs the bound fields to be non-null.
 */
package com.ixsalix.discount.aty;

import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsalix.discount.R;
import com.ixsalix.discount.http.AppUtil;

/**
 * 类名称：AboutUsAty
 * 类描述：关于我们界面
 */
public class AboutUsAty extends BaseActivity {


    @BindView(R.id.aboutUsTvVersion)
    TextView aboutUsTvVersion;
    @BindView(R.id.titleBack)
    LinearLayout titleBack;
    @BindView(R.id.titleName)
    TextView titleName;

// ------------------------------ 生命周期Start ------------------------------

    /**
     * 请保持该生命周期方法的排列顺序
     * // 时序：onCreate/onRestart/onStart/onResume/onPause/onStop/onDestroy
     */

    // 时序：onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom title feature must be requested before setContentView, and the title layout
        // installed with setFeatureInt after it; requesting a window feature after content is set
        // makes Android throw.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setStatusBarColor(this);
        setContentView(R.layout.aty_aboutus);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.layout_title_bar);
        // Binding comes after both the content and title layouts are set, so every bound id can be
        // found.
        ButterKnife.bind(this);
        initParams();
    }

// ------------------------------ 生命周期End ------------------------------

// ------------------------------ OnClick Start ------------------------------

    /**
     * 类说明   点击事件
     */
    @OnClick(R.id.titleBack)
    public void onViewClicked() {
        finish();
    }
// ------------------------------ OnClick End ------------------------------

// ------------------------------ 逻辑处理Start ------------------------------

    /**
     * 初始化参数
     */
    private void initParams() {
        aboutUsTvVersion.setText("版        本：" + AppUtil.getAppVersion(this));
        titleName.setText("关于我们");
    }

// ------------------------------ 逻辑处理End ------------------------------

}
