/*
 * Builds a form row in code: the title from SettingRowView.titleOf, centred vertically, and a
 * single-line EditText filling the width after it. Each change to the text is passed on to
 * textChangedListener, so the screen can react as the user types.
 */
package com.pridevex.owner.common.view.tableview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridevex.owner.common.R;
import com.pridevex.owner.common.view.SettingRowView;

/** A form row: its title (attribute row_title) and an editable value. */
public class TitleRowEditView extends RelativeLayout {
    public final TextView titleView;
    public final EditText valueView;
    public TitleTextChangedListener textChangedListener;

    public interface TitleTextChangedListener {
        void onTextChanged(Editable s);
    }

    public TitleRowEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = SettingRowView.titleOf(context, attrs);
        // The title needs an id before the value's END_OF rule can place the EditText after it.
        titleView.setId(R.id.row_title_view);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_VERTICAL);
        addView(titleView, titleParams);
        valueView = new EditText(context);
        valueView.setSingleLine(true);
        LayoutParams valueParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        valueParams.addRule(END_OF, R.id.row_title_view);
        addView(valueView, valueParams);
        valueView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is read at each change, so it can be set at any time after
                // construction or left null.
                if (textChangedListener != null) {
                    textChangedListener.onTextChanged(s);
                }
            }
        });
    }

    public EditText getValueView() {
        return valueView;
    }

    public String getValue() {
        return valueView.getText().toString();
    }

    public void setValue(String value) {
        // Text set here also goes through the watcher, so the listener hears it like a typed
        // change.
        valueView.setText(value);
    }

    public void setTextChangedListener(TitleTextChangedListener listener) {
        textChangedListener = listener;
    }
}
