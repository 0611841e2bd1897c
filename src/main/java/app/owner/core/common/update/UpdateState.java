/*
 * Asks the server for a newer app version. checkUpdate sends a GET to VERSION_URL, and on success
 * isNewer compares the returned versionName with Constant.VERSION_NAME. A newer version opens
 * VersionUpdateDialog, wired to an UpdatePresenter. The manual flag is passed as the callback's
 * dialog flag and also decides whether "no update", failures and errors are reported; an automatic
 * check drops them without a word.
 */
package app.owner.core.common.update;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.common.util.ToastUtils;

import app.dialog.comment.VersionUpdateDialog;
import app.update.UpdatePresenter;
import app.update.VersionDialogCallback;

/**
 * Version check: asks the server for the newest version and offers it when it is newer than the
 * app's. A manual check also says when there is nothing new; the start-up check stays silent.
 */
public class UpdateState {
    public static final String VERSION_URL = "https://api.example/app/version/newest";
    public final Context context;

    private UpdateState(Context context) {
        this.context = context;
    }

    public static UpdateState with(Context context) {
        return new UpdateState(context);
    }

    public void checkUpdate(boolean manual) {
        new GetRequest<QueryMsg<SelfHashMap<String, Object>>>(VERSION_URL)
                .execute(new PortLoadCallback<QueryMsg<SelfHashMap<String, Object>>>(context, manual) {
                    @Override
                    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
                        SelfHashMap<String, Object> data = response.body().getData();
                        // A missing data object gives "", which isNewer never treats as newer, so
                        // data is non-null whenever the dialog branch reads message.
                        String newest = data == null ? "" : data.getAllString("versionName");
                        if (isNewer(newest, Constant.VERSION_NAME)) {
                            VersionUpdateDialog dialog = new VersionUpdateDialog(context);
                            dialog.versionCode = "V" + newest;
                            dialog.message = data.getAllString("message");
                            dialog.callback = new VersionDialogCallback(new UpdatePresenter(context, dialog));
                            dialog.show();
                        } else if (manual) {
                            ToastUtils.showToast(context, "已是最新版本");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (manual) {
                            super.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (manual) {
                            super.onError(msg);
                        }
                    }
                });
    }

    /** Compares dotted versions part by part: 1.0.10 is newer than 1.0.4. */
    static boolean isNewer(String candidate, String current) {
        // An empty or null candidate is never newer. A null current counts as having no parts, so
        // any non-zero candidate part wins.
        if (candidate == null || candidate.isEmpty()) {
            return false;
        }
        String[] a = candidate.split("\\.");
        String[] b = current == null ? new String[0] : current.split("\\.");
        // Missing parts count as 0. For example, 1.2 against 1.2.0 compares 1=1, 2=2, 0=0 and
        // returns false, while 1.0.10 against 1.0.4 stops at 10>4 and returns true.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    /**
     * A part that is not a plain integer, such as "3-beta", counts as 0 rather than breaking the
     * comparison.
     */
    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
