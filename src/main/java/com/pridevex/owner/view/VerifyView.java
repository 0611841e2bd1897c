/*
 * Pairs a code field with a captcha image fetched from the server. Building the view already
 * starts the first fetch. Each refresh clears the typed code and the key, then fills in the new
 * key and image when the response arrives. The caller sends getVerifyKey with getVerifyCode, so
 * both must come from the same fetch.
 */
package com.pridevex.owner.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.common.util.DpUtil;

/**
 * 图形验证码: the typed code beside the captcha image. The image and its key come from the
 * server; a tap on the image or refresh() fetches a new pair.
 */
public class VerifyView extends LinearLayout {
    public static final String CAPTCHA_URL = "https://api.example/login/captcha";
    public final EditText codeInput;
    public final ImageView captchaImage;
    private String verifyKey = "";

    public VerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        codeInput = new EditText(context);
        codeInput.setHint("请输入图形验证码");
        codeInput.setSingleLine(true);
        codeInput.setTextSize(14);
        addView(codeInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        captchaImage = new ImageView(context);
        captchaImage.setScaleType(ImageView.ScaleType.FIT_XY);
        captchaImage.setContentDescription("图形验证码");
        // The image slot is fixed at 90 × 36 dp, and FIT_XY stretches any captcha to fill it.
        addView(captchaImage, new LayoutParams(DpUtil.dp2px(context, 90), DpUtil.dp2px(context, 36)));
        captchaImage.setOnClickListener(v -> refresh());
        refresh();
    }

    public String getVerifyKey() {
        return verifyKey;
    }

    public String getVerifyCode() {
        return codeInput.getText().toString().trim();
    }

    /** Clears the typed code and fetches a new captcha. */
    public void refresh() {
        // From here until a response arrives the key is empty, so the previous key isn't paired
        // with a code typed for a new image.
        verifyKey = "";
        codeInput.setText("");
        // Tagging the request with the context lets OkGo cancel it by that tag.
        new GetRequest<QueryMsg<SelfHashMap<String, Object>>>(CAPTCHA_URL).tag(getContext())
                .execute(new PortLoadCallback<QueryMsg<SelfHashMap<String, Object>>>(getContext(), false) {
                    @Override
                    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
                        SelfHashMap<String, Object> data = response.body().getData();
                        verifyKey = data.getAllString("verifyKey");
                        // The image field holds Base64 text, and its decoded bytes become the
                        // bitmap shown.
                        byte[] png = Base64.decode(data.getAllString("image"), Base64.DEFAULT);
                        captchaImage.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
                    }
                });
    }
}
