/*
 * Tests MainActivity and its tab fragments after signIn has stored a session. Each test builds the
 * activity, then switches tabs through bottomBarGroup and reaches the fragments through
 * currentFragment or fragmentCache, waiting for lists that server replies fill. Values put into
 * the preferences before the build decide what the screen shows, such as the profile text or the
 * first-login security dialog.
 */
package com.pridevex.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pridevex.owner.activity.MainActivity;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.fragment.FaceHomeFragment;
import com.pridevex.owner.fragment.FaceMineFragment2;
import com.pridevex.owner.fragment.FaceOrderFragment;
import com.pridevex.owner.support.AppTest;
import com.pridevex.owner.support.ServerRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts signed in; anUnknownTokenEndsTheSessionAtLogin then clears the
        // server's tokens to make that session invalid.
        signIn();
    }

    @Test
    public void homeTabListsThePlansAndTheProfileIsLoaded() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab is the fragment shown after setup, so currentFragment can be cast to it
        // directly.
        FaceHomeFragment home = (FaceHomeFragment) activity.currentFragment;
        // Two plans are seeded on the server. The profile name comes from a separate request,
        // hence the second wait.
        ServerRule.waitFor(() -> home.data.size() == 2);
        ServerRule.waitFor(() -> "张货主".equals(Constant.mPreManager.getAliasName()));
        assertEquals("JH20240001", home.data.get(0).getMap("SourceOrder").getAllString("orderCode"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loadMoreAppendsTheNextPage() {
        // This is the server's own list, so rows added to it are served on the next request. Ten
        // copies of the first plan are added, giving 12 rows: i = 3 makes "JH20240003" because a
        // zero is padded in below 10, and i = 12 makes "JH20240012".
        java.util.List<java.util.Map<String, Object>> plans = server.records.get("6330111");
        for (int i = 3; i <= 12; i++) {
            // The plan and its nested order are both copied, so setting orderCode leaves the first
            // plan's order map unchanged.
            java.util.Map<String, Object> plan = new java.util.LinkedHashMap<>(plans.get(0));
            java.util.Map<String, Object> order = new java.util.LinkedHashMap<>((java.util.Map<String, Object>) (plan.get("SourceOrder")));
            order.put("orderCode", "JH202400" + (i < 10 ? "0" : "") + i);
            plan.put("SourceOrder", order);
            plan.put("license", "P0" + i);
            plans.add(plan);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FaceHomeFragment home = (FaceHomeFragment) activity.currentFragment;
        // The first page holds 10 rows. autoLoadMore asks for the next page, and the 2 rows left
        // are appended, 12 in all.
        ServerRule.waitFor(() -> home.data.size() == 10);
        home.mRefreshLayout.autoLoadMore();
        ServerRule.waitFor(() -> home.data.size() == 12);
        assertEquals("JH20240012", home.data.get(11).getMap("SourceOrder").getAllString("orderCode"));
    }

    @Test
    public void anUnknownTokenEndsTheSessionAtLogin() {
        // With no known tokens the server rejects the session that signIn stored.
        server.tokens.clear();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The app clears the saved token when the server rejects it, then opens the login screen
        // and shows a toast.
        ServerRule.waitFor(() -> Constant.mPreManager.getAccess_token().isEmpty());
        ServerRule.started(activity, com.pridevex.owner.activity.LoginActivity.class);
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("请登录后再试"));
    }

    @Test
    public void tabsSwitchAndTheMineTabShowsTheProfile() {
        // Profile fields set before the build are what the mine tab shows; the group and the role
        // are joined with " | ".
        Constant.mPreManager.setAliasName("张货主");
        Constant.mPreManager.setGroupName("华北煤业");
        Constant.mPreManager.setRoleName("货主管理员");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.bottomBarGroup.check(R.id.tab_person);
        // The fragment's views exist only after it has been created, so the wait checks
        // tvPersonName as well as the type.
        ServerRule.waitFor(() -> activity.currentFragment instanceof FaceMineFragment2
                && ((FaceMineFragment2) activity.currentFragment).tvPersonName != null);
        FaceMineFragment2 mine = (FaceMineFragment2) activity.currentFragment;
        assertEquals("张货主", mine.tvPersonName.getText().toString());
        assertEquals("华北煤业 | 货主管理员", mine.tvGroupName.getText().toString());
        activity.bottomBarGroup.check(R.id.tab_table);
        ServerRule.waitFor(() -> activity.currentFragment instanceof FaceOrderFragment);
        // Switching tabs hides the previous fragment, which stays in fragmentCache, rather than
        // removing it.
        assertTrue(activity.fragmentCache.get(R.id.tab_person).isHidden());
    }

    @Test
    public void waybillTabFiltersByStatusAndShowsTheCount() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.bottomBarGroup.check(R.id.tab_table);
        // fragmentCache is keyed by the tab's radio button id.
        FaceOrderFragment bills = (FaceOrderFragment) activity.fragmentCache.get(R.id.tab_table);
        // dataList stays null until the first reply, so the null check must come first.
        ServerRule.waitFor(() -> bills.dataList != null && bills.dataList.size() == 1);
        assertEquals("YD0001", bills.dataList.get(0).getMap("Waybill").getAllString("billCode"));
        // The first status tab's custom view carries a count badge showing the server's total of
        // 1.
        TextView badge = bills.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        // Selecting the fourth status tab loads its 4 waybills. A plate search then narrows them
        // to the single one with that plate.
        bills.tabLayout.getTabAt(3).select();
        ServerRule.waitFor(() -> bills.dataList.size() == 4);
        bills.etSearch.setText("晋A11111");
        // The search runs on the keyboard search action, not on each text change.
        bills.etSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        ServerRule.waitFor(() -> bills.dataList.size() == 1);
        assertEquals("YD0003", bills.dataList.get(0).getMap("Waybill").getAllString("billCode"));
    }

    @Test
    public void backFromAnotherTabGoesHomeThenTwiceExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.bottomBarGroup.check(R.id.tab_table);
        // Back from a tab other than home only returns to the home tab.
        activity.onBackPressed();
        assertEquals(R.id.tab_home, activity.bottomBarGroup.getCheckedRadioButtonId());
        // On the home tab the first back press leaves the activity running, and the second one
        // finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void securityDialogButtonsLogOutOrOpenThePasswordChange() {
        // With the first-login flag set, the security dialog is already open when setup returns.
        Constant.mPreManager.setLoginFirst(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.securityDialog.isShowing());
        activity.securityDialog.confirmButton.performClick();
        Intent next = ServerRule.started(activity, com.pridevex.owner.activity.SettingLoginPassWordActivity.class);
        assertEquals(1, next.getIntExtra("settingType", 0));
    }

    @Test
    public void securityDialogLogoutEndsTheSession() {
        Constant.mPreManager.setLoginFirst(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog's cancel button is the logout button. Pressing it revokes the token on the
        // server, clears the saved one and opens login.
        assertEquals("退出登录", activity.securityDialog.cancelButton.getText().toString());
        activity.securityDialog.cancelButton.performClick();
        ServerRule.waitFor(() -> server.tokens.isEmpty());
        ServerRule.started(activity, com.pridevex.owner.activity.LoginActivity.class);
        assertTrue(Constant.mPreManager.getAccess_token().isEmpty());
    }
}
