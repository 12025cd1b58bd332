/*
 * Handles clicks on the my-page menu, with one listener instance per menu entry, chosen by mode.
 * Mode 0 opens a sync dialog and mode 1 a three-item chooser. Modes 2 to 9 and the default each
 * log a menu event and navigate to a screen through the shared navigator. The album entry is the
 * only case that can stop early, showing a toast instead of navigating.
 */
package app.listeners;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import app.observer.ActionClickListener;
import app.util.AppUtils;

import app.util.CommonUtils;
import core.AppInstance;

import io.zenderen.zenderen.fragment.MyPageFragment;
import io.zenderen.zenderen.models.ProfileInfo;

public final class MyPageMenuClickListener implements View.OnClickListener {
    /**
     * Menu entry index; any value above 9 falls to the last entry.
     */
    public final int mode;
    public final MyPageFragment fragment;

    public MyPageMenuClickListener(MyPageFragment myPageFragment, int mode) {
        this.mode = mode;
        this.fragment = myPageFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AppUtils.showSyncDialog(this.fragment.getParentFragmentManager(), "A2O");
                return;
            case 1:
                // The array order sets the index that ActionClickListener receives: 0, 1 or 2.
                String[] strArr = {this.fragment.resources().getString(2132017970), this.fragment.resources().getString(2132017972), this.fragment.resources().getString(2132017971)};
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.activity);
                builder.setTitle(this.fragment.resources().getString(2132017969));
                builder.setItems(strArr, new ActionClickListener(9, this.fragment));
                builder.create().show();
                return;
            case 2:
                MyPageFragment myPageFragment = this.fragment;
                CommonUtils.logEvent(myPageFragment.activity, "마이페이지", "나의앨범");
                ProfileInfo profileInfo = this.fragment.profile;
                // The toast appears only when a profile is loaded and reports zero albums; with no
                // profile yet, the album screen opens anyway.
                if (profileInfo != null && profileInfo.albumCount == 0) {
                    CommonUtils.showToast(myPageFragment.activity, myPageFragment.resources().getString(2132017812));
                    return;
                } else {
                    AppInstance.get().navigate(2131362946, null);
                    return;
                }
            case 3:
                CommonUtils.logEvent(this.fragment.activity, "마이페이지", "자주_묻는_질문");
                AppInstance.get().navigate(2131362244, null);
                return;
            case 4:
                CommonUtils.logEvent(this.fragment.activity, "마이페이지", "공지사항");
                AppInstance.get().navigate(2131362970, null);
                return;
            case 5:
                CommonUtils.logEvent(this.fragment.activity, "마이페이지", "문의");
                AppInstance.get().navigate(2131362469, null);
                return;
            case 6:
                CommonUtils.logEvent(this.fragment.activity, "마이페이지", "문의(메일)");
                AppInstance.get().navigate(2131362471, null);
                return;
            case 7:
                CommonUtils.logEvent(this.fragment.activity, "마이페이지", "등록_기기_관리");
                AppInstance.get().navigate(2131362126, null);
                return;
            case 8:
                CommonUtils.logEvent(this.fragment.activity, "마이페이지", "설정");
                AppInstance.get().navigate(2131363115, null);
                return;
            case 9:
                CommonUtils.logEvent(this.fragment.activity, "마이페이지", "앱_정보");
                AppInstance.get().navigate(2131361920, null);
                return;
            default:
                CommonUtils.logEvent(this.fragment.activity, "마이페이지", "회사소개");
                // Unlike the other entries, this one passes arguments: page type "ZENDEREN" and
                // fromMenu set to true.
                Bundle bundle = new Bundle();
                bundle.putString("pagetype", "ZENDEREN");
                bundle.putBoolean("fromMenu", true);
                AppInstance.get().navigate(2131363565, bundle);
                return;
        }
    }
}
