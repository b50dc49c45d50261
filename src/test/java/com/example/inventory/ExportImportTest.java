/*
 * Checks the main screen's CSV export of stock, contacts and shipments, and the import of a
 * shipments file. Setup stores one contact, one product with one batch, and two shipments, one
 * without a batch. Robolectric's content resolver is told to keep each file written to Downloads
 * in memory. Exports and imports go through the same clicks a user makes, and the tests read back
 * the files, the toasts and the database.
 */
package com.example.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ExportImportTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Slot n holds the file of the n-th MediaStore insert in a test; slot 0 stays unused because
     * numbering starts at 1.
     */
    private final ByteArrayOutputStream[] files = new ByteArrayOutputStream[4];
    private MainActivity main;

    @Before
    public void addDataAndStartMain() {
        long contactId = new ContactDAO(context).addContact(new Contact("张三", "13812345678", "北京市朝阳区建国路88号"));
        Product product = new Product();
        product.setName("苹果");
        product.setWeight(2.5);
        long productId = new ProductDAO(context).addProduct(product);
        Inventory inventory = new Inventory();
        inventory.setProductId(productId);
        inventory.setQuantity(10);
        inventory.setBatchNumber("B1");
        new InventoryDAO(context).addInventory(inventory);
        ship("2026-03-05 09:00:00", contactId, productId, 150, null);
        ship("2026-03-06 10:30:00", contactId, productId, 80, "B1");

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric's resolver answers the n-th MediaStore insert with <collection>/<n>; the
        // file written there is kept here.
        for (int n = 1; n < files.length; n++) {
            files[n] = new ByteArrayOutputStream();
            shadowOf(main.getContentResolver()).registerOutputStream(
                    Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/" + n), files[n]);
        }
    }

    /**
     * Every shipment made here has quantity 2 and total weight 5; only date, price and batch vary.
     */
    private void ship(String date, long contactId, long productId, double price, String batch) {
        Shipping s = new Shipping();
        s.setShippingDate(date);
        s.setContactId(contactId);
        s.setProductId(productId);
        s.setShipQuantity(2);
        s.setTotalWeight(5);
        s.setTotalPrice(price);
        s.setBatchNumber(batch);
        new ShippingDAO(context).addShipping(s);
    }

    /** Chooses one item of the main screen's export dialog and returns the file it wrote. */
    private String export(int item, int fileNumber) {
        // fileNumber must equal this export's position among the test's exports, since that is the
        // slot its insert fills; item is the dialog entry: 0 stock, 1 contacts, 2 shipments.
        main.findViewById(R.id.card_export).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return new String(files[fileNumber].toByteArray(), StandardCharsets.UTF_8);
    }

    /** Picks a file through the main screen's import card. */
    private void importFile(String csv) throws Exception {
        File file = File.createTempFile("import", ".csv");
        Files.write(file.toPath(), csv.getBytes(StandardCharsets.UTF_8));
        main.findViewById(R.id.card_import).performClick();
        // The card must have asked to open a document; the temp file is then returned as that
        // picker's result.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void exportWritesStockContactsAndShipments() {
        // The stock row pairs the batch's quantity 10 with the product's weight 2.5 and its unset
        // dimensions as 0.0.
        assertEquals("ID,产品名称,数量,重量(kg),长度(cm),宽度(cm),高度(cm),批号\n1,苹果,10,2.5,0.0,0.0,0.0,B1\n", export(0, 1));
        assertEquals("库存数据已导出", ShadowToast.getTextOfLatestToast());
        // MediaStore's Downloads collection takes files only under Download/.
        assertEquals("Download/一二发货", shadowOf(main.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("ID,联系人,手机号,地址\n1,张三,13812345678,北京市朝阳区建国路88号\n", export(1, 2));
        // Shipments come newest first, so id 2 precedes id 1, and the shipment without a batch
        // ends with an empty field.
        assertEquals("ID,发货日期,联系人,手机号,地址,产品,数量,总重量(kg),总价格,批号\n"
                + "2,2026-03-06 10:30:00,张三,13812345678,北京市朝阳区建国路88号,苹果,2,5.0,80.0,B1\n"
                + "1,2026-03-05 09:00:00,张三,13812345678,北京市朝阳区建国路88号,苹果,2,5.0,150.0,\n", export(2, 3));
        assertEquals("发货记录已导出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void importBringsBackExportedShipmentsWithTheirContactsAndProducts() throws Exception {
        // This is the test's first export, so it lands in slot 1; deleting the database afterwards
        // leaves no contact, product or shipment for the import to find.
        String exported = export(2, 1);
        context.deleteDatabase("inventory.db");

        importFile(exported);

        // Both rows come back, and the contact and product they name are recreated, found again by
        // phone and by name.
        assertEquals("已导入2条发货记录", ShadowToast.getTextOfLatestToast());
        assertNotNull(new ContactDAO(context).getContactByPhone("13812345678"));
        assertNotNull(new ProductDAO(context).getProductByName("苹果"));
        // The same rows again, but for the new ids.
        assertEquals(exported.replaceAll("(?m)^\\d+,", ""), export(2, 2).replaceAll("(?m)^\\d+,", ""));
    }

    @Test
    public void malformedQuantityReportsFailure() throws Exception {
        importFile("ID,发货日期,联系人,手机号,地址,产品,数量,总重量(kg),总价格,批号\n"
                + "1,2026-03-05 09:00:00,张三,13812345678,北京市朝阳区建国路88号,苹果,两箱,5.0,150.0,B1\n");
        // A quantity that is not a number adds no shipment: the toast reports failure and only the
        // two shipments from setup remain.
        assertEquals("导入失败", ShadowToast.getTextOfLatestToast());
        assertEquals(2, new ShippingDAO(context).getAllShipping().size());
    }
}
