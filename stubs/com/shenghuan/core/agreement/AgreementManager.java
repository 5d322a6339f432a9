/*
 * Stand-in for the agreement module (com.shenghuan.core), which cannot be had here: a small working
 * replacement that keeps the loaded agreement pages and shows them in a dialog on the activity.
 */
package com.shenghuan.core.agreement;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class AgreementManager {
    private static final String TAG = "AgreementManager";
    private static final AgreementManager INSTANCE = new AgreementManager();

    public static AgreementManager getInstance() {
        return INSTANCE;
    }

    private final Map<Integer, String> pages = new TreeMap<>();

    public void addPage(int pageType, String title, String url) {
        Log.i(TAG, "addPage " + pageType + " " + url);
        pages.put(pageType, title + ": " + url);
    }

    /**
     * Shows all the loaded pages.
     */
    public void showAgreement(Activity activity) {
        show(activity, String.join("\n", pages.values()));
    }

    /**
     * Shows the page of that type, or nothing when no such page was loaded.
     */
    public void showAgreement(Activity activity, int pageType) {
        String page = pages.get(pageType);
        if (page != null) {
            show(activity, page);
        }
    }

    private void show(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setTitle("用户协议")
                .setMessage(message)
                .setPositiveButton("同意", null)
                .show();
    }
}
