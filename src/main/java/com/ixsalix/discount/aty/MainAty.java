/*
 * Hosts four tab fragments and lets the screen close only after a double back press. onCreate
 * binds the tab host, builds one TabModel per fragment, adds an icon-only tab for each and selects
 * the first. It then calls BaseActivity.startLogin and downloads the share image when
 * AppUtil.ensureDir reports false for its path. finish is ignored until onKeyDown sets
 * exitConfirmed.
 */
package com.ixsalix.discount.aty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ali.auth.third.ui.context.CallbackContext;
import com.ixsalix.discount.MyAPP;
import com.ixsalix.discount.R;
import com.ixsalix.discount.f.HomeF;
import com.ixsalix.discount.f.MineF;
import com.ixsalix.discount.f.NewF;
import com.ixsalix.discount.f.TrolleyF;
import com.ixsalix.discount.http.AppUtil;
import com.ixsalix.discount.http.HttpManager;
import com.ixsalix.discount.m.TabModel;
import com.ixsalix.discount.w.FragmentTabHost;

import java.util.ArrayList;
import java.util.List;

public class MainAty extends AppCompatActivity {

    private FragmentTabHost tabHost;
    private LayoutInflater inflater;
    private List<TabModel> tabs;

    /**
     * Needs the inflater set in bindViews. The indicator shows only the tab's icon selector, with
     * no text.
     */
    private View createTabView(TabModel tab) {
        View view = inflater.inflate(R.layout.item_main_tabhost, null);
        view.findViewById(R.id.item_main_tabIcon).setBackgroundResource(tab.getIcon());
        return view;
    }

    private void initTabData() {
        // The order of the adds sets the tab indices, so index 0, which setupTabs selects, is
        // HomeF.
        tabs = new ArrayList<>(4);
        TabModel tabHome = new TabModel(R.drawable.selector_icon_home, HomeF.class);
        TabModel tabNew = new TabModel(R.drawable.selector_icon_coupon, NewF.class);
        TabModel tabTrolley = new TabModel(R.drawable.selector_icon_trolley, TrolleyF.class);
        TabModel tabMine = new TabModel(R.drawable.selector_icon_mine, MineF.class);
        tabs.add(tabHome);
        tabs.add(tabNew);
        tabs.add(tabTrolley);
        tabs.add(tabMine);
    }

    private void setupTabs() {
        // setup must run before any addTab call, and fragments are placed in the container with id
        // mainTabs.
        tabHost.setup(this, getSupportFragmentManager(), R.id.mainTabs);
        for (TabModel tab : tabs) {
            TabHost.TabSpec spec = tabHost.newTabSpec(getString(tab.getIcon()));
            spec.setIndicator(createTabView(tab));
            tabHost.addTab(spec, tab.getFragment(), null);
        }
        tabHost.setCurrentTab(0);
    }

    private void bindViews() {
        tabHost = findViewById(android.R.id.tabhost);
        inflater = LayoutInflater.from(this);
    }

    @Override
    public void finish() {
        // Every finish call, from this class or elsewhere, is ignored until exitConfirmed is true,
        // so the activity closes only through the double back press.
        if (exitConfirmed) {
            super.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handed to the imported CallbackContext.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.setStatusBarColor(MainAty.this);

        setContentView(R.layout.aty_main);
        ButterKnife.bind(this);

        // bindViews must run before setupTabs because createTabView uses inflater and setupTabs
        // uses tabHost.
        bindViews();
        initTabData();
        setupTabs();

        BaseActivity.startLogin(this);

        String savePath = AppUtil.getStorageDir(this) + AppUtil.shareImageFileName;
        if (!AppUtil.ensureDir(savePath, false)) {
            // Both callbacks are empty, so a failed download is not retried here. InviteAty uses
            // this file as its fallback share image.
            HttpManager.getInstance().download(MyAPP.serverUrl + "share1.png",
                    AppUtil.shareImageFileName, AppUtil.getStorageDir(this), null, new HttpManager.ResultCallback() {
                        @Override
                        public void onSuccess(String response) {

                        }

                        @Override
                        public void onFailure() {

                        }
                    });
        }
    }

    /*连按两次退出程序*/
    private long lastBackPressed;
    private boolean exitConfirmed = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With lastBackPressed at 0, the first press always shows the toast and records the
            // time. A second press 1500 ms later closes the screen, while one 2500 ms later shows
            // the toast again.
            if (System.currentTimeMillis() - lastBackPressed > 2000) {
                Toast.makeText(this, "再按一次退出程序！", Toast.LENGTH_SHORT).show();
                lastBackPressed = System.currentTimeMillis();
                return true;
            } else {
                exitConfirmed = true;
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }
}
