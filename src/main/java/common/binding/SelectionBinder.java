/*
 * Rebuilds the caller's option list from option maps and hands that same list to a SelectionView.
 */
package common.binding;

import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.view.tableview.SelectionView;

import java.util.List;

import app.dialog.bottom.BottomListItem;

/** Turns option maps ({"value":…, "name":…}) into the choices of a SelectionView. */
public class SelectionBinder {

    public static void bind(List options, SelectionView view, List<BottomListItem> items) {
        // The list is cleared first, so null options leave the view with no choices. Entries that
        // aren't SelfHashMap are skipped.
        items.clear();
        if (options != null) {
            for (Object option : options) {
                if (option instanceof SelfHashMap) {
                    SelfHashMap<?, ?> map = (SelfHashMap<?, ?>) option;
                    items.add(new BottomListItem(map.getAllString("name"), map));
                }
            }
        }
        view.setItems(items);
    }
}
