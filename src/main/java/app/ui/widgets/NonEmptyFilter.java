package app.ui.widgets;

import com.pridevex.owner.common.view.SelectionEditView;

import io.reactivex.functions.Predicate;

    /*
      Exclude any query that is less than 1 character, e.g. empty query
     */
public class NonEmptyFilter implements Predicate {

    public final SelectionEditView view;
    public NonEmptyFilter(SelectionEditView view) {
        this.view = view;
    }

    /**
     * Only the length is checked, so a whitespace-only query such as " " still passes.
     */
    @Override
    public boolean test(Object t) throws Exception {
        return ((String) t).length() > 0;
    }
}
