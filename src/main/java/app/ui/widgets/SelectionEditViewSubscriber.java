/*
 * Receives query results for a SelectionEditView as JSON strings and parses each one into a list
 * of BottomListItem for setListBottomData. It then opens the search dialog only if
 * shouldShowDialog was set by the search. Values that are not strings are ignored, and errors and
 * completion are ignored too.
 */
package app.ui.widgets;

import com.google.gson.reflect.TypeToken;
import com.pridevex.owner.common.https.util.Convert;
import com.pridevex.owner.common.view.SelectionEditView;

import app.dialog.bottom.BottomListItem;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class SelectionEditViewSubscriber extends DisposableObserver {

    public final SelectionEditView view;

    public SelectionEditViewSubscriber(SelectionEditView view) {
        this.view = view;
    }

    @Override
    public void onNext(Object obj) {
        if (obj instanceof String) {
            // 转换对象
            List<BottomListItem> bottomListItems = Convert.fromJson((String) obj, new TypeToken<List<BottomListItem>>() {
            }.getType());
            view.setListBottomData(bottomListItems);
            if(view.shouldShowDialog)view.searchDialog.dialog.show();
        }
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {

    }
}
