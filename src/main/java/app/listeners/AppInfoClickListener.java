/*
 * Handles taps on the app-info entries, with the index given at construction picking the action.
 * Indexes 0, 1 and 2 log an event and open a named document through AppinfoFragment.showDocument.
 * Any other index logs an event and opens a store page chosen by which package installed the app.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.CommonUtils;
import io.zenderen.zenderen.fragment.AppinfoFragment;

import config.AppConfig;

public final class AppInfoClickListener implements View.OnClickListener {
    public final int index;
    public final AppinfoFragment fragment;

    public AppInfoClickListener(AppinfoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppinfoFragment fragment = this.fragment;
        // Any index other than 0, 1 or 2, negative ones included, reaches the default branch.
        switch (index) {
            case 0:
                // Each branch first hands two fixed labels to CommonUtils.logEvent, then acts.
                CommonUtils.logEvent(fragment.activity, "앱정보", "이용약관");
                AppinfoFragment.showDocument("GUIDE");
                return;
            case 1:
                CommonUtils.logEvent(fragment.activity, "앱정보", "개인정보_처리방침");
                AppinfoFragment.showDocument("PRIVACY");
                return;
            case 2:
                CommonUtils.logEvent(fragment.activity, "앱정보", "오픈소스_라이선스");
                AppinfoFragment.showDocument("OPENSOURCE");
                return;
            default:
                CommonUtils.logEvent(fragment.activity, "앱정보", "버전_업데이트");
                // ACTION_VIEW lets the system pick whichever app handles the chosen URI.
                Intent intent = new Intent("android.intent.action.VIEW");
                Context context = fragment.activity;
                // Null when no installer package is recorded for this app.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                String str = installerPackageName == null ? AppConfig.getInstance().marketUrl : installerPackageName.equals("com.skt.skaf.A000Z00040") ? "https://onesto.re/0000769478" : "market://details?id=io.zenderen.a2o";
                intent.setData(Uri.parse(str));
                fragment.startActivity(intent);
                return;
        }
    }
}
