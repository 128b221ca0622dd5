/*
 * Starts Robolectric with the app's manifest. It checks that the application object is the app's
 * own class, that its static context is that same object, and that three resource ids resolve to
 * the expected entry names.
 */
package com.renbetia.haibatianqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theManifestsApplicationStartsAndTheTableHoldsTheFirstCommitsIds() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SmLakeApplication);
        assertSame(app, SmLakeApplication.getContext());
        assertEquals("app_name", app.getResources().getResourceEntryName(R.string.app_name));
        assertEquals("AppTheme", app.getResources().getResourceEntryName(R.style.AppTheme));
        assertEquals("ic_launcher", app.getResources().getResourceEntryName(R.mipmap.ic_launcher));
    }
}
