/*
 * Shows a name field with cancel and confirm buttons; confirm reads the trimmed name and, when it
 * is not blank, sends the create-album request with the common request fields, the stored token,
 * the name and the optional card number. The completion lambda tells the opener through
 * resultListener and closes the dialog.
 */
package components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.DialogFragment;

import app.databinding.MyAlbumAddBinding;
import config.ApiConstants;
import dialog.ChatFragmentRef;
import io.zenderen.zenderen.R;
import prefs.PreferenceUtil;
import repository.ApiRepository;

/**
 * Creates a my album from a name (with the card of listCardNo, if any); once created the result
 * listener gets result code 5000 so the opener reloads.
 */
public class MyAlbumAddDialog extends DialogFragment {
    public ActivityResultCallback resultListener;
    public MyAlbumAddBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = MyAlbumAddBinding.inflate(inflater, container, false);
        binding.cancelButton.setOnClickListener(v -> dismiss());
        binding.confirmButton.setOnClickListener(v -> create());
        return binding.getRoot();
    }

    private void create() {
        String title = binding.titleInput.getText().toString().trim();
        // A name of only spaces trims to empty, so it shows the hint toast and sends nothing.
        if (title.isEmpty()) {
            Toast.makeText(requireContext(), R.string.my_album_name_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        // Empty string when the dialog was opened without arguments or without a listCardNo entry.
        String listCardNo = getArguments() == null ? "" : getArguments().getString("listCardNo", "");
        ChatFragmentRef.call(requireContext(), ApiRepository.getInstance().service.createMyAlbum(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION,
                ApiConstants.lang, ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), PreferenceUtil.getToken(), title, listCardNo), () -> {
            if (resultListener != null) resultListener.onActivityResult(new ActivityResult(5000, null));
            // dismissAllowingStateLoss avoids the exception dismiss throws when the reply arrives
            // after the host's state was saved.
            dismissAllowingStateLoss();
        });
    }
}
