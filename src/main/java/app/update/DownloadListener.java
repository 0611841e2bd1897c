package app.update;

import java.io.File;

/** What a running update download reports. */
public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void onFinish(File file);

    void onFail(String msg);
}
