/*
 * Tests the plan screens reached from the home tab: the full list, the details, the edit screen,
 * the price change and the price records. setUp signs in, builds MainActivity and waits for the
 * two seeded plan cards. openFromCard clicks a card or one of its buttons, takes the intent
 * MainActivity started and builds the target screen from it. OwnerServerRows hands back the
 * server's own nested order map, so tests read saved values from it, and changes made through it
 * are served on later requests.
 */
package com.pridevex.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridevex.owner.activity.ChangePriceListActivity;
import com.pridevex.owner.activity.MainActivity;
import com.pridevex.owner.activity.PlanChangePriceGytActivity;
import com.pridevex.owner.activity.PlanDetailsGytActivity;
import com.pridevex.owner.activity.PlanEditDetailsGytActivity;
import com.pridevex.owner.activity.PlanListActivity;
import com.pridevex.owner.common.view.tableview.SelectionView;
import com.pridevex.owner.common.view.tableview.TitleRowEditView;
import com.pridevex.owner.fragment.FaceHomeFragment;
import com.pridevex.owner.support.AppTest;
import com.pridevex.owner.support.ServerRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.OwnerServer;

@RunWith(RobolectricTestRunner.class)
public class PlanScreensTest extends AppTest {
    /**
     * Both are set in setUp and shared by every helper, so the helpers need setUp to have run.
     */
    private MainActivity main;
    private FaceHomeFragment home;

    @Before
    public void setUp() throws Exception {
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (FaceHomeFragment) main.currentFragment;
        // Cards exist only after the plan reply has filled home.data.
        ServerRule.waitFor(() -> home.data.size() == 2);
    }

    /** Clicks a view of the first plan card on the home tab and follows the started screen. */
    private <T extends android.app.Activity> T openFromFirstCard(int viewId, Class<T> screen) {
        return openFromCard(0, viewId, screen);
    }

    /**
     * A viewId of 0 clicks the card itself; any other id clicks that child view of the card at the
     * given adapter position.
     */
    private <T extends android.app.Activity> T openFromCard(int position, int viewId, Class<T> screen) {
        View card = ServerRule.item(home.mRecyclerView, position);
        (viewId == 0 ? card : card.findViewById(viewId)).performClick();
        Intent next = ServerRule.started(main, screen);
        // Building with the started intent passes the card's extras to the screen.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private Map<String, Object> storedOrder() {
        // Plan P001 is the first card on the home tab.
        return OwnerServerRows.sourceOrder(server, "P001");
    }

    @Test
    public void moreOpensThePlanListWithItsRows() {
        main.findViewById(R.id.tv_more).performClick();
        Intent next = ServerRule.started(main, PlanListActivity.class);
        PlanListActivity list = Robolectric.buildActivity(PlanListActivity.class, next).setup().get();
        ServerRule.waitFor(() -> list.mListData.size() == 2);
        EditText search = list.findViewById(R.id.etSearch);
        // The search text matches only one of the two plans, the one with license P002.
        search.setText("煤炭");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        ServerRule.waitFor(() -> list.mListData.size() == 1);
        assertEquals("P002", list.mListData.get(0).getAllString("license"));
    }

    @Test
    public void aCardOpensTheDetailsWithTheComputedRemainder() {
        // The remainder is the plan's stock minus what has been sent: 100 minus 30 shows as 70
        // tons, and the sent amount as 30.
        PlanDetailsGytActivity details = openFromFirstCard(0, PlanDetailsGytActivity.class);
        assertEquals("余量70吨", ((TextView) details.findViewById(R.id.tv_wait_weight)).getText().toString());
        assertEquals("已发30", ((TextView) details.findViewById(R.id.tv_already_weight)).getText().toString());
    }

    @Test
    public void theEditScreenLoadsChangesAValueAndSaves() {
        PlanEditDetailsGytActivity edit = openFromFirstCard(R.id.tv_edit_plan, PlanEditDetailsGytActivity.class);
        SelectionView payType = edit.findViewById(R.id.tcv_pay_type);
        // The choices are filled by a request after the screen opens, so the test waits until the
        // pay type has text.
        ServerRule.waitFor(() -> payType.getTitlevalueView().getText().length() > 0);
        assertEquals("货主", payType.getTitlevalueView().getText().toString());
        TitleRowEditView price = edit.findViewById(R.id.tcv_send_unitprice);
        // The stored 85.5 is shown with two decimals.
        assertEquals("85.50", price.getValue());
        price.setValue("90");
        edit.findViewById(R.id.tv_sure).performClick();
        // The screen finishes only after the save reply.
        ServerRule.waitFor(() -> edit.isFinishing());
        assertEquals(90.0, ((Number) storedOrder().get("unitPrice")).doubleValue(), 0.001);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The home list reloads after the save and then carries the new price.
        ServerRule.waitFor(() -> ((Number) home.data.get(0).getMap("SourceOrder").get("unitPrice")).doubleValue() == 90.0);
    }

    @Test
    public void theDetailsShowTheWeightRuleAndUnloadContactTheEditSaved() {
        PlanEditDetailsGytActivity edit = openFromFirstCard(R.id.tv_edit_plan, PlanEditDetailsGytActivity.class);
        SelectionView weightRule = edit.findViewById(R.id.tcv_weight_rule);
        ServerRule.waitFor(() -> weightRule.getTitlevalueView().getText().length() > 0);
        // Tapping the rule opens a bottom list dialog, and item 2 is its third entry.
        weightRule.performClick();
        ServerRule.item(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_list_id), 2).performClick();
        // The details screen names the same rule with different text, so it is checked there
        // separately below.
        assertEquals("按较小值计重", weightRule.getTitlevalueView().getText().toString());
        ((TitleRowEditView) edit.findViewById(R.id.tcv_people_address2)).setValue("何师傅");
        edit.findViewById(R.id.tv_sure).performClick();
        ServerRule.waitFor(() -> edit.isFinishing());
        // The details screen is opened only after the home list has reloaded, so the card carries
        // the saved values.
        ServerRule.waitFor(() -> "何师傅".equals(home.data.get(0).getMap("SourceOrder").getAllString("unloadContacts")));
        PlanDetailsGytActivity details = openFromFirstCard(0, PlanDetailsGytActivity.class);
        assertEquals("装卸货最小吨位", ((TextView) details.findViewById(R.id.tvWeightRule)).getText().toString());
        assertEquals("何师傅", ((TextView) details.findViewById(R.id.tvEndUser)).getText().toString());
    }

    @Test
    public void theEditScreenShowsACustomRoundingAndNoneWhenThePlanHasNone() {
        // The second card's plan has a rounding amount of 20, shown in the count field.
        PlanEditDetailsGytActivity edit = openFromCard(1, R.id.tv_edit_plan, PlanEditDetailsGytActivity.class);
        ServerRule.waitFor(() -> edit.detailOrder != null);
        assertEquals("20", ((TitleRowEditView) edit.findViewById(R.id.tcv_not_count)).getValue());
        // Removing the key from the server's map makes the next load of the first plan return no
        // rounding.
        storedOrder().remove("roundingAmount");
        PlanEditDetailsGytActivity none = openFromFirstCard(R.id.tv_edit_plan, PlanEditDetailsGytActivity.class);
        ServerRule.waitFor(() -> none.detailOrder != null);
        // With no rounding the radio group has nothing checked, so getCheckedRadioButtonId returns
        // View.NO_ID.
        assertEquals(View.NO_ID, ((com.pridevex.owner.common.view.MyRadioGroup) none.findViewById(R.id.radio_not_count)).getCheckedRadioButtonId());
    }

    @Test
    public void theLoadingRowPicksASavedAddress() {
        PlanEditDetailsGytActivity edit = openFromFirstCard(R.id.tv_edit_plan, PlanEditDetailsGytActivity.class);
        ServerRule.waitFor(() -> edit.detailOrder != null);
        // The row opens the address list for a result with request code 259 and isSelect set.
        edit.findViewById(R.id.llCloseEnd).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(259, started.requestCode);
        Intent pick = started.intent;
        assertTrue(pick.getBooleanExtra("isSelect", false));
        com.pridevex.owner.activity.AddressListActivity list =
                Robolectric.buildActivity(com.pridevex.owner.activity.AddressListActivity.class, pick).setup().get();
        ServerRule.waitFor(() -> list.listData.size() == 2);
        // In select mode a row click finishes the list with the picked address as its result.
        ServerRule.item(list.mRecyclerView, 0).performClick();
        assertTrue(list.isFinishing());
        // Robolectric does not deliver results between separately built activities, so the test
        // hands the list's result intent back to the edit screen.
        shadowOf(edit).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("唐山市路北区机场路1号", ((TitleRowEditView) edit.findViewById(R.id.tcv_detailaddress_address2)).getValue());
        // The city code is kept in the view's tag, not in its text.
        assertEquals("130203", String.valueOf(edit.findViewById(R.id.tcv_cities_code2).getTag()));
    }

    @Test
    public void aMissingRequiredChoiceStopsTheSave() {
        PlanEditDetailsGytActivity edit = openFromFirstCard(R.id.tv_edit_plan, PlanEditDetailsGytActivity.class);
        SelectionView weightRule = edit.findViewById(R.id.tcv_weight_rule);
        ServerRule.waitFor(() -> weightRule.getTitlevalueView().getText().length() > 0);
        // Clearing the shown value leaves the weight rule unset.
        weightRule.getTitlevalueView().setText("");
        edit.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择计重规则", ShadowToast.getTextOfLatestToast());
        // The save is refused with a toast before any request, so the screen stays open.
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void priceChangesWithAndWithoutATimeAppearInTheRecords() {
        PlanChangePriceGytActivity change = openFromFirstCard(R.id.tv_change_price, PlanChangePriceGytActivity.class);
        ServerRule.waitFor(() -> change.order != null);
        // The price screen shows the stored 85.5 without padding, unlike the edit screen's two
        // decimals.
        assertEquals("85.5", ((EditText) change.findViewById(R.id.etFreight)).getText().toString());
        ((EditText) change.findViewById(R.id.etFreight)).setText("88");
        change.findViewById(R.id.tv_sure).performClick();
        ServerRule.waitFor(() -> change.isFinishing());
        assertEquals("调价成功", ShadowToast.getTextOfLatestToast());
        // A change with no time is saved at once.
        assertEquals(88.0, ((Number) storedOrder().get("unitPrice")).doubleValue(), 0.001);

        PlanChangePriceGytActivity timed = openFromFirstCard(R.id.tv_change_price, PlanChangePriceGytActivity.class);
        ServerRule.waitFor(() -> timed.order != null);
        // After a change with no time, the clock box opens unchecked.
        assertFalse(((android.widget.CheckBox) timed.findViewById(R.id.tvClock)).isChecked());
        ((android.widget.CheckBox) timed.findViewById(R.id.tvClock)).setChecked(true);
        ((EditText) timed.findViewById(R.id.etFreight)).setText("95");
        timed.findViewById(R.id.tvTime).performClick();
        assertTrue(timed.timePicker.isShowing());
        // updateDate takes a month counted from 0, so the 0 here is the first month, which the
        // time row shows as 01.
        timed.timePicker.datePicker.updateDate(2099, 0, 1);
        timed.timePicker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        assertTrue(((TextView) timed.findViewById(R.id.tvTime)).getText().toString().startsWith("2099-01-01"));
        timed.findViewById(R.id.tv_sure).performClick();
        ServerRule.waitFor(() -> timed.isFinishing());
        // A change set for a later time leaves the stored price at 88.
        assertEquals(88.0, ((Number) storedOrder().get("unitPrice")).doubleValue(), 0.001);
        PlanChangePriceGytActivity pending = openFromFirstCard(R.id.tv_change_price, PlanChangePriceGytActivity.class);
        ServerRule.waitFor(() -> pending.order != null);
        // Reopening shows the pending timed change, with the box checked and the chosen time kept.
        assertTrue(((android.widget.CheckBox) pending.findViewById(R.id.tvClock)).isChecked());
        assertTrue(((TextView) pending.findViewById(R.id.tvTime)).getText().toString().startsWith("2099-01-01"));

        ChangePriceListActivity records = openFromFirstCardInList();
        ServerRule.waitFor(() -> records.listData.size() == 2);
        assertEquals(1, ((Number) records.listData.get(1).getMap("AdjustPrice").get("effectWay")).intValue());
    }

    /** 调价记录 shows on the full plan list's cards. */
    private ChangePriceListActivity openFromFirstCardInList() {
        main.findViewById(R.id.tv_more).performClick();
        Intent next = ServerRule.started(main, PlanListActivity.class);
        PlanListActivity list = Robolectric.buildActivity(PlanListActivity.class, next).setup().get();
        ServerRule.waitFor(() -> list.mListData.size() == 2);
        // The price records link sits on each card of the full plan list, rlv_car, not on the home
        // cards.
        ServerRule.item(list.findViewById(R.id.rlv_car), 0).findViewById(R.id.tv_change_price_list).performClick();
        Intent open = ServerRule.started(list, ChangePriceListActivity.class);
        return Robolectric.buildActivity(ChangePriceListActivity.class, open).setup().get();
    }

    /** Reads the server's stored plan. */
    static final class OwnerServerRows {
        @SuppressWarnings("unchecked")
        static Map<String, Object> sourceOrder(OwnerServer server, String license) {
            // Scans the plan rows under that key in order; the first row with a matching license
            // wins.
            for (Map<String, Object> row : server.records.get("6330111")) {
                if (license.equals(row.get("license"))) {
                    // The nested map itself is returned, not a copy, so changing it changes what
                    // the server sends next.
                    return (Map<String, Object>) row.get("SourceOrder");
                }
            }
            // A license with no row fails the test, with the license as the message.
            throw new AssertionError(license);
        }
    }
}
