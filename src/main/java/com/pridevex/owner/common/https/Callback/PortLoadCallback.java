package com.pridevex.owner.common.https.Callback;

import android.app.Activity;
import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.pridevex.owner.common.enpty.eventbusBean.TokenEventBus;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.common.https.util.Convert;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.common.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.ui.widgets.LoadingDialog;

/**
 * The app's request callback. It puts the stored token on the request, shows the loading dialog
 * when asked, parses the body into its type argument and routes the envelope: code 1 to
 * onSuccess, any other code to onFail (token codes also end the session), and network or parse
 * failures to onError.
 */
public abstract class PortLoadCallback<T> extends AbsCallback<T> {
    public final Context context;
    public final boolean showDialog;
    public LoadingDialog loadingDialog;

    public PortLoadCallback(Context context, boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // The request belongs to the screen it was made for, which cancels it when it closes.
        if (request.getTag() == null) {
            request.tag(context);
        }
        String token = Constant.mPreManager == null ? "" : Constant.mPreManager.getAccess_token();
        if (!token.isEmpty()) {
            request.headers("token", token);
        }
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.show();
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        return Convert.fromJson(response.body().string(), bodyType());
    }

    /** The type argument the subclass gives PortLoadCallback; a raw use reads the plain envelope. */
    private Type bodyType() {
        Type type = getClass().getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : QueryMsg.class;
    }

    @Override
    public void onSuccess(Response<T> response) {
        T body = response.body();
        if (!(body instanceof QueryMsg)) {
            onError("数据解析失败");
            return;
        }
        QueryMsg<?> msg = (QueryMsg<?>) body;
        if (msg.getCode() == 1) {
            onSuccess(response, msg.getMsg());
        } else {
            if (msg.getCode() == -996 || msg.getCode() == -998 || msg.getCode() == -999) {
                EventBus.getDefault().post(new TokenEventBus(msg.getCode()));
            }
            onFail(msg.getCode(), msg.getMsg());
        }
    }

    @Override
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        if (e instanceof java.io.IOException) {
            onError("网络连接失败，请稍后重试");
        } else {
            onError("数据解析失败");
        }
    }

    @Override
    public void onFinish() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public abstract void onSuccess(Response<T> response, String msg);

    public void onFail(int code, String msg) {
        toast(msg);
    }

    public void onError(String msg) {
        toast(msg);
    }

    private void toast(String msg) {
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showToast(context, msg);
        }
    }
}
