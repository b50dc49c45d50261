/*
 * Keeps the product list in step with ProductDAO. loadProducts reloads productList and sets a new
 * adapter, and every save and delete calls it afterwards. showProductDialog serves both adding and
 * editing, with null meaning add. It turns the number fields into doubles through parseNumber.
 * Deleting waits for a confirmation dialog.
 */
package com.example.inventory;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.inventory.databinding.ActivityProductBinding;
import com.example.inventory.databinding.DialogProductBinding;
import com.example.inventory.databinding.ItemProductBinding;
import com.example.inventory.db.ProductDAO;
import com.example.inventory.model.Product;

import java.util.List;

/**
 * Lists the products and adds, edits and deletes them.
 */
public class ProductActivity extends AppCompatActivity {
    private ActivityProductBinding binding;
    private ProductDAO productDAO;
    /**
     * Replaced by each loadProducts call; the adapter reads this field, so it lists the rows from
     * the latest load.
     */
    private List<Product> productList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        productDAO = new ProductDAO(this);

        binding.cardAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProductDialog(null);
            }
        });

        // Fills the list once at start; saves and deletes reload it afterwards.
        loadProducts();
    }

    private void loadProducts() {
        // Reads all products from the database again on every call.
        productList = productDAO.getAllProducts();
        binding.listProducts.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return productList.size();
            }

            @Override
            public Object getItem(int position) {
                return productList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The product's database id serves as the row id.
                return productList.get(position).getId();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row passed in by the ListView is rebound rather than inflated again.
                ItemProductBinding item = convertView == null
                        ? ItemProductBinding.inflate(getLayoutInflater(), parent, false)
                        : ItemProductBinding.bind(convertView);
                final Product product = productList.get(position);
                item.tvProductName.setText(product.getName());
                // Weight prints with two decimals and each size part with one, so 1.5 shows "1.50"
                // and a length of 20 shows "20.0".
                item.tvWeight.setText("重量: " + String.format("%.2f", product.getWeight()) + " kg");
                item.tvSize.setText("尺寸: " + String.format("%.1f × %.1f × %.1f", product.getLength(), product.getWidth(), product.getHeight()) + " cm");
                // Listeners are set again on every call because a recycled row may still hold the
                // handlers for another product.
                item.cardEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProductDialog(product);
                    }
                });
                item.cardDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDelete(product);
                    }
                });
                return item.getRoot();
            }
        });
    }

    /**
     * Adds a product when product is null, otherwise edits it.
     */
    private void showProductDialog(final Product product) {
        final DialogProductBinding dialogBinding = DialogProductBinding.inflate(getLayoutInflater());
        // String.valueOf of a double always has a decimal part, so a weight of 3 appears as "3.0".
        if (product != null) {
            dialogBinding.etProductName.setText(product.getName());
            dialogBinding.etWeight.setText(String.valueOf(product.getWeight()));
            dialogBinding.etLength.setText(String.valueOf(product.getLength()));
            dialogBinding.etWidth.setText(String.valueOf(product.getWidth()));
            dialogBinding.etHeight.setText(String.valueOf(product.getHeight()));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(product == null ? "添加产品" : "编辑产品");
        builder.setView(dialogBinding.getRoot());
        // This uses the builder's positive button, which closes the dialog after the handler runs.
        // Returning on an empty name therefore closes it without saving.
        builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = dialogBinding.etProductName.getText().toString().trim();
                if (name.isEmpty()) {
                    Toast.makeText(ProductActivity.this, "请填写产品名称", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Editing changes the object held in productList in place; adding fills a new one.
                Product saved = product != null ? product : new Product();
                saved.setName(name);
                // Each blank weight or size field is stored as 0 through parseNumber.
                saved.setWeight(parseNumber(dialogBinding.etWeight.getText().toString()));
                saved.setLength(parseNumber(dialogBinding.etLength.getText().toString()));
                saved.setWidth(parseNumber(dialogBinding.etWidth.getText().toString()));
                saved.setHeight(parseNumber(dialogBinding.etHeight.getText().toString()));
                // Only a new product goes to addProduct; an existing one is written with
                // updateProduct.
                if (product == null) {
                    productDAO.addProduct(saved);
                } else {
                    productDAO.updateProduct(saved);
                }
                // Reloads so the list shows the saved values.
                loadProducts();
                Toast.makeText(ProductActivity.this, "产品已保存", Toast.LENGTH_SHORT).show();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * An empty field counts as 0.
     */
    private double parseNumber(String text) {
        // Trims before both the blank check and the parse, so " 2.5 " gives 2.5 and "   " gives 0.
        return text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
    }

    /**
     * Asks before deleting. The message names the product.
     */
    private void confirmDelete(final Product product) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("删除产品");
        builder.setMessage("确定删除 " + product.getName() + " 吗？");
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button deletes the product, by its id, and then reloads the
                // list.
                productDAO.deleteProduct(product.getId());
                loadProducts();
            }
        });
        // A null listener just closes the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}
