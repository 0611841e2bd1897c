/*
 * Maps each query in the stream to the result of SelectionEditView.createQuery for this view; any
 * value that is not a String makes the cast throw.
 */
package app.ui.widgets;

import com.pridevex.owner.common.view.SelectionEditView;

import io.reactivex.functions.Function;

// 把查询字符串交给 SelectionEditView 进行映射
public class SelectionResultMapper implements Function {

    public final SelectionEditView view;
    public SelectionResultMapper(SelectionEditView view) {
        this.view = view;
    }
    @Override
    public Object apply(Object queryString) throws Exception {
        return SelectionEditView.createQuery(view,(String)queryString);
    }
}
