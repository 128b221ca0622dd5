/*
 * Feedback screen: the user types a message and, optionally, a phone number. A customer-service
 * contact line is filled at once from the stored CustomerServiceInfo instance, and filled again if
 * a fresh copy arrives from the server. Submitting needs non-empty content. A successful send
 * shows a tip dialog, and confirming it closes the screen.
 */
package com.renbetia.haibatianqi.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.util.ObjectUtils;
import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.utils.StatusBarCompat;
import com.renbetia.haibatianqi.views.ActionBarView;
import com.renbetia.helper.DialogHelper;
import com.rxjava.rxlife.RxLife;
import com.st.commonapi.api.CommonApiServiceHelper;
import com.st.commonapi.api.RxObserver;
import com.st.commonapi.bean.base.Optional;
import com.st.commonapi.bean.response.CustomerServiceInfo;

import per.goweii.anylayer.Layer;

public class FeedbacksActivity extends BaseActivity {

    private ActionBarView actionBarView;
    private EditText editContent;
    private EditText editPhone;
    private TextView tvCustomerServer;
    private AppCompatButton btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.fullStatus(this, true);
        setContentView(R.layout.activity_feedback);
        actionBarView = findViewById(R.id.actionbar);
        actionBarView.setTextViewText("意见反馈");
        actionBarView.setNavigationOnClickListener(v -> finish());

        editContent = findViewById(R.id.edt_content);
        editPhone = findViewById(R.id.edt_phone);
        tvCustomerServer = findViewById(R.id.tv_customer_server);
        btnOk = findViewById(R.id.btn_ok);

        // Sets a transparent status bar after the layout is in place, overriding the white one
        // from BaseActivity.
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        btnOk.setOnClickListener(v -> onViewClicked());

        // Fills the contact line right away, before the network reply; if the stored info is empty
        // the line stays hidden.
        setCustomerServerInfo(CustomerServiceInfo.getInstance());

        // On failure nothing changes, so the line from the stored instance stays as it is.
        CommonApiServiceHelper.getInstance().getCustomerServiceInfo()
                .as(RxLife.as(this))
                .subscribe(new RxObserver<CustomerServiceInfo>(this, false) {
                    @Override
                    public void onSuccess(CustomerServiceInfo data) {
                        setCustomerServerInfo(data);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {

                    }
                });

    }


    /**
     * Only the content is required. The phone may be empty and is sent as typed.
     */
    public void onViewClicked() {
        String content = editContent.getText().toString();
        String phone = editPhone.getText().toString();

        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
            return;
        }
        // No onError override here, so failures get only whatever RxObserver does by default.
        CommonApiServiceHelper.getInstance().sendFeedBackMessage(phone, content)
                .as(RxLife.as(this))
                .subscribe(new RxObserver<Optional<Object>>(this, true) {
                    @Override
                    public void onSuccess(Optional<Object> data) {
                        // 意见反馈成功的Dialog
                        DialogHelper.showTipDialog(FeedbacksActivity.this, R.layout.dialog_feedback_succeed, "反馈成功", "根据您提出的问题，我们会尽快给您解决，感谢您的支持！", "知道了", null, true, new DialogHelper.OnDialogClickListener() {
                            @Override
                            public void onConfirm(Object tag, Layer layer) {
                                // The screen closes only when the dialog is confirmed, not when
                                // the send succeeds.
                                finish();
                            }
                        });
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows a single contact, chosen by priority: email, then QQ, then mobile. Example: empty
     * email and a set QQ number give "QQ: " followed by the number. The line is hidden when all
     * three are empty or data itself is empty.
     */
    private void setCustomerServerInfo(CustomerServiceInfo data) {
        if (ObjectUtils.isNotEmpty(data)) {
            if (ObjectUtils.isNotEmpty(data.getEmail())) {
                tvCustomerServer.setText("Email: " + data.getEmail());
                tvCustomerServer.setVisibility(View.VISIBLE);
            } else if (ObjectUtils.isNotEmpty(data.getQq())) {
                tvCustomerServer.setText("QQ: " + data.getQq());
                tvCustomerServer.setVisibility(View.VISIBLE);
            } else if (ObjectUtils.isNotEmpty(data.getMobile())) {
                tvCustomerServer.setText("Mobile: " + data.getMobile());
                tvCustomerServer.setVisibility(View.VISIBLE);
            } else {
                tvCustomerServer.setVisibility(View.GONE);
            }
        } else {
            tvCustomerServer.setVisibility(View.GONE);
        }
    }

}
