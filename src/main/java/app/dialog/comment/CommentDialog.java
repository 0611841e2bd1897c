/*
 * Shows a two-button confirmation dialog whose title, message and confirm label are taken from
 * public fields when it is shown, and reports the pressed button to a CommentCallback as true for
 * confirm or false for cancel. onCreate inflates the layout and wires both buttons; show then
 * copies the texts onto the views, so the fields must be set before show is called.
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

public class CommentDialog extends Dialog implements View.OnClickListener {
    public TextView titleView;
    public TextView messageView;
    public TextView confirmButton;
    public TextView cancelButton;

    public CommentCallback callback;
    public String titleText;
    public String messageText;
    public String confirmText;

    public CommentDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    public void onClick(View v) {
        // Any click reaching this listener dismisses the dialog; the callback, if set, runs first
        // and still receives the open dialog.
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

    public static interface CommentCallback {
        void onResult(Dialog dialog, boolean result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comments);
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
        // super.show runs onCreate on the first showing, so the views are only non-null after this
        // call. A null or empty field leaves the layout's own text.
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
        // there is no cancel text, so this never changes the cancel button
        if (!TextUtils.isEmpty(null)) {
            cancelButton.setText(null);
        }
    }
}
