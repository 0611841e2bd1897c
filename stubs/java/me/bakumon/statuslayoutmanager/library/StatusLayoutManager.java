// Stand-in for the StatusLayoutManager library (not served by any registry): swaps the content view
// for an empty or error layout and back, and reports clicks on the click views to the listener.
package me.bakumon.statuslayoutmanager.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class StatusLayoutManager {
    private final View contentLayout;
    private final View emptyLayout;
    private final int errorLayoutId;
    private final int emptyClickViewId;
    private final int errorClickViewId;
    private final int backgroundColor;
    private final OnStatusChildClickListener listener;
    private View errorLayout;
    private View current;

    private StatusLayoutManager(Builder builder) {
        contentLayout = builder.contentLayout;
        emptyLayout = builder.emptyLayout;
        errorLayoutId = builder.errorLayoutId;
        emptyClickViewId = builder.emptyClickViewId;
        errorClickViewId = builder.errorClickViewId;
        backgroundColor = builder.backgroundColor;
        listener = builder.listener;
        current = contentLayout;
    }

    public void showSuccessLayout() {
        replaceWith(contentLayout);
    }

    public void showEmptyLayout() {
        // With no empty layout set, nothing changes, whereas the library then shows its own
        // default empty layout.
        if (emptyLayout != null) {
            // The background colour is put on the caller's layouts here, whereas the library
            // applies it only to its default layouts; the default of -1 is opaque white.
            emptyLayout.setBackgroundColor(backgroundColor);
            bindClick(emptyLayout, emptyClickViewId, true);
            replaceWith(emptyLayout);
        }
    }

    public void showErrorLayout() {
        // With no error layout id, nothing changes, whereas the library falls back to its default
        // error layout.
        if (errorLayout == null && errorLayoutId != 0) {
            errorLayout = LayoutInflater.from(contentLayout.getContext()).inflate(errorLayoutId, null);
            errorLayout.setBackgroundColor(backgroundColor);
            bindClick(errorLayout, errorClickViewId, false);
        }
        if (errorLayout != null) {
            replaceWith(errorLayout);
        }
    }

    private void bindClick(View layout, int id, boolean empty) {
        View target = id == 0 ? null : layout.findViewById(id);
        if (target == null || listener == null) {
            return;
        }
        target.setOnClickListener(v -> {
            if (empty) {
                listener.onEmptyChildClick(v);
            } else {
                listener.onErrorChildClick(v);
            }
        });
    }

    private void replaceWith(View view) {
        if (view == current) {
            return;
        }
        ViewGroup parent = (ViewGroup) current.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(current);
        ViewGroup.LayoutParams params = current.getLayoutParams();
        parent.removeViewAt(index);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parent.addView(view, index, params);
        current = view;
    }

    public static class Builder {
        private final View contentLayout;
        private View emptyLayout;
        private int errorLayoutId;
        private int emptyClickViewId;
        private int errorClickViewId;
        private int backgroundColor = -1;
        private OnStatusChildClickListener listener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setEmptyLayout(View emptyLayout) {
            this.emptyLayout = emptyLayout;
            return this;
        }

        public Builder setErrorLayout(int errorLayoutId) {
            this.errorLayoutId = errorLayoutId;
            return this;
        }

        public Builder setEmptyClickViewID(int id) {
            this.emptyClickViewId = id;
            return this;
        }

        public Builder setErrorClickViewID(int id) {
            this.errorClickViewId = id;
            return this;
        }

        public Builder setDefaultLayoutsBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
