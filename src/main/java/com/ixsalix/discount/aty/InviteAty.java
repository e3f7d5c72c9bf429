/*
 * Shows an invite code, the invite records the server returns for it, and a button to share an
 * invite image. onCreate reads the code from the launching intent. When a code is present,
 * prepareImage calls AppUtil.addWatermark if the path check fails and then loadInvites fetches and
 * shows the list. shareInviteImage sends the per-code image when the path check passes and
 * otherwise a shared fallback image.
 */
package com.ixsalix.discount.aty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixsalix.discount.MyAPP;
import com.ixsalix.discount.R;
import com.ixsalix.discount.adapter.InviteAdapter;
import com.ixsalix.discount.http.AppUtil;
import com.ixsalix.discount.http.HttpManager;
import com.ixsalix.discount.m.InviteModel;
import com.ixsalix.discount.w.SpacingDecoration;

import java.io.File;
import java.util.List;

public class InviteAty extends BaseActivity {

    /**
     * Set once in onCreate from the InviteCode extra. It may be null, in which case no image is
     * prepared and no list is loaded.
     */
    private String inviteCode;
    @BindView(R.id.titleBack)
    LinearLayout titleBack;
    @BindView(R.id.tvInvite)
    TextView tvInvite;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.inviteBtnShare)
    Button inviteBtnShare;
    @BindView(R.id.inviteRv)
    RecyclerView inviteRv;
    @BindView(R.id.hint)
    TextView hint;

    private void prepareImage(String inviteCode) {
        String savePath = AppUtil.getStorageDir(this) + inviteCode + ".png";
        // The watermark step runs only when ensureDir returns false for this path; the invite list
        // is loaded either way.
        if (!AppUtil.ensureDir(savePath, false)) {
            AppUtil.addWatermark(this, inviteCode);
        }
        //加载数据
        loadInvites(inviteCode);
    }

    private void showInviteInfo() {
        titleName.setText(getString(R.string.mine_invite));
        tvInvite.setText(inviteCode);
    }

    private void loadInvites(String inviteCode) {
        // For example, code ABC12 requests serverUrl + getAllInvite?inviteCode=ABC12, with the
        // code appended as is.
        String url = MyAPP.serverUrl + "getAllInvite?inviteCode=" + inviteCode;
        HttpManager.getInstance().get(url, new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(final String response) {
                List<InviteModel> list = JSON.parseArray(response, InviteModel.class);
                // The hint is hidden only after a successful response; on failure it stays visible
                // and no list appears.
                hint.setVisibility(View.GONE);
                InviteAdapter adapter = new InviteAdapter(InviteAty.this, list);
                inviteRv.setAdapter(adapter);
                inviteRv.addItemDecoration(new SpacingDecoration(false));
                inviteRv.setLayoutManager(new LinearLayoutManager(InviteAty.this));
            }

            @Override
            public void onFailure() {
            }
        });
    }

    public void shareInviteImage() {
        String sharePath = AppUtil.getStorageDir(this) + inviteCode + ".png";
        File shareFile = null;
        if (AppUtil.ensureDir(sharePath, false)) {
            shareFile = new File(AppUtil.getStorageDir(this) + inviteCode + ".png");
        } else {
            // Falls back to the file MainAty downloads under shareImageFileName when the per-code
            // check fails.
            shareFile = new File(AppUtil.getStorageDir(this) + AppUtil.shareImageFileName);
        }
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        // Uri.fromFile yields a file: URI for the chosen path, and the chooser lets the user pick
        // the receiving app.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile));
        share.putExtra(Intent.EXTRA_SUBJECT, "今日特惠");
        startActivity(Intent.createChooser(share, "分享到"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setStatusBarColor(this);

        setContentView(R.layout.aty_invite);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.layout_title_bar);
        ButterKnife.bind(this);

        intent = getIntent();
        // getStringExtra returns null when the extra is absent. showInviteInfo still runs and
        // shows an empty code, and String.valueOf makes the log print null.
        inviteCode = intent.getStringExtra("InviteCode");
        showInviteInfo();
        Log.i("InviteCode", String.valueOf(inviteCode));
        if (inviteCode != null) {
            prepareImage(inviteCode);
        }
    }

    @OnClick({R.id.titleBack, R.id.inviteBtnShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBack:
                finish();
                break;
            case R.id.inviteBtnShare:
                shareInviteImage();
                break;
        }
    }
}
