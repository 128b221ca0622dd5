/*
 * Marks on creation that this page is pending, then waits for one of its two buttons. The ok
 * button clears the mark and returns the experience code to the caller; the cancel button only
 * finishes.
 */
package com.st.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.st.R;
import com.st.config.mmkv.MmkvMgr;
import com.st.helper.SecondAgreementHelper;

/**
 * Shown on a samsung channel to a user who refused the agreement: agreeing answers
 * SecondAgreementHelper.SAMSUNG_EXPERIENCE_CODE; refusing again closes it and later launches come straight
 * here ("show_samsung_page").
 */
public class SamsungDisagreeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fhad_activity_samsung_disagree);
        // A missing extra reads as 0, and then the layout's own icon is kept.
        int res = getIntent().getIntExtra("samsungRes", 0);
        if (res != 0) {
            ((ImageView) findViewById(R.id.iv_icon)).setImageResource(res);
        }
        MmkvMgr.get().setBooleanValue("show_samsung_page", true);
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            MmkvMgr.get().setBooleanValue("show_samsung_page", false);
            setResult(SecondAgreementHelper.SAMSUNG_EXPERIENCE_CODE);
            finish();
        });
        // There is no setResult here, so the caller gets the activity's default cancelled result
        // and the mark set above stays.
        findViewById(R.id.btn_cancel).setOnClickListener(v -> finish());
    }
}
