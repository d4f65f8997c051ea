/*
 * Delete key bound to an AddressText, which setAddressWidget must supply before any press. A short
 * press removes the character left of the cursor, using the end of the text when there is no
 * selection. A long press clears all the text.
 */
package talvimex.sip.ui.utils;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class EraseButton extends ImageButton
        implements AddressAware, View.OnClickListener, View.OnLongClickListener {

    private AddressText address;

    public EraseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 为按钮设置点击事件和长按事件的点击器
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Editable editable;
        // 短按一下删除一个数字
        if (address.getText().length() > 0) {
            // 获取光标位置，如果没有光标，则返回-1
            int selectionStart = address.getSelectionStart();
            if(selectionStart == -1){
                selectionStart = address.getEditableText().length();
            }
            //如果光标左侧有字符，则删除光标左侧的字符
            if (selectionStart > 0) {
                editable = address.getEditableText();
                // E.g. text "123" with the cursor at 2 deletes range 1 to 2, leaving "13".
                editable.delete(selectionStart - 1, selectionStart);
            }
        }
    }

    // 长按将全部数字删除
    @Override
    public boolean onLongClick(View v) {
        address.getEditableText().clear();
        // Returning true consumes the long press so no click follows it.
        return true;
    }

    @Override
    public void setAddressWidget(AddressText text) {
        address = text;
    }
}
