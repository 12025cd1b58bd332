/*
 * Holds the static request fields and device details read at class load, plus the operator fields
 * filled by init and the connection type worked out on each call.
 */
package config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import io.zenderen.zenderen.common.AppController;

import java.util.Locale;

/**
 * Values sent with every request. lang, carrier and mcc are the three device fields that follow
 * app, os and version; baseUrl is the server, by default this machine.
 */
public class ApiConstants {
    /**
     * A system property named zenderen.baseUrl overrides the default; it is read once when the
     * class loads.
     */
    public static String baseUrl = System.getProperty("zenderen.baseUrl", "http://localhost:8080/");
    public static String os = "a";
    public static String lang = Locale.getDefault().getLanguage();
    public static String carrier = "";
    public static String mcc = "";
    /**
     * Language plus lower-cased country, e.g. a device locale en-US gives "en_us"; fixed at class
     * load, so later locale changes are not seen.
     */
    public static String languageCode = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry().toLowerCase(Locale.ROOT);

    /**
     * Reads the network operator once the application starts.
     */
    public static void init(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            String operatorName = telephonyManager.getNetworkOperatorName();
            carrier = operatorName != null ? operatorName : "";
            String operator = telephonyManager.getNetworkOperator();
            // The network operator string starts with the three-digit mobile country code, e.g.
            // "310260" gives "310"; anything shorter leaves mcc empty.
            mcc = operator != null && operator.length() >= 3 ? operator.substring(0, 3) : "";
        }
    }

    /**
     * The network the request goes out on, sent as "connection": WIFI, MOBILE or NONE.
     */
    public static String getConnection() {
        ConnectivityManager connectivityManager = AppController.appContext == null ? null
                : (ConnectivityManager) AppController.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        // NONE covers no app context, no connectivity service, no active network and a network
        // that is not connected.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return "NONE";
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as MOBILE.
        return networkInfo.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /**
     * These device and locale fields are read once at class load.
     */
    public static String language = Locale.getDefault().getLanguage();
    public static String country = Locale.getDefault().getCountry();
    public static String timezone = java.util.TimeZone.getDefault().getID();
    public static String osVersion = android.os.Build.VERSION.RELEASE;
    public static String deviceModel = android.os.Build.MODEL;
    public static String deviceLanguage = Locale.getDefault().getLanguage();
    public static String name = android.os.Build.DEVICE;
    public static String model = android.os.Build.MODEL;
    public static String version = android.os.Build.VERSION.RELEASE;
    public static String deviceId = android.os.Build.DEVICE;
}
