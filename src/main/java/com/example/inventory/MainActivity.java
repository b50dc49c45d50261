/*
 * Serves as the hub screen. Most cards start another activity, while the export and import cards
 * call ExportUtil directly. Export picks one of three data sets from a list dialog and reports
 * whether the write succeeded. Import opens the system document picker for a text file and handles
 * the chosen file in onActivityResult. REQUEST_IMPORT ties that result back to the picker request.
 */
package com.example.inventory;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.inventory.databinding.ActivityMainBinding;
import com.example.inventory.util.ExportUtil;

/**
 * The launcher screen: a title image and one card per job. Contacts open from the options menu.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The request code passed with the picker intent; onActivityResult checks it again to
     * recognise the picker's result.
     */
    private static final int REQUEST_IMPORT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.cardShipping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ShippingActivity.class));
            }
        });

        binding.cardProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ProductActivity.class));
            }
        });

        binding.cardInventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, InventoryActivity.class));
            }
        });

        binding.cardHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, HistoryActivity.class));
            }
        });

        binding.cardMonthlyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MonthlyReportActivity.class));
            }
        });

        binding.cardExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExportDialog();
            }
        });

        binding.cardImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE lets the user choose an openable
                // document whose MIME type starts with text/.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("text/*");
                startActivityForResult(intent, REQUEST_IMPORT);
            }
        });
    }

    private void showExportDialog() {
        final String[] items = {"库存数据", "联系人数据", "发货记录"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("导出数据");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the clicked index into items: 0 calls exportInventory, 1 calls
                // exportContacts, and any other index calls exportShipping.
                boolean written;
                if (which == 0) {
                    written = ExportUtil.exportInventory(MainActivity.this);
                } else if (which == 1) {
                    written = ExportUtil.exportContacts(MainActivity.this);
                } else {
                    written = ExportUtil.exportShipping(MainActivity.this);
                }
                // On success the toast names the chosen entry; for example, which 2 shows
                // items[2].
                Toast.makeText(MainActivity.this, written ? items[which] + "已导出" : "导出失败", Toast.LENGTH_SHORT).show();
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker, and a result that carries no URI.
        if (requestCode == REQUEST_IMPORT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picked URI is passed as a string. A count of 0 or more is reported as the number
            // of records imported, and a negative value as failure.
            int count = ExportUtil.importShipping(this, data.getData().toString());
            if (count >= 0) {
                Toast.makeText(this, "已导入" + count + "条发货记录", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "导入失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the single entry; returning true lets the menu show.
        menu.add("联系人");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is not checked, so selecting any menu item opens the contacts screen.
        startActivity(new Intent(this, ContactsActivity.class));
        return true;
    }
}
