/*
 * Exercises the shipment form under Robolectric. Before each test, one product weighing 2.5 kg and
 * a batch of 10 are written through the DAOs, and their ids are kept. Each test then opens the
 * form from the main screen, picks the batch from its dialog, fills the text fields and taps send.
 * The checks read shipments, contacts and stock back through the DAOs, and also inspect the
 * toasts, the clipboard summary and the courier dialog that ends the screen.
 */
package com.example.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.inventory.db.ContactDAO;
import com.example.inventory.db.InventoryDAO;
import com.example.inventory.db.ProductDAO;
import com.example.inventory.db.ShippingDAO;
import com.example.inventory.model.Contact;
import com.example.inventory.model.Inventory;
import com.example.inventory.model.Product;
import com.example.inventory.model.Shipping;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShippingActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Ids returned by the inserts in addStock, against which shipment and stock rows are compared.
     */
    private long productId;
    private long inventoryId;

    /**
     * Runs before every test, so each one finds this product and a batch of 10 in stock.
     */
    @Before
    public void addStock() {
        Product product = new Product();
        product.setName("苹果");
        product.setWeight(2.5);
        productId = new ProductDAO(context).addProduct(product);
        Inventory inventory = new Inventory();
        inventory.setProductId(productId);
        inventory.setQuantity(10);
        inventory.setBatchNumber("B001");
        inventoryId = new InventoryDAO(context).addInventory(inventory);
    }

    /** Opens the shipment screen from the main screen's card, as the app does. */
    private ShippingActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.card_shipping).performClick();
        // The card click only records the intent; the shipment screen is then built from that
        // recorded intent.
        return Robolectric.buildActivity(ShippingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private void selectProduct(ShippingActivity activity) {
        activity.findViewById(R.id.card_select_product).performClick();
        // Clicks the first entry of the product picker, which is the batch written in addStock.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    /**
     * Overwrites all five fields, so an empty string clears a field instead of leaving the
     * previous value in place.
     */
    private void fill(ShippingActivity activity, String name, String phone, String address, String quantity, String price) {
        ((EditText) activity.findViewById(R.id.et_contact_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_address)).setText(address);
        ((EditText) activity.findViewById(R.id.et_quantity)).setText(quantity);
        ((EditText) activity.findViewById(R.id.et_total_price)).setText(price);
    }

    private String text(ShippingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void sendSavesShipmentReducesStockSavesContactAndCopiesSummary() {
        ShippingActivity activity = open();
        selectProduct(activity);
        // The selected line shows the product's weight, 2.50, and labels it as the unit price.
        assertEquals("苹果 - 批号: B001 - 单价: 2.50kg", text(activity, R.id.tv_selected_product));
        fill(activity, "张三", "13812345678", "北京市朝阳区建国路88号", "4", "100");
        // Total weight is quantity times product weight: 4 × 2.5 = 10.00 kg, shown as soon as the
        // quantity is typed.
        assertEquals("10.00 kg", text(activity, R.id.tv_total_weight));

        activity.findViewById(R.id.card_send).performClick();

        // Sending saves the contact under its phone number and records a shipment dated in
        // yyyy-MM-dd HH:mm:ss form. It also takes the 4 units off the batch: 10 − 4 = 6.
        Contact contact = new ContactDAO(context).getContactByPhone("13812345678");
        assertEquals("张三", contact.getContactName());
        assertEquals("北京市朝阳区建国路88号", contact.getAddress());
        List<Shipping> shipments = new ShippingDAO(context).getAllShipping();
        assertEquals(1, shipments.size());
        Shipping s = shipments.get(0);
        assertTrue(s.getShippingDate().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals(contact.getId(), s.getContactId());
        assertEquals(productId, s.getProductId());
        assertEquals(4, s.getShipQuantity());
        assertEquals(10.0, s.getTotalWeight(), 0.001);
        assertEquals(100.0, s.getTotalPrice(), 0.001);
        assertEquals("B001", s.getBatchNumber());
        assertEquals(6, new InventoryDAO(context).getInventoryById(inventoryId).getQuantity());

        // The clipboard receives a summary with contact, phone, address, product, quantity and
        // weight, one per line.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("联系人：张三\n手机号：13812345678\n地址：北京市朝阳区建国路88号\n产品名称：苹果\n发货数量：4\n总重量：10.00kg",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        AlertDialog courier = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否联系快递员？", shadowOf(courier).getTitle().toString());
        // Declining the courier dialog closes the shipment screen.
        courier.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesEachMissingOrWrongFieldAndSavesNothing() {
        // With no product chosen, send is refused even though every text field is valid. The
        // contact picker, with no saved contacts, only shows a toast.
        ShippingActivity unselected = open();
        fill(unselected, "张三", "13812345678", "北京市朝阳区建国路88号", "1", "10");
        unselected.findViewById(R.id.card_send).performClick();
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());
        unselected.findViewById(R.id.card_select_contact).performClick();
        assertEquals("暂无历史地址，请先发货记录", ShadowToast.getTextOfLatestToast());

        // Each row holds name, phone, address, quantity, price and the expected toast, with one
        // field wrong per row. A quantity of 11 exceeds the 10 in stock. The 11-digit quantity is
        // rejected as invalid rather than as too much stock. A currency sign in the price makes it
        // invalid.
        String[][] cases = {
                {"", "13812345678", "北京市朝阳区建国路88号", "1", "10", "请填写联系人姓名"},
                {"张三", "", "北京市朝阳区建国路88号", "1", "10", "请填写联系电话"},
                {"张三", "13812345678", "北京市朝阳区建国路88号", "", "10", "请填写数量"},
                {"张三", "13812345678", "北京市朝阳区建国路88号", "0", "10", "数量必须大于0"},
                {"张三", "13812345678", "北京市朝阳区建国路88号", "99999999999", "10", "请输入有效的数量"},
                {"张三", "13812345678", "北京市朝阳区建国路88号", "11", "10", "库存不足"},
                {"张三", "13812345678", "", "1", "10", "请填写地址"},
                {"张三", "13812345678", "北京市朝阳区建国路88号", "1", "", "请填写总价格"},
                {"张三", "13812345678", "北京市朝阳区建国路88号", "1", "¥10", "请输入有效的价格"},
        };
        ShippingActivity activity = open();
        selectProduct(activity);
        for (String[] c : cases) {
            fill(activity, c[0], c[1], c[2], c[3], c[4]);
            activity.findViewById(R.id.card_send).performClick();
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
        }

        // Refused sends leave every table untouched: there is no shipment and no contact, and the
        // batch still holds 10.
        assertTrue(new ShippingDAO(context).getAllShipping().isEmpty());
        assertTrue(new ContactDAO(context).getAllContacts().isEmpty());
        assertEquals(10, new InventoryDAO(context).getInventoryById(inventoryId).getQuantity());

        // Once the only batch is deleted, the product picker finds nothing in stock and shows just
        // a toast.
        new InventoryDAO(context).deleteInventory(inventoryId);
        activity.findViewById(R.id.card_select_product).performClick();
        assertEquals("暂无库存，请先添加", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void knownPhoneAndContactPickerFillTheFormAndSendUpdatesThatContact() {
        // With a saved contact, typing its phone number fills in the name and address without any
        // button press.
        new ContactDAO(context).addContact(new Contact("李四", "13912345678", "广东省深圳市南山区科技园1栋"));
        ShippingActivity activity = open();

        ((EditText) activity.findViewById(R.id.et_phone)).setText("13912345678");
        assertEquals("李四", text(activity, R.id.et_contact_name));
        assertEquals("广东省深圳市南山区科技园1栋", text(activity, R.id.et_address));

        // The form is cleared first, so the three filled fields afterwards can come only from the
        // contact picker.
        fill(activity, "", "", "", "", "");
        activity.findViewById(R.id.card_select_contact).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("李四", text(activity, R.id.et_contact_name));
        assertEquals("13912345678", text(activity, R.id.et_phone));
        assertEquals("广东省深圳市南山区科技园1栋", text(activity, R.id.et_address));

        selectProduct(activity);
        ((EditText) activity.findViewById(R.id.et_contact_name)).setText("李小四");
        ((EditText) activity.findViewById(R.id.et_quantity)).setText("1");
        ((EditText) activity.findViewById(R.id.et_total_price)).setText("20");
        activity.findViewById(R.id.card_send).performClick();

        List<Contact> contacts = new ContactDAO(context).getAllContacts();
        assertEquals(1, contacts.size());
        assertEquals("李小四", contacts.get(0).getContactName());
        assertEquals(contacts.get(0).getId(), new ShippingDAO(context).getAllShipping().get(0).getContactId());

        // Dismissing the courier dialog leaves the screen too, so the form can't be sent again.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        // Runs the cancel's dismissal and listeners before the activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pasteFillsTheFormAndAClipWithoutTextChangesNothing() {
        ShippingActivity activity = open();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("地址", "张三 13812345678 北京市朝阳区建国路88号"));
        // Pasting a space-separated line splits it into name, phone and address.
        activity.findViewById(R.id.card_paste).performClick();
        assertEquals("张三", text(activity, R.id.et_contact_name));
        assertEquals("13812345678", text(activity, R.id.et_phone));
        assertEquals("北京市朝阳区建国路88号", text(activity, R.id.et_address));

        // A clip holding only a URI has no text to parse, so the fields keep their earlier values.
        clipboard.setPrimaryClip(ClipData.newRawUri("图片", Uri.parse("content://media/external/images/1")));
        activity.findViewById(R.id.card_paste).performClick();
        assertEquals("张三", text(activity, R.id.et_contact_name));
        assertEquals("北京市朝阳区建国路88号", text(activity, R.id.et_address));
    }
}
