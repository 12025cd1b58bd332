package app.listeners;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.util.CommonUtils;

import config.ApiConstants;
import app.common.DialogHelper;
import dialog.SheetDialog;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.models.MemberEntry;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.observer.DialogDismissListener;
import app.observer.MemberItemListener;
import repository.DataRepository;
import app.util.AppUtils;

import java.util.Objects;

/**
 * Dispatches clicks on the first join screen by the action code given at construction. Cases cover
 * back navigation, showing input fields, a member picker sheet, password visibility, keeping the
 * agreement checkboxes in step, terms and privacy pages in WebviewActivity, and submitting the
 * form. Submit copies the trimmed email, password and phone into profileInfo. It then chains an
 * email check and two JoinStep flat-maps on the IO scheduler, maps the result with a further
 * JoinStep, and delivers it on the main thread to a JoinCheckObserver held in the fragment's
 * disposables. Several codes share a body, so different views act the same.
 */
public final class JoinClickListener implements View.OnClickListener {

    /**
     * Codes 0 to 24 each have their own case, and any other value submits the form.
     */
    public final int action;
    public final JoinFragment01 fragment;

    public JoinClickListener(JoinFragment01 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                fragment.activity.onBackPressed();
                break;

            case 1:
                // Passes the field and its hint view to AppUtils.showEditField; cases 2, 3 and 15
                // do the same for the confirm, phone and email pairs.
                AppUtils.showEditField(
                        fragment.binding.passwordField, fragment.binding.passwordHint);
                break;

            case 2:
                AppUtils.showEditField(
                        fragment.binding.confirmField, fragment.binding.confirmHint);
                break;

            case 3:
                AppUtils.showEditField(
                        fragment.binding.phoneField, fragment.binding.phoneHint);
                break;

            // Member picker dialog
            case 4:
                JoinFragment01 dialogFragment = fragment;
                // Hides the keyboard before the bottom sheet opens.
                dialogFragment.hideKeyboard(view);
                final SheetDialog sheet = new SheetDialog(dialogFragment.activity, R.style.BottomSheetDialog);
                sheet.setContentView(R.layout.dialog_profile_list);
                sheet.show();
                LinearLayoutCompat itemList = sheet.findViewById(R.id.item_list);
                TextView topTitle = sheet.findViewById(R.id.top_title);
                AppCompatImageButton closeButton = sheet.findViewById(R.id.close_button);
                topTitle.setText(dialogFragment.getResources().getString(R.string.select_member));
                // Clears any compound drawables the layout may give the sheet title.
                topTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                // Adds one row per member, and each row's click listener carries the sheet, the
                // row index i and code 2.
                for (int i = 0; i < dialogFragment.memberList.size(); i++) {
                    final LinearLayoutCompat linearCompat = new LinearLayoutCompat(dialogFragment.activity, null);
                    DialogHelper.getInstance().addChoiceRow(
                            dialogFragment.activity, linearCompat,
                            dialogFragment.profileInfo.memberId.equals(((MemberEntry) dialogFragment.memberEntries.get(i)).getId()),
                            ((MemberEntry) dialogFragment.memberEntries.get(i)).getName());
                    linearCompat.setOnClickListener(new MemberItemListener(dialogFragment, sheet, i, 2));

                    itemList.addView(linearCompat);
                }

                closeButton.setOnClickListener(new DialogDismissListener(7, sheet));
                break;

            case 5:
                // Toggles the password field's visibility together with its toggle view; case 6
                // does the same for the confirm field.
                AppUtils.togglePasswordVisibility(fragment.binding.passwordField, fragment.binding.passwordToggle);
                break;

            case 6:
                AppUtils.togglePasswordVisibility(fragment.binding.confirmField, fragment.binding.confirmToggle);
                break;

            // performClick toggles termsCheck and fires its click listener, so clicking this view
            // acts like clicking the box; cases 16 to 22 forward to their boxes the same way.
            case 7: fragment.binding.termsCheck.performClick(); break;

            // 8-11: the "agree to all" box follows the four single boxes
            case 8:
                JoinFragment01 check1 = fragment;
                // Example: with terms, privacy and marketing checked but thirdParty not, the
                // result is false and the all box is cleared. setChecked fires no click listener,
                // so this update does not in turn reset the single boxes.
                check1.binding.allAgreeCheck.setChecked(check1.binding.termsCheck.isChecked() && check1.binding.privacyCheck.isChecked() && check1.binding.marketingCheck.isChecked() && check1.binding.thirdPartyCheck.isChecked());
                break;

            case 9:
                JoinFragment01 check2 = fragment;
                check2.binding.allAgreeCheck.setChecked(check2.binding.termsCheck.isChecked() && check2.binding.privacyCheck.isChecked() && check2.binding.marketingCheck.isChecked() && check2.binding.thirdPartyCheck.isChecked());
                break;

            case 10:
                JoinFragment01 check3 = fragment;
                check3.binding.allAgreeCheck.setChecked(check3.binding.termsCheck.isChecked() && check3.binding.privacyCheck.isChecked() && check3.binding.marketingCheck.isChecked() && check3.binding.thirdPartyCheck.isChecked());
                break;

            case 11:
                JoinFragment01 check4 = fragment;
                check4.binding.allAgreeCheck.setChecked(check4.binding.termsCheck.isChecked() && check4.binding.privacyCheck.isChecked() && check4.binding.marketingCheck.isChecked() && check4.binding.thirdPartyCheck.isChecked());
                break;

            // Cases 12 and 13 both forward to the all box, so either view toggles it and fires its
            // click listener.
            case 12: fragment.binding.allAgreeCheck.performClick(); break;

            case 13: fragment.binding.allAgreeCheck.performClick(); break;

            // "Agree to all" sets every single box
            case 14:
                JoinFragment01 fragment2 = fragment;
                // A CheckBox toggles before its click listener runs, so this reads the new state
                // and copies it to all four boxes; setChecked fires no click listeners, so cases 8
                // to 11 are not re-run.
                boolean checked = fragment2.binding.allAgreeCheck.isChecked();
                fragment2.binding.termsCheck.setChecked(checked);
                fragment2.binding.privacyCheck.setChecked(checked);
                fragment2.binding.marketingCheck.setChecked(checked);
                fragment2.binding.thirdPartyCheck.setChecked(checked);
                break;

            case 15:
                AppUtils.showEditField(
                        fragment.binding.emailField, fragment.binding.emailHint);
                break;

            case 16: fragment.binding.termsCheck.performClick(); break;

            case 17: fragment.binding.privacyCheck.performClick(); break;

            case 18: fragment.binding.privacyCheck.performClick(); break;

            case 19: fragment.binding.marketingCheck.performClick(); break;

            case 20: fragment.binding.marketingCheck.performClick(); break;

            case 21: fragment.binding.thirdPartyCheck.performClick(); break;

            case 22: fragment.binding.thirdPartyCheck.performClick(); break;

            case 23:
                JoinFragment01 webFragment = fragment;
                Intent intent = new Intent(webFragment.activity, WebviewActivity.class);
                // Extras for WebviewActivity: a close-button flag, the page title and the URL.
                intent.putExtra("show_close", true);
                intent.putExtra("title", webFragment.getResources().getString(R.string.member_terms));
                // The URL is baseUrl plus the terms path, fixed app, OS and version query values,
                // the current ApiConstants.language, and type=agreement; case 24 builds the same
                // URL with type=privacy.
                intent.putExtra("url", ApiConstants.baseUrl + "customer/terms?app=A2O&os=a&version=1.0.3&lang=" +
                        ApiConstants.language +
                        "&type=agreement");
                webFragment.startActivity(intent);
                break;

            case 24:
                JoinFragment01 privacyFragment = fragment;
                Intent privacyIntent = new Intent(privacyFragment.activity, WebviewActivity.class);
                privacyIntent.putExtra("show_close", true);
                privacyIntent.putExtra("title", privacyFragment.getResources().getString(R.string.member_privacy));
                privacyIntent.putExtra("url", ApiConstants.baseUrl + "customer/terms?app=A2O&os=a&version=1.0.3&lang=" +
                        ApiConstants.language +
                        "&type=privacy");
                privacyFragment.startActivity(privacyIntent);
                break;

            // Submit: email check, then the two join steps, then the result
            default:
                JoinFragment01 submitFragment = fragment;
                CommonUtils.logEvent(submitFragment.activity, "회원가입_01", "회원가입하기");
                // Clears all four error fields so results from an earlier submit or focus check do
                // not carry over.
                submitFragment.emailError = null;
                submitFragment.passwordError = null;
                submitFragment.confirmError = null;
                submitFragment.phoneError = null;
                Editable emailText = submitFragment.binding.emailField.getText();
                // getText can return null, so this throws at once instead of failing inside the
                // chain.
                Objects.requireNonNull(emailText);
                String email = emailText.toString().trim();
                // The trimmed values are written to profileInfo before the chain starts, and the
                // email check below reads the email back from there.
                submitFragment.profileInfo.email = email;
                Editable passwordText = submitFragment.binding.passwordField.getText();
                Objects.requireNonNull(passwordText);
                String password = passwordText.toString().trim();
                submitFragment.profileInfo.password = password;
                Editable phoneText = submitFragment.binding.phoneField.getText();
                Objects.requireNonNull(phoneText);
                String phone = phoneText.toString().trim();
                submitFragment.profileInfo.phone = phone;
                DataRepository repository = submitFragment.dataRepository;
                String checkedEmail = submitFragment.profileInfo.email.trim();
                // Only this first request gets subscribeOn(IO); the flat-mapped steps run on
                // whatever thread delivers the previous result. JoinStep codes 2 and 3 each supply
                // the next Single, and code 4 maps the last result.
                Single emailCheck = repository.client.service.checkEmail(checkedEmail).subscribeOn(Schedulers.io());
                SingleFlatMap firstStep = new SingleFlatMap<>(emailCheck, new JoinStep(submitFragment, 2));
                SingleFlatMap secondStep = new SingleFlatMap<>(firstStep, new JoinStep(submitFragment, 3));
                // observeOn moves the final value, and an error from any step, to the main thread
                // for the observer.
                Single joinResult = new SingleMap<>(secondStep, new JoinStep(submitFragment, 4)).observeOn(AndroidSchedulers.mainThread());
                // Code 0 marks the submit result for JoinCheckObserver. The email and password focus
                // checks use 2 and 3.
                JoinCheckObserver callback = new JoinCheckObserver(submitFragment, 0);
                joinResult.subscribe(callback);
                // Held in the fragment's disposables, so the fragment can dispose the chain
                // together with its other subscriptions.
                submitFragment.disposables.add(callback);
                break;
        }
    }
}
