package app.listeners;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import bindings.VoicePlayerBinding;
import io.zenderen.zenderen.models.VoiceTrack;
import repository.AlbumRepository;
import repository.ApiRepository;

import java.io.File;
import java.util.ArrayList;

/**
 * State of the voice player that its listeners share (the binding is the voice player's own): the card on screen, the image to export,
 * the selection and whether the controls are shown.
 */
public abstract class HostFragment extends BaseFragment {
    public static ActivityResultLauncher loginLauncher;
    public VoicePlayerBinding binding;
    public boolean controlsVisible = true;
    public File imageFile;
    public String imageName;
    public VoiceTrack voiceTrack;
    public ApiRepository apiRepository;
    public AlbumRepository albumRepository;
    public final ArrayList selectedItems = new ArrayList();
    public String selectionKey = "";

    public abstract void saveImage();

    public abstract void refresh();

    public void exportImage() {
        saveImage();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loginLauncher = VoicePlayerFragment.galleryLauncher;
        apiRepository = ApiRepository.getInstance();
        albumRepository = listViewModel;
    }

    /**
     * The loaded card becomes the selection the options sheet acts on.
     */
    public void setVoiceTrack(VoiceTrack track) {
        voiceTrack = track;
        selectedItems.clear();
        selectedItems.add(track);
        selectionKey = String.valueOf(track.id);
    }
}
