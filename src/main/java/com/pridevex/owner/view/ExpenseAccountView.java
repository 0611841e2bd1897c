/*
 * Compound view for one expense entry: a title, an amount field, a unit label and a single photo
 * slot. The attribute constructor inflates the layout and applies title, unit and input mode from
 * the ExpenseView attributes. It also limits the amount to 20 characters through a number filter
 * with a ceiling of 999999999.00. Taps go through onClick: with no local path the photo slot asks
 * ImageSaver to take a photo and notifies callBackListener, and with a path it opens a full-screen
 * viewer dialog built on first use. The delete button clears the path and restores the placeholder
 * image.
 */
package com.pridevex.owner.view;

import android.app.Activity;
import android.content.ContextWrapper;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.common.view.AmountTextWatcher;
import app.owner.core.image.ImageSaver;

import uk.co.senab.photoview.PhotoView;
import com.pridevex.owner.R;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.util.ImageGlideUtil;
import com.pridevex.owner.common.util.inputFilter.NumberInputFilter;
import com.pridevex.owner.common.view.originView.MyEditText;

/**
 * Describe：费用记录布局
 */

public class ExpenseAccountView extends RelativeLayout implements View.OnClickListener {
    /**
     * 提示
     */
    public TextView titleView;

    /**
     * 值
     */
    public MyEditText editView;

    /**
     * 文本描述
     */
    public TextView unitView;

    /**
     * 图片
     */
    public ImageView imageView;

    /**
     * 删除图片
     */
    public ImageView deleteView;

    /**
     * 图片布局
     */
    public RelativeLayout photoLayout;

    /**
     * 本地图片路径
     */
    public String localPath = "";


    public interface OnCallBackListener {
        void onCallBack(int id);
    }
    /**
     * Notified after a photo capture is requested, with this view's id.
     */
    public OnCallBackListener callBackListener;

    /**
     * 文本监听
     * */
    public interface TextChangedListener {
        void onTextChanged(View view, Editable editable, Double doubleValue);
    }
    public ExpenseAccountView.TextChangedListener textChangedListener;
    public void setTextChangedListener(ExpenseAccountView.TextChangedListener textChangedListener){
        this.textChangedListener = textChangedListener;
    }




    /**
     * Created only when the context is, or wraps, an Activity; otherwise it stays null.
     */
    public ImageSaver imageSaver;

    /**
     * Built on the first image tap that has a path and reused afterwards; photoView is the image
     * view inside it.
     */
    public Dialog photoDialog;
    public PhotoView photoView;


    /**
     * Inflates nothing, so every child view field and imageSaver stay null; only the attribute
     * constructor gives a working view.
     */
    public ExpenseAccountView(Context context) {
        super(context);
    }

    public ExpenseAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // ImageSaver needs an Activity: a themed or wrapped context is unwrapped to reach it, and
        // any other context type leaves it unset.
        Context base = context;
        while (!(base instanceof Activity) && base instanceof ContextWrapper)
            base = ((ContextWrapper) base).getBaseContext();
        if (base instanceof Activity)
            imageSaver = new ImageSaver(((Activity) base));

        LayoutInflater.from(context).inflate(R.layout.expense_account_layout, this);
        titleView = findViewById(R.id.tv_cost_hint1);
        editView = findViewById(R.id.et_case_value1);
        unitView = findViewById(R.id.tv_cost_unit1);
        imageView = findViewById(R.id.iv_img1);
        deleteView = findViewById(R.id.iv_del1);
        photoLayout = findViewById(R.id.rl_photo1_layout);

        imageView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        // Values are read by position in the ExpenseView styleable: 0 is input mode, 1 is title, 2
        // is unit. Changing that attribute set can shift these positions.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpenseView);
        String title = typedArray.getString(1);
        if (!TextUtils.isEmpty(title)) titleView.setText(title);

        String unit = typedArray.getString(2);
        if (!TextUtils.isEmpty(unit)) unitView.setText(unit);

        // Defaults to editable when the attribute is absent.
        boolean isInput = typedArray.getBoolean(0, true);
        setIsInput(isInput);

        // Filters apply in array order: the 20-character cap first, then the number filter with a
        // maximum of 999999999.00.
        editView.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20),
                new NumberInputFilter(getContext(), 999999999.00, false),
        });
        editView.addTextChangedListener(new AmountTextWatcher(this));

        typedArray.recycle();
    }

    public TextView getTitle() {
        return titleView;
    }

    public MyEditText getEditView() {
        return editView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public String getLocalPath() {
        return localPath;
    }

    @Override
    public void onClick(View v) {
        // The dialog's back button is registered with this same listener, so its clicks arrive
        // here and close the viewer.
        if (v.getId() == R.id.iv_back_photoviewer) {
            photoDialog.dismiss();
        } else if (v.getId() == R.id.iv_img1) {
            // A non-empty localPath means a photo is present, so the tap opens the viewer instead
            // of capturing.
            if (!localPath.isEmpty()) {
                Drawable drawable = imageView.getDrawable();
                if (photoDialog == null) {
                    photoDialog = new Dialog(getContext(), R.style.Dialog_Fullscreen);
                    View childView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_photo_viewer, null);
                    photoView = childView.findViewById(R.id.photo_show);
                    ImageView backView = childView.findViewById(R.id.iv_back_photoviewer);
                    backView.setOnClickListener(this);
                    // Sized to the full display in pixels so that the viewer covers the screen.
                    childView.setLayoutParams(new ViewGroup.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels, getContext().getResources().getDisplayMetrics().heightPixels));
                    photoDialog.setContentView(childView);
                    // Anchored to the right edge and animated with the right-side dialog style.
                    photoDialog.getWindow().setGravity(Gravity.RIGHT);
                    photoDialog.getWindow().setWindowAnimations(R.style.rightDialog_Animation);
                }
                // The image is loaded from the local path each time the dialog opens, so a changed
                // path shows the new photo.
                if (!localPath.isEmpty()) ImageGlideUtil.instance(getContext()).loadCamera(localPath, photoView);
                else photoView.setImageDrawable(drawable);
                photoDialog.show();
            } else {
                // The view's id lets a host with several of these views tell which one asked.
                imageSaver.takePhoto(localPath);
                if (null != callBackListener){
                    callBackListener.onCallBack(getId());
                }
            }
        } else if (v.getId() == R.id.iv_del1) {
            // INVISIBLE keeps the button's space, unlike the GONE used for read-only mode.
            deleteView.setVisibility(View.INVISIBLE);
            localPath = "";
            imageView.setImageResource(R.mipmap.icon_add_imgs2);
        }
    }


    /**
     * In read-only mode the delete button is removed and the field cannot take focus, so it cannot
     * be typed into.
     */
    public void setIsInput(boolean isInput) {
        if (isInput) {
            deleteView.setVisibility(View.VISIBLE);
            editView.setFocusable(true);
            editView.setFocusableInTouchMode(true);
        } else {
            deleteView.setVisibility(View.GONE);
            editView.setFocusable(false);
            editView.setFocusableInTouchMode(false);
        }
    }


    //获取一个新的 SelfHashMap存储器
    public SelfHashMap<String, Object> getKeepBean() {
        // Returns a new empty map on each call; keepMap is not changed.
        return new SelfHashMap<>();
    }

    //存储对象
    public SelfHashMap<String, Object> keepMap;


    public void setOnCallBackListener(ExpenseAccountView.OnCallBackListener callBackListener){
        this.callBackListener = callBackListener;
    }


}
