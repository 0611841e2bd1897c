/*
 * Builds a popup that shows a vertical list of BottomListItem rows separated by dividers, and sets
 * the host window back to full opacity when the popup closes. The constructor inflates the layout
 * and gives the RecyclerView a vertical LinearLayoutManager and a 1dp divider. It then attaches a
 * BottomListAdapter over items and wraps the view in a PopupWindow that uses this object as its
 * dismiss listener. The fields are public so owners can reach popupWindow directly; for example,
 * SuggestionItemClickListener checks isShowing on it and dismisses it.
 */
package app.ui.widgets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.bottom.BottomListAdapter;
import app.dialog.bottom.BottomListItem;

import com.pridevex.owner.common.R;
import com.pridevex.owner.common.util.DpUtil;
import com.pridevex.owner.common.util.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

// 弹窗列表类
public class DropdownPopup implements PopupWindow.OnDismissListener {
    public View popupView;
    public Activity activity;
    public RecyclerView recyclerView;
    public BottomListAdapter adapter;
    /**
     * Handed to the adapter at construction and empty at that point.
     */
    public List<BottomListItem> items = new ArrayList<>();

    public PopupWindow popupWindow;// 弹窗

    public DropdownPopup(Activity activity) {
        this.activity = activity;
        if (null == popupWindow) {
            popupView = LayoutInflater.from(activity).inflate(R.layout.pop_list_layout, null);
            recyclerView = popupView.findViewById(R.id.rlv_list);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            mLayoutManager.j(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);

            // The divider is 1dp converted to pixels for the screen density and is drawn in
            // common_line_color.
            RecycleViewDivider divider = new RecycleViewDivider(this.activity, LinearLayoutManager.VERTICAL, DpUtil.dp2px(this.activity, 1f), this.activity.getResources().getColor(R.color.common_line_color));
            recyclerView.a(divider);//设置分割线

            adapter = new BottomListAdapter(items, activity);
            recyclerView.setAdapter(adapter);
            // Both sizes start as WRAP_CONTENT; the height is overridden on the next line.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // PopupWindow heights are in pixels, so the list keeps this fixed height whatever the
            // density or item count, while the width still wraps its content.
            popupWindow.setHeight(450);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(this);
        }
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }
}
