/*
 * Tests the shipment history list and the monthly report, both opened from the main screen. Setup
 * stores two contacts, one product and four shipments in the current year. Three fall in month 1,
 * including one late on the 31st without a batch, and one at midnight opens month 2. The report
 * test adds and deletes expenses through the screen and checks income, counts, weight, expense,
 * net profit and the per-contact rows for months 1 and 2.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.inventory.db.ContactDAO;
import com.example.inventory.db.ExpenseDAO;
import com.example.inventory.db.ProductDAO;
import com.example.inventory.db.ShippingDAO;
import com.example.inventory.model.Contact;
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

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HistoryAndReportTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shipments are dated in the current year, the year the report selects by default.
     */
    private final int year = Calendar.getInstance().get(Calendar.YEAR);

    @Before
    public void addShipments() {
        long zhang = new ContactDAO(context).addContact(new Contact("张三", "13812345678", "北京市朝阳区建国路88号"));
        long li = new ContactDAO(context).addContact(new Contact("李四", "13912345678", "广东省深圳市南山区科技园1栋"));
        Product product = new Product();
        product.setName("苹果");
        long apple = new ProductDAO(context).addProduct(product);
        // Month 1 holds three shipments: 2 + 3 + 1 = 6 items and 100 + 150 + 40 = 290 in price;
        // month 2 holds only the last, 5 items for 999.
        ship(year + "-01-05 09:00:00", zhang, apple, 2, 100, "B1");
        ship(year + "-01-31 18:20:00", zhang, apple, 3, 150, null);
        ship(year + "-01-15 12:00:00", li, apple, 1, 40, "B2");
        ship(year + "-02-01 00:00:00", li, apple, 5, 999, "B2");
    }

    private void ship(String date, long contactId, long productId, int quantity, double price, String batch) {
        Shipping s = new Shipping();
        s.setShippingDate(date);
        s.setContactId(contactId);
        s.setProductId(productId);
        s.setShipQuantity(quantity);
        // Weight is quantity times 2.5, so month 1's 6 items weigh 15.00 kg and the 5-item
        // shipment 12.50 kg.
        s.setTotalWeight(quantity * 2.5);
        s.setTotalPrice(price);
        s.setBatchNumber(batch);
        new ShippingDAO(context).addShipping(s);
    }

    private <T extends Activity> T openFromMain(int cardId, Class<T> screen) {
        // Clicks the card on a fresh main screen and builds the target screen from the intent that
        // click recorded, since Robolectric does not start it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(cardId).performClick();
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void historyListsEveryShipmentNewestFirst() {
        HistoryActivity activity = openFromMain(R.id.card_history, HistoryActivity.class);
        ListView list = activity.findViewById(R.id.list_history);
        // All four shipments are listed; position 0 is the month-2 shipment, the newest, and
        // position 3 the oldest.
        assertEquals(4, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals(year + "-02-01 00:00:00", text(first, R.id.tv_date));
        assertEquals("李四 13912345678", text(first, R.id.tv_contact));
        assertEquals("广东省深圳市南山区科技园1栋", text(first, R.id.tv_address));
        assertEquals("苹果", text(first, R.id.tv_product));
        assertEquals("批号: B2", text(first, R.id.tv_batch_number));
        assertEquals("数量: 5  总重量: 12.50 kg", text(first, R.id.tv_quantity_weight));
        assertEquals("总价格: ¥999.00", text(first, R.id.tv_total_price));
        assertEquals(year + "-01-31 18:20:00", text(list.getAdapter().getView(1, null, list), R.id.tv_date));
        // The shipment without a batch shows a dash in place of a batch.
        assertEquals("批号: -", text(list.getAdapter().getView(1, null, list), R.id.tv_batch_number));
        assertEquals(year + "-01-05 09:00:00", text(list.getAdapter().getView(3, null, list), R.id.tv_date));
    }

    private void addExpense(MonthlyReportActivity activity, String date, String amount) {
        // Fills and confirms the expense dialog, then idles the main looper so the report
        // refreshes before the caller reads it.
        activity.findViewById(R.id.card_add_expense).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_date)).setText(date);
        ((EditText) dialog.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) dialog.findViewById(R.id.et_description)).setText("纸箱");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void selectMonth(MonthlyReportActivity activity, int month) {
        ((Spinner) activity.findViewById(R.id.spinner_month)).setSelection(month - 1);
        // Positions are zero-based, so month m was selected at position m - 1; idling delivers
        // that selection so the report reloads before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportShowsTheMonthsFiguresStatsAndExpensesIncludingThe31st() {
        MonthlyReportActivity activity = openFromMain(R.id.card_monthly_report, MonthlyReportActivity.class);
        // The month spinner starts at the current month, whose zero-based Calendar value equals
        // its position.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), ((Spinner) activity.findViewById(R.id.spinner_month)).getSelectedItemPosition());
        assertEquals(year, ((Spinner) activity.findViewById(R.id.spinner_year)).getSelectedItem());
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tv_total_income).startsWith("¥"));

        selectMonth(activity, 1);
        activity.findViewById(R.id.card_add_expense).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog starts with today's date in year-month-day form and the first expense type;
        // confirming with no amount shows a toast and saves nothing.
        assertEquals(String.format("%tF", Calendar.getInstance()), ((EditText) dialog.findViewById(R.id.et_date)).getText().toString());
        assertEquals("快递费", ((Spinner) dialog.findViewById(R.id.spinner_type)).getSelectedItem().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写金额", ShadowToast.getTextOfLatestToast());
        addExpense(activity, year + "-01-10", "30");
        addExpense(activity, year + "-01-31", "20.5");
        View screen = activity.getWindow().getDecorView();

        // Month 1 figures: income 290; expense 30 + 20.5 = 50.50; net 290 - 50.50 = 239.50; the
        // shipment on the 31st counts, giving 3 orders.
        assertEquals("¥290.00", text(screen, R.id.tv_total_income));
        assertEquals("3 单", text(screen, R.id.tv_order_count));
        assertEquals("6 件 / 15.00 kg", text(screen, R.id.tv_total_quantity));
        assertEquals("¥50.50", text(screen, R.id.tv_total_expense));
        assertEquals("¥239.50", text(screen, R.id.tv_net_profit));

        ViewGroup stats = activity.findViewById(R.id.layout_address_stats);
        // One row per contact and product; the first contact's two shipments give 2 orders, 5
        // items and 250.
        assertEquals(2, stats.getChildCount());
        assertEquals("张三", text(stats.getChildAt(0), R.id.tv_name));
        assertEquals("苹果", text(stats.getChildAt(0), R.id.tv_product_name));
        assertEquals("订单: 2", text(stats.getChildAt(0), R.id.tv_order_count));
        assertEquals("数量: 5", text(stats.getChildAt(0), R.id.tv_total_quantity));
        assertEquals("金额: ¥250.00", text(stats.getChildAt(0), R.id.tv_total_price));
        assertEquals("李四", text(stats.getChildAt(1), R.id.tv_name));

        ViewGroup expenses = activity.findViewById(R.id.layout_expenses);
        assertEquals(2, expenses.getChildCount());
        // The 20.50 expense, dated the 31st, is listed first.
        assertEquals("¥20.50", text(expenses.getChildAt(0), R.id.tv_amount));
        assertEquals("快递费", text(expenses.getChildAt(0), R.id.tv_type));
        // Deleting needs no confirmation and refreshes at once: one expense is left, and net
        // becomes 290 - 30 = 260.
        expenses.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals(1, new ExpenseDAO(context).getExpensesByMonth(year, 1).size());
        assertEquals("¥30.00", text(screen, R.id.tv_total_expense));
        assertEquals("¥260.00", text(screen, R.id.tv_net_profit));

        selectMonth(activity, 2);
        // Month 2 shows only the midnight shipment, 999 in one order, and none of month 1's
        // expenses; the previous month's rows are replaced, not appended to.
        assertEquals("¥999.00", text(screen, R.id.tv_total_income));
        assertEquals("1 单", text(screen, R.id.tv_order_count));
        assertEquals("¥0.00", text(screen, R.id.tv_total_expense));
        assertEquals(1, stats.getChildCount());
        assertEquals(0, expenses.getChildCount());
    }
}
