/*
 * Activity shown as a title-less dialog, filling its title and message from intent extras when it
 * is created. Both its buttons simply finish the activity. The setDialogTitle and setDialogMessage
 * methods take effect only after onCreate has run initView, because the TextView fields stay null
 * until then.
 */
package talvimex.sip.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import talvimex.sip.R;
import talvimex.sip.utils.ConstValues;
import talvimex.sip.utils.StringTools;

public class ActivityDialog extends Activity implements OnClickListener {

    private TextView tvTitle, tvMessage;
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dialog);
        // Start from empty strings, so an intent with no extras leaves the layout's own texts in
        // place.
        String title = "", content = "";
        Bundle data = getIntent().getExtras();
        if (data != null) {
            title = data.getString(ConstValues.DATA_NEWS_TITLE);
            content = data.getString(ConstValues.DATA_NEWS_CONTENT);
            // A missing key makes getString return null, which is then handed to
            // StringTools.isNull below.
            url = data.getString(ConstValues.DATA_NEWS_URL);
        }
        // Looks up the views before the setText calls below, because tvTitle and tvMessage are
        // null until initView has run.
        initView();
        // Only replaces the layout text when StringTools.isNull rejects the value.
        if (!StringTools.isNull(title)) {
            tvTitle.setText(title);
        }
        if (!StringTools.isNull(content)) {
            tvMessage.setText(content);
        }
    }

    private void initView() {
        tvTitle = findViewById(R.id.dialog_textview_title);
        tvMessage = findViewById(R.id.dialog_textview_message);
        findViewById(R.id.dialog_btn_ok).setOnClickListener(this);
        findViewById(R.id.dialog_btn_cancel).setOnClickListener(this);
    }

    /**
     * Does nothing if called before onCreate, because tvTitle is still null then.
     */
    public void setDialogTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setDialogTitle(int id) {
        if (tvTitle != null) {
            tvTitle.setText(getString(id));
        }
    }

    public void setDialogMessage(String message) {
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
    }

    public void setDialogMessage(int id) {
        if (tvMessage != null) {
            tvMessage.setText(getString(id));
        }
    }

    /**
     * Reveals the tips view; it relies on setContentView having run already, because findViewById
     * needs the layout.
     */
    public void showTips() {
        findViewById(R.id.dialog_textview_tips).setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both buttons close the activity the same way; no result is set, so the caller cannot
        // tell which one was pressed.
        if (id == R.id.dialog_btn_ok) {
            finish();
        } else if (id == R.id.dialog_btn_cancel) {
            finish();
        }
    }
}
