/*
 * Shows an update prompt that back and outside taps cannot close, with a version label and
 * message, and starts downloading the app package through the presenter held by the callback when
 * the update button is tapped. The click builds a DownloadTask whose DownloadCallback forwards to
 * the presenter's download listener, then enqueues an OkHttp request whose response is handed to
 * DownloadResponseCallback. The presenter's progress value is used to refuse a second download.
 */
package app.dialog.comment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pridevex.owner.common.R;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.common.util.ToastUtils;

import app.update.DownloadCallback;
import app.update.DownloadListener;
import app.update.DownloadResponseCallback;
import app.update.DownloadTask;
import app.update.UpdatePresenter;
import app.update.VersionDialogCallback;

import com.lzy.okgo.OkGo;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 版本更新dialog
 *
 */

public class VersionUpdateDialog extends Dialog implements View.OnClickListener  {
    public TextView messageView;
    public ProgressBar progressBar;
    public TextView versionCodeView;
    public Button updateButton;
    public VersionCallback callback;
    /**
     * versionCode and message are applied only in onCreate, which runs once, so they must be set
     * before the first show; later changes are not displayed.
     */
    public String versionCode;
    public String message;
    public VersionUpdateDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public static interface VersionCallback {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.versions_dialog);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return (keyCode == KeyEvent.KEYCODE_BACK) && isShowing();
            }
        });
        messageView = findViewById(R.id.tv_version_message);
        progressBar = findViewById(R.id.pgb_progress_versions);
        versionCodeView = findViewById(R.id.tv_version_code);
        updateButton = findViewById(R.id.but_shengji_version);
        updateButton.setOnClickListener(this);
        if (!TextUtils.isEmpty(versionCode)) {
            versionCodeView.setText(versionCode);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    @Override
    public void onClick(View v) {
        // Nothing happens without a callback. The callback must actually be a
        // VersionDialogCallback, since the empty VersionCallback interface gives no access to the
        // presenter and the cast below would otherwise throw.
        if (v.getId() == R.id.but_shengji_version && callback != null) {
            // The label changes on every tap, including a tap made while a download is already
            // under way.
            updateButton.setText("更新中");
            UpdatePresenter presenter = ((VersionDialogCallback) callback).presenter;
            if (presenter.progress > 0) {
                // a download is already running
                ToastUtils.showToast(presenter.context, "更新中");
            } else {
                DownloadListener downloadListener = presenter.downloadListener;
                String url = Constant.APP_DOWN_URL;
                DownloadTask task = new DownloadTask();
                DownloadCallback downloadCallback = new DownloadCallback(downloadListener);
                task.url = url;
                task.callback = downloadCallback;
                // result is not used
                TextUtils.isEmpty(url);
                task.handler.sendEmptyMessage(0);
                Request request = new Request.Builder().url(task.url).build();
                // the app's client, so the download goes where the app's requests go
                OkHttpClient client = OkGo.getInstance().getOkHttpClient();
                // enqueue runs the request on OkHttp's dispatcher threads, so this click returns
                // at once and the response reaches DownloadResponseCallback off the main thread.
                client.newCall(request).enqueue(new DownloadResponseCallback(task));
            }
        }
    }
}
