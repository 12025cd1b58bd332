package io.zenderen.zenderen.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.observer.InputTextWatcher;
import app.observer.ResponseObserver;
import app.ref.ViewHolderRef;
import bindings.QrScanBinding;
import com.google.android.gms.internal.measurement.s1_2;
import config.ApiConstants;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import prefs.PreferenceUtil;
import repository.ApiRepository;

/**
 * Reads an album's serial number, typed (shown as four groups of four, '*' for the rest) or from a
 * scanned QR link, and returns it to the caller as "serialnumber" (RESULT_OK); a link without one
 * returns 2000 with "broken_link". The caller registers the serial with the server.
 */
public class QrScanActivity extends AppCompatActivity {
    public QrScanBinding binding;
    public String previousSerial = "";
    public String currentSerial = "";
    public String brokenLink = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QrScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        s1_2.W(this, "QR코드_스캔", "QrScan");
        binding.serialText.addTextChangedListener(new InputTextWatcher(this));
        binding.closeButton.setOnClickListener(v -> finish());
        binding.confirmButton.setOnClickListener(v -> {
            if (currentSerial.length() == 16) {
                setResult(RESULT_OK, new Intent().putExtra("serialnumber", currentSerial));
                finish();
            }
        });
    }

    /**
     * A scanned QR link: the server reads the serial number it carries.
     */
    public void onScanned(String link) {
        brokenLink = link;
        ApiRepository.getInstance().service.checkQrCode(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang,
                        ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), PreferenceUtil.getToken(), link)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(0, new ViewHolderRef(this), new Intent()));
    }
}
