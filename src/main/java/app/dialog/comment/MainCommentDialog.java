/*
 * Shows a blocking two-button confirmation whose title, message and both button labels come from
 * public fields, and reports the choice to a MainCommentCallback as true for confirm or false for
 * cancel. onCreate inflates the layout, disables outside taps and swallows the back key, so a
 * button press is the only way a user can close it. show then writes the non-empty fields onto the
 * views after super.show has created them.
 */
package app.dialog.comment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.pridevex.owner.common.R;

/**
 * 公共confirm dialog
 */

public class MainCommentDialog extends Dialog implements View.OnClickListener {
    public TextView titleView;
    public TextView messageView;
    public TextView confirmButton;
    public TextView cancelButton;

    public MainCommentCallback callback;
    public String titleText;
    public String messageText;
    public String confirmText;
    /**
     * Unlike CommentDialog, a non-empty value here relabels the cancel button.
     */
    public String cancelText;

    public MainCommentDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.but_sure_dialog_comment) {
            if (callback != null) {
                callback.onResult(this,true);
            }
        } else if (id == R.id.but_quxiao_dialog_comment) {
            if (callback != null) {
                callback.onResult(this,false);
            }
        }
        // Runs for every click, after the callback has been told the result.
        dismiss();
    }

    public  interface MainCommentCallback {
        void onResult(Dialog dialog, boolean result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comments3);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, both press and release, while the dialog
                // is showing, which keeps the default cancel from running.
                return (keyCode == KeyEvent.KEYCODE_BACK) && isShowing();

            }
        });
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
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
    }
}
