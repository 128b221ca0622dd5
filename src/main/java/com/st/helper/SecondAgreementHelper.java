/*
 * Runs the consent flow on the splash screen: first a dialog with tappable user-agreement and
 * privacy-policy phrases, then, on refusal, a reminder dialog shown once per process. Acceptance
 * from either dialog stores "show_policy_agree" as true in MMKV and calls
 * goNextPageWithStatus(true). The static hasRejected flag makes the reminder appear only once, and
 * a later refusal exits the app. When AdConfigInit.mChannel contains "samsung", the reminder
 * offers accept or refuse again, and a final refusal opens SamsungDisagreeActivity for a result
 * instead of exiting.
 */
package com.st.helper;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.st.R;
import com.st.config.AdConfigInit;
import com.st.config.mmkv.MmkvMgr;
import com.st.ui.BaseSplashActivity;
import com.st.ui.SamsungDisagreeActivity;

/**
 * @title: 二次协议辅助类
 */
public class SecondAgreementHelper {

    public static final int SAMSUNG_REQUEST_CODE = 10001;
    public static final int SAMSUNG_EXPERIENCE_CODE = 10002;
    /**
     * Set on the first refusal and never cleared here, so it keeps its value when the first dialog
     * is shown again.
     */
    private static boolean hasRejected;

    /**
     * 第一次协议弹窗
     */
    public static void showFirstAgreement(final BaseSplashActivity baseSplashActivity, final int agreementLayout, final int samsungRes) {
        //三星渠道用户拒绝协议后跳转到拒绝页面
        if (MmkvMgr.get().getBooleanValue("show_samsung_page") && AdConfigInit.mChannel.contains("samsung")) {
            //跳转页面
            jumpSamsungPage(baseSplashActivity, samsungRes);
            // While the "show_samsung_page" flag is set on a Samsung channel, no consent dialog is
            // built at all.
            return;
        }
        String userAgreement = baseSplashActivity.getString(R.string.fhad_app_agreement);
        // The string resource is a format template that receives the app name. The result may hold
        // HTML, which initSpannableString renders.
        userAgreement = String.format(userAgreement, baseSplashActivity.getString(R.string.app_name));

        //样式
        if (agreementLayout == 0) {
            // A layout id of 0 means no layout was supplied, so the flow stops with an exception
            // before inflating.
            throw new NullPointerException("请指定协议样式，重写AdvManagerProxy的getAgreementStyle()方法");
        }

        View contentView = LayoutInflater.from(baseSplashActivity).inflate(agreementLayout, null, false);
        TextView tvAgreement = contentView.findViewById(R.id.fhad_tv_agreement);
        Button btnOk = contentView.findViewById(R.id.btn_ok);
        Button btnCancel = contentView.findViewById(R.id.btn_cancel);
        //赋值
        initSpannableString(tvAgreement, userAgreement, baseSplashActivity);
        AlertDialog.Builder builder = new AlertDialog.Builder(baseSplashActivity);
        builder.setView(contentView);
        builder.setCancelable(false);
        // show() both creates and displays the dialog, so its window is only sized afterwards.
        // Because it is not cancelable, back presses and outside taps cannot close it without a
        // choice.
        AlertDialog dialog = builder.show();
        final Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics dsp = baseSplashActivity.getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 90% of the screen, e.g. 1080 px gives 972. The transparent background lets
            // the layout's own shape show.
            params.width = (int) (dsp.widthPixels * 0.9);
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        btnOk.setOnClickListener(view -> {
            MmkvMgr.get().setBooleanValue("show_policy_agree", true);
            baseSplashActivity.goNextPageWithStatus(true);
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refusal passes a callback that rebuilds this same dialog, so the reminder's
                // view-agreement button returns here. Since hasRejected is then true, refusing
                // again skips the reminder.
                SecondAgreementHelper.onUserRejectAgreement(baseSplashActivity, samsungRes, new ShowAgreementCallBack() {
                    @Override
                    public void showAgreement() {
                        showFirstAgreement(baseSplashActivity, agreementLayout, samsungRes);
                    }
                });
                dialog.dismiss();
            }
        });
    }

    private static void initSpannableString(TextView textView, String content, final BaseSplashActivity baseSplashActivity) {
        // Html.fromHtml strips markup first, so the indexes below are positions in the displayed
        // text, not in the raw resource.
        Spannable spannableString = new SpannableString(Html.fromHtml(content));
        // The span covers the first occurrence of the four-character phrase "用户协议". The text must
        // contain it, because indexOf returns -1 otherwise and setSpan rejects a negative start.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                baseSplashActivity.onUserAgreementClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Link text takes the primary color with no underline, overriding ClickableSpan's
                // default link styling.
                ds.setColor(ColorUtils.getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, spannableString.toString().indexOf("用户协议"), spannableString.toString().indexOf("用户协议") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same span setup for the first "隐私政策", routed to onPrivacyPolicyClick.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                baseSplashActivity.onPrivacyPolicyClick();

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ColorUtils.getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, spannableString.toString().indexOf("隐私政策"), spannableString.toString().indexOf("隐私政策") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan
        // handlers.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 拒绝协议，协议弹窗再次提醒：在这个弹窗中，选择查看协议，则再次弹出第一次协议框
     */
    public static void onUserRejectAgreement(final BaseSplashActivity baseSplashActivity, final int samsungRes, final ShowAgreementCallBack back) {
        // Only the first refusal builds the reminder; every later call skips it.
        if (!hasRejected) {
            hasRejected = true;
            View contentView = LayoutInflater.from(baseSplashActivity).inflate(R.layout.fhad_advert_helper_dialog_agreement_again, null, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(baseSplashActivity);
            builder.setView(contentView);
            builder.setCancelable(false);
            AlertDialog dialog = builder.show();
            final Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics dsp = baseSplashActivity.getResources().getDisplayMetrics();
                WindowManager.LayoutParams params = window.getAttributes();
                // The reminder is slightly narrower at 88% of screen width, e.g. 1080 px gives
                // 950.
                params.width = (int) (dsp.widthPixels * 0.88);
                window.setAttributes(params);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            Button btnOk = contentView.findViewById(R.id.btn_ok);
            Button btnCancel = contentView.findViewById(R.id.btn_cancel);
            TextView tvAgreement = contentView.findViewById(R.id.fhad_tv_agreement);
            //三星渠道不同协议弹窗内容处理
            if (AdConfigInit.mChannel.contains("samsung")) {
                btnOk.setText("同意并继续");
                btnCancel.setText("仍不同意");
                tvAgreement.setText(Html.fromHtml(baseSplashActivity.getString(R.string.fhad_helper_app_agreement_again_samsung)));
            } else {
                btnOk.setText("查看协议");
                btnCancel.setText("退出应用");
                tvAgreement.setText(Html.fromHtml(baseSplashActivity.getString(R.string.fhad_helper_app_agreement_again)));
            }

            // On Samsung channels this button records consent and moves on; elsewhere it reopens
            // the first dialog through the callback, and with a null callback it only closes.
            btnOk.setOnClickListener(view -> {
                dialog.dismiss();
                //三星渠道用户同意协议后跳转到下一个页面
                if (AdConfigInit.mChannel.contains("samsung")) {
                    MmkvMgr.get().setBooleanValue("show_policy_agree", true);
                    baseSplashActivity.goNextPageWithStatus(true);
                } else if (back != null) {
                    back.showAgreement();
                }
            });
            btnCancel.setOnClickListener(view -> {
                dialog.dismiss();
                //三星渠道用户拒绝协议后跳转页面，其他渠道退出app
                if (AdConfigInit.mChannel.contains("samsung")) {
                    jumpSamsungPage(baseSplashActivity, samsungRes);
                } else {
                    // Non-Samsung channels end the app on a second refusal.
                    AppUtils.exitApp();
                }
            });
        } else if (isNeedExitApp()) {
            // 退出app，结束所有activity
            AppUtils.exitApp();
        } else {
            // Reached only when isNeedExitApp returns false; consent is then recorded as if
            // accepted.
            MmkvMgr.get().setBooleanValue("show_policy_agree", true);
            baseSplashActivity.goNextPageWithStatus(true);
        }
    }

    /**
     * Returns true, so a refusal after the reminder ends in exitApp.
     */
    private static boolean isNeedExitApp() {
        return true;
    }
    private static void jumpSamsungPage(final BaseSplashActivity baseSplashActivity, final int samsungRes) {
        Intent intent = new Intent(baseSplashActivity, SamsungDisagreeActivity.class);
        intent.putExtra("samsungRes", samsungRes);
        // SAMSUNG_REQUEST_CODE lets the splash activity match the result when
        // SamsungDisagreeActivity returns, and samsungRes travels as the "samsungRes" extra.
        baseSplashActivity.startActivityForResult(intent, SAMSUNG_REQUEST_CODE);
    }

    /**
     * Called by the reminder's view-agreement button to show the first consent dialog again.
     */
    public interface ShowAgreementCallBack {
        void showAgreement();
    }
}
