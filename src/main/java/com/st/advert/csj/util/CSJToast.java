/*
 * Turns integer ad error codes into Chinese text shown as long toasts. showError sorts a code by
 * range: anything above 20000 goes to the switch in toastErrorCode, which matches the named code
 * constants and otherwise shows the bare number. Codes 601 to 614 share one message, and so do 101
 * to 109. Every other code shows the number plus the caller's msg. The e methods write nothing,
 * since the two-argument overload has an empty body.
 */
package com.st.advert.csj.util;

import android.content.Context;
import android.widget.Toast;

public class CSJToast {
	/**
	 * Only passed along by the one-argument e, so it never reaches any log output.
	 */
	private static final String TAG = "CsjToast";

	/**
	 * Uses "none" as msg, which only shows up when the code falls through to the last branch of
	 * the three-argument overload.
	 */
	public static void showError(Context context, int code) {
		showError(context, code, "none");
	}
	/**
	 * The branches don't overlap, so their order only decides the text. Traced: 40004 is above
	 * 20000 and shows STR_ERROR_NO_POSID, and 605 shows STR_ERROR_RE_USER. Both 100 and 20000 fail
	 * every strict comparison, so each shows the code with msg.
	 */
	public static void showError(Context context, int code, String msg) {
		// Any code above 20000, known or not, is handled by toastErrorCode, so msg is dropped for
		// it.
		if (code > 20000) {
			toastErrorCode(context, code);
		} else if (code > ERROR_RE_USE_MIN && code < ERROR_RE_USE_MAX) {
			showLong(context, STR_ERROR_RE_USER);
		} else if (code > ERROR_MODEL_MIN && code < ERROR_MODEL_MAX) {
			showLong(context, STR_ERROR_MODEL);
		} else {
			// Only this branch puts msg on screen; a null msg is concatenated as the text "null".
			String showStr = "错误码： " + code + ", msg: " + msg;
			showLong(context, showStr);
		}
	}

	/** 广告返回、读写、解析失败 */
	public static final int ERROR_RE_USE_MIN = 600;
	/**
	 * Read only by the range test in showError; codes in this range have no case of their own.
	 */
	public static final int ERROR_RE_USE_MAX = 615;
	public static final String STR_ERROR_RE_USER = "广告返回、读写、解析失败";

	/** 模板、渲染相关异常 */
	public static final int ERROR_MODEL_MIN = 100;
	/**
	 * Exclusive like the range above, so only 101 to 109 share STR_ERROR_MODEL.
	 */
	public static final int ERROR_MODEL_MAX = 110;
	public static final String STR_ERROR_MODEL = "模板、渲染相关异常";

	/** 20001 没有合适的广告返回而导致的请求没有填充,偶现属于正常情况 */
	public static final int ERROR_NO_CONTENT = 20001;
	public static final String STR_ERROR_NO_CONTENT = "没有合适的广告返回而导致的请求没有填充,偶现属于正常情况";
	/** 40003广告数据为空，没有合适的广告 */
	public static final int ERROR_NO_CONTENT_NEW = 40003;
	public static final String STR_ERROR_NO_CONTENT_NEW = "广告数据为空,没有合适的广告";
	/** 40004广告位不能为空 */
	public static final int ERROR_NO_POSID = 40004;
	public static final String STR_ERROR_NO_POSID = "广告位不能为空";
	/** 40005广告位尺寸不能为空 */
	public static final int ERROR_NO_SIZE = 40005;
	public static final String STR_ERROR_NO_SIZE = "广告位尺寸不能为空";
	/** 40006广告位ID不合法,长度不对或传了空字符串。新创建代码位需要等2~3分钟才可生效 */
	public static final int ERROR_ILLEGAL_POSID = 40006;
	public static final String STR_ERROR_ILLEGAL_POSID = "广告位ID不合法,长度不对或传了空字符串。新创建代码位需要等2~3分钟才可生效";
	/** 40007广告数量错误 */
	public static final int ERROR_AD_COUNT = 40007;
	public static final String STR_ERROR_AD_COUNT = "广告数量错误";
	/** 40008图片尺寸错误 */
	public static final int ERROR_PIC_SIZE = 40008;
	public static final String STR_ERROR_PIC_SIZE = "图片尺寸错误";
	/** 40009媒体ID不合法，检查设置的应用ID */
	public static final int ERROR_APP_ID = 40009;
	public static final String STR_ERROR_APP_ID = "媒体ID不合法,检查设置的应用ID";
	/** 40021 apk签名SHA1值与媒体平台录入的SHA1不一致 */
	public static final int ERROR_NO_MASTCH_SHA = 40021;
	public static final String STR_ERROR_NO_MATCH_SHA = "apk签名SHA1值与媒体平台录入的SHA1不一致";
	/** 40013 非开屏广告请求方法,使用了开屏代码位ID */
	public static final int ERROR_USE_SPLASH_ID = 40013;
	public static final String STR_ERROR_USER_SPLASH_ID = "非开屏广告请求方法,使用了开屏代码位ID";
	/** 40019 广告请求方法与代码位类型不匹配 */
	public static final int ERROR_USE_OTHER_POSID = 40019;
	public static final String STR_ERROR_USER_OTHER_POSID = "广告请求方法与代码位类型不匹配";
	/** 40022 广告请求方法与代码位渲染方式不一致 */
	public static final int ERROR_AD_RENDER = 40022;
	public static final String STR_ERROR_AD_RENDER = "广告请求方法与代码位渲染方式不一致";

	/** 40016	代码位ID与应用ID不匹配或应用ID缺失 */
	public static final int ERROR_NO_MATCH_POSID = 40016;
	public static final String STR_ERROR_NO_MATCH_POSID = "代码位ID与应用ID不匹配或应用ID缺失";
	/** 60007	激励视频验证服务器异常或处理失败 */
	public static final int ERROR_REWARD_VIDEO_VERIFY = 60007;
	public static final String STR_ERROR_REWARD_VIDEO_VERIFY = "激励视频验证服务器异常或处理失败";

	/** 50001 服务器错误,出现频率过大请反馈给穿山甲对接人员 */
	public static final int ERROR_SERVER_FATAL = 50001;
	public static final String STR_ERROR_SERVER_TATAL = "服务器错误,出现频率过大请反馈给穿山甲对接人员";
	/** 40025 渲染异常 */
	public static final int ERROR_RENDER_EXCEPTION = 40025;
	public static final String STR_ERROR_RENDER_EXCEPTION = "渲染异常";
	/** 40026 海外ip请求中国服务器导致 */
	public static final int ERROR_OVERSEA_IP = 40026;
	public static final String STR_ERROR_OVERSEA_IP = "海外ip请求中国服务器导致";
	/** 40042 新插屏广告使用SDK版本过低,升级SDK版本到3550及以上版本 */
	public static final int ERROR_INTERSTITIAL_LOWER_SDK = 40042;
	public static final String STR_ERROR_INTERSTITIAL_LOWER_SDK = "新插屏广告使用SDK版本过低,升级SDK版本到3550及以上版本";
	/** 40024 SDK版本过低不返回广告 */
	public static final int ERROR_LOWER_SDK_VERISON = 40024;
	public static final String STR_ERROR_LOWER_SDK_VERSION = "SDK版本过低不返回广告";
	/** 40020	开放注册新上线广告位超出日请求量限制 */
	public static final int ERROR_OVER_COUNT = 40020;
	public static final String STR_ERROR_OVER_COUNT = "开放注册新上线广告位超出日请求量限制";
	/** 40018 平台上录入的包名与项目里的包名不一致 */
	public static final int ERROR_PKG_NAME = 40018;
	public static final String STR_ERROR_PKG_NAME = "平台上录入的包名与项目里的包名不一致";

	/** 40029 模板渲染类型广告的请求方法或请求参数不正确 */
	public static final int ERROR_RENDER_OR_POSID_OR_SDK = 40029;
	public static final String STR_ERROR_RENDER_OR_POSID_OR_SDK = "模板渲染类型广告的请求方法或请求参数不正确";

	/**
	 * Can be called directly, which skips the range checks of showError. Each case shows the
	 * string paired with its code; for example, 50001 shows STR_ERROR_SERVER_TATAL.
	 */
	public static void toastErrorCode(Context context, int code) {
		switch (code) {
		case ERROR_NO_CONTENT:
			showLong(context, STR_ERROR_NO_CONTENT);
			break;
		case ERROR_NO_CONTENT_NEW:
			showLong(context, STR_ERROR_NO_CONTENT_NEW);
			break;
		case ERROR_NO_POSID:
			showLong(context, STR_ERROR_NO_POSID);
			break;
		case ERROR_NO_SIZE:
			showLong(context, STR_ERROR_NO_SIZE);
			break;
		case ERROR_ILLEGAL_POSID:
			showLong(context, STR_ERROR_ILLEGAL_POSID);
			break;
		case ERROR_AD_COUNT:
			showLong(context, STR_ERROR_AD_COUNT);
			break;
		case ERROR_PIC_SIZE:
			showLong(context, STR_ERROR_PIC_SIZE);
			break;
		case ERROR_APP_ID:
			showLong(context, STR_ERROR_APP_ID);
			break;
		case ERROR_NO_MASTCH_SHA:
			showLong(context, STR_ERROR_NO_MATCH_SHA);
			break;
		case ERROR_USE_SPLASH_ID:
			showLong(context, STR_ERROR_USER_SPLASH_ID);
			break;
		case ERROR_USE_OTHER_POSID:
			showLong(context, STR_ERROR_USER_OTHER_POSID);
			break;
		case ERROR_AD_RENDER:
			showLong(context, STR_ERROR_AD_RENDER);
			break;
		case ERROR_NO_MATCH_POSID:
			showLong(context, STR_ERROR_NO_MATCH_POSID);
			break;
		case ERROR_REWARD_VIDEO_VERIFY:
			showLong(context, STR_ERROR_REWARD_VIDEO_VERIFY);
			break;
		case ERROR_SERVER_FATAL:
			showLong(context, STR_ERROR_SERVER_TATAL);
			break;
		case ERROR_RENDER_EXCEPTION:
			showLong(context, STR_ERROR_RENDER_EXCEPTION);
			break;
		case ERROR_OVERSEA_IP:
			showLong(context, STR_ERROR_OVERSEA_IP);
			break;
		case ERROR_INTERSTITIAL_LOWER_SDK:
			showLong(context, STR_ERROR_INTERSTITIAL_LOWER_SDK);
			break;
		case ERROR_LOWER_SDK_VERISON:
			showLong(context, STR_ERROR_LOWER_SDK_VERSION);
			break;
		case ERROR_OVER_COUNT:
			showLong(context, STR_ERROR_OVER_COUNT);
			break;
		case ERROR_PKG_NAME:
			showLong(context, STR_ERROR_PKG_NAME);
			break;
		case ERROR_RENDER_OR_POSID_OR_SDK:
			showLong(context, STR_ERROR_RENDER_OR_POSID_OR_SDK);
			break;
		// Unlisted codes, such as 40001 arriving from showError, show only the number.
		default:
			// 其他错误码只显示数字
			showLong(context, "错误码： " + code);
			break;

		}
	}

	/**
	 * Forwards with TAG to the two-argument e, whose empty body drops the message.
	 */
	public static void e(String msg) {
		e(TAG, msg);
	}

	/**
	 * Toast.makeText needs a thread with a Looper, so callers normally run these on the main
	 * thread.
	 */
	public static void show(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Every error path in this class displays through here with the long duration.
	 */
	public static void showLong(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	// 不输出日志
	public static void e(String tag, String msg) {

	}
}
