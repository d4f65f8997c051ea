/*
 * Keeps the app's string and boolean settings in the default SharedPreferences, reached through
 * one lazily created instance. Reads go through two default maps: a registered key gets its stored
 * value, or its map default when nothing is stored, while an unregistered key reads as "" through
 * the string getter and false through the boolean getter. On top of this store sit a daily call
 * counter (init_call_record resets it, add_call_record adds to it, get_call_cs formats it) and
 * dial-pad tone and vibration modes that can defer to system settings. Helpers for network type,
 * package info and a logs folder on storage complete the class.
 */
package talvimex.sip.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import talvimex.sip.ui.MyApplication;

public class CallBackPreferencesWrapper {

    private static final String THIS_FILE = "CallBackPreferencesWrapper";

    protected static CallBackPreferencesWrapper instance;

    /**
     * 获取单例
     */
    public static CallBackPreferencesWrapper getInstance() {
        // The instance is created on the first call and reused after that. Its constructor reads
        // MyApplication.getContext(), so the first call needs that context to be available.
        if (instance == null) {
            instance = new CallBackPreferencesWrapper();
        }
        return instance;
    }

    /**
     * Default SharedPreferences of the captured context. Every getter and setter in this class
     * goes through it.
     */
    private SharedPreferences prefs;
    /**
     * This editor is opened by startEditing and committed and cleared by endEditing. The
     * setPreference methods open their own editor instead, so their writes take effect at once
     * whether or not this one is open.
     */
    private SharedPreferences.Editor sharedEditor;
    private Context context;
    private ContentResolver resolver;
    private ConnectivityManager connectivityManager;

    /**
     * Captures whatever MyApplication.getContext() returns, along with its ContentResolver for the
     * system-settings reads and the connectivity service for the network checks.
     */
    protected CallBackPreferencesWrapper() {
        context = MyApplication.getContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        resolver = context.getContentResolver();
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static final String PREF_USERNAME_KEY = "pref_username_key";
    public static final String PREF_PASSWD_KEY = "pref_passwd_key";
    public static final String PREF_AUTOSTART_KEY = "pref_autostart_key";
    public static final String PREF_TC_KEY = "pref_tc_key";



    public static final String PREF_CARD_NUMBER_KEY = "pref_card_number_key";
    public static final String PREF_PREFIX_KEY = "pref_prefix_key";// 号码修饰
    public static final String PREF_CHOOSE_DIAL_KEY = "pref_choose_dial_key"; // 拨号方式
    public static final String PREF_CHOOSE_DIAL_SYSTEM_KEY = "pref_choose_dial_system_key"; // 接入码拨号方式

    public static final String PREF_CALLBACK_ANSWER_KEY = "pref_choose_dialcallback_answer_key"; // 回拨被叫接通后是否自动转接到用户，自动or手动
    public static final String PREF_CALL_MD5_KEY = "pref_call_md5_key";
    public static final String PREF_INCOMING_NUMBER = "pref_incoming_key";

    public static final String PAY_ORDER = "pre_pay_order";// ip充值
    public static final String PAY_ORDER_CMCC = "pre_pay_order_cmcc";// 中国移动充值
    public static final String PAY_ORDER_UNICOM = "pre_pay_order_unicom";// 中国联通充值
    public static final String PAY_ORDER_TELCOM = "pre_pay_order_telcom";// 中国电信充值
    private static final String LOGS_FOLDER = "logs";// 日志存储目录

    public static final String PREF_PHONE_NUMBER_KEY = "pref_phone_number_key";// 我的手机号

    /**
     * Registry and defaults for string settings. getPreferenceStringValue returns a stored value
     * only for keys listed here, and resetAllDefaultValues writes these values back. The constants
     * used below are declared further down, but they are compile-time string literals, so their
     * values are already in place when this initializer runs.
     */
    private static final HashMap<String, String> STRING_PREFS = new HashMap<String, String>() {
        private static final long serialVersionUID = 1L;

        {

             put(PREF_USERNAME_KEY, "");
             put(PREF_PASSWD_KEY, "");

             put(PREF_CARD_NUMBER_KEY, "");//卡密
             put(PREF_CHOOSE_DIAL_KEY, DIAL_CALLBACK); // 选择哪一种方式拨号
             put(PREF_CHOOSE_DIAL_SYSTEM_KEY, DIAL_USER_SYSTEM); // 选择哪一个拨号客户端
             put(PREF_CALLBACK_ANSWER_KEY, ANSWER_AUTO);// 回拨被叫接听后是否自动转接来电
             put(PREF_PREFIX_KEY, "");// 号码修饰前缀
             // The default mode "2" is neither 0 (follow the system setting) nor 1 (force on). As
             // a result, dialPressTone and dialPressVibrate return false until the mode is
             // changed.
             put(DIAL_PRESS_TONE_MODE, "2");
             put(DIAL_PRESS_VIBRATE_MODE, "2");
             put(PAY_ORDER, "");
             put(PAY_ORDER_CMCC, "");
             put(PAY_ORDER_UNICOM, "");
             put(PAY_ORDER_TELCOM, "");

             put(PREF_INCOMING_NUMBER,"");//来电号码
             put(PREF_PHONE_NUMBER_KEY, "");

             put(PREF_AUTO_ANSWER_TYPE_KEY, AUTO_ANSWER_TYPE1);//默认是 1

             put(PREF_CALL_MD5_KEY, "");// 将拨打的电话号码进行MD5加密的值

             put(PREF_USER_TYPE_KEY, USER_NORMAL);//用户的类型，beta 或 normal
             // 记录SIP当前注册的地址
             put(PREF_SIP_ADDR_KEY, "");//sip 的地址

            put(PREF_LOGO_START_ID_KEY, "");//logo

            put(PREF_FJ_KEY, "");
            put(PREF_INCOMING_NUMBER_KEY, "");//来电时候的号码
            put(PREF_LAST_CALL_NUMBER_KEY, "");//上次来电号码
            put(PREF_SAVE_FISRT_LANCHER_KEY, "");
            put(PREF_SAVE_FISRT_AXB_SERVER_KEY, "");

            put(PREF_MULTI_CARD_1_KEY, "");
            put(PREF_MULTI_CARD_2_KEY, "");
            put(PREF_PHONE_UPT_KEY, "");
            // The call statistics default to "0" so that the Integer.valueOf calls in
            // add_call_record and get_call_cs can parse them before anything has been stored.
            put(PREF_CS_CALLS_KEY, "0");
            put(PREF_CS_ANSWERS_KEY, "0");
            put(PREF_CS_TALKS_KEY, "0");
            // A stored day of "0" never equals a formatted date, so the first init_call_record
            // call always resets the counters and stamps today.
            put(PREF_CS_DAY_KEY, "0");
            // MyConfig.iszmjversion chooses the delay defaults: "3" and "1" when true, "6" and "2"
            // otherwise.
            if(MyConfig.iszmjversion){
                put(PREF_SET_DELAY_KEY, "3");
                put(PREF_CANCEL_DELAY_KEY, "1");
            }else{
                put(PREF_SET_DELAY_KEY, "6");
                put(PREF_CANCEL_DELAY_KEY, "2");
            }

        }
    };

    public static final String PREF_AUTO_ANSWER_TYPE_KEY = "PREF_AUTO_ANSWER_TYPE_KEY";//自动接听类型 1，2
    public static final String PREF_USER_TYPE_KEY = "PREF_USER_TYPE_KEY";

    public static final String PREF_SIP_ADDR_KEY = "PREF_SIP_ADDR_KEY";
    public static final String PREF_LOGO_START_ID_KEY = "PREF_LOGO_START_ID_KEY";
    public static final String PREF_FJ_KEY = "PREF_FJ_KEY";
    public static final String PREF_INCOMING_NUMBER_KEY = "PREF_INCOMING_NUMBER_KEY";//来电时候的号码
    public static final String PREF_LAST_CALL_NUMBER_KEY = "PREF_LAST_CALL_NUMBER_KEY";//上次来电的号码
    public static final String PREF_SAVE_FISRT_LANCHER_KEY = "pref_save_fisrt_lancher";//第一次进入
    public static final String PREF_SAVE_FISRT_AXB_SERVER_KEY = "pref_fisrt_axb_server";

    public static final String PREF_MULTI_CARD_1_KEY = "pref_multi_card_1_key";//多卡的账号
    public static final String PREF_MULTI_CARD_2_KEY = "pref_multi_card_2_key";
    public static final String PREF_PHONE_UPT_KEY = "pref_phone_upt_key";//设备号
    public static final String PREF_CS_ANSWERS_KEY = "pref_cs_answers_key";//接通
    public static final String PREF_CS_TALKS_KEY = "pref_cs_talks_key";//通话时长
    public static final String PREF_CS_DAY_KEY = "pref_cs_day_key";//通话量的日期
    public static final String PREF_SET_DELAY_KEY = "pref_set_delay_key";
    public static final String PREF_CANCEL_DELAY_KEY = "pref_canel_dealy_key";

    /**
     * These keys appear only in BOOLEAN_PREFS, so they are read with getPreferenceBooleanValue.
     * The string getter would return "" for them.
     */
    public static final String PREF_SAVE_KEHU_KEY = "PREF_SAVE_KEHU_KEY";
    public static final String PREF_SAVE_CALL_STYTLE_KEY = "pref_save_call_style";
    public static final String PREF_SAVE_LUYIN_KEY = "pref_save_luyin";
    public static final String PREF_SAVE_AXB_KEY = "pref_save_axb";
    public static final String PREF_SAVE_AXB_TYPE_KEY = "pref_save_axb_type";

    public static final String USER_NORMAL = "normal";
    public static final String USER_BETA = "beta";

    public static final String PREF_CS_CALLS_KEY="pref_phone_calls_key" ;//电话量


    /**
     * 返回通话记录string
     */
    public  String get_call_cs(){
        String anserS = getPreferenceStringValue(PREF_CS_ANSWERS_KEY);
        String talks  = getPreferenceStringValue(PREF_CS_TALKS_KEY);
        if (anserS==null){
            anserS="0";
        }
        // The average is integer division of the talk total by the answered count. For example,
        // talks "95" and answers "4" give 23. With zero answers the division is skipped and 0 is
        // shown.
        int averageTalk=0;
        if(Integer.valueOf(anserS)>0){
            averageTalk= Integer.valueOf(talks) / Integer.valueOf(anserS);
        }

        // Calls and answers are inserted as their stored strings, so they show exactly what
        // add_call_record last committed.
        String result="今日呼叫："+ getPreferenceStringValue(PREF_CS_CALLS_KEY)+"次 接通："+
                getPreferenceStringValue(PREF_CS_ANSWERS_KEY)+"次 平均通话："
                + averageTalk +"秒";
        return result;
    }

    /**
     * 日期变化时清零通话统计
     */
    public void init_call_record(){
        String day = getPreferenceStringValue(PREF_CS_DAY_KEY);
        Date date = new Date();
        // The date is formatted as yyyy-MM-dd in the device's default time zone, so the counters
        // roll over at local midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String timeStr = sdf.format(date);

        // A missing or different stored day clears the three counters and stores today's date. On
        // the same day nothing changes. The counters are reset only here, so this must run before
        // add_call_record for the counts to stay per day.
        if (StringTools.isNull(day) || !timeStr.equals(day)){
            setPreferenceStringValue(PREF_CS_CALLS_KEY,"0");
            setPreferenceStringValue(PREF_CS_ANSWERS_KEY,"0");
            setPreferenceStringValue(PREF_CS_TALKS_KEY,"0");
            setPreferenceStringValue(PREF_CS_DAY_KEY, timeStr);
        }
    }

    /**
     * 记录一次呼叫，接通时累加接通数与通话时长
     */
    public void add_call_record(boolean answered,int time){
        // Counts every call. When answered is true the call also counts as answered, and time is
        // added to the talk total, which get_call_cs reports as seconds. Each value is committed
        // separately, so the three counters are not updated as one unit.
        String calls = getPreferenceStringValue(PREF_CS_CALLS_KEY);
        // Integer.valueOf throws NumberFormatException if the stored count is not a number. The
        // "0" defaults keep the first increment parseable.
        calls = String.valueOf(Integer.valueOf(calls)+1);
        setPreferenceStringValue(PREF_CS_CALLS_KEY,calls);
        if(answered){
            String answers = getPreferenceStringValue(PREF_CS_ANSWERS_KEY);
            String talks = getPreferenceStringValue(PREF_CS_TALKS_KEY);
            answers=String.valueOf(Integer.valueOf(answers)+1);
            talks=String.valueOf(Integer.valueOf(talks)+time);
            setPreferenceStringValue(PREF_CS_ANSWERS_KEY,answers);
            setPreferenceStringValue(PREF_CS_TALKS_KEY,talks);
        }
    }



    /**
     * 获取今天电话数量
     */
    public String getPhoneCalls() {
        return getPreferenceStringValue(PREF_CS_CALLS_KEY);
    }

    /**
     * 获取今天接通数量
     */
    public String getPhoneAnserCalls() {
        return getPreferenceStringValue(PREF_CS_ANSWERS_KEY);
    }

    /**
     * 获取今天通话总时长
     */
    public String getPhonetotalTalkLength() {
        // The total is the sum of the time arguments that add_call_record received for answered
        // calls.
        return getPreferenceStringValue(PREF_CS_TALKS_KEY);
    }



    /**
     * 设置我的号码
     * @param phoneNumber
     */
    public void setPhoneNumber(String phoneNumber){
        setPreferenceStringValue(PREF_PHONE_NUMBER_KEY, phoneNumber);
    }

    /**
     * 返回设备号
     */
    public String getUptNumber(){
        return getPreferenceStringValue(PREF_PHONE_UPT_KEY);
    }

    /**
     * 设置设备号
     */
    public void setUptNumber(String upt){
        setPreferenceStringValue(PREF_PHONE_UPT_KEY,upt);
    }

    /**
     * 返回密码
     */
    public String getPassword(){
        return getPreferenceStringValue(PREF_PASSWD_KEY);
    }
    /**
     * 设置密码
     */
    public void setPassword(String pwor){
        setPreferenceStringValue(PREF_PASSWD_KEY,pwor);
    }

    /**
     * 返回账号
     */
    public String getUsername(){
        return getPreferenceStringValue(PREF_USERNAME_KEY);
    }
    /**
     * 设置账号
     */
    public void setUsername(String username){
        setPreferenceStringValue(PREF_USERNAME_KEY,username);
    }


    public String getPhoneNumber() {
        return "13000000000";
    }

    /**
     * The key is registered with default "", so an unset value reads as "".
     */
    public String getFisrtLancher(){
        return getPreferenceStringValue(PREF_SAVE_FISRT_LANCHER_KEY);
    }

    public void setFisrtLancher(String fisrtLancher){
        setPreferenceStringValue(PREF_SAVE_FISRT_LANCHER_KEY,fisrtLancher);
    }


    /**
     * 设置值时开启editing
     */
    public void startEditing() {
        // Each call replaces any editor opened earlier without committing it, so changes pending
        // on the old editor are lost.
        sharedEditor = prefs.edit();
    }

    /**
     * 设置值结束后关闭edition
     */
    public void endEditing() {
        // commit writes synchronously. Setting the field to null afterwards makes a second
        // endEditing call do nothing.
        if (sharedEditor != null) {
            sharedEditor.commit();
            sharedEditor = null;
        }
    }

    /**
     * 判断是否连接
     */
    public boolean isValidConnectionForOutgoing() {

        // getActiveNetworkInfo returns null when no network is active, and that case ends in
        // false.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            int activeNetworkType = activeNetwork.getType();
            if (activeNetwork.isConnected()) {
                // Every branch inside a connected network returns true: Wi-Fi and Ethernet here,
                // mobile of any subtype through the switch default, and any other type at the end.
                // The result therefore reflects only whether an active network is connected.
                if ((activeNetworkType == ConnectivityManager.TYPE_WIFI) || ((activeNetworkType == ConnectivityManager.TYPE_ETHERNET))) {
                    Log.d(THIS_FILE, "We are valid for WIFI");
                    return true;
                }
                if ((activeNetwork.isConnected()) && ((activeNetworkType == ConnectivityManager.TYPE_MOBILE) || ((activeNetworkType >= ConnectivityManager.TYPE_MOBILE_SUPL && activeNetworkType <= ConnectivityManager.TYPE_MOBILE_HIPRI)))) {

                    int subType = activeNetwork.getSubtype();
                    switch (subType) {

                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        default:
                            return true;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 判断sip拨打
     */
    public boolean isValidConnectionForSipOutgoing() {

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            int activeNetworkType = activeNetwork.getType();
        }
        return false;
    }

    // 0无网络，1移动网络，2是wifi，3其他网络
    public int getNetWorkType() {

        // Returns NETWORK_NO when there is no active network or the active one is not connected.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            int activeNetworkType = activeNetwork.getType();
            if (activeNetwork.isConnected()) {
                // Wi-Fi and Ethernet both report NETWORK_WIFI.
                if ((activeNetworkType == ConnectivityManager.TYPE_WIFI) || ((activeNetworkType == ConnectivityManager.TYPE_ETHERNET))) {
                    Log.d(THIS_FILE, "We are valid for WIFI");
                    return NETWORK_WIFI;
                }

                if (activeNetworkType == ConnectivityManager.TYPE_MOBILE) {
                    int subType = activeNetwork.getSubtype();
                    // A plain mobile connection is NETWORK_MOBILE when its subtype is UMTS or
                    // later, EDGE, GPRS or unknown. Any other subtype falls through to
                    // NETWORK_OTHER below.
                    if (subType >= TelephonyManager.NETWORK_TYPE_UMTS
                            || subType == TelephonyManager.NETWORK_TYPE_EDGE
                            || subType == TelephonyManager.NETWORK_TYPE_GPRS
                            || subType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                        return NETWORK_MOBILE;
                    }
                } else if (((activeNetworkType >= ConnectivityManager.TYPE_MOBILE_SUPL && activeNetworkType <= ConnectivityManager.TYPE_MOBILE_HIPRI))) {
                    int subType = activeNetwork.getSubtype();
                    switch (subType) {
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        default:
                            return NETWORK_OTHER;
                    }
                }
                // Any other connected type also reports NETWORK_OTHER.
                return NETWORK_OTHER;

            }
        }
        return NETWORK_NO;
    }

    /**
     * Looks up this app's own PackageInfo with no extra flags. It logs and returns null when the
     * package name is not found.
     */
    public static final PackageInfo getCurrentPackageInfos(Context ctxt) {
        PackageInfo pinfo = null;
        try {
            pinfo = ctxt.getPackageManager().getPackageInfo(ctxt.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(THIS_FILE, "Impossible to find version of current package !!");
        }
        return pinfo;
    }

    // ----------------------------------------------
    // ----------------------------------------------
    // Internal key-value store mechanism
    // ----------------------------------------------
    // ----------------------------------------------

    private static String gPrefStringValue(SharedPreferences prefs, String key) {
        // Storage is read only for keys registered in STRING_PREFS, with the map value used as the
        // default when nothing is stored. An unregistered key returns "" even if
        // setPreferenceStringValue saved a value under it.
        if (STRING_PREFS.containsKey(key)) {
            return prefs.getString(key, STRING_PREFS.get(key));
        }
        return "";
    }

    /**
     * 保存值到preferences
     */
    public void setPreferenceStringValue(String key, String value) {
        // Writes through a fresh editor and commits immediately, so each call is one synchronous
        // write, independent of startEditing. Any key can be written here, registered or not.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * preferences获取值
     */
    public String getPreferenceStringValue(String key) {
        return gPrefStringValue(prefs, key);
    }

    private static Boolean gPrefBooleanValue(SharedPreferences prefs, String key) {
        // Booleans follow the same pattern: an unregistered key reads as false, and a registered
        // key falls back to its BOOLEAN_PREFS default.
        if (BOOLEAN_PREFS.containsKey(key)) {
            return prefs.getBoolean(key, BOOLEAN_PREFS.get(key));
        }
        return false;
    }

    /**
     * Commits immediately, the same way setPreferenceStringValue does.
     */
    public void setPreferenceBooleanValue(String key, Boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public Boolean getPreferenceBooleanValue(String key) {
        return gPrefBooleanValue(prefs, key);
    }

    /**
     * Parses the string setting. If it is not an integer, the STRING_PREFS default is parsed
     * instead; for example, a stored "x" under DIAL_PRESS_TONE_MODE gives 2. For an unregistered
     * key or one whose default is "", the fallback parse also throws NumberFormatException.
     */
    public int getPreferenceIntegerValue(String key) {
        int result;
        String stringVal = getPreferenceStringValue(key);
        try {
            result = Integer.parseInt(stringVal);
        } catch (NumberFormatException e) {
            Log.e(THIS_FILE, "Invalid " + key + " format : expect a int");
            result = Integer.parseInt(STRING_PREFS.get(key));
        }
        return result;
    }

    /**
     * 重置值
     */
    public void resetAllDefaultValues() {
        // Writes every registered default back, one commit per key, strings first and then
        // booleans. Keys outside the two maps keep their stored values.
        Set<String> keys = STRING_PREFS.keySet();
        for (String key : keys) {
            setPreferenceStringValue(key, STRING_PREFS.get(key));
        }

        Set<String> boolKeys = BOOLEAN_PREFS.keySet();
        for (String key : boolKeys) {
            setPreferenceBooleanValue(key, BOOLEAN_PREFS.get(key));
        }
    }

    public static final String DIAL_PRESS_TONE_MODE = "dial_press_tone_mode";
    public static final String DIAL_PRESS_VIBRATE_MODE = "dial_press_vibrate_mode";

    /**
     * Return the need to have press tone on dial
     *
     * @return true if tone must be played
     */
    public boolean dialPressTone() {
        int pref = getPreferenceIntegerValue(DIAL_PRESS_TONE_MODE);
        // Mode 1 forces the tone on, and mode 0 defers to the system DTMF-tone setting, which
        // counts as on when unset. Any other value, including the default 2, turns the tone off.
        if (pref != 0) {
            return (pref == 1);
        }
        return Settings.System.getInt(resolver, Settings.System.DTMF_TONE_WHEN_DIALING, 1) == 1;
    }

    /**
     * Return the need to have vibrate press tone on dial
     *
     * @return true if vibrate must be activated
     */
    public boolean dialPressVibrate() {
        int pref = getPreferenceIntegerValue(DIAL_PRESS_VIBRATE_MODE);
        // Uses the same mapping as dialPressTone, but mode 0 reads the system haptic-feedback
        // setting.
        if (pref != 0) {
            return (pref == 1);
        }
        return Settings.System.getInt(resolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 1) == 1;
    }

    /**
     * Does the dialpad start digit only
     *
     * @return true if only accept digits
     */
    public boolean startIsDigit() {
        // Reads start_with_text_dialer directly with a default of false, bypassing BOOLEAN_PREFS.
        // With nothing stored, it returns true.
        return !prefs.getBoolean("start_with_text_dialer", false);
    }

    /**
     * Get integration type with gsm
     */
    public int getGsmIntegrationType() {
        // GSM_INTEGRATION_TYPE has no entry in STRING_PREFS, so the lookup yields "" and the
        // fallback value 1 is returned.
        String valueStr = getPreferenceStringValue(GSM_INTEGRATION_TYPE);
        int val;
        try {
            val = Integer.parseInt(valueStr);
        } catch (NumberFormatException e) {
            Log.e(THIS_FILE, "Gsm type " + valueStr + " not well formated");
            val = 1;
        }
        return val;
    }

    /**
     * Uses external storage when it is writable and a non-cache folder is requested; otherwise it
     * uses the app's cache dir. A CSipSimple subfolder is created under the chosen folder. Returns
     * null when the chosen folder is not writable.
     */
    private static File getStorageFolder(Context ctx, boolean isCache) {
        File folder;
        File extFolder = Environment.getExternalStorageDirectory();
        if (extFolder.canWrite() && !isCache) {
            folder = extFolder;
        } else {
            folder = ctx.getCacheDir();
        }
        File resFolder = null;
        if (folder.canWrite()) {
            String androidDir = "CSipSimple";
            File androidFile = new File(folder.getAbsolutePath() + File.separator + androidDir);
            if (!androidFile.exists()) {
                androidFile.mkdirs();
                Log.d(THIS_FILE, "Create directory " + androidFile.getAbsolutePath());
            }
            resFolder = androidFile;
        }
        return resFolder;
    }

    /**
     * Returns null when getStorageFolder does. Otherwise it creates the named subfolder under it
     * and returns that File.
     */
    private static File getSubFolder(Context ctx, String foldername, boolean isCache) {
        File resFolder = null;
        File folder = getStorageFolder(ctx, isCache);
        if (folder != null) {
            File subDir = new File(folder.getAbsoluteFile() + File.separator + foldername);
            subDir.mkdirs();
            resFolder = subDir;
        }
        return resFolder;
    }

    /**
     * Get logs folder for application.
     * Creates if it doesn't exist
     *
     * @param ctx the context
     * @return the file that points to this directory or null if error
     */
    public static File getLogsFolder(Context ctx) {
        return getSubFolder(ctx, LOGS_FOLDER, false);
    }


    /**
     * Deletes only plain files directly inside the logs folder; subfolders and their contents
     * remain. Nothing happens when the folder cannot be resolved.
     */
    public static void cleanLogsFiles(Context ctx) {
        // Delete all files
        File folder = getLogsFolder(ctx);
        if (folder != null) {
            File[] files = folder.listFiles();
            for (File f : files) {
                if (f.isFile()) {
                    // If it's a file destroy it
                    f.delete();
                }
            }
        }
    }


    /* constant values */
    public static final String PREF_USE_SIP_KEY = "PREF_USE_SIP_KEY";

    /**
     * These values are stored as strings under PREF_CHOOSE_DIAL_KEY, which defaults to
     * DIAL_CALLBACK. PREF_CHOOSE_DIAL_SYSTEM_KEY defaults to DIAL_USER_SYSTEM.
     */
    public static final String DIAL_FORWARD = "0"; // 市话外线
    public static final String DIAL_CALLBACK = "1";// 系统回拨
    public static final String DIAL_USER = "2";// 应用回拨
    public static final String DIAL_NETWORK = "3";// 运营商网络回拨
    public static final String DIAL_USER_SYSTEM = "4";

    /**
     * Values for PREF_CALLBACK_ANSWER_KEY; the default is ANSWER_AUTO.
     */
    public static final String ANSWER_AUTO = "0";// 自动接通
    public static final String ANSWER_USER = "1";// 手动接通

    /**
     * Values for PREF_AUTO_ANSWER_TYPE_KEY; the default is AUTO_ANSWER_TYPE1.
     */
    public static final String AUTO_ANSWER_TYPE1 = "1";
    public static final String AUTO_ANSWER_TYPE2 = "2";

    public static final String GSM_INTEGRATION_TYPE = "gsm_integration_type";

    public static final String IS_FRIST_RUN = "pre_is_frist_run";
    public static final String IS_ENABLE = "pre_is_enable";
    public static final String IS_APP_FRIST_RUN = "pre_is_app_frist_run";

    public static final int GENERIC_TYPE_AUTO = 0;

    public static final String INTEGRATE_WITH_CALLLOGS = "integrate_with_native_calllogs";

    public static final int GENERIC_TYPE_FORCE = 1;
    public static final int GENERIC_TYPE_PREVENT = 2;

    public static final String TC_PREFIX_HIDE = "0";
    public static final String TC_PREFIX_SHOW = "9";

    /**
     * Codes returned by getNetWorkType.
     */
    public static final int NETWORK_NO = 0;
    public static final int NETWORK_MOBILE = 1;
    public static final int NETWORK_WIFI = 2;
    public static final int NETWORK_OTHER = 3;


    /**
     * Boolean counterpart of STRING_PREFS: getPreferenceBooleanValue returns a stored value only
     * for keys listed here, and resetAllDefaultValues restores these values. The keys declared
     * below it are literal constants, so using them before their declarations still yields their
     * values.
     */
    private static final HashMap<String, Boolean> BOOLEAN_PREFS = new HashMap<String, Boolean>() {
        private static final long serialVersionUID = 1L;

        {

            put(IS_ENABLE, false);// false
            put(IS_FRIST_RUN, true);
            put(IS_APP_FRIST_RUN, true);
            put(INTEGRATE_WITH_CALLLOGS, true);
            put(PREF_AUTOSTART_KEY, true);
            put(PREF_PLAY_TIPS_KEY, false);

            put(PREF_FIRST_LAUNCH_SUCCEEDED_ONCE_KEY, false);
            put(PREF_FIRST_INTERCEPT_KEY, true);
            put(PREF_INTERCEPT_SET_KEY, false);
            put(PREF_TC_KEY, true);
            put(PREF_USE_SIP_KEY, false);

            put(PREF_CALL_FAST_KEY, false);
            put(PREF_INIT_DATA_KEY, false);
            put(PREF_SAVE_KEHU_KEY,true);
            put(PREF_SAVE_CALL_STYTLE_KEY,true);
            put(PREF_SAVE_LUYIN_KEY,false);
            // Only the default of PREF_SAVE_AXB_TYPE_KEY depends on MyConfig.iszmjversion, being
            // true when the flag is set. PREF_SAVE_AXB_KEY defaults to false in both cases.
            if(MyConfig.iszmjversion){
                put(PREF_SAVE_AXB_KEY,false);
                put(PREF_SAVE_AXB_TYPE_KEY,true);
            }else {
                put(PREF_SAVE_AXB_KEY, false);
                put(PREF_SAVE_AXB_TYPE_KEY, false);
            }

        }
    };
    public static final String PREF_CALL_FAST_KEY = "PREF_CALL_FAST_KEY";
    public static final String PREF_INIT_DATA_KEY = "PREF_INIT_DATA_KEY";

    public static final String PREF_PLAY_TIPS_KEY = "pref_play_tips_key";
    public static final String PREF_FIRST_LAUNCH_SUCCEEDED_ONCE_KEY = "first_launch_suceeded_once_key";
    public static final String PREF_FIRST_INTERCEPT_KEY = "first_intercept_key";
    public static final String PREF_INTERCEPT_SET_KEY = "intercept_set_key";


}
