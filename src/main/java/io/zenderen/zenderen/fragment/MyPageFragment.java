/*
 * Builds the member's page. onCreate makes the progress dialog and registers four launchers, each
 * with a MyPageResultCallback of its own type: 0 log-in, 1 crop, 2 gallery, 3 camera. Eleven views
 * share MyPageMenuClickListener, told apart by index, and five others navigate directly. refresh
 * uses the saved session to choose between showing the log-in button and fetching the profile,
 * which showProfile draws. onImageSelected starts the square crop, whose result goes to callback
 * type 1.
 */
package io.zenderen.zenderen.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import app.listeners.BaseFragment;
import app.listeners.MyPageMenuClickListener;
import app.listeners.MyPageResultCallback;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;

import core.AppInstance;

import databinding.MyPageBinding;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.models.ProfileInfo;

import java.io.File;

import prefs.PreferenceUtil;

import repository.DataRepository;

/**
 * My page: the profile and its image, and the menu of member screens. Without a session it offers
 * the log-in, after which the page and the player refresh.
 */
public class MyPageFragment extends BaseFragment {
    public MyPageBinding binding;
    public DataRepository dataRepository;
    public ProfileInfo profile;
    public ProgressDialog loadingDialog;
    public DisposableSingleObserver disposable;
    public ActivityResultLauncher<Intent> loginLauncher, cameraLauncher, cropLauncher;
    public ActivityResultLauncher<PickVisualMediaRequest> galleryLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // dataRepository and viewModel are the same object.
        dataRepository = viewModel;
        loadingDialog = new ProgressDialog(activity);
        // Launchers are registered in onCreate, before the fragment starts, as the Activity Result
        // API requires.
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MyPageResultCallback(this, 0));
        cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MyPageResultCallback(this, 1));
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new MyPageResultCallback(this, 2));
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MyPageResultCallback(this, 3));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = MyPageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The array position is the listener's type: 0 sync, 1 profile image, on through 10
        // company.
        View[] menu = {binding.syncMenu, binding.profileImage, binding.myAlbumMenu, binding.faqMenu, binding.noticeMenu,
                binding.inquiryMenu, binding.mailInquiryMenu, binding.deviceMenu, binding.settingMenu, binding.appInfoMenu, binding.companyMenu};
        for (int i = 0; i < menu.length; i++) {
            menu[i].setOnClickListener(new MyPageMenuClickListener(this, i));
        }
        binding.memberInfoMenu.setOnClickListener(v -> AppInstance.getNavigator().navigate(R.id.memberInfoFragment));
        binding.pushMenu.setOnClickListener(v -> AppInstance.getNavigator().navigate(R.id.memberPushFragment));
        binding.hiddenAlbumMenu.setOnClickListener(v -> AppInstance.getNavigator().navigate(R.id.albumHiddenFragment));
        binding.memberAlbumMenu.setOnClickListener(v -> AppInstance.getNavigator().navigate(R.id.memberAlbumFragment));
        // The shop opens on category 1, passed as category_no.
        Bundle shop = new Bundle();
        shop.putInt("category_no", 1);
        binding.shopMenu.setOnClickListener(v -> AppInstance.getNavigator().navigate(R.id.shopCategoryProductFragment, shop));
        binding.loginButton.setOnClickListener(v -> {
            // The progress dialog is shown before the log-in screen starts; the result returns to
            // callback type 0.
            loadingDialog.show();
            loginLauncher.launch(new Intent(activity, IntroActivity.class));
        });
        // Runs on each view creation, so the page matches the current session.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog lives as long as the fragment rather than its view, so it is dismissed here,
        // and any subscription held in disposable is disposed too.
        loadingDialog.dismiss();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Loads the profile again, e.g. after the log-in or a new image.
     */
    public void refresh() {
        // Without a session, only the log-in button is shown and no profile is requested.
        boolean loggedIn = PreferenceUtil.isLoggedIn();
        binding.loginButton.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        if (loggedIn) {
            viewModel.getProfile().observe(getViewLifecycleOwner(), this::showProfile);
        }
    }

    private void showProfile(ProfileInfo p) {
        profile = p;
        // profile is stored even when null. The views are updated only when there is data and the
        // view still exists.
        if (p != null && binding != null) {
            binding.nicknameText.setText(p.nickname);
            binding.emailText.setText(p.email);
            showProfileImage(p.image);
        }
    }

    /**
     * Shows the member's image, or the placeholder when there is none.
     */
    public void showProfileImage(String url) {
        // Null and empty URLs both fall back to placeholder_cover.
        if (url != null && !url.isEmpty()) {
            Glide.with(this).load(url).into(binding.profileImage);
        } else {
            binding.profileImage.setImageResource(R.drawable.placeholder_cover);
        }
    }

    /**
     * Crops the picked image to a square in a new file of the cache; the crop's result uploads it.
     */
    public void onImageSelected(Uri uri) {
        loadingDialog.show();
        // The current time in the name gives each crop its own file, so an earlier crop is not
        // overwritten.
        File file = new File(activity.getCacheDir(), "profile_" + System.currentTimeMillis() + ".jpg");
        // UCrop builds the crop Intent with a 1:1 aspect ratio, writing to the file's Uri.
        cropLauncher.launch(UCrop.of(uri, Uri.fromFile(file)).withAspectRatio(1, 1).getIntent(activity));
    }
}
