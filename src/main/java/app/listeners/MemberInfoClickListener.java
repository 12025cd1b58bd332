/*
 * Handles clicks on the member-profile edit screen of a MemberInfoFragment, with kind, fixed per
 * instance, picking the action. One action sends a nickname check through the fragment's
 * DataRepository. Others clear or reveal an input's text through its paired button, open a
 * bottom-sheet list of choices marked against member.memberType, request a profile update, log
 * out, or navigate to another destination. The branches work on state held by the fragment, such
 * as its binding, member, viewModel, itemList, pendingItems and disposables.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import config.ApiConstants;
import app.common.DialogHelper;
import core.AppInstance;
import app.databinding.MemberInfoBinding;
import app.handler.ResultHandler;
import app.observer.DialogDismissListener;
import app.observer.MemberItemListener;
import prefs.PreferenceUtil;
import app.util.AppUtils;
import app.util.CommonUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.models.MemberEntry;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import io.reactivex.rxjava3.schedulers.Schedulers;
import repository.ApiRepository;
import repository.DataRepository;

public final class MemberInfoClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 11 have their own cases, and any other value runs
     * the default navigation branch.
     */
    public final int kind;
    public final MemberInfoFragment fragment;

    public MemberInfoClickListener(MemberInfoFragment fragment, int i2) {
        this.kind = i2;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        MemberInfoFragment infoFragment = this.fragment;
        switch (kind) {
            case 0:
                // The analytics event is logged before the request, whatever the request's
                // outcome.
                CommonUtils.logEvent(infoFragment.activity, "개인정보수정", "수정하기");
                // Both errors are cleared before the request is sent, so no values from an
                // earlier run remain while it is pending.
                infoFragment.mismatchError = null;
                infoFragment.checkError = null;
                DataRepository dataRepository = infoFragment.viewModel;
                // member.nickname must be non-null and is trimmed before the check. The request
                // subscribes on Schedulers.io(), and its result is delivered on
                // AndroidSchedulers.mainThread().
                Single singleSubscribeOn = dataRepository.repository.api.checkNickname(infoFragment.member.nickname.trim(), PreferenceUtil.getToken()).subscribeOn(Schedulers.io());
                // MemberInfoMapper converts the API answer upstream of observeOn, on the thread
                // the request emits from. MemberUpdateObserver with kind 2 then receives the
                // mapped value on the main thread.
                MemberInfoMapper memberInfoMapper = new MemberInfoMapper(infoFragment, 0);
                SingleMap singleMap = new SingleMap(singleSubscribeOn, memberInfoMapper);
                Single single = singleMap.observeOn(AndroidSchedulers.mainThread());
                MemberUpdateObserver updateObserver = new MemberUpdateObserver(infoFragment, 2);
                single.subscribe(updateObserver);
                // The observer is added to disposables after subscribing, so the pending check can
                // be disposed together with the fragment's other subscriptions.
                infoFragment.disposables.add(updateObserver);
                return;
            case 1: {
                MemberInfoBinding binding = infoFragment.binding;
                // Cases 1, 2, 3 and 7 each hand an input and its clear button to
                // AppUtils.clearText. Cases 9 and 10 pass the two password fields and their
                // toggles to togglePasswordVisibility instead.
                AppUtils.clearText(binding.passwordInput, binding.passwordClear);
                return;
            }
            case 2: {
                MemberInfoBinding binding = infoFragment.binding;
                AppUtils.clearText(binding.passwordConfirmInput, binding.passwordConfirmClear);
                return;
            }
            case 3: {
                MemberInfoBinding binding = infoFragment.binding;
                AppUtils.clearText(binding.nameInput, binding.nameClear);
                return;
            }
            case 4:
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(infoFragment.activity, 2132082986);
                bottomSheetDialog.setContentView(2131558457);
                bottomSheetDialog.show();
                // The row container, title and close button are looked up in the sheet's content
                // and cast without null checks, so the layout must contain all three.
                LinearLayoutCompat linearLayout = (LinearLayoutCompat) bottomSheetDialog.findViewById(2131362091);
                TextView textView = (TextView) bottomSheetDialog.findViewById(2131363263);
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) bottomSheetDialog.findViewById(2131362368);
                textView.setText(infoFragment.getResources().getString(2132017800));
                // Clearing all four compound drawables leaves the title as plain text.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // One row is built per itemList index, but each row's label and value are read
                // from pendingItems at that index. pendingItems must therefore hold at least as
                // many entries as itemList.
                for (int i2 = 0; i2 < infoFragment.itemList.size(); i2++) {
                    LinearLayoutCompat llItem = new LinearLayoutCompat(infoFragment.activity, null);
                    DialogHelper.getInstance();
                    Activity context = infoFragment.activity;
                    // A row is drawn as chosen when member.memberType equals that entry's value.
                    DialogHelper.addChoiceRow(context, llItem, Boolean.valueOf(infoFragment.member.memberType.equals(((MemberEntry) infoFragment.pendingItems.get(i2)).getValue())), ((MemberEntry) infoFragment.pendingItems.get(i2)).getLabel());
                    // MemberItemListener with kind 3 receives the row index and the sheet.
                    llItem.setOnClickListener(new MemberItemListener(infoFragment, i2, bottomSheetDialog, 3));
                    linearLayout.addView(llItem);
                }
                // The close button dismisses the sheet through DialogDismissListener with kind 8.
                appCompatImageButton.setOnClickListener(new DialogDismissListener(8, bottomSheetDialog));
                return;
            case 5:
                // Cases 5 and 8 both call requestProfileUpdate and differ only in the flag: true
                // here and false in case 8.
                infoFragment.requestProfileUpdate(true);
                return;
            case 6:
                // The fragment is used through its BaseFragment type. The logout call is queued
                // with enqueue, and its answer goes to ResultHandler with kind 12.
                BaseFragment baseFragment = infoFragment;
                CommonUtils.logEvent(baseFragment.activity, "개인정보수정", "로그아웃");
                DataRepository dataRepository2 = baseFragment.viewModel;
                // The logout request carries the device token from PreferenceUtil and the device
                // model, OS version and device id from ApiConstants. It also carries connection
                // info from CommonUtils and three fixed client values.
                String deviceToken = PreferenceUtil.getDeviceToken();
                ApiRepository apiRepository = dataRepository2.repository;
                String deviceModel = ApiConstants.deviceModel;
                String osVersion = ApiConstants.osVersion;
                String deviceId = ApiConstants.deviceId;
                String clientInfo = CommonUtils.getConnection();
                apiRepository.api.logout("A2O", "a", "1.0.3", deviceModel, osVersion, deviceId, clientInfo, deviceToken).enqueue(new ResultHandler(12, baseFragment));
                return;
            case 7: {
                MemberInfoBinding binding = infoFragment.binding;
                AppUtils.clearText(binding.emailInput, binding.emailClear);
                return;
            }
            case 8:
                infoFragment.requestProfileUpdate(false);
                return;
            case 9: {
                MemberInfoBinding binding = infoFragment.binding;
                AppUtils.togglePasswordVisibility(binding.passwordInput, binding.passwordToggle);
                return;
            }
            case 10: {
                MemberInfoBinding binding = infoFragment.binding;
                AppUtils.togglePasswordVisibility(binding.passwordConfirmInput, binding.passwordConfirmToggle);
                return;
            }
            case 11:
                infoFragment.getClass();
                return;
            default:
                // Any kind outside 0 to 11 logs an event and navigates to a fixed destination with
                // no arguments through the shared AppInstance.
                CommonUtils.logEvent(infoFragment.activity, "개인정보수정", "탈퇴하기");
                AppInstance.getInstance().navigate(2131362837, null);
                return;
        }
    }
}
