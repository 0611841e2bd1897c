package app.update;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * One update download. Its handler carries the download thread's reports to the main thread:
 * 0 started, 1 progress (arg1 percent), 2 finished (obj the file), 3 failed (obj the message).
 */
public class DownloadTask {
    public static final int START = 0;
    public static final int PROGRESS = 1;
    public static final int FINISH = 2;
    public static final int FAIL = 3;
    public String url;
    public DownloadCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (callback == null) {
            return true;
        }
        switch (msg.what) {
            case START:
                callback.onStart();
                break;
            case PROGRESS:
                callback.onProgress(msg.arg1);
                break;
            case FINISH:
                callback.onFinish((File) msg.obj);
                break;
            default:
                callback.onFail(String.valueOf(msg.obj));
                break;
        }
        return true;
    });
}
