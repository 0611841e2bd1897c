/*
 * Shows a logout confirmation with confirm and cancel buttons, reports the choice to a
 * LogoutCallback as true or false, and then closes. Title, message and confirm label come from
 * public fields that show applies after super.show has run onCreate, so they must be set
 * beforehand; a null or empty field keeps the layout text. Tapping outside does not close it.
 */
package app.dialog.comment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pridevex.owner.common.R;

/**
 * 公共confirm dialog
 */

public class LogoutDialog extends Dialog implements View.OnClickListener {
    public TextView titleView;
    public TextView messageView;
    public TextView confirmButton;

    public TextView cancelButton;

    public LogoutCallback callback;
    public String titleText;
    public String messageText;
    public String confirmText;
    /**
     * Not read anywhere in this class; it holds whatever the caller stores on the dialog.
     */
    public Object tag;

    public LogoutDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    public void onClick(View v) {
        // Both buttons are found under the same ids CommentDialog uses; a click from any other
        // view only dismisses.
        int id = v.getId();
        if (id == R.id.but_sure_dialog_comment) {
            if (callback != null) {
                callback.onResult(this, true);
            }
        } else if (id == R.id.but_quxiao_dialog_comment) {
            if (callback != null) {
                callback.onResult(this, false);
            }
        }
        dismiss();
    }

    public static interface LogoutCallback {
        void onResult(Dialog dialog, boolean result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logout);
        setCanceledOnTouchOutside(false);
        titleView = findViewById(R.id.tv_title_comment);
        messageView = findViewById(R.id.tv_message_dialog_comment);
        confirmButton = findViewById(R.id.but_sure_dialog_comment);
        confirmButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.but_quxiao_dialog_comment);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        if (!TextUtils.isEmpty(messageText)) {
            messageView.setText(messageText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
    }
}
