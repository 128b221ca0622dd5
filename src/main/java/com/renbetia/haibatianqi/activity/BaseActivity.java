/*
 * Base activity for the app's screens. On create it drops the window title and gives the status
 * bar a white color with dark text. On pause and on resume it calls static hooks with the concrete
 * subclass, and those hooks are empty here. It also offers helpers for a primary-user check,
 * starting an external permission activity and telling whether the screen is landscape.
 */
package com.renbetia.haibatianqi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.UserManager;
import android.view.Window;

import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.activity.base.FragmentActivityZTE;
import com.renbetia.haibatianqi.utils.StatusBarCompat;

public class BaseActivity extends FragmentActivityZTE {
    private final String TAG = "BaseActivity";
    /**
     * Request code for the external permission activity, so its result can be recognized in
     * onActivityResult.
     */
    protected static final int APPSERVICECODE = 60002;
    protected final int REQUEST_CODE_OPEN_GPS_SETTING = 22;
    protected boolean orientation = true;

    private final int HALL_SENSOR_OPEN = 3;
    private final int HALL_SENSOR_CLOSE = 1;

    private ServiceConnection mConn;

    /**
     * Finishes this activity whenever it receives any broadcast, without looking at the intent.
     */
    private BroadcastReceiver mCloseAppReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before any content is set. Subclasses such as
        // CityManagerActivity call setContentView only after super.onCreate, so the order holds.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initNavigationBar();
    }

    public void initNavigationBar(){
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarCompat.reverseStatusTextColor(this,true);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // getClass gives the runtime subclass, for example CityManagerActivity.class rather than
        // BaseActivity.class.
        processActivityPause(getClass());
    }

    @Override
    protected void onResume() {
        super.onResume();
        processActivityResume(getClass());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public static void processActivityPause(Class<?> cls){

    }

    public static void processActivityResume(Class<?> cls){

    }

    protected boolean isAdmin() {
        UserManager userManager = (UserManager) this.getSystemService(Context.USER_SERVICE);
        long userSerialNumber = userManager.getSerialNumberForUser(android.os.Process.myUserHandle());
        // 编号为0是主用户，否则为其他用户
        return 0 == userSerialNumber;
    }

    /**
     * Starts the activity by explicit package and class name. If that app is not installed the
     * start throws; the exception is printed, so the caller gets no result for APPSERVICECODE.
     */
    protected void startAppservicePermissionActivity() {
        try {
            Intent intent = new Intent();
            intent.setClassName("com.ume.appservice", "com.ume.appservice.PermissionActivity");
            startActivityForResult(intent, APPSERVICECODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An undefined orientation counts as landscape. When no configuration is available the method
     * returns false.
     */
    protected boolean isScreenLandscape() {
        Configuration cf = getResources().getConfiguration();
        if (cf != null) {
            return cf.orientation == Configuration.ORIENTATION_UNDEFINED || cf.orientation == Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return false;
        }
    }

    /**
     * Same rule as the method above, applied to a configuration passed in by the caller, such as
     * the one given to onConfigurationChanged.
     */
    protected boolean isScreenLandscape(Configuration cf) {
        if (cf != null) {
            return cf.orientation == Configuration.ORIENTATION_UNDEFINED || cf.orientation == Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return false;
        }
    }

    private boolean needCheckGps() {
        return true;
    }

}
