/*
 * Static helpers that all read and write one private preference file named "discount", so every
 * key shares one namespace. The storage helpers build a path ending in a separator, which
 * addWatermark appends file names to. addWatermark draws a centred invite-code line on the shared
 * image, or on a plain colour bitmap, and writes a PNG. saveServerTime stores a server value
 * asynchronously through HttpManager.
 */
package com.ixsalix.discount.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import com.ixsalix.discount.MyAPP;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 工具类：偏好设置、存储目录、分享图水印、服务器日期、版本号、全角转半角、屏幕尺寸。
 */
public class AppUtil {
    public static final String shareImageFileName = "share.png";//通用分享图
    private static final String PREFERENCE_NAME = "discount";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按默认值的类型读取：Boolean、Integer 或 String。
     */
    public static Object getPreference(Context context, String key, Object defaultValue) {
        SharedPreferences sp = preferences(context);
        // The default's type selects the getter, and the stored value must have that type or
        // SharedPreferences throws ClassCastException. A null default reads a String. A default of
        // any other type, such as Long, fails the String cast.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }

    public static void putPreference(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Other types are stored as text: a Long 5 becomes "5" and null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply makes the value visible in memory at once and writes it to disk in the background.
        editor.apply();
    }

    /**
     * 应用的存储目录，以分隔符结尾。
     */
    public static String getStorageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 确保 path 的上级目录存在，返回 path 是否已存在；create 为 true 时把 path 建成目录。
     */
    public static boolean ensureDir(String path, boolean create) {
        File file = new File(path);
        File parent = file.getParentFile();
        // The mkdirs result is ignored; the return value below reflects only path itself.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // With create true the mkdirs result is returned, which is false if the path already
        // exists as something other than a directory. With create false the result is simply
        // whether path exists.
        if (create && !file.exists()) {
            return file.mkdirs();
        }
        return file.exists();
    }

    /**
     * 在分享图上画上邀请码，存为 <存储目录><邀请码>.png；没有通用分享图时画在纯色底图上。
     */
    public static boolean addWatermark(Context context, String inviteCode) {
        String dir = getStorageDir(context);
        // decodeFile returns null for a missing or undecodable file, which selects the fallback
        // below.
        Bitmap source = BitmapFactory.decodeFile(dir + shareImageFileName);
        Bitmap bitmap;
        if (source != null) {
            // Decoded bitmaps are immutable by default, and a Canvas needs a mutable one, so it is
            // copied.
            bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(232, 69, 60));
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // For a 720-wide image the text is 90 px, centred at x 360, with its baseline at y 1024 on
        // a 1280-high image.
        paint.setTextSize(bitmap.getWidth() / 8f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("邀请码：" + inviteCode, bitmap.getWidth() / 2f, bitmap.getHeight() * 0.8f, paint);
        ensureDir(dir, true);
        // The file name is the invite code itself, so it must be usable in a file name.
        try (FileOutputStream out = new FileOutputStream(dir + inviteCode + ".png")) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 取服务器当天日期（如 20261216），存为 int 偏好 "Time"，签到时用。
     */
    public static void saveServerTime(final Context context) {
        HttpManager.getInstance().get(MyAPP.serverUrl + "getTime", new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The reply is trimmed first, so " 123\n" stores 123; a non-numeric reply
                    // leaves the old value.
                    putPreference(context, "Time", Integer.parseInt(response.trim()));
                } catch (NumberFormatException e) {
                    // 服务器返回的不是日期，保留原值
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 全角字符转半角：全角空格变空格，其余全角字符减去 0xFEE0。
     */
    public static String toHalfWidth(String input) {
        if (input == null) {
            return "";
        }
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // U+3000 is the ideographic space.
            if (chars[i] == 0x3000) {
                chars[i] = ' ';
            } else if (chars[i] >= 0xFF01 && chars[i] <= 0xFF5E) {
                // The range U+FF01 to U+FF5E maps onto ASCII 0x21 to 0x7E; for example, U+FF21
                // minus 0xFEE0 is 0x41, 'A'.
                chars[i] = (char) (chars[i] - 0xFEE0);
            }
        }
        return new String(chars);
    }

    /**
     * 屏幕宽高（像素）：[0] 宽，[1] 高。
     */
    public static int[] getScreenSize(Context context) {
        // The values follow the current orientation, so width and height swap on rotation.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
