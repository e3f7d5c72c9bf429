/*
 * Asks the user to update to the build described by an AppInfoModel, then installs an APK already
 * in the storage directory or downloads it first. The dialog registers itself as HttpManager's
 * progress listener, so download progress drives the progress bar and the size text. The download
 * callback then dismisses the dialog and opens the package installer.
 */
package com.ixsalix.discount.w;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsalix.discount.R;
import com.ixsalix.discount.http.AppUtil;
import com.ixsalix.discount.http.HttpManager;
import com.ixsalix.discount.m.AppInfoModel;

import java.io.File;
import java.text.DecimalFormat;

public class UpdateDialog extends Dialog implements HttpManager.ProgressListener {
    @BindView(R.id.tvExplain)
    TextView tvExplain;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.downloadPb)
    ProgressBar downloadPb;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    private Context context;
    private AppInfoModel appInfo;

    public UpdateDialog(Context context, AppInfoModel appInfo) {
        super(context, R.style.updateDialog);
        this.appInfo = appInfo;
        setContext(context);
    }

    @Override
    public void onProgress(int progress) {
        downloadPb.setProgress(progress);
        // Example: an APK size of 20 at progress 45 gives 20 * 45 / 100.0 = 9.0, shown as 9.00;
        // dividing by 100.0 keeps the fraction in floating point.
        double size = appInfo.getApkSize() * progress / 100.0;
        DecimalFormat df = new DecimalFormat("0.00");
        //format 返回的是字符串
        String apkSize = df.format(size);
        tvSize.setText("大小：" + apkSize + "/" + appInfo.getApkSize() + "MB");
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_update, null);
        setContentView(view);
        // Binding must come after setContentView, because ButterKnife looks up the ids in the
        // dialog's window content and throws if they are missing.
        ButterKnife.bind(this);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Integer math: a first screen-size value of 1080 gives 1080 * 2 / 3 = 720 pixels of
        // dialog width.
        layoutParams.width = AppUtil.getScreenSize(context)[0] * 2 / 3;
        getWindow().setAttributes(layoutParams);
        // Turns literal backslash-n pairs in the explanation text into real line breaks.
        String es = appInfo.getExplain().replace("\\n", "\n");
        tvExplain.setText(es.trim());
        tvSize.setText("大小：" + appInfo.getApkSize() + "MB");
        tvVersion.setText("发现新版本！(" + appInfo.getVersion() + ")");
        Log.i("大小", appInfo.getApkSize() + "MB");
        downloadPb.setMax(100);

    }


    @OnClick({R.id.tvCancel, R.id.tvUpdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvUpdate:
                // The file name contains the version, so an APK left over from a different version
                // does not pass the ready-to-install check.
                String apkName = "今日特惠" + appInfo.getVersion() + ".apk";
                String dir = AppUtil.getStorageDir(context);
                // Install right away when the apk was already downloaded
                if (AppUtil.ensureDir(dir + apkName, false)) {
                    installApk(context, dir + apkName);
                } else {
                    downloadPb.setVisibility(View.VISIBLE);
                    // Passing this makes onProgress receive download updates. Both outcomes
                    // dismiss the dialog, and only success installs, from the same path checked
                    // above.
                    HttpManager.getInstance().download(appInfo.getUrl(), apkName, dir, this, new HttpManager.ResultCallback() {
                        @Override
                        public void onFailure() {
                            dismiss();
                        }

                        @Override
                        public void onSuccess(String t) {
                            dismiss();
                            installApk(context, dir + apkName);
                        }
                    });

                }
                break;
        }
    }

    /**
     * Static and given the stored context, so it still works after dismiss. NEW_TASK is set
     * because the context need not be an Activity. From Android N a file URI may not leave the
     * app, so a FileProvider URI with a read grant is used instead.
     */
    private static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(path);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(context, "com.ixsalix.discount.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }


}
