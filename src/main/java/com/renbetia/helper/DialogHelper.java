/*
 * Builds the app's AnyLayer dialogs (share, customer service, logout, tip, login and a common
 * two-button dialog). User choices come back through two listener interfaces whose methods all
 * default to no-ops, so callers override only what they need. The share dialog and the
 * activity-based customer-service dialog first request data through CommonApiServiceHelper, and
 * open only on a successful response. Dialogs that show custom text set it after show(), reading
 * the views back from the same DialogLayer by ID.
 */
package com.renbetia.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renbetia.haibatianqi.AppConfig;
import com.renbetia.haibatianqi.R;
import com.hardlove.common.utils.ApplicationUtil;
import com.hardlove.common.web.WebViewActivity;
import com.rxjava.rxlife.RxLife;
import com.st.commonapi.api.CommonApiServiceHelper;
import com.st.commonapi.api.RxObserver;
import com.st.commonapi.bean.ClientTye;
import com.st.commonapi.bean.response.CustomerServiceInfo;
import com.st.commonapi.bean.response.ShareInfo;
import com.st.commonapi.util.MLogger;
import com.st.tencentutils.QQUserInfo;
import com.st.tencentutils.TencentHelper;
import com.st.tencentutils.TencentListener;
import com.st.wechatutils.WXchatListener;
import com.st.wechatutils.WechatHelper;
import com.st.wechatutils.bean.WXUserInfo;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

/**
 * 功能描述:
 * <p> 弹出框类
 */
public class DialogHelper {

    /**
     * 显示分享弹框
     *
     * @param context  当前上下文
     * @param listener 点击事件
     */
    public static void showShareDialog(FragmentActivity context, OnDialogClickListener<ClientTye> listener) {
        //分享链接跳转渠道
        CommonApiServiceHelper.getInstance().getShareInfo()
                .subscribe(new RxObserver<ShareInfo>(context,false) {
                    @Override
                    public void onSuccess(ShareInfo shareInfo) {
                        // The dialog opens only after the share info request succeeds. The
                        // listener receives just the chosen channel, not the fetched ShareInfo.
                        // tv_share_cancel closes the dialog without calling the listener, while
                        // each of the five channel views closes it and reports through
                        // onItemClick.
                        AnyLayer
                                .dialog(context)
                                .contentView(R.layout.dialog_share)
                                .backgroundDimDefault()
                                .gravity(Gravity.CENTER)
                                .onClickToDismiss(R.id.tv_share_cancel)
                                .onClickToDismiss((layer, v) -> {
                                    ClientTye channel;
                                    // Only the five IDs passed after this lambda reach the switch,
                                    // each with its own case. UNKNOWN is what an ID added to that
                                    // list without a case would report.
                                    switch (v.getId()) {
                                        case R.id.ll_wechat:
                                            channel = ClientTye.WeChat;
                                            break;
                                        case R.id.ll_pyq:
                                            channel = ClientTye.PYQ;
                                            break;
                                        case R.id.ll_qZone:
                                            channel = ClientTye.Qzone;
                                            break;
                                        case R.id.ll_qq:
                                            channel = ClientTye.QQ;
                                            break;
                                        case R.id.ll_webo:
                                            channel = ClientTye.WEIBO;
                                            break;
                                        default:
                                            channel = ClientTye.UNKNOWN;
                                    }
                                    // With a null listener a channel tap still closes the dialog,
                                    // it just reports nothing.
                                    if (listener != null) {
                                        listener.onItemClick(channel, layer);
                                    }
                                }, R.id.ll_wechat, R.id.ll_pyq, R.id.ll_qq, R.id.ll_qZone, R.id.ll_webo)
                                .show();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Error code 40024 gets its own toast; every other error goes to
                        // RxObserver's default handling.
                        if (errorCode == 40024) {
                            ToastUtils.showShort("暂没有配置分享信息！");
                        } else {
                            super.onError(errorCode, errorMsg);
                        }
                    }
                });
    }

    /**
     * 显示客服QQ号
     *
     * @param context
     */
    public static void showContactServiceDialog(FragmentActivity context) {
        // RxLife ties the request to the activity's lifecycle. Null or empty info, an empty QQ
        // number and a failed request all end in the same toast.
        CommonApiServiceHelper.getInstance().getCustomerServiceInfo()
                .as(RxLife.as(context))
                .subscribe(new RxObserver<CustomerServiceInfo>(context,false) {
                    @Override
                    public void onSuccess(CustomerServiceInfo info) {
                        if (ObjectUtils.isNotEmpty(info)) {
                            // Delegates to the layout-based overload with a raw listener that
                            // overrides only onConfirm.
                            DialogHelper.showContactServiceDialog(context, R.layout.dialog_contact_service, new OnDialogClickListener() {
                                @Override
                                public void onConfirm(Object object, Layer layer) {
                                    // Dismisses only after trying to open QQ. With no number the
                                    // dialog stays open and a toast is shown instead.
                                    if (ObjectUtils.isNotEmpty(info.getQq())) {
                                        ApplicationUtil.openQQ(context, info.getQq());
                                        layer.dismiss();
                                    } else {
                                        ToastUtils.showShort("没有获取到客服QQ号！");
                                    }

                                }
                            });
                        } else {
                            ToastUtils.showShort("没有获取到客服QQ号！");
                        }

                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        ToastUtils.showShort("没有获取到客服QQ号！");
                    }
                });
    }

    /**
     * 显示人工服务
     *
     * @param context        当前上下文
     * @param layoutResource 使用布局
     * @param listener       点击事件
     */
    public static void showContactServiceDialog(Context context, @LayoutRes int layoutResource, OnDialogClickListener listener) {
        // Anchored to the bottom with a bottom animation. Because it uses onClick rather than
        // onClickToDismiss, btn_ok leaves closing to the listener, which gets null as its payload;
        // only iv_cancel closes the dialog here.
        AnyLayer
                .dialog(context)
                .contentView(layoutResource)
                .backgroundDimDefault()
                .animStyle(DialogLayer.AnimStyle.BOTTOM)
                .gravity(Gravity.BOTTOM)
                .onClick((layer, v) -> {
                    switch (v.getId()) {
                        case R.id.btn_ok:
                            if (listener != null) {
                                listener.onConfirm(null, layer);
                            }
                            break;
                        case R.id.iv_cancel:
                            layer.dismiss();
                            break;
                        default:
                            break;
                    }

                }, R.id.iv_cancel, R.id.btn_ok)
                .show();
    }

    /**
     * 注销账号
     *
     * @param context
     */
    public static void showLogOutDialog(FragmentActivity context, OnDialogClickListener<Void> listener) {
        // bt_confirm is the only registered view: tapping it dismisses the dialog and calls
        // onConfirm with null.
        AnyLayer
                .dialog(context)
                .backgroundDimDefault()
                .gravity(Gravity.CENTER)
                .contentView(R.layout.dialog_logout)
                .onClickToDismiss((layer, v) -> {
                    switch (v.getId()) {
                        case R.id.bt_confirm:
                            if (listener != null) {
                                listener.onConfirm(null, layer);
                            }
                            break;
                        default:
                            break;
                    }

                }, R.id.bt_confirm)
                .show();
    }

    /**
     * 退出App提示
     */
    public static void showTipDialog(Context context, @LayoutRes int layoutResource, String title, String content, String confirmMsg, String cancelMsg, boolean isQuit, OnDialogClickListener listener) {
        // Kept in a local so the click lambda can pass this DialogLayer to onConfirm and dismiss
        // it, and so the text views can be read back after show().
        DialogLayer dialog = AnyLayer.dialog(context);
        dialog.contentView(layoutResource)
                .gravity(Gravity.CENTER)
                .backgroundDimDefault()
                .onClickToDismiss(R.id.btn_cancel)
                .onClick((layer, v) -> {
                    switch (v.getId()) {
                        case R.id.bt_confirm:
                            if (listener != null) {
                                // Confirm passes the DialogLayer itself as the payload, so a
                                // listener can keep the dialog or close it.
                                listener.onConfirm(dialog, layer);
                            }
                            // With isQuit the dialog closes after confirming. Otherwise it stays
                            // open until the listener or btn_cancel closes it.
                            if (isQuit) {
                                dialog.dismiss();
                            }
                            break;
                        default:
                            break;
                    }

                }, R.id.bt_confirm)
                .onDismissListener(new Layer.OnDismissListener() {
                    @Override
                    public void onDismissing(Layer layer) {

                    }

                    @Override
                    public void onDismissed(Layer layer) {
                        // onDismissed fires on every dismissal, so onCancel runs after a cancel
                        // tap, after an isQuit confirm, and after the listener closes the dialog
                        // alike.
                        if (listener != null) {
                            listener.onCancel(null, layer);
                        }
                    }
                })
                .show();
        // These lookups by ID expect the layout passed in to contain tv_title, tv_content,
        // bt_confirm and btn_cancel.
        TextView tvTitle = dialog.getView(R.id.tv_title);
        TextView tvContent = dialog.getView(R.id.tv_content);
        Button bt_confirm = dialog.getView(R.id.bt_confirm);
        Button bt_cancel = dialog.getView(R.id.btn_cancel);
        // ObjectUtils counts null and "" as empty, so passing either hides the cancel button and
        // leaves a one-button tip.
        if (ObjectUtils.isNotEmpty(cancelMsg)) {
            bt_cancel.setVisibility(View.VISIBLE);
            bt_cancel.setText(cancelMsg);
        } else {
            bt_cancel.setVisibility(View.GONE);
        }
        tvTitle.setText(title);
        tvContent.setText(content);
        bt_confirm.setText(confirmMsg);
    }


    /**
     * Click callback shared by most dialogs here. T carries the payload: the ClientTye for share,
     * the DialogLayer for tip confirm, and null everywhere else.
     */
    public interface OnDialogClickListener<T> {
        /**
         * 确定点击事件
         *
         * @param t
         * @param layer
         */
        default void onConfirm(T t, Layer layer) {

        }

        /**
         * 取消事件
         *
         * @param t
         * @param layer
         */
        default void onCancel(T t, Layer layer) {

        }

        /**
         * 条目点击事件
         *
         * @param t
         * @param layer
         */
        default void onItemClick(T t, Layer layer) {

        }
    }

    /**
     * 登录dialog
     */
    public static void showLoginDialog(FragmentActivity context, FragmentManager manager, OnLoginDialogClickListener listener) {
        // QQ and WeChat login require the agreement checkbox to be ticked. If check_login is
        // missing from the layout, the check is skipped and login goes ahead.
        DialogLayer dialog = AnyLayer.dialog(context);
        dialog.contentView(R.layout.dialog_login)
                .backgroundDimDefault()
                .onClick((layer, v) -> {
                    switch (v.getId()) {
                        case R.id.sl_login_qq:
                            CheckBox checkQqLogin = dialog.getContentView().findViewById(R.id.check_login);
                            if (checkQqLogin != null) {
                                // Returning without dismissing keeps the dialog open, so the user
                                // can tick the box and try again.
                                if (!checkQqLogin.isChecked()) {
                                    Toast.makeText(context, "请勾选《用户协议》和《隐私政策》后使用！", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            // QQ login starts from the activity, and the dialog is dismissed right
                            // after the call rather than when the result arrives. Success reports
                            // the user info and openId through onQqClick; failure is logged and
                            // reported through onFailed.
                            TencentHelper.toTencentlogin(context, new TencentListener() {
                                @Override
                                public void onLoginSuccess(QQUserInfo qqUserInfo, String openId) {
                                    MLogger.d("QQ登录成功, QQUserInfo:%s,  openid:%s", GsonUtils.toJson(qqUserInfo), openId);
                                    if (listener != null) {
                                        listener.onQqClick(qqUserInfo, openId);
                                    }
                                }

                                @Override
                                public void onFailed(Exception e) {
                                    //登录失败
                                    MLogger.e(e, "QQ登录失败");
                                    if (listener != null) {
                                        listener.onFailed();
                                    }
                                }

                            });
                            layer.dismiss();
                            break;
                        case R.id.sl_login_wechat:
                            CheckBox checkWxLogin = dialog.getContentView().findViewById(R.id.check_login);
                            if (checkWxLogin != null) {
                                if (!checkWxLogin.isChecked()) {
                                    Toast.makeText(context, "请勾选并同意《用户协议》和《隐私政策》后使用！", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            // WeChat login takes the caller's FragmentManager rather than the
                            // activity. On failure the listener is told before the error is
                            // logged, and the dialog has already been dismissed.
                            WechatHelper.toWechatlogin(manager, new WXchatListener() {
                                @Override
                                public void onLoginSuccess(WXUserInfo wxUserInfo) {
                                    //授权成功
                                    MLogger.t("TAG").d("微信授权成功，wxUserInfo:" + GsonUtils.toJson(wxUserInfo));
                                    if (listener != null) {
                                        listener.onWxClick(wxUserInfo);
                                    }

                                }

                                @Override
                                public void onFailed(Exception e) {
                                    //授权失败
                                    if (listener != null) {
                                        listener.onFailed();
                                    }
                                    MLogger.t("TAG").d("微信授权失败，error:" + e.getLocalizedMessage());

                                }

                            });
                            layer.dismiss();
                            break;
                        case R.id.login_user_privacy:
                            // The agreement and privacy links open in WebViewActivity and leave
                            // the login dialog open behind them.
                            WebViewActivity.start(context,"用户协议", AppConfig.USER_AGREEMENT_URL);
                            //用户协议
                            break;
                        case R.id.login_privacy:
                            WebViewActivity.start(context,"隐私政策", AppConfig.PRIVACY_POLICY_URL);
                            //隐私政策
                            break;
                        // Closing with img_cancel calls no listener method.
                        case R.id.img_cancel:
                            layer.dismiss();
                            break;
                        default:
                            break;
                    }

                }, R.id.img_cancel, R.id.sl_login_wechat, R.id.sl_login_qq, R.id.login_user_privacy, R.id.login_privacy)
                .show();


    }

    /**
     * Login result callbacks; all three default to no-ops, so a caller that overrides none still
     * gets a working dialog.
     */
    public interface OnLoginDialogClickListener {
        /**
         * 登录失败
         */
        default void onFailed() {

        }

        /**
         * qq登录成功
         */
        default void onQqClick(QQUserInfo qqUserInfo, String openId) {

        }

        /**
         * 微信登录成功
         */
        default void onWxClick(WXUserInfo wxUserInfo) {

        }
    }


    /**
     * @Description:公共dialog
     */
    public static void showCommonDialog(Context context, String title, String info, String sure, String cancel, OnDialogClickListener<Integer> listener) {
        // Touch outside and the back key are both turned off, so the sure, cancel and close views
        // are the ways to close this dialog.
        DialogLayer dialog = AnyLayer.dialog(context);
        dialog.contentView(R.layout.dialog_common)
                .backgroundDimDefault()
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .animStyle(DialogLayer.AnimStyle.BOTTOM)
                .gravity(Gravity.BOTTOM)
                .onClickToDismiss((layer, v) -> {
                    switch (v.getId()) {
                        case R.id.tv_sure:
                            if (listener != null) {
                                // The sure view reports null even though T is Integer, so
                                // listeners cannot rely on the payload.
                                listener.onConfirm(null, layer);
                                layer.dismiss();
                            }
                            break;
                        // tv_cancel and img_close both call onCancel with null, so a listener
                        // cannot tell the two apart.
                        case R.id.tv_cancel:
                            if (listener != null) {
                                listener.onCancel(null, layer);
                                layer.dismiss();
                            }
                            break;
                        case R.id.img_close:
                            if (listener != null) {
                                listener.onCancel(null, layer);
                                layer.dismiss();
                            }
                            break;
                        default:
                            layer.dismiss();
                            break;
                    }

                }, R.id.tv_sure, R.id.tv_cancel, R.id.img_close)
                .show();

        TextView tvInfo = dialog.getView(R.id.tv_info);
        TextView tvSure = dialog.getView(R.id.tv_sure);
        TextView tvCancel = dialog.getView(R.id.tv_cancel);
        TextView tvTitle = dialog.getView(R.id.tv_title);
        // TextUtils.isEmpty is true for null or "", so either one hides the title row. The info,
        // sure and cancel texts are set as given.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        tvSure.setText(sure);
        tvCancel.setText(cancel);
        tvInfo.setText(info);
    }
}
