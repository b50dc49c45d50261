/*
 * Manages stock batches through InventoryDAO; each batch points at a product by id, and ProductDAO
 * supplies the products to choose from. loadInventory reloads inventoryList and sets a new
 * adapter, and every save and delete calls it afterwards so the list matches the database.
 * showInventoryDialog handles both adding and editing, with a null argument meaning add. It
 * refuses to open while no product exists.
 */
package com.example.inventory;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.inventory.databinding.ActivityInventoryBinding;
import com.example.inventory.databinding.DialogInventoryBinding;
import com.example.inventory.databinding.ItemInventoryBinding;
import com.example.inventory.db.InventoryDAO;
import com.example.inventory.db.ProductDAO;
import com.example.inventory.model.Inventory;
import com.example.inventory.model.Product;

import java.util.List;

/**
 * Lists the stock batches with their product's name, weight and size, and adds, edits and deletes
 * them.
 */
public class InventoryActivity extends AppCompatActivity {
    private ActivityInventoryBinding binding;
    private InventoryDAO inventoryDAO;
    private ProductDAO productDAO;
    /**
     * Replaced by each loadInventory call; the adapter reads this field, so it lists the rows from
     * the latest load.
     */
    private List<Inventory> inventoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInventoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        inventoryDAO = new InventoryDAO(this);
        productDAO = new ProductDAO(this);

        binding.cardAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInventoryDialog(null);
            }
        });

        // Fills the list once at start; saves and deletes reload it afterwards.
        loadInventory();
    }

    private void loadInventory() {
        // Reads all batches from the database again on every call.
        inventoryList = inventoryDAO.getAllInventory();
        binding.listInventory.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return inventoryList.size();
            }

            @Override
            public Object getItem(int position) {
                return inventoryList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The batch's database id serves as the row id.
                return inventoryList.get(position).getId();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row passed in by the ListView is rebound rather than inflated again.
                ItemInventoryBinding item = convertView == null
                        ? ItemInventoryBinding.inflate(getLayoutInflater(), parent, false)
                        : ItemInventoryBinding.bind(convertView);
                final Inventory inv = inventoryList.get(position);
                String batchNumber = (inv.getBatchNumber() != null) ? inv.getBatchNumber() : "-";
                item.tvProductName.setText(inv.getProductName());
                item.tvBatchNumber.setText("批号: " + batchNumber);
                item.tvQuantity.setText("数量: " + inv.getQuantity());
                // Weight prints with two decimals and each size part with one, so 2.5 kg shows
                // "2.50" and a length of 30 shows "30.0".
                item.tvWeight.setText("重量: " + String.format("%.2f", inv.getWeight()) + " kg");
                item.tvSize.setText("尺寸: " + String.format("%.1f × %.1f × %.1f", inv.getLength(), inv.getWidth(), inv.getHeight()) + " cm");
                // Listeners are set again on every call because a recycled row may still hold the
                // handlers for another batch.
                item.cardEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showInventoryDialog(inv);
                    }
                });
                item.cardDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDelete(inv);
                    }
                });
                return item.getRoot();
            }
        });
    }

    /**
     * Adds a batch when inventory is null, otherwise edits it.
     */
    private void showInventoryDialog(final Inventory inventory) {
        // Products load first because a batch must name a product; with none, the dialog is not
        // shown at all.
        final List<Product> products = productDAO.getAllProducts();
        if (products.isEmpty()) {
            Toast.makeText(this, "暂无产品，请先添加产品", Toast.LENGTH_SHORT).show();
            return;
        }

        final DialogInventoryBinding dialogBinding = DialogInventoryBinding.inflate(getLayoutInflater());
        // productNames is built in the same order as products, so a spinner position is also an
        // index into products.
        String[] productNames = new String[products.size()];
        for (int i = 0; i < products.size(); i++) {
            productNames[i] = products.get(i).getName();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, productNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dialogBinding.spinnerProduct.setAdapter(adapter);
        if (inventory != null) {
            // Selects the entry whose product id matches the batch. If no entry matches, the
            // spinner stays on its first entry.
            for (int i = 0; i < products.size(); i++) {
                if (products.get(i).getId() == inventory.getProductId()) {
                    dialogBinding.spinnerProduct.setSelection(i);
                }
            }
            // The quantity is shown as decimal text. A null batch number leaves the field empty.
            dialogBinding.etQuantity.setText(String.valueOf(inventory.getQuantity()));
            dialogBinding.etBatchNumber.setText(inventory.getBatchNumber());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(inventory == null ? "添加库存" : "编辑库存");
        builder.setView(dialogBinding.getRoot());
        // The dialog is kept so the layout's own save and cancel buttons can dismiss it. A check
        // that fails returns without dismissing, which leaves the dialog open.
        final AlertDialog dialog = builder.show();

        dialogBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quantityStr = dialogBinding.etQuantity.getText().toString().trim();
                // Only the quantity is checked here. The spinner always has an entry selected
                // because products is not empty.
                if (quantityStr.isEmpty()) {
                    Toast.makeText(InventoryActivity.this, "请填写数量", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Editing changes the object held in inventoryList in place; adding fills a new
                // one.
                Inventory saved = inventory != null ? inventory : new Inventory();
                // The spinner position picks the matching product, for example position 2 takes
                // products.get(2).
                saved.setProductId(products.get(dialogBinding.spinnerProduct.getSelectedItemPosition()).getId());
                saved.setQuantity(Integer.parseInt(quantityStr));
                // An empty batch number is stored as null, which the lists show as "-".
                String batchNumber = dialogBinding.etBatchNumber.getText().toString().trim();
                saved.setBatchNumber(batchNumber.isEmpty() ? null : batchNumber);
                // Only a new batch goes to addInventory; an existing one is written with
                // updateInventory.
                if (inventory == null) {
                    inventoryDAO.addInventory(saved);
                } else {
                    inventoryDAO.updateInventory(saved);
                }
                // The dialog is dismissed, then the list is reloaded so it shows the saved batch.
                dialog.dismiss();
                loadInventory();
                Toast.makeText(InventoryActivity.this, "库存已保存", Toast.LENGTH_SHORT).show();
            }
        });

        dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks before deleting. The message names the batch's product.
     */
    private void confirmDelete(final Inventory inventory) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("删除库存");
        builder.setMessage("确定删除 " + inventory.getProductName() + " 的这批库存吗？");
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button deletes the batch, by its id, and then reloads the
                // list.
                inventoryDAO.deleteInventory(inventory.getId());
                loadInventory();
            }
        });
        // A null listener just closes the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}
