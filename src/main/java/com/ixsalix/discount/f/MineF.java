/*
 * Runs the account tab: a fixed menu, login and logout through the Alibaba Baichuan SDK, daily
 * sign-in, and the user's points and invite code from the server. Login state lives both in the
 * loggedIn field and in the "isLogin" preference, and updateLoginState is where the two and the
 * header views are set together. A receiver for "action.updateUI" re-reads the preference and
 * reapplies the state, so other screens can change login without holding this fragment. initData
 * builds the adapter before wiring its clicks and registers the receiver, and onDestroyView
 * unregisters it.
 */
package com.ixsalix.discount.f;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsalix.discount.MyAPP;
import com.ixsalix.discount.R;
import com.ixsalix.discount.adapter.BaseListAdapter;
import com.ixsalix.discount.adapter.MineMenuAdapter;
import com.ixsalix.discount.aty.AboutUsAty;
import com.ixsalix.discount.aty.BaseActivity;
import com.ixsalix.discount.aty.FeedbackAty;
import com.ixsalix.discount.aty.InviteAty;
import com.ixsalix.discount.http.AppUtil;
import com.ixsalix.discount.http.HttpManager;
import com.ixsalix.discount.m.MineMenuModel;
import com.ixsalix.discount.m.UserModel;
import com.ixsalix.discount.w.SpacingDecoration;
import com.ixsalix.discount.w.TradeCallbackAdapter;

import java.util.ArrayList;
import java.util.List;

public class MineF extends BaseFragment {
    private MineMenuAdapter menuAdapter;
    private boolean loggedIn;//是否登录变量，默认未登录
    /**
     * Read from the "Time" preference, sent with each sign request, and compared with the user's
     * stored value to decide whether today's sign is done.
     */
    private int signTime;//签到时间
    private LoginStatusReceiver receiver;//登录状态广播接收者

    /**
     * The adapter is created here and is needed by initMenuClicks, so this must run first.
     */
    private void initRecycler() {
        menuAdapter = new MineMenuAdapter(getContext(), buildMenuItems());
        mineRecyclerView.setAdapter(menuAdapter);
        mineRecyclerView.addItemDecoration(new SpacingDecoration());
        mineRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    //建立列表image：图标资源和name：名称
    private List<MineMenuModel> buildMenuItems() {
        List<MineMenuModel> items = new ArrayList<>();
        items.add(new MineMenuModel(R.mipmap.icon_order, "我的订单"));
        items.add(new MineMenuModel(R.mipmap.icon_user, "退出登录"));
        items.add(new MineMenuModel(R.mipmap.icon_share, "应用分享"));
        items.add(new MineMenuModel(R.mipmap.icon_upload, "检查更新"));
        items.add(new MineMenuModel(R.mipmap.icon_feedback, "意见反馈"));
        items.add(new MineMenuModel(R.mipmap.icon_about, "关于我们"));
        return items;
    }

    private void initMenuClicks() {
        menuAdapter.setOnItemViewClickListener(new BaseListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int pos) {
                switch (pos) {
                    case 0://我的订单-如果未登录则弹出登录框
                        if (loggedIn) {
                            openOrders();
                        } else {
                            showLogin();
                        }
                        break;
                    case 1://退出登录
                        // When logged out this entry does nothing.
                        if (loggedIn) {
                            logout();
                        }
                        break;
                    case 2://应用分享-如果已登录才分享邀请码，未登录则弹出登录框
                        if (loggedIn) {
                            // Passes the invite code as shown, which stays the logged-out
                            // placeholder until loadUser has filled it.
                            MyAPP.launchActivityWithExtra(activity, InviteAty.class, false, "InviteCode", mineUserInvite.getText().toString().trim());
                        } else {
                            showLogin();
                        }
                        break;
                    case 3://检查更新
                        BaseActivity.checkUpdate(getActivity());
                        break;
                    case 4://意见反馈
                        startPage(FeedbackAty.class);
                        break;
                    case 5://关于我们
                        startPage(AboutUsAty.class);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //请求网络签到
    private void sign(final String userName) {
        // Uri.encode escapes the nick, so spaces or non-ASCII characters do not break the query
        // string.
        String queryUrl = MyAPP.serverUrl + "setSign?userName=" + Uri.encode(userName) + "&signTime=" + signTime;
        HttpManager.getInstance().get(queryUrl, new HttpManager.ResultCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(final String response) {
                // Only a reply of exactly "1" counts as success; the user is then reloaded so
                // points and the sign label refresh, and any other reply is ignored.
                if (response.equals("1")) {//签到成功
                    loadUser(userName);
                }
            }
        });
    }

    //请求网络，查询用户，刷新用户邀请码等
    private void loadUser(final String userName) {
        String queryUrl = MyAPP.serverUrl + "getUser?userName=" + Uri.encode(userName);
        HttpManager.getInstance().get(queryUrl, new HttpManager.ResultCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(final String response) {
                // A reply after the view is gone would write to cleared fields, so it is dropped.
                if (mineUserInvite == null) return;//界面已销毁
                List<UserModel> list = JSON.parseArray(response, UserModel.class);
                // Only the first matching user is used; an empty list leaves the header unchanged.
                if (list.size() > 0) {
                    UserModel model = list.get(0);
                    mineUserInvite.setText(model.getInviteCode());
                    mineUserIntegral.setText("积    分：" + model.getIntegral());
                    // The label changes only on a match and is never set back here, so it keeps
                    // whatever it showed before.
                    if (model.getSignTime() == signTime) {//本次已签到
                        mineUserSign.setText("已签到");
                    }
                }
            }
        });
    }

    //根据登录状态改变界面效果
    private void updateLoginState(boolean login) {
        if (login) {//已登录
            // The defaults apply when no account was stored, such as a name of "点击登录".
            String userName = (String) AppUtil.getPreference(getActivity(), "userName", "点击登录");
            String userIcon = (String) AppUtil.getPreference(getActivity(), "userIcon", "null");
            mineUserName.setText(userName);
            mineHeadPortrait.setImageURI(userIcon);
            // Details are fetched by the stored nick, which is also what the sign request sends
            // later.
            loadUser(userName);//查询用户信息
            AppUtil.putPreference(getActivity(), "isLogin", true);//保存登录状态
            loggedIn = true;
        } else {//未登录
            loggedIn = false;
            mineUserName.setText("点击登录");
            // Every header view is reset so nothing from the previous account stays on screen.
            mineHeadPortrait.setImageURI("");
            mineUserSign.setText("点击签到");
            mineUserIntegral.setText("积    分：0");
            // Placeholder invite code shown while logged out.
            mineUserInvite.setText("AAAAAA");
            AppUtil.putPreference(getActivity(), "isLogin", false);//保存登录状态
        }
    }

    @BindView(R.id.mineHeadPortrait)
    SimpleDraweeView mineHeadPortrait;//头像
    @BindView(R.id.mineUserName)
    TextView mineUserName;//姓名
    @BindView(R.id.mineRecyclerView)
    RecyclerView mineRecyclerView;//列表
    @BindView(R.id.mineUserSign)
    TextView mineUserSign;//签到
    @BindView(R.id.mineUserIntegral)
    TextView mineUserIntegral;//积分
    @BindView(R.id.mineUserInvite)
    TextView mineUserInvite;//邀请码

    @Override
    public int getLayoutId() {
        return R.layout.aty_mine;
    }

    @Override
    public void initData() {
        initRecycler();//列表初始化
        initMenuClicks();//菜单点击事件
        BaseActivity.startLogin(activity);
        // The preference is boxed, so the cast needs the stored value to be a boolean; the default
        // false keeps a first launch logged out.
        loggedIn = (boolean) AppUtil.getPreference(getActivity(), "isLogin", false);//获取登录状态
        signTime = (int) AppUtil.getPreference(activity, "Time", 0);
        if (loggedIn) {//如果已经登录，则直接刷新界面
            updateLoginState(true);
        }
        //创建广播过滤器和接收者
        IntentFilter intentFilter = new IntentFilter();
        // The action string must match the one broadcast elsewhere, or this receiver never fires.
        intentFilter.addAction("action.updateUI");
        receiver = new LoginStatusReceiver();
        //动态注册广播接收者
        this.getActivity().registerReceiver(receiver, intentFilter);
    }

    //弹出淘宝登录框
    public void showLogin() {
        //调用sdk登录
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
                // The nick and avatar are stored before updateLoginState runs, because that method
                // reads them back from preferences.
                Session session = AlibcLogin.getInstance().getSession();//保存登录的账号
                AppUtil.putPreference(getActivity(), "userName", session.nick);
                AppUtil.putPreference(getActivity(), "userIcon", session.avatarUrl);
                loggedIn = true;//登录成功
                updateLoginState(true);
            }

            @Override
            public void onFailure(int i, String s) {
                // A failed or cancelled login only shows a toast; the stored state is left as it
                // was.
                Toast.makeText(getActivity(), "登录失败!", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void logout() {
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
                // Only a successful SDK logout resets the screen; a failure leaves the user shown
                // as logged in.
                updateLoginState(false);
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }

    //打开订单
    public void openOrders() {
        AlibcMyOrdersPage page = new AlibcMyOrdersPage(0, true);
        AlibcTrade.show(getActivity(), page, showParams, null, tradeParams, new TradeCallbackAdapter());
    }

    //界面销毁时注销广播，避免操作已解绑的控件
    @Override
    public void onDestroyView() {
        // The receiver is unregistered before the views are released, so a later broadcast cannot
        // reach cleared fields.
        getActivity().unregisterReceiver(receiver);
        super.onDestroyView();
    }

    //将页面返回结果交给SDK处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.mineUserSign, R.id.mineHeadPortrait, R.id.mineUserName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mineUserSign://签到
                // Signing needs both a login and the "点击签到" label; once loadUser sets "已签到",
                // repeat taps send nothing.
                if (mineUserSign.getText().toString().trim().equals("点击签到") && loggedIn) {
                    sign(mineUserName.getText().toString().trim());
                }
                break;
            case R.id.mineHeadPortrait://头像
            case R.id.mineUserName://登录
                // The preference is read again instead of the field, so a change made elsewhere is
                // seen before deciding to show login.
                loggedIn = (boolean) AppUtil.getPreference(getActivity(), "isLogin", false);//判断是否登录
                if (!loggedIn) {
                    showLogin();
                }
                break;
        }
    }


    /**
     * 登录状态广播接收者
     */
    public class LoginStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getActivity is used to read the preference, so this depends on the fragment still
            // being attached, which onDestroyView's unregister ensures.
            loggedIn = (boolean) AppUtil.getPreference(getActivity(), "isLogin", false);
            Log.i("登录状态广播", loggedIn + "");
            updateLoginState(loggedIn);
        }
    }
}
