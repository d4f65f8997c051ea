/*
 * Hosts a three-tab home screen whose tabs embed ActivityDialer, FragmentPhoneBook and
 * RecordListActivity. It keeps a static reference to the running instance so other code can reach
 * it through getInstance, exit and setNumberToDial. onCreate builds the tabs once through
 * fillTabHost, and onTabChanged repaints every tab indicator and the shared title whenever the
 * selection moves. The repaint code depends on the fixed tab order (dialer, contact, record) and
 * on each composeLayout indicator holding its icon at child 0 and its label at child 1. Incoming
 * intents that carry data are forwarded to the dialer's instance.
 */
package com.qualanix.notarize.ui.phoneEvidence;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.qualanix.notarize.R;
import com.youth.xframe.utils.statusbar.XStatusBar;

import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.MyConfig;

public class TabHomeActivity extends TabActivity implements OnTabChangeListener  {

    private static final int CHANGE_PREFS = 1;
    public static final int FIRST_LOGIN_ACTIVITY = 101;

    public static final String TAB_DIALER = "dialer";
    public static final String TAB_SESSIONS = "sessions";
    public static final String TAB_RECORD = "record";
    public static final String TAB_CONGZHI = "congzhi";
    public static final String TAB_CONTACT = "contact";
    public static final String TAB_PARAM = "settings";

    /**
     * Set in onCreate and cleared in onPause when finishing, or in exit, so getInstance returns
     * null whenever no home screen is alive.
     */
    private static TabHomeActivity instance;
    private TabHost mTabHost;
    private TabWidget mTabWidget;
    /**
     * Index of the selected tab as recorded by onTabChanged (0 dialer, 1 contact, 2 record); the
     * dialer tab's click handler reads it to detect a tap on the tab that is already selected.
     */
    private int mCurSelectTabIndex = 0;
    private TextView mTv_title;
    public static boolean bRun = true;

  private void stopServices() {

  }

    public static final TabHomeActivity getInstance() {
        return instance;
    }

    /**
     * Copied from MyConfig in onCreate and read when the options menu is built.
     */
    private static boolean useMenuSettings, useMenuAbout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabhome);
        instance = this;

        mTabHost = getTabHost();
        mTabWidget = mTabHost.getTabWidget();

        useMenuSettings = MyConfig.useMenuSettings();
        useMenuAbout = MyConfig.useMenuAbout();
        XStatusBar.setTransparentForImageView(this, findViewById(R.id.layout_title));
        mTv_title = findViewById(R.id.tv_title);
        fillTabHost();

        // The back button runs the static exit path, which finishes this activity and clears the
        // static instance.
        findViewById(R.id.btn_back).setOnClickListener(v -> {
            exit();
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A FIRST_LOGIN_ACTIVITY result of RESULT_OK rebuilds the tabs, which does nothing when
        // they already exist, and then shows the dialer; any other result code, including cancel,
        // exits the home screen.
        switch (requestCode) {
            case FIRST_LOGIN_ACTIVITY:
                if (resultCode == Activity.RESULT_OK) {
                    fillTabHost();
                    selectDialerTab();
                } else {
                    exit();
                }
                break;

            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Synchronized and guarded by the child count of the tab strip, so every call after the first
     * adds nothing and tabs are never duplicated.
     */
    private synchronized void fillTabHost() {
        TabWidget tabWidget = findViewById(android.R.id.tabs);

        // Tab is already created
        if (tabWidget.getChildCount() != 0) {
            return;
        }
        // The order of these calls fixes the indices 0, 1 and 2 used by onTabChanged and the
        // dialer click handler; the dialer tab receives the data of the launching intent.
        startActivityInTab(TAB_DIALER, new Intent(this, ActivityDialer.class).setData(getIntent().getData()), R.string.tab_dialer, R.drawable.ic_tab_dialer_nor);
        startActivityInTab(TAB_CONTACT, new Intent(this, FragmentPhoneBook.class), R.string.tab_contact, R.drawable.ic_tab_sessions_nor);
        startActivityInTab(TAB_RECORD, new Intent(this, RecordListActivity.class), R.string.tab_record, R.drawable.ic_tab_record_nor);

        // Registered after the tabs are added: the first addTab already made tab 0 current, so no
        // change event fired for it, which is why selectDialerTab runs below to paint the initial
        // highlight.
        mTabHost.setOnTabChangedListener(this);
        // Setting this indicator's click listener replaces TabWidget's own tab-switching listener,
        // so the handler must call setCurrentTab itself. A tap while the dialer is already
        // selected calls the dialer's switchNumberpad and repaints the selected icon and label.
        mTabWidget.getChildAt(0).setOnClickListener(view -> {
            if(mCurSelectTabIndex == 0){
                ActivityDialer.getInstance().switchNumberpad();
                LinearLayout calltypetablayout = (LinearLayout) mTabWidget.getChildAt(0);
                ImageView calltypeicon = (ImageView) calltypetablayout.getChildAt(0);
                calltypeicon.setImageResource(R.drawable.ic_tab_dialer_down_sel);
                TextView calltypelabel = (TextView) calltypetablayout.getChildAt(1);
                calltypelabel.setTextColor(COLOR_ACTIVE);

            }
            mTabHost.setCurrentTab(0);
        });

        selectDialerTab();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the static reference only when the activity is really going away, not on an
        // ordinary pause.
        if (isFinishing()) {
            instance = null;
        }
    }

    /**
     * Opaque ARGB colours for the labels of the selected and unselected tabs.
     */
    private static final int COLOR_ACTIVE = 0xFF17AF51;
    private static final int COLOR_INACTIVE = 0xFFDEDEDE;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_menu, menu);
        // Hide 'welcome' menu item
        menu.findItem(R.id.menu_welcome).setVisible(false);
        // Show menu_settings only if user is connected using SIP login
        menu.findItem(R.id.menu_settings).setVisible(useMenuSettings && CallBackPreferencesWrapper.getInstance().getPreferenceBooleanValue("PREF_USE_SIP_KEY"));
        menu.findItem(R.id.menu_about).setVisible(useMenuAbout);
        return true;
    }

    public void logout() {
        // Resets the stored first-launch flag; because disconnect is passed false, finish is not
        // called and the screen stays open.
        CallBackPreferencesWrapper.getInstance().setPreferenceBooleanValue("first_launch_suceeded_once_key", false);
        disconnect(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_logout:
                logout();
                break;

            case R.id.menu_exit:
                TabHomeActivity.exit();
                break;
            default:
                break;
        }

        // Returns false for every item, including the ones handled above.
        return false;
    }

    /**
     * Only a true argument finishes the activity; false leaves it untouched.
     */
    public void disconnect(boolean stopServices) {
        if(stopServices) {
            finish();
        }


    }

    /**
     * Static so the menu handler and the back button can call it, and it does nothing when no
     * instance exists. The instance is nulled right after finish is requested, before onPause
     * would clear it.
     */
    public static void exit() {
        if (TabHomeActivity.getInstance() != null) {
            getInstance().stopServices();
            getInstance().disconnect(true);
            instance = null;
        }
    }

    /**
     * Needs a live ActivityDialer instance: it fills in the contact, places the address cursor and
     * then brings the dialer tab forward.
     */
    public void setAddressAndGoToDialer(String number, String name, Uri photo) {
        ActivityDialer.getInstance().setContactAddress(number, name, photo);
        ActivityDialer.getInstance().setAddressCursorIndex();
        selectDialerTab();

    }

    public void selectDialerTab() {
        // setCurrentTabByTag fires onTabChanged only when the tab actually changes, so the
        // highlight is applied again below to cover the case where the dialer is already current.
        mTabHost.setCurrentTabByTag((TAB_DIALER));

        LinearLayout calltypetablayout = (LinearLayout) mTabWidget.getChildAt(0);
        ImageView calltypeicon = (ImageView) calltypetablayout.getChildAt(0);
        calltypeicon.setImageResource(R.drawable.ic_tab_dialer_down_sel);
        mTv_title.setText("拨号");
        TextView calltypelabel = (TextView) calltypetablayout.getChildAt(1);
        calltypelabel.setTextColor(COLOR_ACTIVE);

    }

    private void startActivityInTab(String tag, Intent intent, int label, int icon) {
        // Each tab hosts a full activity started from the intent, with an indicator view built by
        // composeLayout.
        TabSpec tabSpec = mTabHost
                .newTabSpec(tag)
                .setIndicator(composeLayout(getString(label), icon))
                .setContent(intent);
        mTabHost.addTab(tabSpec);
    }

    public View composeLayout(String label, int image) {

        // Builds a vertical indicator with the icon at child 0 and the label at child 1, the
        // positions that onTabChanged and selectDialerTab cast back to ImageView and TextView.
        LinearLayout tabLayout = new LinearLayout(this);

        tabLayout .setOrientation(LinearLayout.VERTICAL);

        ImageView icon = new ImageView(this);
        icon.setImageResource(image);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Weight 1 with MATCH_PARENT lets the icon take whatever height the weight-0 label leaves.
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                1.0f);
        tabLayout.addView(icon, iconLp);

        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setText(label);
        tv.setTextSize(12);
        tv.setPadding(0,0,0,2);
        tv.setTextColor(COLOR_INACTIVE);
        LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                0.0f);
        tabLayout.addView(tv, tvLp);
        return tabLayout;
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onTabChanged(String tabId) {


        // First resets all three indicators to their normal icon, inactive colour and no
        // background, then highlights only the one matching the tag.
        LinearLayout calltypetablayout = (LinearLayout) mTabWidget.getChildAt(0);
        ImageView calltypeicon = (ImageView) calltypetablayout.getChildAt(0);
        calltypeicon.setImageResource(R.drawable.ic_tab_dialer_nor);
        TextView calltypelabel = (TextView) calltypetablayout.getChildAt(1);
        calltypelabel.setTextColor(COLOR_INACTIVE);
        calltypetablayout.setBackgroundResource(0);

        calltypetablayout = (LinearLayout) mTabWidget.getChildAt(1);
        calltypeicon = (ImageView) calltypetablayout.getChildAt(0);
        calltypeicon.setImageResource(R.drawable.ic_tab_sessions_nor);
        calltypelabel = (TextView) calltypetablayout.getChildAt(1);
        calltypelabel.setTextColor(COLOR_INACTIVE);
        calltypetablayout.setBackgroundResource(0);


        calltypetablayout = (LinearLayout) mTabWidget.getChildAt(2);
        calltypeicon = (ImageView) calltypetablayout.getChildAt(0);
        calltypeicon.setImageResource(R.drawable.ic_tab_record_nor);
        calltypelabel = (TextView) calltypetablayout.getChildAt(1);
        calltypelabel.setTextColor(COLOR_INACTIVE);
        calltypetablayout.setBackgroundResource(0);

        // Tags are compared case-insensitively; an unknown tag leaves every tab inactive and keeps
        // mCurSelectTabIndex and the title unchanged.
        if(tabId.equalsIgnoreCase(TAB_DIALER)){
            mCurSelectTabIndex =0;
            calltypetablayout = (LinearLayout) mTabWidget.getChildAt(0);
            calltypeicon = (ImageView) calltypetablayout.getChildAt(0);
            calltypeicon.setImageResource(R.drawable.ic_tab_dialer_down_sel);
            calltypelabel = (TextView) calltypetablayout.getChildAt(1);
            calltypelabel.setTextColor(COLOR_ACTIVE);
            mTv_title.setText("拨号");

        }else  if(tabId.equalsIgnoreCase(TAB_CONTACT)){
            mCurSelectTabIndex =1;
            calltypetablayout = (LinearLayout) mTabWidget.getChildAt(1);
            calltypeicon = (ImageView) calltypetablayout.getChildAt(0);
            // The contact tab's normal icon is the sessions drawable set in fillTabHost and in the
            // reset above, while its selected icon is the contacts drawable.
            calltypeicon.setImageResource(R.drawable.ic_tab_contacts_sel);
            calltypelabel = (TextView) calltypetablayout.getChildAt(1);
            calltypelabel.setTextColor(COLOR_ACTIVE);
            mTv_title.setText("通讯录");

        }else  if(tabId.equalsIgnoreCase(TAB_RECORD)){
            mCurSelectTabIndex =2;
            calltypetablayout = (LinearLayout) mTabWidget.getChildAt(2);
            calltypeicon = (ImageView) calltypetablayout.getChildAt(0);
            calltypeicon.setImageResource(R.drawable.ic_tab_record_sel);
            calltypelabel = (TextView) calltypetablayout.getChildAt(1);
            calltypelabel.setTextColor(COLOR_ACTIVE);
            mTv_title.setText("我的录音");
        }

    }

    /**
     * Static shortcut that dials a bare number with no name or photo; getInstance must be non-null
     * here, because its result is used without a check.
     */
    public static void setNumberToDial(String numberToCall) {
        TabHomeActivity.getInstance().setAddressAndGoToDialer(numberToCall, null, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent without data returns early, so it is neither forwarded nor stored by
        // setIntent.
        if (intent.getData() == null) {
            return;
        }

        if (ActivityDialer.getInstance() != null) {
            ActivityDialer.getInstance().newOutgoingCall(intent);
            // Clearing the data after forwarding means later reads of getIntent, such as the one
            // in fillTabHost, no longer see the number.
            intent.setData(null);
        } else {
            // Without a dialer instance a toast is shown and the data stays on the intent.
            Toast.makeText(this, getString(R.string.dialer_null_on_new_intent), Toast.LENGTH_LONG).show();
        }

        // Makes getIntent return this intent from now on.
        setIntent(intent);
    }

}
