/*
 * Reads every shipment once when the screen opens and shows them through a ListView adapter over
 * that fixed list. Nothing here reloads the list, so new records appear only when the screen is
 * opened again. Each row combines one shipment's contact, product, batch, quantity, weight and
 * price.
 */
package com.example.inventory;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.example.inventory.databinding.ActivityHistoryBinding;
import com.example.inventory.databinding.ItemShippingBinding;
import com.example.inventory.db.ShippingDAO;
import com.example.inventory.model.Shipping;

import java.util.List;

/**
 * Lists every shipment, newest first.
 */
public class HistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHistoryBinding binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Loaded only once. It is final so the anonymous adapter can read it.
        final List<Shipping> shippingList = new ShippingDAO(this).getAllShipping();
        binding.listHistory.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return shippingList.size();
            }

            @Override
            public Object getItem(int position) {
                return shippingList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The shipment's database id serves as the row id.
                return shippingList.get(position).getId();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row passed in by the ListView is rebound rather than inflated again.
                ItemShippingBinding item = convertView == null
                        ? ItemShippingBinding.inflate(getLayoutInflater(), parent, false)
                        : ItemShippingBinding.bind(convertView);
                Shipping s = shippingList.get(position);
                // A shipment with no batch number shows "-" in place of it.
                String batchNumber = (s.getBatchNumber() != null) ? s.getBatchNumber() : "-";
                item.tvDate.setText(s.getShippingDate());
                // Name and phone share one line, separated by a space.
                item.tvContact.setText(s.getContactName() + " " + s.getContactPhone());
                item.tvAddress.setText(s.getContactAddress());
                item.tvProduct.setText(s.getProductName());
                item.tvBatchNumber.setText("批号: " + batchNumber);
                // Weight and price print with two decimals, so 12.5 becomes "12.50".
                item.tvQuantityWeight.setText("数量: " + s.getShipQuantity() + "  总重量: " + String.format("%.2f", s.getTotalWeight()) + " kg");
                item.tvTotalPrice.setText("总价格: ¥" + String.format("%.2f", s.getTotalPrice()));
                return item.getRoot();
            }
        });
    }
}
