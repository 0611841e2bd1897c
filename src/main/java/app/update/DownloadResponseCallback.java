/*
 * OkHttp callback for an update download. It streams the response body into update.apk in the app
 * cache. Through the task's main-thread handler it posts PROGRESS whenever the whole percent
 * changes and FINISH with the file at the end. A network failure, a non-success status or a read
 * or write error posts FAIL with a fixed text instead.
 */
package app.update;

import com.pridevex.owner.common.util.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Writes the downloaded APK to the cache folder and reports the progress through the task. */
public class DownloadResponseCallback implements Callback {
    public final DownloadTask task;

    public DownloadResponseCallback(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        task.handler.obtainMessage(DownloadTask.FAIL, "下载失败").sendToTarget();
    }

    @Override
    public void onResponse(Call call, Response response) {
        File file = new File(Constant.mContext.getCacheDir(), "update.apk");
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            // The status is checked inside the try, so a failed response also ends in FAIL; by
            // then the output file has already been opened and emptied.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            long total = response.body().contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            int read;
            int lastPercent = -1;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // For example, 4096 of 8192 bytes gives 50. An unknown length (contentLength -1)
                // keeps the percent at 0.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                // Posting only on a change sends at most 101 progress messages instead of one per
                // 8 KB buffer.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    task.handler.obtainMessage(DownloadTask.PROGRESS, percent, 0).sendToTarget();
                }
            }
            task.handler.obtainMessage(DownloadTask.FINISH, file).sendToTarget();
        } catch (IOException e) {
            task.handler.obtainMessage(DownloadTask.FAIL, "下载失败").sendToTarget();
        }
    }
}
