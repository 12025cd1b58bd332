package io.zenderen.zenderen.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.observer.InputTextWatcher;
import app.observer.ResponseObserver;
import app.ref.ViewHolderRef;
import bindings.QrScanBinding;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import app.util.CommonUtils;
import config.ApiConstants;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import prefs.PreferenceUtil;
import repository.ApiRepository;

/**
 * Reads an album's serial number, typed (shown as four groups of four, '*' for the rest; returned
 * as 4000 "serialnumber" for the caller to register) or from a QR link that the camera scans
 * (RESULT_OK "serialnumber"); a link without one returns 2000 with "broken_link".
 */
public class QrScanActivity extends AppCompatActivity implements BarcodeCallback {
    public QrScanBinding binding;
    public String previousSerial = "";
    public String currentSerial = "";
    public String brokenLink = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QrScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CommonUtils.logScreen(this, "QR코드_스캔", "QrScan");
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
        binding.scanView.decodeSingle(this);
        binding.serialText.addTextChangedListener(new InputTextWatcher(this));
        binding.closeButton.setOnClickListener(v -> finish());
        binding.confirmButton.setOnClickListener(v -> {
            if (currentSerial.length() == 16) {
                setResult(4000, new Intent().putExtra("serialnumber", currentSerial));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.scanView.resume();
    }

    @Override
    protected void onPause() {
        binding.scanView.pause();
        super.onPause();
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        onScanned(result.getText());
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
