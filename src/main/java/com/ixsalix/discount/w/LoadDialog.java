/*
 * A dialog in the updateDialog style that sets layout_load_dialog as its content when created and
 * ignores touches outside it; since setCancelable isn't changed here, Back can still dismiss it.
 */
package com.ixsalix.discount.w;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.ixsalix.discount.R;

/**
 * 加载中对话框：无标题，一个进度圈。
 */
public class LoadDialog extends Dialog {

    public LoadDialog(Context context) {
        super(context, R.style.updateDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_load_dialog);
        setCanceledOnTouchOutside(false);
    }
}
