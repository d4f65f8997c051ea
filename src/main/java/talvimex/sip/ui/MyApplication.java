/*
 * Keeps the one application object in a static field that the constructor sets, so other code can
 * reach the app context through getInstance or getContext without holding a Context of its own.
 * Its helpers ask the package manager for signing certificates and version data. They also read
 * the device line number, check outgoing connectivity through the callback preferences and warn
 * the user when it fails, and report the platform API level.
 */
package talvimex.sip.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.youth.xframe.base.XApplication;

import talvimex.sip.R;
import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.StringTools;

public class MyApplication extends XApplication {

    private static final String THIS_FILE = "MyApplication";
    /**
     * Assigned when the system constructs the application object, so it is null only before that
     * point.
     */
    private static MyApplication sInstance;
    public MyApplication() {
        sInstance = this;
    }
    public static MyApplication getInstance() {
        return sInstance;
    }
    public static Context getContext() {
        return sInstance;
    }
    /**
     * Joins the character form of every signing certificate in array order. The result is empty
     * only when the array is empty; if the package lookup throws, a fixed placeholder string is
     * returned instead.
     */
    public String getCertInfo() {
        PackageManager pm = getPackageManager();
        String packName = getPackageName();
        PackageInfo pi;
        String certInfo = "";
        try {
            pi = pm.getPackageInfo(packName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = pi.signatures;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < signatures.length; i++) {
                builder.append(signatures[i].toCharsString());
            }
            certInfo = builder.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "xxx";
        }
        return certInfo;
    }
    public String getVersionName() {
        PackageManager packageManager = getPackageManager();
        try {
            return packageManager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Null when the lookup fails, so getVersionInfo would then show "Vnull".
        return null;
    }
    public int getVersionCode() {
        PackageManager packageManager = getPackageManager();
        try {
            return packageManager.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 0 here means the package lookup failed.
        return 0;
    }
    public String getVersionInfo() {
        // For example, version name 2.1 and code 15 give the app name followed by " V2.1
        // Build:15".
        String version_name = getString(R.string.app_name) + " V" + getVersionName();
        String version_build = " Build:" + getVersionCode();
        return version_name + version_build;
    }
    public String getPhoneNumber() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String phoneNumber = "";
        // Reading the line number needs any one of these permissions
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED||ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED||ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            phoneNumber = telephonyManager.getLine1Number();

            // The line number may come back null or empty, so it is checked before any prefix
            // handling.
            if(!StringTools.isNull(phoneNumber)){
                // Only numbers that start with "+86" lose that prefix and are normalised by
                // convertToCallPhoneNumber; all other numbers are returned as read.
                if(phoneNumber.startsWith("+86")){
                    phoneNumber = phoneNumber.substring(3);
                    phoneNumber = StringTools.convertToCallPhoneNumber(phoneNumber);
                }
            }
        }
        // Empty when none of the three permissions is granted.
        return phoneNumber;
    }
    public boolean isNetworkValid(){
        if(CallBackPreferencesWrapper.getInstance().isValidConnectionForOutgoing()){
            return true;
        }
        // When the check fails, the user gets a warning dialog before false is returned, so
        // callers need not show their own message.
        new TalvimexDialog(this, null, getString(R.string.title_warning), getString(R.string.text_network_invalid), true, false, false).show();
        return false;
    }
    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * True when the running platform is at or above the given level, e.g. isCompatible(23) on API
     * 30 is true.
     */
    public static boolean isCompatible(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
