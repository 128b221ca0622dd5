/*
 * Runs a two-step confirmation for withdrawing consent to the user agreement and, after both
 * confirms, wipes the app's data through ActivityManager. showOkCancelDialog builds each
 * bottom-anchored dialog and can keep its confirm button disabled behind a ten-second countdown.
 * revokeUserAgreementAuthorize uses the countdown only for the first dialog and opens the second
 * inside its confirm callback, so the wipe cannot run until both confirms have happened in order.
 * An AsyncTask shows a progress dialog on the UI thread while its background step waits and then
 * clears the data.
 */
package com.renbetia.haibatianqi.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.renbetia.haibatianqi.R;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

public class UserAgreementHelper {

    public static void revokeUserAgreementAuthorize(@NonNull final FragmentActivity context) {
        // Cancelling either dialog ends the flow, since both listeners leave onCancelClick empty;
        // the dialog has already been dismissed by then.
        showOkCancelDialog(context, "撤回同意", context.getString(R.string.fhad_revoke_agreement_1), "取消", "确定", true, new OnDialogClickListener() {
            @Override
            public void onConfirmClick(Dialog dialog) {
                showOkCancelDialog(context, "无法继续使用应用", context.getString(R.string.fhad_revoke_agreement_2), "取消", "确定", false, new OnDialogClickListener() {
                    @Override
                    public void onConfirmClick(Dialog dialog) {
                        new AsyncTask<Void, Void, Boolean>() {
                            ProgressDialog loadingDialog;

                            @Override
                            protected Boolean doInBackground(Void... params) {
                                try {
                                    // The two-second sleep runs on the background thread before
                                    // the wipe, so the progress dialog stays on screen for at
                                    // least that long.
                                    Thread.sleep(2000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                return clearApplicationUserData(context);
                            }

                            @Override
                            protected void onPreExecute() {
                                Log.d("XXX", " onPreExecute~~~~");
                                loadingDialog = new ProgressDialog(context);
                                loadingDialog.setMessage("清除中，请稍后。。。");
                                loadingDialog.show();
                            }

                            @Override
                            protected void onPostExecute(Boolean aBoolean) {
                                Log.d("XXX", " onPostExecute：" + aBoolean);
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

    public static void showOkCancelDialog(Activity activity, String title, String content, String cancel, String ok, boolean showBar, OnDialogClickListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.CustomBottomDialog);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View inflate = inflater.inflate(R.layout.fhad_ok_cancel_dialog, null);
        dialog.setContentView(inflate);
        // Because the dialog is not cancelable, back presses and outside touches do not close it;
        // only the two buttons do. Each button dismisses first and then calls the listener, which
        // may be null.
        dialog.setCancelable(false);
        TextView tvTitle = inflate.findViewById(R.id.fhad_tv_title);
        TextView tvContent = inflate.findViewById(R.id.fhad_tv_content);
        TextView tvConfirm = inflate.findViewById(R.id.fhad_tv_confirm);
        TextView tvCancel = inflate.findViewById(R.id.fhad_tv_cancel);
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirmClick(dialog);
            }
        });
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onCancelClick(dialog);
            }
        });
        tvTitle.setText(title);
        tvContent.setText(content);
        tvConfirm.setText(ok);
        tvCancel.setText(cancel);
        // Anchors the dialog to the bottom edge at full screen width, with height fitted to the
        // content.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.show();
        if (showBar) {
            tvConfirm.setEnabled(false);
            // The TimerTask runs on the timer's own thread, so every view change is posted to
            // tvConfirm to run on the UI thread. count is read and changed only inside those
            // posted runnables.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                // Ticks start immediately and repeat every second. Ticks one to ten show ok
                // followed by "(10)" down to "(1)", since MessageFormat treats the quoted brackets
                // as literal text. The eleventh tick, with count at 0, cancels the timer and
                // restores the plain label, the enabled state and the confirm background.
                private int count = 10;
                @Override
                public void run() {
                    // Stops the timer once the host activity is finishing or destroyed, so no
                    // further updates are posted to its views.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        timer.cancel();
                        return;
                    }
                    tvConfirm.post(() -> {
                        if (count > 0) {
                            count--;
                            // shows the value before the decrement
                            tvConfirm.setText(MessageFormat.format("{0}'('{1}')'", ok, count + 1));
                        } else {
                            timer.cancel();
                            tvConfirm.setText(ok);
                            tvConfirm.setEnabled(true);
                            tvConfirm.setBackgroundResource(R.drawable.fhad_dialog_corner_confirm_btn);
                        }
                    });
                }
            }, 0, 1000);
        }
    }

    // 通过 ActivityManager.clearApplicationUserData 方法，所有由应用采集的数据将被清除并回到安装应用后的初始状态。执行完该方法后，该App将自动结束运行。
    public static boolean clearApplicationUserData(Context context){
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Returns the boolean result reported by ActivityManager for the clear request.
        return activityManager.clearApplicationUserData();
    }

    /**
     * Both callbacks receive the dialog after it has already been dismissed.
     */
    public interface OnDialogClickListener {
        void onConfirmClick(Dialog dialog);

        void onCancelClick(Dialog dialog);
    }
}
