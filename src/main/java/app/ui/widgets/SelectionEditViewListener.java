/*
 * Handles a SelectionEditView's BottomSearchDialog. A pick shows its title and stores the value
 * mapped by the listener. A search sends the query into querySubject and sets shouldShowDialog so
 * the dialog opens when results arrive. Empty input is sent as "默认", which SelectionSource turns
 * into an empty query.
 */
package app.ui.widgets;

import com.pridevex.owner.common.view.SelectionEditView;

import app.dialog.bottom.BottomSearchDialog;

public class SelectionEditViewListener implements BottomSearchDialog.OnSearchListener {

    public final SelectionEditView view;

    public SelectionEditViewListener(SelectionEditView view) {
        this.view = view;
    }

    @Override
    public void onSelect(String title, Object id) {
        view.textView.setText(title);
        if (view.selectionListener != null) {
            // selectedValue changes only when a selectionListener exists; without one, only the
            // text is updated.
            view.selectedValue=view.selectionListener.mapSelected(id);
            view.selectionListener.onSelected(view,view.selectedValue);
        }
    }

    @Override
    public void onSearch(String input, boolean isHistory) {
        if (!input.isEmpty()) {
            view.querySubject.onNext(input);
            view.shouldShowDialog = true;
            view.fromHistory = isHistory;
            if (isHistory) {// 如果是历史字符就重置一次列表
                view.searchDialog.setItems(null);
            }
        } else {
            // An empty search is never counted as coming from history.
            view.querySubject.onNext("默认");
            view.shouldShowDialog = true;
            view.fromHistory = false;
        }
    }
}
