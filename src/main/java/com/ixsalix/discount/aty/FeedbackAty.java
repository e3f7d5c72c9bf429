/*
 * Shows a feedback form and submits its text to the server. onCreate installs a custom title bar,
 * binds the views and sets the title. onViewClicked either closes the screen, or shows a loading
 * dialog and sends the trimmed, URL-encoded text as a GET query; the screen closes only when the
 * request succeeds.
 */
package com.ixsalix.discount.aty;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsalix.discount.MyAPP;
import com.ixsalix.discount.R;
import com.ixsalix.discount.http.HttpManager;
import com.ixsalix.discount.w.LoadDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FeedbackAty extends BaseActivity {

    @BindView(R.id.titleBack)
    LinearLayout titleBack;
    @BindView(R.id.feedbackBtnSubmit)
    Button feedbackBtnSubmit;
    @BindView(R.id.feedbackEtContent)
    EditText feedbackEtContent;
    @BindView(R.id.titleName)
    TextView titleName;

    private void initParams() {
        titleName.setText("意见反馈");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, so setFeatureInt for the title layout can only
        // follow it.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setStatusBarColor(this);

        setContentView(R.layout.aty_feedback);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.layout_title_bar);
        // Binding runs after both layouts are set so the required views can be found, and
        // initParams needs titleName bound first.
        ButterKnife.bind(this);

        initParams();
    }

    @OnClick({R.id.titleBack, R.id.feedbackBtnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBack:
                finish();
                break;
            case R.id.feedbackBtnSubmit:
                // Each submit stores a new dialog in the inherited loadDialog field, and both
                // callback paths dismiss it.
                loadDialog = new LoadDialog(this);
                loadDialog.show();
                String content = feedbackEtContent.getText().toString().trim();
                try {
                    // For example, "a b" becomes "a+b", and non-ASCII characters become %XX
                    // escapes of their UTF-8 bytes, so the text cannot break the query string.
                    // Empty input is sent as content=.
                    content = URLEncoder.encode(content, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always available
                }
                String url = MyAPP.serverUrl + "setFeedback?content=" + content;
                HttpManager.getInstance().get(url, new HttpManager.ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        loadDialog.dismiss();
                        MyAPP.showToast("反馈成功！我们将尽快处理。");
                        finish();
                    }

                    @Override
                    public void onFailure() {
                        loadDialog.dismiss();
                        MyAPP.showToast("反馈失败，稍后再试！");
                    }
                });
                break;
        }
    }
}
