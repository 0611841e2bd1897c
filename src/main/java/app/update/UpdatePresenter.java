/*
 * Holds the state of one update download for the version dialog. downloadListener receives the
 * task's reports: it keeps progress at 1 or more while a download runs and moves the dialog's
 * progress bar. On finish it starts the package installer on the file. On failure it resets
 * progress and the button text and shows the message.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pridevex.owner.common.util.ToastUtils;

import java.io.File;

import app.dialog.comment.VersionUpdateDialog;

/**
 * Drives the update dialog: shows the download's progress and hands the finished APK to the
 * installer. progress above 0 means a download is running.
 */
public class UpdatePresenter {
    public final Context context;
    public final VersionUpdateDialog dialog;
    public int progress;
    public final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onStart() {
            progress = 1;
        }

        @Override
        public void onProgress(int percent) {
            // Clamped to at least 1 so that a 0% report still marks the download as running; the
            // bar itself gets the unclamped percent.
            progress = Math.max(1, percent);
            if (dialog.progressBar != null) {
                dialog.progressBar.setProgress(percent);
            }
        }

        @Override
        public void onFinish(File file) {
            progress = 0;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // NEW_TASK lets the install screen start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }

        @Override
        public void onFail(String msg) {
            progress = 0;
            if (dialog.updateButton != null) {
                dialog.updateButton.setText("立即更新");
            }
            ToastUtils.showToast(context, msg);
        }
    };

    public UpdatePresenter(Context context, VersionUpdateDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }
}
