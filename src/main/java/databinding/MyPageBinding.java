package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;

import io.zenderen.zenderen.R;

/**
 * View binding of layout my_page, as the view binding generator writes it.
 */
public final class MyPageBinding {
    private final ScrollView rootView;
    public final AppCompatImageView profileImage;
    public final TextView nicknameText;
    public final TextView emailText;
    public final MaterialButton loginButton;
    public final TextView memberInfoMenu;
    public final TextView pushMenu;
    public final TextView syncMenu;
    public final TextView myAlbumMenu;
    public final TextView faqMenu;
    public final TextView noticeMenu;
    public final TextView inquiryMenu;
    public final TextView mailInquiryMenu;
    public final TextView deviceMenu;
    public final TextView settingMenu;
    public final TextView appInfoMenu;
    public final TextView companyMenu;

    private MyPageBinding(ScrollView rootView, AppCompatImageView profileImage, TextView nicknameText, TextView emailText, MaterialButton loginButton, TextView memberInfoMenu, TextView pushMenu, TextView syncMenu, TextView myAlbumMenu, TextView faqMenu, TextView noticeMenu, TextView inquiryMenu, TextView mailInquiryMenu, TextView deviceMenu, TextView settingMenu, TextView appInfoMenu, TextView companyMenu) {
        this.rootView = rootView;
        this.profileImage = profileImage;
        this.nicknameText = nicknameText;
        this.emailText = emailText;
        this.loginButton = loginButton;
        this.memberInfoMenu = memberInfoMenu;
        this.pushMenu = pushMenu;
        this.syncMenu = syncMenu;
        this.myAlbumMenu = myAlbumMenu;
        this.faqMenu = faqMenu;
        this.noticeMenu = noticeMenu;
        this.inquiryMenu = inquiryMenu;
        this.mailInquiryMenu = mailInquiryMenu;
        this.deviceMenu = deviceMenu;
        this.settingMenu = settingMenu;
        this.appInfoMenu = appInfoMenu;
        this.companyMenu = companyMenu;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static MyPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyPageBinding bind(View rootView) {
        return new MyPageBinding((ScrollView) rootView, rootView.findViewById(R.id.profileImage), rootView.findViewById(R.id.nicknameText), rootView.findViewById(R.id.emailText), rootView.findViewById(R.id.loginButton), rootView.findViewById(R.id.memberInfoMenu), rootView.findViewById(R.id.pushMenu), rootView.findViewById(R.id.syncMenu), rootView.findViewById(R.id.myAlbumMenu), rootView.findViewById(R.id.faqMenu), rootView.findViewById(R.id.noticeMenu), rootView.findViewById(R.id.inquiryMenu), rootView.findViewById(R.id.mailInquiryMenu), rootView.findViewById(R.id.deviceMenu), rootView.findViewById(R.id.settingMenu), rootView.findViewById(R.id.appInfoMenu), rootView.findViewById(R.id.companyMenu));
    }
}
