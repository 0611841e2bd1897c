/*
 * Applies a suggestion picked in an EdittextAssociaView's dropdown list: it closes the popup if it
 * is showing, writes the item's name into the field and tells associateListener.
 */
package app.ui.widgets;

import app.dialog.bottom.BottomListAdapter;
import app.dialog.bottom.BottomListItem;

import com.pridevex.owner.common.view.EdittextAssociaView;

public class SuggestionItemClickListener implements BottomListAdapter.ItemClickListener {

    public final EdittextAssociaView view;

    public SuggestionItemClickListener(EdittextAssociaView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(BottomListItem data,int n) {
        // searchEnabled stays false through setText and the listener call, and is then always set
        // to true, even if it was false before the click.
        view.searchEnabled=false;
        if (null != view.dropdownPopup.popupWindow && view.dropdownPopup.popupWindow.isShowing())
            view.dropdownPopup.popupWindow.dismiss();
        view.setText(data.getName());
        if(view.associateListener!=null)view.associateListener.onSelected(data);
        view.searchEnabled=true;
    }
}
