package com.ixrirel.elvshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.ixrirel.elvshi.ui.activity.LoginLawyerListActivity_;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanDetailActivity_;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanDetailUploadFragment;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanFileUploadActivity;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanFileUploadActivity_;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanFileUploadHolder;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanHomeActivity_;
import com.ixrirel.elvshi.ui.activity.baohan.JifenOutRecordListActivity_;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

/** Guarantee letters and points (保函) from the 办公 grid, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GuaranteeJobTest extends JobTestBase {

    /** Signs in and opens the 办公 tab's grid item of this title. */
    private void openOffice(String title) {
        // When sign-in lands on the lawyer list rather than the home screen, the first row is
        // chosen so that the grid is reachable by host.office.
        if (host.signIn("13800000001") instanceof LoginLawyerListActivity_) {
            host.item("listView", 0);
        }
        host.office(title);
    }

    /**
     * Tests use index 1 for the points list and index 2 for the rows that lead to addresses and
     * payout accounts. settle lets the tab's content load before the next lookup.
     */
    private void tab(int index) {
        ((TabHost) host.find("tabhost")).setCurrentTab(index);
        host.settle();
    }

    /** Picks a province and then its first city in the area picker. */
    private void pickArea(String field, String province) {
        // Each tap relies on the picker opened by the previous one: the field opens it, the
        // province shows its cities, and the first itemTvTitle match is taken as the city before
        // 确定 confirms.
        host.tap(field);
        host.tap(province);
        host.tap("itemTvTitle");
        host.tap("确定");
    }

    /** The number of files each field of the upload screen shows, in screen order. */
    private String filesPerField() {
        // This only works while the upload screen is showing, since the cast fails on any other
        // activity. Each child of container carries its BaohanFileUploadHolder as its tag, and the
        // holder's containerLayout has one child per file. For example, "1|0|0|" means one file in
        // the first of three fields.
        ViewGroup fields = ((BaohanFileUploadActivity) host.current()).container;
        StringBuilder counts = new StringBuilder();
        for (int i = 0; i < fields.getChildCount(); i++) {
            counts.append(((BaohanFileUploadHolder) fields.getChildAt(i).getTag()).containerLayout.getChildCount()).append('|');
        }
        return counts.toString();
    }

    @Test
    public void myOrdersByStatus() {
        openOffice("保函");
        assertEquals(BaohanHomeActivity_.class, host.current().getClass());
        // The pages of 所有保函, 待审核, 已出保函 and 已退保 side by side.
        assertEquals("已出保函|待审核|待审核|已出保函|", host.shown("status"));
        assertEquals("500 元|200 元|200 元|500 元|", host.shown("jine"));
    }

    @Test
    public void applyForALetterAndFindItUnderItsStatus() {
        openOffice("保函");
        host.tap("base_right_txt");
        assertEquals("张伟 (13800000001)", host.text("address_value"));
        host.tap("area_value");
        host.tap("浙江省");
        host.tap("宁波市");
        host.tap("确定");
        // This amount is used again below: at the chosen 0.15% rate, 360000 × 0.0015 = 540, the
        // premium expected in the list.
        host.type("jine_value", "360000");
        host.type("sqr_value", "李四");
        host.tap("sbbl_value");
        host.tap("0.15%");
        host.tap("type_value");
        host.tap("民间借贷");
        host.tap("submitBtn");
        assertEquals(BaohanFileUploadActivity_.class, host.current().getClass());
        assertEquals("*起诉状|*保全申请书|申请人身份证明|", host.shown("label"));
        // the server names what was chosen: region, rate, speed, payment and the delivery address
        JsonObject order = AppHost.row("orders", "Wtr", "李四");
        // The five stored values are joined into one string, so a single failure shows them all.
        // The last value is the signed-in user's delivery address, whose name the form showed.
        assertEquals("浙江省宁波市|0.15%|普通|先支付后出函|杭州市西湖区文二路8号", order.get("Adress").getAsString() + "|" + order.get("SbBlMark").getAsString()
                + "|" + order.get("ChsdMark").getAsString() + "|" + order.get("PayTypeMark").getAsString() + "|" + order.get("SjAdress").getAsString());
        host.back();
        // The new order heads 所有保函 and 待审核.
        assertEquals("民间借贷-李四|民间借贷-张三|民间借贷-张三|民间借贷-李四|民间借贷-张三|民间借贷-张三|", host.shown("title"));
        // the premium the server works out: 360000 at 0.15%
        assertEquals("540 元", host.shown("jine").split("\\|")[0]);
        // The new order adds a row to both 所有保函 and 待审核, so the four rows seen before become six.
        assertEquals("待审核|已出保函|待审核|待审核|待审核|已出保函|", host.shown("status"));
    }

    @Test
    public void theApplyFormTellsWhatIsMissing() {
        openOffice("保函");
        host.tap("base_right_txt");
        host.tap("submitBtn");
        // An empty form fails first on the area, so the amount check is reached only after an area
        // is picked.
        assertEquals("地区不能为空", ((android.widget.EditText) host.find("area_value")).getError().toString());
        pickArea("area_value", "上海市");
        host.type("jine_value", "三十万");
        host.tap("submitBtn");
        // An amount written in Chinese numerals is rejected as not a number.
        assertEquals("诉讼标的金额必须为数字", ((android.widget.EditText) host.find("jine_value")).getError().toString());
        // The form stays open after a rejected submit.
        assertEquals(com.ixrirel.elvshi.ui.activity.baohan.RequestFormActivity_.class, host.current().getClass());
    }

    @Test
    public void anOrdersDetailInItsTabs() {
        openOffice("保函");
        host.item("listView", 0);
        assertEquals(BaohanDetailActivity_.class, host.current().getClass());
        assertEquals("诉讼保全", host.shown("value").split("\\|")[0]);
        // button3, button4 and button5 switch the detail's tabs; each assertion looks for a value
        // that only that tab shows.
        host.tap("button3");
        assertNotNull(host.find("已出保函"));
        host.tap("button4");
        assertNotNull(host.find("BH20250002"));
        host.tap("button5");
        assertEquals("6222000000000001", host.text("zhanghao_value"));
    }

    @Test
    public void addAndDeleteADeliveryAddress() {
        openOffice("保函");
        tab(2);
        host.tap("text1");
        assertEquals("张伟|", host.shown("name"));
        host.tap("base_right_txt");
        pickArea("area_value", "上海市");
        host.type("lxr_value", "李四");
        host.type("phone_value", "13900000001");
        host.type("address_value", "上海市徐汇区漕溪路4号");
        host.type("zip_value", "200030");
        host.tap("submitBtn");
        assertEquals("李四|张伟|", host.shown("name"));
        // The new address is listed first, but it is not stored as the default.
        assertEquals("0", AppHost.row("addresses", "Lxr", "李四").get("Default").getAsString());
        host.tap("editBtn");
        host.type("lxr_value", "李五");
        host.tap("submitBtn");
        assertEquals("李五|张伟|", host.shown("name"));
        // reopened, the list reads the region names the server stored
        host.back();
        host.tap("text1");
        assertEquals("收货地址：上海市上海市上海市徐汇区漕溪路4号", host.shown("address").split("\\|")[0]);
        host.tap("deleteBtn");
        assertEquals("张伟|", host.shown("name"));
    }

    @Test
    public void pointsRedeemedToAnAccountShowInTheRecords() {
        openOffice("保函");
        tab(1);
        // The points tab lists two records; the next screen shows a 20.0% rate for each.
        assertEquals("+40.0 元|+100.0 元|", host.shown("value"));
        host.tap("submitBtn");
        assertEquals("20.0%|20.0%|", host.shown("bili"));
        // Tapping the checkbox ticks the first record, and the message totals its 40.0 元 shown
        // above.
        host.tap("checkbox");
        assertEquals("已选1条，共40.0元", host.text("message"));
        host.tap("submitBtn");
        // Choosing the account finishes the redemption and returns to the home screen, whose
        // right-hand title button opens the redemption records.
        host.tap("selectBtn");
        assertEquals(BaohanHomeActivity_.class, host.current().getClass());
        host.tap("base_right_txt");
        assertEquals(JifenOutRecordListActivity_.class, host.current().getClass());
        // The redeemed 40 appears here with two decimals and stays under review.
        assertEquals("40.00 元|", host.shown("money"));
        assertEquals("审核中|", host.shown("status"));
    }

    @Test
    public void addAPayoutAccount() {
        openOffice("保函");
        tab(2);
        host.tap("text2");
        host.tap("base_right_txt");
        host.type("account_value", "wangwu@alipay.example");
        host.type("name_value", "王五");
        host.tap("submitBtn");
        // The new account is listed above the existing one.
        assertEquals("支付宝：wangwu@alipay.example|支付宝：zhangwei@alipay.example|", host.shown("phone"));
        host.tap("editBtn");
        host.type("account_value", "wangwu@pay.example");
        host.tap("submitBtn");
        assertEquals("支付宝：wangwu@pay.example|支付宝：zhangwei@alipay.example|", host.shown("phone"));
    }

    @Test
    public void uploadAndDeleteTheMaterialsOfAnOrder() throws Exception {
        openOffice("保函");
        // 张三's order is still being edited: its row opens the form, submitting it the upload screen.
        host.item("listView", 1);
        host.tap("submitBtn");
        assertEquals(BaohanFileUploadActivity_.class, host.current().getClass());
        // The first field already holds one seeded file, 起诉状.png, as the check at the end
        // confirms.
        assertEquals("1|0|0|", filesPerField());
        View secondField = ((BaohanFileUploadActivity) host.current()).container.getChildAt(1);
        host.pick(secondField.findViewById(R.id.addBtn), AppHost.picture("申请书.jpg"));
        assertEquals("1|1|0|", filesPerField());
        // The picked file reaches the backend's baohanFiles rows, where it is looked up by its
        // title.
        JsonObject stored = AppHost.row("baohanFiles", "Title", "申请书.jpg");
        assertEquals(1, stored.get("Pid").getAsInt());
        assertEquals(2, stored.get("ConFigID").getAsInt());
        // The first delete button belongs to the first field's file. Counts go from 1|1|0 to
        // 0|1|0, and the backend row for that file is gone.
        host.tap("deleteBtn");
        assertEquals("0|1|0|", filesPerField());
        assertNull(AppHost.row("baohanFiles", "Title", "起诉状.png"));
    }

    @Test
    public void downloadAMaterialsTemplate() throws Exception {
        openOffice("保函");
        host.item("listView", 1);
        host.tap("submitBtn");
        host.tap("download");
        assertEquals("文件开始下载", AppHost.latestToast());
        // The download as Android's download service carried it out: the file the request names, into Downloads.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) AppHost.app().getSystemService(Context.DOWNLOAD_SERVICE));
        // The activity's upload receiver keeps the id of the enqueued download, and the id is used
        // to find the request in the shadow DownloadManager.
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(((BaohanFileUploadActivity) host.current()).uploadReceiver.downloadId));
        File target = new File(request.getDestination().getPath());
        assertEquals(Environment.DIRECTORY_DOWNLOADS, target.getParentFile().getName());
        assertEquals("保全申请书模板.txt", request.getTitle().toString());
        // The written file must hold the template's text, not just exist.
        assertTrue(new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8).contains("财产保全申请书"));
    }

    @Test
    public void uploadThePaymentProof() throws Exception {
        // The issued letter's payment proof is still wanted (the seed marks it so).
        openOffice("保函");
        host.item("listView", 0);
        host.tap("button5");
        // The proof image stays hidden until a proof is uploaded.
        assertEquals(View.GONE, host.current().findViewById(R.id.image).getVisibility());
        host.pick(host.find("uploadBtn"), AppHost.picture("回单.jpg"));
        // The order with ID "2" stores the uploaded proof's file name.
        String payFile = AppHost.row("orders", "ID", "2").get("PayFile").getAsString();
        assertTrue(payFile, payFile.endsWith(".jpg"));
        assertEquals(View.VISIBLE, host.find("image").getVisibility());
        Fragment payment = ((FragmentActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The payment fragment's order detail carries the same file name the backend stored.
        assertEquals(payFile, ((BaohanDetailUploadFragment) payment).orderDetail.PayFile);
    }
}
