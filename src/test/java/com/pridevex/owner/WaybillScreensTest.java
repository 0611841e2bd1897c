/*
 * Drives the waybill tab and the waybill details screen against the test server's seed data,
 * signed in as owner01. openDetails opens MainActivity and switches to the waybill tab. It then
 * switches to the list tab at index 3, finds the row whose Waybill map has the given billCode,
 * clicks it, and builds OrderDetailsGytActivity from the started intent. The tests check how a
 * waybill with a blank truck code is shown, and that invoice images and PDFs open in the image
 * viewer or PdfActivity. They also check that pound-bill images open the viewer, and that the
 * contract screen only lets the user sign after its countdown, recording the contract URL on the
 * server.
 */
package com.pridevex.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridevex.owner.activity.MainActivity;
import com.pridevex.owner.activity.OrderDetailsGytActivity;
import com.pridevex.owner.activity.PdfActivity;
import com.pridevex.owner.activity.WebViewActivity;
import com.pridevex.owner.fragment.FaceOrderFragment;
import com.pridevex.owner.support.AppTest;
import com.pridevex.owner.support.ServerRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class WaybillScreensTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        signIn();
    }

    /** The waybill tab's "全部运单" list, and the details of the row with the given bill code. */
    private OrderDetailsGytActivity openDetails(String billCode) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomBarGroup.check(R.id.tab_table);
        FaceOrderFragment bills = (FaceOrderFragment) main.fragmentCache.get(R.id.tab_table);
        // The tab's first load fills dataList with one row; waiting for it keeps that answer from
        // overwriting the list fetched after the tab change.
        ServerRule.waitFor(() -> bills.dataList != null && bills.dataList.size() == 1);
        bills.tabLayout.getTabAt(3).select();
        // The seed data gives four rows in this list; the search below depends on that count.
        ServerRule.waitFor(() -> bills.dataList.size() == 4);
        int position = 0;
        // This is a linear search by billCode; a code that is not among the rows runs position
        // past the end, and get then throws IndexOutOfBoundsException.
        while (!billCode.equals(bills.dataList.get(position).getMap("Waybill").getAllString("billCode"))) {
            position++;
        }
        ServerRule.item(bills.mRecyclerView, position).performClick();
        // The row click starts the details screen; started skips any other started intents until
        // it finds that one.
        Intent next = ServerRule.started(main, OrderDetailsGytActivity.class);
        return Robolectric.buildActivity(OrderDetailsGytActivity.class, next).setup().get();
    }

    @Test
    public void aWaybillRowWithNoTruckYetOpensItsDetails() {
        // The seed rows are edited before the app loads them. resetServer puts them back before
        // the next test, so the blank truck code does not leak.
        for (java.util.Map<String, Object> row : server.records.get("1691511")) {
            java.util.Map<String, Object> waybill = (java.util.Map<String, Object>) row.get("Waybill");
            if ("YD0002".equals(waybill.get("billCode"))) waybill.put("truckCode", "");
        }
        OrderDetailsGytActivity details = openDetails("YD0002");
        assertEquals("", ((TextView) details.findViewById(R.id.tv_first_car_code)).getText().toString());
        String number = ((TextView) details.findViewById(R.id.tv_plan_number)).getText().toString();
        assertTrue(number, number.contains("YD0002"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.rlLoadTimeInfo).getVisibility());
        // A waybill with no truck still shows its load-time block, but keeps the invoice block
        // hidden.
        assertEquals(View.GONE, details.findViewById(R.id.rlInvoiceInfo).getVisibility());
    }

    @Test
    public void anInvoicedWaybillLoadsItsInvoicesAndOpensThem() {
        OrderDetailsGytActivity details = openDetails("YD0004");
        // Invoices come from a separate request after the screen opens, so the test waits for both
        // entries before touching the list.
        ServerRule.waitFor(() -> details.invoiceImageAdapter.getData().size() == 2);
        assertEquals(View.VISIBLE, details.findViewById(R.id.rlInvoiceInfo).getVisibility());
        RecyclerView invoices = details.findViewById(R.id.rvInvoice);
        // The first invoice is an image and opens the photo dialog, which tags its view with the
        // URL. The second is a PDF and starts PdfActivity instead, with the remote URL passed as
        // localPath.
        ServerRule.item(invoices, 0).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertEquals("http://files.example/invoice/YD0004-1.jpg", viewer.findViewById(R.id.photo_show).getTag());
        ServerRule.item(invoices, 1).performClick();
        Intent pdf = ServerRule.started(details, PdfActivity.class);
        assertEquals("http://files.example/invoice/YD0004.pdf", pdf.getStringExtra("localPath"));
        assertEquals("发票", pdf.getStringExtra("title"));
        org.robolectric.android.controller.ActivityController<PdfActivity> shown = Robolectric.buildActivity(PdfActivity.class, pdf).setup();
        android.webkit.WebView page = shown.get().mWebView;
        // The WebView is kept before destroy so the test can check that destroying the activity
        // also destroyed its WebView.
        shown.destroy();
        assertTrue(shadowOf(page).wasDestroyCalled());
    }

    @Test
    public void aPoundBillImageOpensTheViewer() {
        OrderDetailsGytActivity details = openDetails("YD0004");
        ServerRule.item(details.findViewById(R.id.rvLoadPounds), 0).performClick();
        assertEquals("http://files.example/pound/YD0004-load.jpg",
                ShadowDialog.getLatestDialog().findViewById(R.id.photo_show).getTag());
    }

    @Test
    public void theCarrierContractSignsAfterTheCountdown() {
        Activity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sign button starts disabled; waitFor idles for up to ten seconds until the countdown
        // enables it.
        WebViewActivity.launch(host, "http://files.example/contract/C1.pdf", 2);
        Intent open = ServerRule.started(host, WebViewActivity.class);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        assertFalse(web.tvSign.isEnabled());
        ServerRule.waitFor(() -> web.tvSign.isEnabled());
        assertEquals("签署合同", web.tvSign.getText().toString());
        web.tvSign.performClick();
        // Signing finishes the screen only after the server answers, so the toast and the recorded
        // contract are checked after isFinishing turns true.
        ServerRule.waitFor(web::isFinishing);
        assertEquals("签署成功", ShadowToast.getTextOfLatestToast());
        assertEquals("http://files.example/contract/C1.pdf", server.contracts.get(0).get("url"));
    }
}
