package app.ui.common.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.pridevex.owner.view.ExpenseAccountView;

/** Hands each change of an expense amount to the view's listener, with the amount as a number (null when it is none). */
public class AmountTextWatcher implements TextWatcher {
    public final ExpenseAccountView view;

    public AmountTextWatcher(ExpenseAccountView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable editable) {
        if (view.textChangedListener == null) {
            return;
        }
        Double value;
        try {
            value = Double.valueOf(editable.toString().trim());
        } catch (NumberFormatException e) {
            value = null;
        }
        view.textChangedListener.onTextChanged(view, editable, value);
    }
}
