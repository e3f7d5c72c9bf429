/*
 * Splash screen that decides when to open MainAty. onCreate saves the server time and finishes at
 * once if the activity was only brought to the front. It then checks storage permission. If the
 * permission is granted, a Timer opens MainAty after two seconds. Otherwise a request with code 2
 * is sent, and the result opens MainAty at once on grant or shows a toast and finishes on denial.
 * onDestroy cancels the timer so a pending launch does not fire after the screen is gone.
 */
package com.ixsalix.discount.aty;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.ixsalix.discount.MyAPP;
import com.ixsalix.discount.R;
import com.ixsalix.discount.http.AppUtil;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeAty extends BaseActivity {
    /**
     * Set only when the delayed launch is scheduled, which is why onDestroy checks it for null.
     */
    private Timer timer;//跳转主界面的计时器

    /**
     * Runtime permission prompts exist only from API 23 (Android M) up; below that, install-time
     * grants apply.
     */
    public static boolean usesRuntimePermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
    public static boolean checkPermission(String permission, Context context) {
        return (ActivityCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED);
    }
    /**
     * Below API 23 this returns true without checking; on API 23 and up it returns the actual
     * grant state.
     */
    public static boolean hasPermission(String permission, Context context) {
        return !usesRuntimePermissions() || checkPermission(permission, context);
    }

    private boolean requestStoragePermission() {
        boolean hasPermission = (ContextCompat.checkSelfPermission(WelcomeAty.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            // The request is asynchronous, and its result comes back through
            // onRequestPermissionsResult with request code 2.
            ActivityCompat.requestPermissions(WelcomeAty.this,
                    new String[]{  //要申请的权限
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,  //写入外部存储
                    }, 2);
        }
        return hasPermission;
    }

    // 处理权限请求的响应
    private void handlePermissionResult(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2:    //请求码
                // The result array can be empty when the request is interrupted, so the length
                // check comes before reading the first entry.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent=new Intent();
                    intent.setClass(WelcomeAty.this, MainAty.class);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(WelcomeAty.this, "\u9700\u8981\u6388\u6743\u624d\u53ef\u6b63\u5e38\u4f7f\u7528\uff01", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void scheduleMainStart()
    {
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, not the main thread.
                Intent intent=new Intent();
                intent.setClass(WelcomeAty.this, MainAty.class);
                startActivity(intent);
                finish();
            }
        };
        // Delay in milliseconds: MainAty opens two seconds after scheduling.
        timer.schedule(task, 2000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode,grantResults);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the brought-to-front check, so it happens even when the activity
        // finishes at once.
        AppUtil.saveServerTime(this);

		/*
         * 当从出现上一次的界面时，finish自身
		 */
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.aty_welcome);

        if(!hasPermission(MyAPP.storagePermission,WelcomeAty.this))
        {
            requestStoragePermission();
        }
        else
        {
            // 2秒后跳转到主界面
            scheduleMainStart();
        }
    }

    //离开欢迎页时取消跳转
    @Override
    protected void onDestroy() {
        // Cancelling drops the pending task, so leaving early does not open MainAty afterwards.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
