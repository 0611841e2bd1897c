/*
 * Inflates a shared title-bar layout into itself and sets up its back area, title, search box,
 * right-hand text and image, and background from the CommonToolbar XML attributes. Both
 * constructors call init, which reads one TypedArray, applies every attribute and then recycles
 * it. After that, callers change parts through the public fields, the getters or the set* methods.
 * Clicking the back area cancels every OkGo request and finishes the hosting Activity.
 */
package com.pridevex.owner.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridevex.owner.common.R;
import com.pridevex.owner.common.view.GraySquareEditext;

import androidx.core.content.ContextCompat;

import com.lzy.okgo.OkGo;

/**
 * <p/>
 * 公共标题栏
 * <p/>
 */
public class CommonToolbar extends RelativeLayout implements View.OnClickListener {

    /**
     * Assigned in init from the inflated layout; because the constructors run init, the fields are
     * set before any getter or setter can be called.
     */
    public RelativeLayout goBackLayout;// 返回
    public TextView titleView;// 标题
    public LinearLayout rightButtonLayout;// 右键
    public GraySquareEditext searchEdit;// 搜索
    public TextView rightTextView;//右键文本
    public ImageView rightImage, leftImage;//右键与左键图片

    public CommonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * 初始化
     *
     * @param context
     * @param attrs
     */
    public final void init(Context context, AttributeSet attrs) {
        // With a root and no attach flag, inflate attaches the layout as children of this toolbar
        // and returns the root, so view is the toolbar itself.
        View view = LayoutInflater.from(context).inflate(R.layout.common_title_layout, this);
        // Every attribute must be read before the recycle call at the end of init.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonToolbar);

        // 设置返回
        goBackLayout = (RelativeLayout) findViewById(R.id.rl_left_but);
        leftImage = (ImageView) findViewById(R.id.left_img);
        // The -1 default marks an absent attribute, so the layout's own image is kept.
        int leftImgRes = a.getResourceId(R.styleable.CommonToolbar_left_img, -1);
        if (leftImgRes != -1) leftImage.setImageResource(leftImgRes);
        // When this attribute is true the back area is hidden with INVISIBLE rather than GONE, so
        // it still takes its space and the other views do not shift.
        if (a.getBoolean(R.styleable.CommonToolbar_left_visibility, false)) {
            goBackLayout.setVisibility(View.INVISIBLE);
        }
        goBackLayout.setOnClickListener(this);

        // 设置标题
        titleView = (TextView) findViewById(R.id.title_name);
        String titleName = a.getString(R.styleable.CommonToolbar_title_name);
        // An empty or absent title leaves the text and visibility as the layout defines them.
        if (!TextUtils.isEmpty(titleName)) {
            titleView.setText(titleName);
            titleView.setVisibility(VISIBLE);
        }
        // Without the attribute the title uses opaque 0xff2e2e2e; this is a raw colour value,
        // unlike setTitleNameColor, which takes a resource id.
        titleView.setTextColor(a.getColor(R.styleable.CommonToolbar_title_color, 0xff2e2e2e));

        // 搜索边框
        searchEdit = (GraySquareEditext) findViewById(R.id.ed_search);
        if (a.getBoolean(R.styleable.CommonToolbar_edit_visibility, false)) {
            searchEdit.setVisibility(VISIBLE);
        }

        // 设置右键
        rightButtonLayout = (LinearLayout) findViewById(R.id.ll_right_but);
        rightTextView = (TextView) findViewById(R.id.tv_right_but);
        String rightName = a.getString(R.styleable.CommonToolbar_right_name);
        if (!TextUtils.isEmpty(rightName)) {
            rightTextView.setVisibility(VISIBLE);
            rightTextView.setText(rightName);
        }

        rightImage = (ImageView) findViewById(R.id.iv_right_but);
        // With no right_img_one attribute the image is removed with GONE, so it takes no space.
        int rightImgRes = a.getResourceId(R.styleable.CommonToolbar_right_img_one, -1);
        if (rightImgRes != -1) {
            rightImage.setImageResource(rightImgRes);
            rightImage.setVisibility(VISIBLE);
        } else {
            rightImage.setVisibility(GONE);
        }

        // 背景设置
        int bgRes = a.getResourceId(R.styleable.CommonToolbar_bg_color, -1);
        // Because view is the toolbar, the background resource applies to the whole bar.
        if (bgRes != -1) view.setBackgroundResource(bgRes);

        a.recycle();
    }

    public LinearLayout getBtnRight() {
        return rightButtonLayout;
    }

    public GraySquareEditext getEdSearch() {
        return searchEdit;
    }

    /**
     * Returns the inner EditText from GraySquareEditext rather than the wrapper that getEdSearch
     * returns.
     */
    public EditText getEditText() {
        return searchEdit.getEtSearch();
    }


    public RelativeLayout getGoBack() {
        return goBackLayout;
    }

    @Override
    public void onClick(View v) {
        // Only the back area is registered with this listener in init, so no other ids are
        // handled.
        if (v.getId() == R.id.rl_left_but) {
            // If the toolbar was inflated with a context that is not itself an Activity, the click
            // does nothing.
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                // cancelAll stops every request in the shared OkGo client, not only the ones this
                // screen started.
                OkGo.getInstance().cancelAll();
                activity.finish();
            }
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // A null or empty title is ignored and the previous text stays.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * 可设置显示、隐藏
     */
    public void setSearchVisible(int status) {
        // status is a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        searchEdit.setVisibility(status);
    }

    public void setLeftImage(int left) {
        // -1 hides the left image; any other value is used as a drawable id and the image is made
        // visible.
        if (left != -1) {
            leftImage.setImageResource(left);
            leftImage.setVisibility(VISIBLE);
        } else {
            leftImage.setVisibility(GONE);
        }
    }

    public void setRightImage(int right) {
        if (right != -1) {
            rightImage.setImageResource(right);
            rightImage.setVisibility(VISIBLE);
        } else {
            rightImage.setVisibility(GONE);
        }

    }

    public void setRightText(String text) {
        // Empty or null text hides the right label entirely.
        if (!TextUtils.isEmpty(text)) {
            rightTextView.setVisibility(VISIBLE);
            rightTextView.setText(text);
        } else {
            rightTextView.setVisibility(GONE);
        }
    }

    public void setTitleNameColor(int colorRes) {
        // colorRes is a colour resource id resolved through ContextCompat; -1 leaves the current
        // colour.
        if (colorRes != -1) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }


}
