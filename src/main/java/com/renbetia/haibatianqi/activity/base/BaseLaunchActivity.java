/*
 * Base for launch screens. Subclasses supply the layout and two view hooks, and this class orders
 * their setup, closes repeat launcher starts, and handles leaving the app. onCreate sets the
 * layout and calls preInitViews at once, while initViews is deferred through the decor view and
 * the handler so it runs after onCreate returns. Back press shows a quit advert when the ad
 * database has one; otherwise it needs a second press within 3 seconds. Both paths can end the
 * process with System.exit(0).
 */
package com.renbetia.haibatianqi.activity.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.activity.BaseActivity;
import com.renbetia.haibatianqi.activity.NewMainActivity;
import com.renbetia.haibatianqi.utils.StatusBarCompat;
import com.renbetia.helper.CommonAdvertHelper;
import com.st.bean.AdvMsgBean;
import com.st.db.AdDbHelper;
import com.st.helper.ad.AdLoadCallback;

public abstract class BaseLaunchActivity extends BaseActivity {

    private static final String TAG = "BaseLaunchActivity";
    public static final Class<?> MAIN_ACTIVITY_CLS = NewMainActivity.class;
    private Toast mBackToast;

    private Handler handler = new Handler();

    private String[] allPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Posted to handler once the decor view's first queued runnable runs, so the subclass's
     * initViews runs after preInitViews.
     */
    private Runnable bootRun = new Runnable() {
        @Override
        public void run() {
            initViews();
        }
    };

    protected abstract int getLayoutId();
    protected abstract void initViews();
    protected abstract void preInitViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.fullStatus(this, true);
        setContentView(getLayoutId());
        preInitViews();

        // The decor view runs posted work only after the view is attached. That delays initViews
        // until the window is in place, one step later than preInitViews.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                handler.post(bootRun);
                getWindow().getDecorView().removeCallbacks(this);
            }
        });

        Log.d(TAG, "taskId: " + getTaskId());
        // Only a start carrying both ACTION_MAIN and CATEGORY_LAUNCHER is closed. Other starts of
        // this screen above an existing root are kept.
        if (!isTaskRoot()) {
            // 不是任务栈根且由启动器再次启动时，关闭当前页面
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        }
    }

    /**
     * With NEW_TASK together with CLEAR_TOP, any screens sitting above an existing instance of cls
     * in its task are removed before it is shown.
     */
    private void startAct(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2222 with any result other than RESULT_OK closes this screen; every other
        // result goes to the default handling.
        if (requestCode == 2222 && resultCode != Activity.RESULT_OK) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Time of the last press that showed the hint. The starting value of 0 makes the first press
     * always count as a first press.
     */
    private long mBackTime = 0;

    @Override
    public void onBackPressed() {
        // A quit advert is shown only when the ad database returns one and this screen is not
        // already finishing; otherwise the double-press hint is used.
        AdvMsgBean advMsgBean = AdDbHelper.searchQuitAdvertBySite();
        if (advMsgBean != null && !isFinishing()) {
            showQuitNewPageAdvert(advMsgBean);
        } else {
            exitHint();
        }
    }

    private void exitHint() {
        long curTime = System.currentTimeMillis();
        // For example, a press at t=10000 shows the toast and records the time. A press at 12000
        // differs by 2000, which is at most 3000, so the app exits. A press at 14000 instead would
        // show the toast again.
        if ((curTime - mBackTime) > 3000) {
            mBackToast = Toast.makeText(BaseLaunchActivity.this, R.string.zas_press_again, Toast.LENGTH_SHORT);
            mBackToast.show();
            mBackTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
            if (mBackToast != null) {
                mBackToast.cancel();
            }
            try {
                // This stops the whole process, not only this activity, right after the normal
                // back handling.
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showQuitNewPageAdvert(AdvMsgBean advMsgBean) {
        CommonAdvertHelper.showQuitNewPageAdvert(this, advMsgBean, new AdLoadCallback() {
            @Override
            public void onOver() {
                // 退出APP
                System.exit(0);
            }
        });
    }
}
