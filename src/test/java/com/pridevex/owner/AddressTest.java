/*
 * Drives the address screens end to end under Robolectric against a test server. Each test signs
 * in, opens the address list from settings and waits for its two stored rows. The tests add an
 * address through the map picker, edit one without picking again, delete one after confirming and
 * search by contact. They check both the screens and the rows the server stored.
 */
package com.pridevex.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.pridevex.owner.activity.MapSelectActivity;
import com.pridevex.owner.activity.NewAddressListActivity;
import com.pridevex.owner.activity.NewCreatAddressActivity;
import com.pridevex.owner.activity.SettingActivity;
import com.pridevex.owner.support.AppTest;
import com.pridevex.owner.support.ServerRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;


@RunWith(RobolectricTestRunner.class)
public class AddressTest extends AppTest {
    private NewAddressListActivity list;

    @Before
    public void setUp() throws Exception {
        signIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.setting_address.performClick();
        // Robolectric only records the intent a click starts, so the list screen is built here
        // with the intent ServerRule.started gives for it.
        list = Robolectric.buildActivity(NewAddressListActivity.class,
                ServerRule.started(settings, NewAddressListActivity.class)).setup().get();
        // The list loads asynchronously, so the tests begin only once both rows have arrived.
        ServerRule.waitFor(() -> list.addressList.size() == 2);
    }

    private List<Map<String, Object>> stored() {
        // These are the rows the test server holds under this key; the assertions read them
        // directly instead of through the screens.
        return server.records.get("1560311");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> address(Map<String, Object> row) {
        // Each stored row nests its address fields under "Address".
        return (Map<String, Object>) row.get("Address");
    }

    /** Picks a place on the map by searching a tip and confirming; hands the result to the form. */
    private void pickOnTheMap(NewCreatAddressActivity form, String keyword) {
        form.tvCitiesAddress.performClick();
        ShadowActivity.IntentForResult open = shadowOf(form).getNextStartedActivityForResult();
        MapSelectActivity map = Robolectric.buildActivity(MapSelectActivity.class, open.intent).setup().get();
        map.mTvSure.performClick();
        // Confirming before any place is chosen shows this toast and leaves the map open.
        assertEquals("未选定地址", ShadowToast.getTextOfLatestToast());
        map.mSearchEditText.inputText.setText(keyword);
        // Firing the search action as the keyboard would sends the keyword to the tip search.
        map.mSearchEditText.inputText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ServerRule.waitFor(() -> map.tips.size() == 1);
        ServerRule.item(map.mRecyclerView, 0).performClick();
        // Picking a tip fills in the location asynchronously, and the tag being set marks it
        // ready.
        ServerRule.waitFor(() -> map.tvLocation.getTag() != null);
        map.mTvSure.performClick();
        assertTrue(map.isFinishing());
        // The map's result intent is delivered to the form as its activity result.
        shadowOf(form).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
    }

    @Test
    public void anAddressIsAddedThroughTheMapPickerAndListed() {
        list.mRlAdd.performClick();
        NewCreatAddressActivity form = Robolectric.buildActivity(NewCreatAddressActivity.class,
                ServerRule.started(list, NewCreatAddressActivity.class)).setup().get();
        ServerRule.waitFor(() -> form.newAddressMap != null);
        java.util.Locale locale = java.util.Locale.getDefault();
        // The pick runs under a locale whose decimal mark is a comma, yet the longitude asserted
        // below must still use a dot. The finally block restores the default so other tests are
        // unaffected.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            pickOnTheMap(form, "鄂尔多斯");
        } finally {
            java.util.Locale.setDefault(locale);
        }
        // The form shows the picked region's three levels joined by underscores.
        assertEquals("内蒙古自治区_鄂尔多斯市_东胜区", form.tvCitiesAddress.getText().toString());
        form.etCompanyName.setText("郑工");
        form.etPhonenumAddress.setText("13700001111");
        form.tvSure.performClick();
        ServerRule.waitFor(form::isFinishing);
        // The new address joins the two seeded rows and is stored first.
        assertEquals(3, stored().size());
        Map<String, Object> added = address(stored().get(0));
        assertEquals("郑工", added.get("addressContacter"));
        assertEquals("150602", added.get("addressArea"));
        assertEquals("109.99371", added.get("addressLon"));
        ServerRule.waitFor(() -> list.addressList.size() == 3);
        ServerRule.item(list.mRecyclerView, 0).findViewById(R.id.tv_edit_track).performClick();
        NewCreatAddressActivity edit = Robolectric.buildActivity(NewCreatAddressActivity.class,
                ServerRule.started(list, NewCreatAddressActivity.class)).setup().get();
        ServerRule.waitFor(() -> "郑工".equals(edit.etCompanyName.getText().toString()));
        // The edit form shows the same three levels without separators.
        assertEquals("内蒙古自治区鄂尔多斯市东胜区", edit.tvCitiesAddress.getText().toString());
    }

    @Test
    public void anEditWithoutPickingAgainKeepsThePoint() {
        ServerRule.item(list.mRecyclerView, 1).findViewById(R.id.tv_edit_track).performClick();
        NewCreatAddressActivity form = Robolectric.buildActivity(NewCreatAddressActivity.class,
                ServerRule.started(list, NewCreatAddressActivity.class)).setup().get();
        ServerRule.waitFor(() -> "吴工".equals(form.etCompanyName.getText().toString()));
        form.etCompanyName.setText("吴主任");
        // Only the contact changes here; the map is never opened.
        form.tvSure.performClick();
        ServerRule.waitFor(form::isFinishing);
        Map<String, Object> edited = address(stored().get(1));
        assertEquals("吴主任", edited.get("addressContacter"));
        // Coordinates and area stay as they were stored, so an edit without a new pick keeps the
        // old point.
        assertEquals("36.012450", edited.get("addressLat"));
        assertEquals("120.216880", edited.get("addressLon"));
        assertEquals("370211", edited.get("addressArea"));
    }

    @Test
    public void anAddressIsDeletedAfterConfirming() {
        ServerRule.item(list.mRecyclerView, 0).findViewById(R.id.tv_delete_view).performClick();
        // The row is deleted only after the dialog's confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.but_sure_dialog_comment).performClick();
        ServerRule.waitFor(() -> list.addressList.size() == 1);
        assertEquals(1, stored().size());
        // The row left is the second seeded one.
        assertEquals("AD2", stored().get(0).get("license"));
    }

    @Test
    public void theListSearchesByContact() {
        list.etSearch.setText("周");
        // Searching by contact narrows the list to the one matching row.
        list.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ServerRule.waitFor(() -> list.addressList.size() == 1);
        assertEquals("周工", list.addressList.get(0).getMap("Address").getAllString("addressContacter"));
    }
}
