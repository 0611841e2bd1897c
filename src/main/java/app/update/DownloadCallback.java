package app.update;

import java.io.File;

/** Hands the download task's messages to the listener on the main thread. */
public class DownloadCallback {
    public final DownloadListener listener;

    public DownloadCallback(DownloadListener listener) {
        this.listener = listener;
    }

    public void onStart() {
        listener.onStart();
    }

    public void onProgress(int progress) {
        listener.onProgress(progress);
    }

    public void onFinish(File file) {
        listener.onFinish(file);
    }

    public void onFail(String msg) {
        listener.onFail(msg);
    }
}
