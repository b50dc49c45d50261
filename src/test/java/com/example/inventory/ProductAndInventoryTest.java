/*
 * Drives the product and stock screens under Robolectric the way a user would. Each test opens a
 * screen through the main screen's card, clicks the add, edit and delete controls, and fills the
 * dialogs they open. It then checks both the rendered list rows and what the DAOs read back from
 * the database. The helpers build rows through the adapter, type into dialog fields and press the
 * positive button, and they keep no state. The stock test also inserts products directly through
 * ProductDAO, then checks that the shipping screen's picker lists the new batch.
 */
package com.example.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.inventory.db.InventoryDAO;
import com.example.inventory.db.ProductDAO;
import com.example.inventory.model.Inventory;
import com.example.inventory.model.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductAndInventoryTest {
    /**
     * Application context for the DAOs, so the assertions read the same database the screens write
     * to.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the screen behind one of the main screen's cards, as the app does. */
    private <T extends Activity> T openFromMain(int cardId, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(cardId).performClick();
        // Clicking the card only records the started intent on the shadow, so the target screen is
        // built from that recorded intent, exactly as the main screen produced it.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private View row(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // Asks the adapter for a fresh row view at this position instead of reading laid-out
        // children, so the texts reflect the adapter's current data.
        return list.getAdapter().getView(position, null, list);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void type(AlertDialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so anything the button click posted to the main thread runs before
        // the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void productScreenAddsEditsDeletesAndRefusesEmptyName() {
        ProductActivity activity = openFromMain(R.id.card_product, ProductActivity.class);

        activity.findViewById(R.id.card_add).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        type(dialog, R.id.et_product_name, "苹果");
        type(dialog, R.id.et_weight, "2.5");
        type(dialog, R.id.et_length, "10");
        type(dialog, R.id.et_width, "20");
        type(dialog, R.id.et_height, "30");
        confirm(dialog);
        // A weight of 2.5 is shown with two decimals as 2.50, while each of the dimensions 10, 20
        // and 30 is shown with one decimal.
        View row = row(activity, R.id.list_products, 0);
        assertEquals("苹果", text(row, R.id.tv_product_name));
        assertEquals("重量: 2.50 kg", text(row, R.id.tv_weight));
        assertEquals("尺寸: 10.0 × 20.0 × 30.0 cm", text(row, R.id.tv_size));

        // The edit dialog opens prefilled, and only the name and weight change. The DAO read below
        // shows that the untouched height of 30 survives the update and that no second product is
        // inserted.
        row.findViewById(R.id.card_edit).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("苹果", ((EditText) dialog.findViewById(R.id.et_product_name)).getText().toString());
        type(dialog, R.id.et_product_name, "青苹果");
        type(dialog, R.id.et_weight, "3");
        confirm(dialog);
        List<Product> products = new ProductDAO(context).getAllProducts();
        assertEquals(1, products.size());
        assertEquals("青苹果", products.get(0).getName());
        assertEquals(3.0, products.get(0).getWeight(), 0.001);
        assertEquals(30.0, products.get(0).getHeight(), 0.001);
        assertEquals("青苹果", text(row(activity, R.id.list_products, 0), R.id.tv_product_name));

        activity.findViewById(R.id.card_add).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A name made only of spaces counts as empty: a toast appears and the product count stays
        // at one.
        type(dialog, R.id.et_product_name, "  ");
        confirm(dialog);
        assertEquals("请填写产品名称", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new ProductDAO(context).getAllProducts().size());

        // Deleting goes through a confirmation dialog; afterwards both the table and the list
        // adapter must be empty.
        row(activity, R.id.list_products, 0).findViewById(R.id.card_delete).performClick();
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(new ProductDAO(context).getAllProducts().isEmpty());
        assertEquals(0, ((ListView) activity.findViewById(R.id.list_products)).getAdapter().getCount());
    }

    @Test
    public void stockScreenAddsEditsDeletesAndRefusesEmptyQuantity() {
        InventoryActivity activity = openFromMain(R.id.card_inventory, InventoryActivity.class);
        activity.findViewById(R.id.card_add).performClick();
        // With no products yet, tapping add only raises a toast asking for a product first.
        assertEquals("暂无产品，请先添加产品", ShadowToast.getTextOfLatestToast());

        Product apple = new Product();
        apple.setName("苹果");
        apple.setWeight(2.5);
        apple.setLength(10);
        apple.setWidth(20);
        apple.setHeight(30);
        // Products are written straight through ProductDAO behind the open screen. The add dialog
        // reads them when it is next opened. The second product has no weight or size, and its id
        // is kept for the reassignment check.
        new ProductDAO(context).addProduct(apple);
        Product banana = new Product();
        banana.setName("香蕉");
        long bananaId = new ProductDAO(context).addProduct(banana);

        activity.findViewById(R.id.card_add).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Spinner spinner = dialog.findViewById(R.id.spinner_product);
        // Both products are offered, with the first one inserted at position 0 and the second at
        // position 1.
        assertEquals(2, spinner.getAdapter().getCount());
        assertEquals("苹果", spinner.getAdapter().getItem(0));
        // Saving with an empty quantity is refused before any row is written. The dialog stays
        // open, so the same one is filled in and saved again.
        dialog.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写数量", ShadowToast.getTextOfLatestToast());
        assertTrue(new InventoryDAO(context).getAllInventory().isEmpty());
        type(dialog, R.id.et_quantity, "20");
        type(dialog, R.id.et_batch_number, "B1");
        dialog.findViewById(R.id.btn_save).performClick();

        View row = row(activity, R.id.list_inventory, 0);
        assertEquals("苹果", text(row, R.id.tv_product_name));
        assertEquals("批号: B1", text(row, R.id.tv_batch_number));
        assertEquals("数量: 20", text(row, R.id.tv_quantity));
        // The stock row repeats the product's weight and size, formatted as on the product screen.
        assertEquals("重量: 2.50 kg", text(row, R.id.tv_weight));
        assertEquals("尺寸: 10.0 × 20.0 × 30.0 cm", text(row, R.id.tv_size));

        ShippingActivity shipping = openFromMain(R.id.card_shipping, ShippingActivity.class);
        shipping.findViewById(R.id.card_select_product).performClick();
        // The shipping picker names each batch by product, batch number and current stock, here
        // 20.
        assertEquals("苹果 (批号: B1, 库存: 20)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());

        row.findViewById(R.id.card_edit).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        spinner = dialog.findViewById(R.id.spinner_product);
        // Editing preselects the batch's product at position 0 and shows its quantity. Moving the
        // spinner to 1 reassigns the batch to the second product, and the cleared batch number is
        // then shown as a dash.
        assertEquals(0, spinner.getSelectedItemPosition());
        assertEquals("20", ((EditText) dialog.findViewById(R.id.et_quantity)).getText().toString());
        spinner.setSelection(1);
        type(dialog, R.id.et_quantity, "15");
        type(dialog, R.id.et_batch_number, "");
        dialog.findViewById(R.id.btn_save).performClick();
        List<Inventory> batches = new InventoryDAO(context).getAllInventory();
        assertEquals(1, batches.size());
        assertEquals(bananaId, batches.get(0).getProductId());
        assertEquals(15, batches.get(0).getQuantity());
        assertEquals("批号: -", text(row(activity, R.id.list_inventory, 0), R.id.tv_batch_number));

        // Deleting through the confirmation dialog empties both the table and the adapter.
        row(activity, R.id.list_inventory, 0).findViewById(R.id.card_delete).performClick();
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(new InventoryDAO(context).getAllInventory().isEmpty());
        assertEquals(0, ((ListView) activity.findViewById(R.id.list_inventory)).getAdapter().getCount());
    }
}
