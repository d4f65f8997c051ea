/*
 * Holds call-type codes, Intent action and extra names, and two preference names, all computed
 * when the class loads. Most names begin with getPrefix(), which joins the app name, version name
 * and version code with dots. Loading the class therefore calls into MyApplication's context and
 * instance. For app name A, version name 1.2 and code 7, ACTION_BOOT becomes
 * "A.1.2.7.action.boot".
 */
package talvimex.sip.utils;

import talvimex.sip.R;
import talvimex.sip.ui.MyApplication;

/**
 * Intent actions, extras and preference names. The actions and extras are built from getPrefix(),
 * so they differ from one app build to the next; the preference names are not.
 */
public class ConstValues {


    public final static int CALL_SYSTEM = 10003;
    public final static int CALL_CALLBACK = 10004;
    public final static int CALL_VOIP = 10005;
    /**
     * Each constant calls getPrefix() separately during class initialization, so the prefix is
     * read from MyApplication once per field. The values then stay fixed for the life of the
     * process.
     */
    public final static String ACTION_BOOT = getPrefix() + "action.boot";
    public final static String DATA_BOOT_STATUS = getPrefix() + "data.boot.status";
    public final static String DATA_FINISH = getPrefix() + "data.boot.finish";
    public final static String ACTION_EXIT = getPrefix() + "action.exit";

    public final static String ACTION_UPDATE = getPrefix() + "action.update";
    public final static String DATA_UPDATEINFO = getPrefix() + "data.update.info";
    public final static String DATA_UPDATE_SHOW_RESULT_DIALOG = getPrefix() + "data.update.show.result.dialog";
    public final static String ACTION_BALANCE = getPrefix() + "action.balance";
    public final static String DATA_BALANCE = getPrefix() + "data.balance";
    public final static String ACTION_BALANCE_AD = getPrefix() + "action.balancead";
    public final static String DATA_BALANCE_AD = getPrefix() + "data.balancead";
    public final static String ACTION_LOGIN_AD = getPrefix() + "action.loginad";
    public final static String DATA_LOGIN_AD = getPrefix() + "data.loginad";

    public final static String BALANCE_VALUES = getPrefix() + "balance_values";

    /**
     * These preference names carry the app name alone, not the version, so a value saved by one
     * build is found by the next.
     */
    public final static String PREFS_USERNAME = MyApplication.getContext().getString(R.string.app_name) + ".username";
    public final static String PREFS_PASSWORD = MyApplication.getContext().getString(R.string.app_name) + ".password";

    public final static String DATA_MY_NUMBER = getPrefix() + "user.mynumber";
    public final static String DATA_CONTACT_NUMBER = getPrefix() + "user.contact.number";

    public final static String DATA_NEWS_TITLE = getPrefix() + "news.title";
    public final static String DATA_NEWS_CONTENT = getPrefix() + "news.content";
    public final static String DATA_NEWS_URL = getPrefix() + "news.url";

    public final static String ACTION_REGISTER = getPrefix() + "action.register";
    public final static String ACTION_REGISTER_DATA = getPrefix() + "action.register.data";
    public final static String ACTION_CALL_FINISH = getPrefix() + "action.call.finish";

    public final static String ACTION_REGISTER_CODE = getPrefix() + "action.registercode";
    public final static String ACTION_REGISTER_CODE_DATA = getPrefix() + "action.registercode.data";

    public final static String DATA_WEB_TITLE = getPrefix() + "data.web.title";
    public final static String DATA_WEB_URL = getPrefix() + "data.web.url";

    public final static String ACTION_JCSIP_CALL = getPrefix() + "action.jcsip.call";
    public final static String ACTION_JCSIP_CALL_DATA = getPrefix() + "action.jcsip.call.data";
    public final static String ACTION_JCSIP_PIDS_DATA = getPrefix() + "action.jcsip.pids.data";
    public final static String ACTION_JCSIP_PID_DATA = getPrefix() + "action.jcsip.pid.data";
    public final static String ACTION_JCSIP_KEHU_DATA = getPrefix() + "action.jcsip.kehu.data";

    public final static String DATA_MONEY_TYPE = getPrefix() + "data.moneytype";
    public final static String DATA_KEHU_INFO = getPrefix() + "data.kehuinfo";
    public final static String ACTION_JCSIP_NUMS_DATA = getPrefix() + "action.jcsip.nums.data";
    public final static String ACTION_JCSIP_NUM_DATA = getPrefix() + "action.jcsip.num.data";


    /**
     * Builds "<app name>.<version name>.<version code>." and ends it with a dot, so each
     * constant's suffix attaches directly after the version code.
     */
    public static final String getPrefix() {
        return MyApplication.getContext().getString(
                R.string.app_name)
                + "."
                + MyApplication.getInstance().getVersionName()
                + "."
                + MyApplication.getInstance().getVersionCode()
                + ".";
    }

}
