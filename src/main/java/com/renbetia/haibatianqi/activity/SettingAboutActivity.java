/*
 * Shows the about screen: the app name and version from AppUtils, two lines of clickable document
 * titles built with SpanUtils, and a filing-number line that can be tapped. onCreate makes the
 * status bar transparent and sets the layout. It then calls initView to bind the views and fill
 * them, and only after that attaches the click listener that reads recordNumTv. Each clickable
 * title opens WebViewActivity with a page title and a URL taken from AppConfig.
 */
package com.renbetia.haibatianqi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.renbetia.haibatianqi.AppConfig;
import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.utils.StatusBarCompat;
import com.renbetia.haibatianqi.views.ActionBarView;
import com.hardlove.common.web.WebViewActivity;

public class SettingAboutActivity extends BaseActivity {
    private ActionBarView actionBarView;

    TextView tvName;
    TextView tvVersion;
    TextView tvAgreement;
    TextView doubleListTv;
    TextView recordNumTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.fullStatus(this, true);
        // 状态栏透明显示
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.about_activity);
        // initView has to run before the listener below is set, because recordNumTv stays null
        // until findViewById assigns it there.
        initView();

        // A tap copies the shown filing text to the clipboard when it is non-empty, then opens the
        // filing lookup site with ACTION_VIEW. The site opens even when the text is empty; only
        // the copy is skipped.
        recordNumTv.setOnClickListener(v -> {
            String recordNum = recordNumTv.getText().toString();
            if (ObjectUtils.isNotEmpty(recordNum)){
                ClipboardUtils.copyText(recordNum);
            }
            Uri uri = Uri.parse("https://beian.miit.gov.cn/");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
    }

    /**
     * Finds every view, sets the bar title and back navigation, writes the name and version, and
     * builds both spanned link lines.
     */
    private void initView() {
        actionBarView = findViewById(R.id.actionbar);
        actionBarView.setTextViewText("关于我们");
        actionBarView.setNavigationOnClickListener(v -> finish());

        tvName = findViewById(R.id.tv_name);
        tvVersion = findViewById(R.id.tv_version);
        tvAgreement = findViewById(R.id.tv_agreement);
        doubleListTv = findViewById(R.id.tv_double_list);
        recordNumTv = findViewById(R.id.tv_record_num);

        tvName.setText(AppUtils.getAppName());
        tvVersion.setText(AppUtils.getAppVersionName());

        // Each append starts a new segment, and setClickSpan applies to the segment appended just
        // before it, so only the two bracketed titles react to taps while "及" stays plain text.
        // create() then writes the finished text into tvAgreement.
        SpanUtils.with(tvAgreement)
                .append("《用户协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // super.updateDrawState is not called, so the ClickableSpan default link
                        // colour and underline are never applied and the title keeps the
                        // TextView's own paint.
                        ds.setLinearText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewActivity.start(SettingAboutActivity.this,
                                "用户协议", AppConfig.USER_AGREEMENT_URL);
                    }
                })
                .append("及")
                .append("《隐私政策》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setLinearText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewActivity.start(SettingAboutActivity.this,
                                "隐私政策", AppConfig.PRIVACY_POLICY_URL);
                    }
                })
                .create();

        // Same segment pattern as tvAgreement: only the two bracketed list titles are clickable,
        // each opening its own AppConfig URL.
        SpanUtils.with(doubleListTv)
                .append("《个人信息收集清单》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setLinearText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewActivity.start(SettingAboutActivity.this,
                                "个人信息收集清单", AppConfig.PERSONAL_LISTING_URL);
                    }
                })
                .append("及")
                .append("《三方信息共享清单》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setLinearText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewActivity.start(SettingAboutActivity.this,
                                "三方信息共享清单", AppConfig.TRIPARTITE_LISTING_URL);
                    }
                })
                .create();
    }
}
