/*
 * Builds a report for the month chosen in two spinners, using queries from ShippingDAO and
 * ExpenseDAO. loadReport is the only refresh path; the spinner listener, adding an expense and
 * deleting one all call it. Each call rewrites the totals and rebuilds both row containers.
 * Income, order count, quantity and weight come from shipments, spending comes from expenses, and
 * net profit is their difference.
 */
package com.example.inventory;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.inventory.databinding.ActivityMonthlyReportBinding;
import com.example.inventory.databinding.DialogAddExpenseBinding;
import com.example.inventory.databinding.ItemAddressStatsBinding;
import com.example.inventory.databinding.ItemExpenseBinding;
import com.example.inventory.db.ExpenseDAO;
import com.example.inventory.db.ShippingDAO;
import com.example.inventory.model.AddressStats;
import com.example.inventory.model.Expense;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * One month's income, orders, quantity, expenses and net profit, the stats per customer and
 * product, and the month's expenses.
 */
public class MonthlyReportActivity extends AppCompatActivity {
    private ActivityMonthlyReportBinding binding;
    private ShippingDAO shippingDAO;
    private ExpenseDAO expenseDAO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMonthlyReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        shippingDAO = new ShippingDAO(this);
        expenseDAO = new ExpenseDAO(this);

        // The years offered run from four years back to the current one.
        Calendar now = Calendar.getInstance();
        Integer[] years = new Integer[5];
        for (int i = 0; i < years.length; i++) {
            years[i] = now.get(Calendar.YEAR) - 4 + i;
        }
        Integer[] months = new Integer[12];
        for (int i = 0; i < months.length; i++) {
            months[i] = i + 1;
        }
        binding.spinnerYear.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, years));
        binding.spinnerMonth.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, months));
        // The last entry is the current year, so it becomes the default.
        binding.spinnerYear.setSelection(years.length - 1);
        // Calendar.MONTH counts from 0, which equals the spinner position of the month one higher;
        // March is 2 and selects the entry 3.
        binding.spinnerMonth.setSelection(now.get(Calendar.MONTH));

        // The report first loads through this listener, because a Spinner calls onItemSelected for
        // its initial selection once laid out; onCreate never calls loadReport itself. A change in
        // either spinner reloads using both current values.
        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadReport();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        };
        binding.spinnerYear.setOnItemSelectedListener(listener);
        binding.spinnerMonth.setOnItemSelectedListener(listener);

        binding.cardAddExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddExpenseDialog();
            }
        });
    }

    private void loadReport() {
        // The selected items are the Integer values from the arrays, so year and month are real
        // numbers such as month 3, not positions.
        int year = (Integer) binding.spinnerYear.getSelectedItem();
        int month = (Integer) binding.spinnerMonth.getSelectedItem();

        // Income and expense are kept in locals because net profit is derived from both.
        double income = shippingDAO.getTotalPriceByMonth(year, month);
        double expense = expenseDAO.getTotalExpenseByMonth(year, month);
        binding.tvTotalIncome.setText("¥" + String.format("%.2f", income));
        binding.tvOrderCount.setText(shippingDAO.getTotalOrdersByMonth(year, month) + " 单");
        binding.tvTotalQuantity.setText(shippingDAO.getTotalQuantityByMonth(year, month) + " 件 / "
                + String.format("%.2f", shippingDAO.getTotalWeightByMonth(year, month)) + " kg");
        binding.tvTotalExpense.setText("¥" + String.format("%.2f", expense));
        // Net profit is income minus expenses; 1200.00 and 350.50 give ¥849.50, and a loss shows
        // as a negative amount.
        binding.tvNetProfit.setText("¥" + String.format("%.2f", income - expense));

        // Old rows are cleared first; without this, each reload would append its rows after the
        // earlier ones.
        binding.layoutAddressStats.removeAllViews();
        for (AddressStats stats : shippingDAO.getStatsByAddress(year, month)) {
            // Inflating with attachToParent set to true adds the row straight into the container.
            ItemAddressStatsBinding item = ItemAddressStatsBinding.inflate(getLayoutInflater(), binding.layoutAddressStats, true);
            item.tvName.setText(stats.getName());
            item.tvPhone.setText(stats.getPhone());
            item.tvAddress.setText(stats.getAddress());
            item.tvProductName.setText(stats.getProductName());
            item.tvOrderCount.setText("订单: " + stats.getOrderCount());
            item.tvTotalQuantity.setText("数量: " + stats.getTotalQuantity());
            item.tvTotalPrice.setText("金额: ¥" + String.format("%.2f", stats.getTotalPrice()));
        }

        binding.layoutExpenses.removeAllViews();
        // e is final so the delete handler can read its id.
        for (final Expense e : expenseDAO.getExpensesByMonth(year, month)) {
            ItemExpenseBinding item = ItemExpenseBinding.inflate(getLayoutInflater(), binding.layoutExpenses, true);
            item.tvDate.setText(e.getDate());
            item.tvType.setText(e.getType());
            item.tvAmount.setText("¥" + String.format("%.2f", e.getAmount()));
            item.tvDescription.setText(e.getDescription());
            // Deletes at once with no confirmation, then rebuilds the whole report so the totals
            // drop the expense too.
            item.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expenseDAO.deleteExpense(e.getId());
                    loadReport();
                }
            });
        }
    }

    private void showAddExpenseDialog() {
        final DialogAddExpenseBinding dialogBinding = DialogAddExpenseBinding.inflate(getLayoutInflater());
        // The date defaults to today as year-month-day. The field stays editable, and its trimmed
        // text is what gets stored.
        dialogBinding.etDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // Expense types come from the expense_types array resource.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.expense_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dialogBinding.spinnerType.setAdapter(adapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("添加开支");
        builder.setView(dialogBinding.getRoot());
        // Builder buttons dismiss the dialog after this handler runs, so returning early on an
        // empty amount closes it without saving.
        builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String amountStr = dialogBinding.etAmount.getText().toString().trim();
                if (amountStr.isEmpty()) {
                    Toast.makeText(MonthlyReportActivity.this, "请填写金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                Expense expense = new Expense();
                expense.setDate(dialogBinding.etDate.getText().toString().trim());
                expense.setType(dialogBinding.spinnerType.getSelectedItem().toString());
                // Parses the trimmed text, so "35.5" gives 35.5.
                expense.setAmount(Double.parseDouble(amountStr));
                expense.setDescription(dialogBinding.etDescription.getText().toString().trim());
                expenseDAO.addExpense(expense);
                // Reloads the selected month's report after the insert.
                loadReport();
                Toast.makeText(MonthlyReportActivity.this, "开支已添加", Toast.LENGTH_SHORT).show();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}
