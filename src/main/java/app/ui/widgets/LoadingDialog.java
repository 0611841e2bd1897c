/*
 * Shows a loading dialog with an animated GIF on a transparent window, and a tap outside does not
 * cancel it. onCreate inflates dialog_background_layout and has Glide load gif_loading into its
 * image view. show and dismiss both check isShowing first, so a repeated call to either one does
 * nothing.
 */
package app.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pridevex.owner.common.R;

/**
 * 开始加载dialog
 */
public class LoadingDialog extends Dialog{
    public Context context;
    public ImageView gifView;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        if(this.isShowing()){
            super.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window background is made transparent so only the inflated layout shows, without the
        // default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_background_layout, null);
        gifView = view.findViewById(R.id.img);
        //加载动态图
        Glide.with(context).asGif().load(R.mipmap.gif_loading).into(gifView);
        setContentView(view);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void show() {
        if(!this.isShowing()) {
            super.show();
        }
    }
}
