/*
 * Robolectric tests of check-in from the office grid: the check-in screen, the commit form,
 * fine-tuning the place, the record lists with their filter drawer and the administrator's lists.
 * They also cover the city picker, the map place pickers opened from the contacts and the
 * calendar, and the screen without the location permission. Before each test a fixed latitude and
 * longitude are set as system properties, and the place names, addresses and coordinates asserted
 * are those expected for that position in the seeded data. Screens are driven through the
 * inherited host by view id.
 */
package com.ixrirel.elvshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.huawei.hms.maps.model.LatLng;
import com.ixrirel.elvshi.ui.activity.CityPickerActivity_;
import com.ixrirel.elvshi.ui.activity.CommonLocationActivity;
import com.ixrirel.elvshi.ui.activity.SelectLocationActivity_;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinActivity_;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinCommitActivity_;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinLocationActivity_;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinRecordActivity_;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinUserActivity_;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Check-in (签到) from the 办公 grid, and the location pickers, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckInJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        // Set before each test, ahead of any sign-in, so the check-in screen already has them when
        // it opens.
        System.setProperty("elvshi.location.lat", "30.2742");
        System.setProperty("elvshi.location.lng", "120.1552");
    }

    /** Signs in and opens the 办公 tab's grid item of this title. */
    private void openOffice(String title) {
        host.signIn("13800000002");
        host.office(title);
    }

    @Test
    public void checkInAtTheCurrentPlace() {
        openOffice("签到");
        assertEquals("杭州市西湖区人民法院", host.text("locationText"));
        assertEquals("杭州市西湖区文三路2号", host.text("addressText"));
        // The count of check-ins starts at 0 and goes to 1 after one commit; tapping it opens the
        // user's records.
        assertEquals("0", host.text("signCount"));
        host.tap("button1");
        assertEquals(CheckinCommitActivity_.class, host.current().getClass());
        assertEquals("外出办公", host.text("qdnx"));
        // The second entry of the type dialog also changes the subtype shown in qdnb.
        host.tap("qdnx");
        host.item("select_dialog_listview", 1);
        assertEquals("外地开庭", host.text("qdnb"));
        host.type("remark", "开庭");
        host.tap("button1");
        assertEquals("提交成功", AppHost.latestToast());
        assertEquals(CheckinActivity_.class, host.current().getClass());
        assertEquals("1", host.text("signCount"));
        host.tap("signCount");
        // The record joins type and subtype with a hyphen; the actual text is the failure message.
        assertTrue(host.shown("text2"), host.shown("text2").startsWith("签到：出差-外地开庭|"));
        assertTrue(host.shown("text5").startsWith("杭州市西湖区人民法院,杭州市西湖区文三路2号|"));
    }

    @Test
    public void fineTuneThePlaceFromTheNearbyListOrAKeyword() {
        openOffice("签到");
        // Fine-tune lists the nearby places, and a keyword search narrows them to the one that
        // matches.
        host.tap("weitiaoBtn");
        assertEquals("杭州市西湖区人民法院|曙光路3号|", host.shown("text1"));
        host.type("searchEdit", "曙光");
        host.tap("searchBtn");
        assertEquals("曙光路3号|", host.shown("text1"));
        host.item("list", 0);
        // Confirming returns to check-in with the picked place and its address.
        host.tap("base_right_txt");
        assertEquals(CheckinActivity_.class, host.current().getClass());
        assertEquals("曙光路3号", host.text("locationText"));
        assertEquals("杭州市西湖区曙光路3号", host.text("addressText"));
        // Sign-out (button2) opens with the place chosen above.
        host.tap("button2");
        assertEquals("签退", host.text("base_id_title"));
        assertEquals("曙光路3号", host.text("text1"));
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
        assertEquals(List.of("李娜"), host.texts("list", "text1"));
        filter();
        // The second type matches none of the user's records, so the list is empty.
        host.tap("caseType");
        host.item("select_dialog_listview", 1);
        host.tap("button1");
        assertEquals(List.of(), host.texts("list", "text1"));
        filter();
        host.tap("caseType");
        // The first type with the second subtype leaves the one record of that kind.
        host.item("select_dialog_listview", 0);
        host.tap("subType");
        host.item("select_dialog_listview", 1);
        host.tap("button1");
        assertEquals(List.of("签到：外出办公-客户处"), host.texts("list", "text2"));
        // Tapping a record's place opens its map screen, whose address text gives the stored
        // coordinates.
        host.tap("text5");
        assertEquals(CheckinLocationActivity_.class, host.current().getClass());
        assertTrue(host.text("addressText").startsWith("lat:30.208"));
    }

    @Test
    public void administratorSeesEachUsersRecords() {
        openOffice("签到");
        // From the right menu, button2 lists every user's records; button1 lists the users, and
        // picking one shows only that user's records.
        host.tap("base_right_txt");
        host.tap("button2");
        assertEquals(List.of("李娜", "张伟"), host.texts("list", "text1"));
        host.back();
        host.tap("button1");
        assertEquals(CheckinUserActivity_.class, host.current().getClass());
        host.item("list", 0);
        assertEquals(CheckinRecordActivity_.class, host.current().getClass());
        assertEquals(List.of("张伟"), host.texts("list", "text1"));
    }

    @Test
    public void pickACity() {
        openOffice("司法通讯录");
        host.tap("text3");
        host.tap("cityBtn");
        assertEquals(CityPickerActivity_.class, host.current().getClass());
        // The sixth hot-city cell is checked before it is tapped, so the tap is known to pick that
        // city.
        assertEquals("杭州", ((TextView) ((android.widget.GridView) host.find("gridview_hot_city")).getChildAt(5)
                .findViewById(com.ixrirel.elvshi.R.id.tv_hot_city_name)).getText().toString());
        host.item("gridview_hot_city", 5);
        // Picking a city closes the picker and the city appears on the button that opened it.
        assertFalse(host.current() instanceof CityPickerActivity_);
        assertTrue(host.text("cityBtn").contains("杭州"));
    }

    /** Pick a place on the map (an event's place): the current place, named by the map's reverse look-up. */
    @Test
    public void pickAPlaceOnTheMap() {
        // The calendar screen needs a calendar provider under this authority. The sync singleton
        // is cleared so it starts again for this provider, which is shut down when the test ends.
        DeviceParts.CalendarProvider calendar =
                Robolectric.setupContentProvider(DeviceParts.CalendarProvider.class, "com.android.calendar");
        app.sync.CalendarSync.instance = null;
        openOffice("日历");
        host.tap("base_right_btn");
        host.tap("locationIcon");
        assertEquals(SelectLocationActivity_.class, host.current().getClass());
        // Confirming without moving keeps the current place, and its address fills the event's
        // place field.
        host.tap("确定");
        assertEquals("杭州市西湖区文三路2号", host.text("rcdd"));
        calendar.shutdown();
    }

    /** Show a place (a contact's address), put on the map near where the server's look-up places it. */
    @Test
    public void showAPlaceOnTheMap() {
        openOffice("司法通讯录");
        host.tap("text1");
        host.type("searchEdit", "李");
        host.item("list", 1);
        host.tap("addressBtn");
        assertEquals("杭州市西湖区文二路8号", host.text("addressTxt"));
        // The map's target is read straight from the activity and compared within 0.01 degrees.
        LatLng place = ((CommonLocationActivity) host.current()).targetLatLng;
        assertEquals(30.2865, place.latitude, 0.01);
        assertEquals(120.1412, place.longitude, 0.01);
    }

    @Test
    public void withoutTheLocationPermissionNothingCanBeSent() {
        host.signIn("13800000002");
        // Permission is denied before the check-in screen opens, so its request goes to the
        // permission fragment.
        shadowOf(AppHost.app()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        host.office("签到");
        // The person refuses in the system's permission dialog.
        permissions.PermissionFragment asked = (permissions.PermissionFragment) ((androidx.fragment.app.FragmentActivity) host.current())
                .getSupportFragmentManager().findFragmentByTag(permissions.PermissionBuilder.FRAGMENT_TAG);
        // Answers the fragment's first pending request as the system dialog would, with a denial.
        asked.onRequestPermissionsResult(asked.pending.keySet().iterator().next(),
                new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        host.settle();
        assertEquals("需要获取您的位置信息，用于签到。", AppHost.latestToast());
        // With no location, sending is disabled, and fine-tune gives a toast and stays on
        // check-in.
        assertFalse(host.find("button1").isEnabled());
        host.tap("weitiaoBtn");
        assertEquals("正在定位，请稍候", AppHost.latestToast());
        assertEquals(CheckinActivity_.class, host.current().getClass());
    }
}
