/*
 * Base class of tab fragments. onCreateView inflates getLayoutId, binds views with ButterKnife,
 * registers on EventBus when useEventBus returns true, then calls initData, initView and
 * initListener in that order. onResume and onHiddenChanged both feed dispatchVisible, which calls
 * onFirstVisible once and onVisible after that. showStatus builds the empty and error pages, and
 * clicks on them come back as onReload. onDestroyView undoes the event-bus registration and the
 * view binding.
 */
package app.core.module.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridevex.owner.common.R;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;

import app.ui.listener.ActionListener;

/**
 * Base tab page, the fragment twin of BaseActivity: inflates getLayoutId(), binds the views,
 * registers on the event bus when asked, then runs initData, initView and initListener. Because
 * the tabs are shown and hidden rather than resumed, onFirstVisible runs on the first showing and
 * onVisible on every later one.
 */
public abstract class BaseFragment extends Fragment implements ActionListener, OnStatusChildClickListener {
    public View rootView;
    public Unbinder unbinder;
    public StatusLayoutManager statusLayout;
    /**
     * Cleared on the first dispatch and never set again, so a fragment whose view is recreated
     * gets onVisible, not onFirstVisible.
     */
    public boolean firstVisible = true;

    public enum Status {
        NORMAL_STATUS,
        STATUS_SEARCH_ENPTY
    }

    public abstract int getLayoutId();

    /**
     * It is read both at registration and at unregistration, so it must return the same value for
     * the whole life of the view.
     */
    public boolean useEventBus() {
        return false;
    }

    public void initData() {}

    public void initView() {}

    public void initListener() {}

    /** Retry from the status page's empty or error view. */
    public void onReload(View view) {}

    public void onFirstVisible() {}

    public void onVisible() {}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // These run after binding, so all three can use the bound views.
        initData();
        initView();
        initListener();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A tab that is resumed while hidden is not visible, so nothing is reported.
        if (!isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a tab before the fragment is resumed is skipped here, because onResume reports
        // it later; this keeps one showing from being counted twice.
        if (!hidden && isResumed()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        if (firstVisible) {
            firstVisible = false;
            onFirstVisible();
        } else {
            onVisible();
        }
    }

    public void showStatus(Status status, View view) {
        // A new empty view is inflated on each call. Its picture is the search-empty icon for
        // STATUS_SEARCH_ENPTY and the no-data icon for NORMAL_STATUS.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.status_order_empty_layout, null);
        ImageView emptyImg = emptyView.findViewById(R.id.iv_status_empty_img);
        emptyImg.setImageResource(status == Status.STATUS_SEARCH_ENPTY
                ? R.mipmap.statue_search_empty_icon : R.mipmap.statue_no_data_icon);
        // Replaces any earlier manager. The id iv_status_empty_img is the click target in both the
        // empty and the error page, and -1 is the colour int for opaque white.
        statusLayout = new StatusLayoutManager.Builder(view)
                .setEmptyLayout(emptyView)
                .setErrorLayout(R.layout.status_error_layout)
                .setEmptyClickViewID(R.id.iv_status_empty_img)
                .setErrorClickViewID(R.id.iv_status_empty_img)
                .setDefaultLayoutsBackgroundColor(-1)
                .setOnStatusChildClickListener(this)
                .build();
    }

    @Override
    public void onEmptyChildClick(View view) {
        onReload(view);
    }

    @Override
    public void onErrorChildClick(View view) {
        onReload(view);
    }

    @Override
    public void onCustomerChildClick(View view) {}

    /** A tab that returns true consumes the back key. */
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void performAction() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
