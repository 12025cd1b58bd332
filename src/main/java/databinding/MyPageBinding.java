/*
 * Binds my_page: a profile section with image, nickname, email and a login button, above a long
 * menu of TextViews for member, album, support, device and app entries. The binding sets no
 * listeners, so each menu entry is a plain TextView reference that the owner wires to its action.
 * It is created through inflate or bind, with one lookup per field in the constructor.
 */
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
 * View binding of layout my_page: its views by id.
 */
public final class MyPageBinding {
    private final ScrollView rootView;
    public final AppCompatImageView profileImage;
    public final TextView nicknameText;
    public final TextView emailText;
    public final MaterialButton loginButton;
    /**
     * All fifteen menu fields, from memberInfoMenu to companyMenu, are TextViews, so click
     * handling attaches directly to the text views.
     */
    public final TextView memberInfoMenu;
    public final TextView pushMenu;
    public final TextView syncMenu;
    public final TextView myAlbumMenu;
    public final TextView hiddenAlbumMenu;
    public final TextView memberAlbumMenu;
    public final TextView shopMenu;
    public final TextView faqMenu;
    public final TextView noticeMenu;
    public final TextView inquiryMenu;
    public final TextView mailInquiryMenu;
    public final TextView deviceMenu;
    public final TextView settingMenu;
    public final TextView appInfoMenu;
    public final TextView companyMenu;

    private MyPageBinding(View rootView) {
        // The root must be a ScrollView, or this cast throws ClassCastException. Ids absent from
        // the layout give null fields.
        this.rootView = (ScrollView) rootView;
        this.profileImage = rootView.findViewById(R.id.profileImage);
        this.nicknameText = rootView.findViewById(R.id.nicknameText);
        this.emailText = rootView.findViewById(R.id.emailText);
        this.loginButton = rootView.findViewById(R.id.loginButton);
        this.memberInfoMenu = rootView.findViewById(R.id.memberInfoMenu);
        this.pushMenu = rootView.findViewById(R.id.pushMenu);
        this.syncMenu = rootView.findViewById(R.id.syncMenu);
        this.myAlbumMenu = rootView.findViewById(R.id.myAlbumMenu);
        this.hiddenAlbumMenu = rootView.findViewById(R.id.hiddenAlbumMenu);
        this.memberAlbumMenu = rootView.findViewById(R.id.memberAlbumMenu);
        this.shopMenu = rootView.findViewById(R.id.shopMenu);
        this.faqMenu = rootView.findViewById(R.id.faqMenu);
        this.noticeMenu = rootView.findViewById(R.id.noticeMenu);
        this.inquiryMenu = rootView.findViewById(R.id.inquiryMenu);
        this.mailInquiryMenu = rootView.findViewById(R.id.mailInquiryMenu);
        this.deviceMenu = rootView.findViewById(R.id.deviceMenu);
        this.settingMenu = rootView.findViewById(R.id.settingMenu);
        this.appInfoMenu = rootView.findViewById(R.id.appInfoMenu);
        this.companyMenu = rootView.findViewById(R.id.companyMenu);
    }

    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes are not turned into LayoutParams until it
     * is placed in a container.
     */
    public static MyPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // addView runs only for attachToParent true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.my_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyPageBinding bind(View rootView) {
        return new MyPageBinding(rootView);
    }
}
