package com.ixrirel.elvshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.ui.activity.CityPickerActivity_;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinActivity_;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinCommitActivity_;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinLocationActivity_;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinRecordActivity_;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinUserActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Check-in (签到) from the 办公 grid, and the location pickers, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckInJobTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        AppHost.backend().reset();
        System.setProperty("elvshi.location.lat", "30.2742");
        System.setProperty("elvshi.location.lng", "120.1552");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Signs in and opens the 办公 tab's grid item of this title. */
    private void openOffice(String title) {
        host.signIn("13800000002");
        ((TabHost) host.find("tabhost")).setCurrentTab(2);
        host.settle();
        openGrid(title);
    }

    /** Taps the 办公 grid's entry of this title, scrolling the grid to it. */
    private void openGrid(String title) {
        RecyclerView grid = (RecyclerView) host.find("gridRecycler");
        for (int i = 0; host.find(title) == null && i < grid.getAdapter().getItemCount(); i += 4) {
            grid.scrollToPosition(i);
            host.settle();
        }
        click(title);
    }

    /** A tap on a view inside a TabHost's pages (AppHost.tap takes any such view for a tab indicator). */
    private void click(String idOrText) {
        View v = host.find(idOrText);
        if (v == null) {
            throw new IllegalArgumentException("no view " + idOrText);
        }
        while (!v.isClickable() && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        host.settle();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Rows of a list: the text of every shown view of this id. */
    private String shown(String id) {
        StringBuilder all = new StringBuilder();
        for (String line : host.show().split("\n")) {
            if (line.startsWith(id + " ")) {
                all.append(line.substring(line.indexOf('"') + 1, line.length() - 1)).append('|');
            }
        }
        return all.toString();
    }

    /** The text of view ID in every row of the list LIST (all rows of its adapter, not only those shown). */
    private String rows(String list, String id) {
        android.widget.ListAdapter adapter = ((android.widget.ListView) host.find(list)).getAdapter();
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, (android.widget.ListView) host.find(list));
            View v = row == null ? null : row.findViewById(host.current().getResources().getIdentifier(id, "id", host.current().getPackageName()));
            if (v instanceof TextView) {
                all.append(((TextView) v).getText()).append('|');
            }
        }
        return all.toString();
    }

    @Test
    public void checkInAtTheCurrentPlace() {
        openOffice("签到");
        assertEquals("杭州市西湖区人民法院", text("locationText"));
        assertEquals("杭州市西湖区文三路2号", text("addressText"));
        assertEquals("0", text("signCount"));
        host.tap("button1");
        assertEquals(CheckinCommitActivity_.class, host.current().getClass());
        assertEquals("外出办公", text("qdnx"));
        host.tap("qdnx");
        host.item("select_dialog_listview", 1);
        assertEquals("外地开庭", text("qdnb"));
        host.type("remark", "开庭");
        host.tap("button1");
        assertEquals("提交成功", AppHost.latestToast());
        assertEquals(CheckinActivity_.class, host.current().getClass());
        assertEquals("1", text("signCount"));
        host.tap("signCount");
        assertTrue(shown("text2"), shown("text2").startsWith("签到：出差-外地开庭|"));
        assertTrue(shown("text5").startsWith("杭州市西湖区人民法院,杭州市西湖区文三路2号|"));
    }

    @Test
    public void fineTuneThePlaceFromTheNearbyListOrAKeyword() {
        openOffice("签到");
        host.tap("weitiaoBtn");
        assertEquals("杭州市西湖区人民法院|曙光路3号|", shown("text1"));
        host.type("searchEdit", "曙光");
        host.tap("searchBtn");
        assertEquals("曙光路3号|", shown("text1"));
        host.item("list", 0);
        host.tap("base_right_txt");
        assertEquals(CheckinActivity_.class, host.current().getClass());
        assertEquals("曙光路3号", text("locationText"));
        assertEquals("杭州市西湖区曙光路3号", text("addressText"));
        host.tap("button2");
        assertEquals("签退", text("base_id_title"));
        assertEquals("曙光路3号", text("text1"));
    }

    /**
     * Opens the filter drawer with its button. Robolectric draws no frames, so the drawer's
     * slide-in is ended here as the device's drawing would end it.
     */
    private void filter() {
        host.tap("base_right_txt");
        ((androidx.drawerlayout.widget.DrawerLayout) host.find("id_drawerLayout"))
                .openDrawer(androidx.core.view.GravityCompat.END, false);
        host.settle();
    }

    @Test
    public void myRecordsFilteredByTypeAndAPlaceOnTheMap() {
        openOffice("签到");
        host.tap("signCount");
        assertEquals("李娜|", rows("list", "text1"));
        filter();
        host.tap("caseType");
        host.item("select_dialog_listview", 1);
        host.tap("button1");
        assertEquals("", rows("list", "text1"));
        filter();
        host.tap("caseType");
        host.item("select_dialog_listview", 0);
        host.tap("subType");
        host.item("select_dialog_listview", 1);
        host.tap("button1");
        assertEquals("签到：外出办公-客户处|", rows("list", "text2"));
        host.tap("text5");
        assertEquals(CheckinLocationActivity_.class, host.current().getClass());
        assertTrue(text("addressText").startsWith("lat:30.208"));
    }

    @Test
    public void administratorSeesEachUsersRecords() {
        openOffice("签到");
        host.tap("base_right_txt");
        host.tap("button2");
        assertEquals("李娜|张伟|", rows("list", "text1"));
        host.back();
        host.tap("button1");
        assertEquals(CheckinUserActivity_.class, host.current().getClass());
        host.item("list", 0);
        assertEquals(CheckinRecordActivity_.class, host.current().getClass());
        assertEquals("张伟|", rows("list", "text1"));
    }

    @Test
    public void pickACity() {
        openOffice("司法通讯录");
        host.tap("text3");
        host.tap("cityBtn");
        assertEquals(CityPickerActivity_.class, host.current().getClass());
        assertEquals("杭州", ((TextView) ((android.widget.GridView) host.find("gridview_hot_city")).getChildAt(5)
                .findViewById(com.ixrirel.elvshi.R.id.tv_hot_city_name)).getText().toString());
        host.item("gridview_hot_city", 5);
        assertFalse(host.current() instanceof CityPickerActivity_);
        assertTrue(text("cityBtn").contains("杭州"));
    }

    @Test
    public void withoutTheLocationPermissionNothingCanBeSent() {
        host.signIn("13800000002");
        shadowOf(AppHost.app()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        ((TabHost) host.find("tabhost")).setCurrentTab(2);
        host.settle();
        openGrid("签到");
        // The person refuses in the system's permission dialog.
        permissions.PermissionFragment asked = (permissions.PermissionFragment) ((androidx.fragment.app.FragmentActivity) host.current())
                .getSupportFragmentManager().findFragmentByTag(permissions.PermissionBuilder.FRAGMENT_TAG);
        asked.onRequestPermissionsResult(asked.pending.keySet().iterator().next(),
                new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        host.settle();
        assertEquals("需要获取您的位置信息，用于签到。", AppHost.latestToast());
        assertFalse(host.find("button1").isEnabled());
        host.tap("weitiaoBtn");
        assertEquals("正在定位，请稍候", AppHost.latestToast());
        assertEquals(CheckinActivity_.class, host.current().getClass());
    }
}
