/*
 * Exercises the three showUserAgrement overloads on the proxy that SHApplication installed. Each
 * test reads the resulting dialog through ShadowAlertDialog.
 */
package com.belnotec.yegameSdk.yegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.game.activity.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    private Activity activity;
    private IApplicationUserCallback application;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // The cast relies on the installed default proxy also implementing
        // IApplicationUserCallback.
        application = (IApplicationUserCallback) SHApplication.listener;
    }

    /**
     * Fails the test unless the latest dialog is still showing, then returns its message as text.
     */
    private static String shownMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void withoutCallbackLoadsAndShowsAllPages() {
        // With no callback, both pages are loaded and shown in page order, one per line, in the
        // form "title: address".
        application.showUserAgrement(activity, null);
        assertEquals("用户协议: https://localhost/agreement.html\n隐私政策: https://localhost/privacy.html",
                shownMessage());
    }

    @Test
    public void withCallbackAgreesAndShowsNothing() {
        // A one-element array so that the anonymous callback can record the call.
        final boolean[] agreed = {false};
        application.showUserAgrement(activity, new UserAgrementCallback() {
            @Override
            public void onAgree() {
                agreed[0] = true;
            }
        });
        // The callback runs before showUserAgrement returns, and no dialog is created.
        assertTrue(agreed[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void pageTypeLoadsOnceAndShowsThatPage() {
        // Cleared so that only this test's AgreementManager lines are counted.
        ShadowLog.clear();
        application.showUserAgrement(activity, 2);
        application.showUserAgrement(activity, 2);
        // Two lines after two calls, the same count StartTest sees for one full load, so the
        // second call loads nothing more.
        assertEquals(2, ShadowLog.getLogsForTag("AgreementManager").size());
        // Only the requested page, 2, is in the dialog.
        assertEquals("隐私政策: https://localhost/privacy.html", shownMessage());
    }
}
