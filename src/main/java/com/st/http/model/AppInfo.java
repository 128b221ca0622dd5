/*
 * Pairs an installed app's package name with its display label. getAppsInfo walks every package
 * the app's PackageManager reports and converts each one through getBean, skipping null entries.
 * It returns an empty list when no PackageManager is available. toString renders an entry as JSON.
 */
package com.st.http.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AppInfo {

    private String appPackage;
    private String appName;

    public AppInfo(String appPackage, String appName) {
        this.appPackage = appPackage;
        this.appName = appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public static List<AppInfo> getAppsInfo() {
        List<AppInfo> list = new ArrayList<>();
        PackageManager pm = Utils.getApp().getPackageManager();
        //获取手机内所有应用
        if (pm == null) {
            return list;
        }
        // Flag 0 asks for basic package info only; no activities, permissions or signatures are
        // loaded.
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        for (PackageInfo p : packageInfoList) {
            AppInfo bean = getBean(pm, p);
            // getBean returns null only for a null PackageInfo, so these are the only entries
            // skipped.
            if (bean == null) {
                continue;
            }
            list.add(bean);
        }
        return list;
    }

    private static AppInfo getBean(PackageManager pm, PackageInfo p) {
        if (p == null) {
            return null;
        }
        ApplicationInfo applicationInfo = p.applicationInfo;
        String appPackage = p.packageName;
        // loadLabel falls back to the package name when the app declares no label, so appName is
        // never null here.
        String appName = applicationInfo.loadLabel(pm).toString();
        return new AppInfo(appPackage, appName);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
