/*
 * Walks the user through revoking consent with two bottom-sheet confirmations; the first keeps its
 * confirm button locked behind a 10-second countdown. After the second confirmation, a background
 * task clears all app data through ActivityManager. showOkCancelDialog builds each sheet and
 * dismisses it before calling the listener, so the next sheet opens after the previous one has
 * closed. Cancelling at either step does nothing.
 */
package com.st.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.st.R;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

public class UserAgreementHelper {
    /**
     * 撤回用户授权
     */
    public static void revokeUserAgreementAuthorize(AppCompatActivity context) {
        // The first step passes isCountdown true, so confirming is only possible after about 10
        // seconds.
        UserAgreementHelper.showOkCancelDialog(context, "撤回同意", context.getString(R.string.fhad_revoke_agreement_1), "取消", "确定", true, new UserAgreementHelper.OnDialogClickListener() {
            @Override
            public void onConfirmClick(Dialog dialog) {
                // The second step has no countdown, so confirm works as soon as it appears.
                UserAgreementHelper.showOkCancelDialog(context, "无法继续使用应用", context.getString(R.string.fhad_revoke_agreement_2), "取消", "确定", false, new UserAgreementHelper.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick(Dialog dialog) {
                        // onPreExecute shows the progress dialog on the UI thread, doInBackground
                        // then runs on a worker thread, and onPostExecute dismisses the dialog
                        // back on the UI thread.
                        new AsyncTask<Void, Void, Boolean>() {
                            ProgressDialog loadingDialog;
                            @Override
                            protected Boolean doInBackground(Void... params) {
                                try {
                                    // A fixed 2-second pause runs before clearing. If the pause is
                                    // interrupted, the stack trace is printed and clearing still
                                    // goes ahead.
                                    Thread.sleep(2000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                //清除数据
                                return clearApplicationUserData(context);
                            }

                            @Override
                            protected void onPreExecute() {
                                loadingDialog = new ProgressDialog(context);
                                loadingDialog.setMessage("清除中，请稍后。。。");
                                loadingDialog.show();
                            }

                            @Override
                            protected void onPostExecute(Boolean aBoolean) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }
                        }.execute();
                    }

                    @Override
                    public void onCancelClick(Dialog dialog) {

                    }
                });
            }

            @Override
            public void onCancelClick(Dialog dialog) {

            }
        });

    }

    /**
     * @param isCountdown okStr是否倒计时，如果Ok为 【查看详情】则不需要显示倒计时
     */
    public static void showOkCancelDialog(Activity activity, String title, String content, String cancelStr, String okStr, boolean isCountdown, OnDialogClickListener onDialogClickListener) {
        // Non-cancelable, so the back key cannot close the sheet; only the two buttons can.
        Dialog dialog = new Dialog(activity, R.style.CustomBottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.fhad_ok_cancel_dialog, null);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        TextView tvTitle = contentView.findViewById(R.id.fhad_tv_title);
        TextView tvContent = contentView.findViewById(R.id.fhad_tv_content);
        TextView btnConfirm = contentView.findViewById(R.id.fhad_tv_confirm);
        TextView btnCancel = contentView.findViewById(R.id.fhad_tv_cancel);
        //设置参数
        btnConfirm.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, and a null listener just closes
            // it. Cancel follows the same order.
            dialog.dismiss();
            if (onDialogClickListener != null) {
                onDialogClickListener.onConfirmClick(dialog);
            }
        });
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (onDialogClickListener != null) {
                onDialogClickListener.onCancelClick(dialog);
            }
        });
        // 设置弹窗内容
        tvTitle.setText(title);
        tvContent.setText(content);
        btnConfirm.setText(okStr);
        btnCancel.setText(cancelStr);

        //修改宽高
        Window window = dialog.getWindow();
        // Anchored to the bottom at full width and content height, which makes it a bottom sheet.
        window.setGravity(Gravity.BOTTOM); // show的位置
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.show();

        if (isCountdown) {
            btnConfirm.setEnabled(false);

            // Timer ticks run on the timer's own thread every 1000 ms, starting at once. Each tick
            // posts its work to the button, because views must only be changed on the main thread.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                private int count = 10; //倒计时秒数

                @Override
                public void run() {
                    // 判断当前所在Activity有没有销毁（finish），销毁后停止倒计时
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        timer.cancel();
                    } else {
                        btnConfirm.post(() -> {
                            if (count > 0) {
                                // MessageFormat treats quoted text as literal, so okStr "确定" with
                                // count 10 renders as "确定(10)". Ticks show 10 down to 1.
                                btnConfirm.setText(MessageFormat.format("{0}'('{1}')'", okStr, count));
                                count--;
                            } else {
                                // On the eleventh tick, about 10 seconds in, the timer stops and
                                // the button gets its plain label, enabled state and active
                                // background.
                                timer.cancel();
                                btnConfirm.setText(okStr);
                                btnConfirm.setEnabled(true);
                                btnConfirm.setBackgroundResource(R.drawable.shape_circle_main_bg);
                            }
                        });
                    }

                }
            }, 0, 1000);

        } else {
            // Without a countdown, the active background is applied at once.
            btnConfirm.setBackgroundResource(R.drawable.shape_circle_main_bg);
        }
    }

    public static boolean clearApplicationUserData(Context context) {
        // 此功能实现与设置中清除数据效果一样
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Uses the application context to look up the service and returns the call's success flag.
        return activityManager.clearApplicationUserData();
    }

    /**
     * Both callbacks run after the dialog has already been dismissed, and each receives that
     * dismissed dialog.
     */
    public interface OnDialogClickListener {
        public void onConfirmClick(Dialog dialog);

        public void onCancelClick(Dialog dialog);
    }
}
