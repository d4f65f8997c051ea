/*
 * Dial-pad address field that switches between two modes: a digit mode, where the soft keyboard is
 * hidden and text is large, and a text mode with the keyboard for typed addresses. Every text
 * change clears the stored display name and picture and passes the whole current text to the
 * registered listener. A name therefore survives only when it is stored after the text, as
 * setContactAddress does.
 */
package talvimex.sip.ui.utils;

import android.content.Context;
import android.net.Uri;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class AddressText extends EditText {

    
    private String displayedName;
    private Uri pictureUri;
    /**
     * The constructor's setIsDigit(true, false) applies digit mode whatever this starts as,
     * because any true request passes the guard.
     */
    private boolean isDigit = true;
    private InputNumberChangedListener inputNumberChangedListener;
    public interface InputNumberChangedListener {
        void onInputNumberChanged(String inputNumber);
    }
    public AddressText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsDigit(true, false);
        setCursorVisible(true);
    }
    public void setInputNumberChangedListener(InputNumberChangedListener inputNumberChangedListener) {
        this.inputNumberChangedListener = inputNumberChangedListener;
    }
    public void setIsDigit(boolean vModel, boolean canFocus) {
        // Skipped only when text mode is requested again without focus: (false, false) while
        // already in text mode does nothing, while (true, false) always reapplies digit mode.
        if(isDigit != vModel || canFocus || vModel) {
            isDigit = vModel;
            InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(isDigit) {
                // TYPE_NULL keeps the keyboard from opening on focus, so digits must come from the
                // app's own buttons; the cursor stays visible to show the edit position.
                setInputType(InputType.TYPE_NULL);
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                if(mgr != null && mgr.isActive(this)){
                    mgr.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
                }
                setCursorVisible(true);
            } else {
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // The keyboard is shown only when the caller allows focus.
                if(mgr != null && canFocus){
                    mgr.showSoftInput(this, 0);
                }
            }
        }

    }

    public void setPictureUri(Uri pictureUri) {
        this.pictureUri = pictureUri;
    }
    public Uri getPictureUri() {
        return this.pictureUri;
    }
    public void clearDisplayedName() {
        displayedName = "";
    }

    public String getDisplayedName() {
        return displayedName;
    }

    public void setContactAddress(String number, String name) {
        setText(number);
        // Must come after setText, because setText triggers onTextChanged, which clears the name.
        this.displayedName = name;
    }
    public void setDisplayedName(String name) {
        this.displayedName = name;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        clearDisplayedName();
        pictureUri = null;
        if(inputNumberChangedListener != null){
            // The listener receives the full text, not just the changed span.
            inputNumberChangedListener.onInputNumberChanged(getText().toString());
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }
}
