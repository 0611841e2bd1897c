/*
 * Handles picks and searches from a BottomSearchDialog for a SelectionEditViewLocal by filtering
 * its own allItems list. onSelect shows the title, keeps the id as the text view's tag and tells
 * selectionListener; onSearch replaces the dialog's list on each search.
 */
package app.ui.widgets;

import com.pridevex.owner.common.view.SelectionEditViewLocal;

import app.dialog.bottom.BottomListItem;
import app.dialog.bottom.BottomSearchDialog;

import java.util.ArrayList;

    public class LocalSelectionListener implements BottomSearchDialog.OnSearchListener {

        public final SelectionEditViewLocal local;

        public LocalSelectionListener(SelectionEditViewLocal local) {
            this.local = local;
        }

        @Override
        public void onSelect(String title, Object id) {
            local.textView.setText(title);
            local.textView.setTag(id);
            if (local.selectionListener != null) {
                local.selectionListener.onSelected(local,id);
            }
        }

        @Override
        public void onSearch(String input, boolean isHistory) {
            if (!input.isEmpty()) {
                // Every check mark is cleared before filtering, so no earlier pick stays marked.
                for (BottomListItem u : local.allItems) u.setCheck(false);

                ArrayList<BottomListItem> items=new ArrayList<>();
                for (BottomListItem u : local.allItems){
                    // The match is a case-sensitive substring test: input "ab" keeps "xaby" but
                    // not "AB".
                    if(u.getName().contains(input)){
                        items.add(u);
                    }
                }
                local.searchDialog.setItems(items);
            } else {
                local.searchDialog.setItems(local.allItems);
            }
        }
    }
