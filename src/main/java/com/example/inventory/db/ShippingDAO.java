/*
 * Reads and writes shipment rows in the shipping table through a DBHelper, and builds monthly
 * totals and reports from them. Each method opens a database from the one helper, runs one insert
 * or query, and closes the database before it returns, so no connection is kept between calls. The
 * four monthly totals and the per-contact report share one month range, built as text bounds on
 * shipping_date. The report and the full listing join contacts and products by id, so callers get
 * names, phone and address with each shipment.
 */
package com.example.inventory.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.inventory.model.AddressStats;
import com.example.inventory.model.Shipping;

import java.util.ArrayList;
import java.util.List;

public class ShippingDAO {

    /**
     * Created once in the constructor; every method opens and closes its own database through it.
     */
    private DBHelper dbHelper;

    public ShippingDAO(Context context) {
        dbHelper = new DBHelper(context);
    }

    /**
     * Inserts every column except the id, which the database assigns; the Shipping's own id is not
     * read. Returns the row id from SQLiteDatabase.insert, which is -1 when the insert fails.
     */
    public long addShipping(Shipping shipping) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("shipping_date", shipping.getShippingDate());
        values.put("contact_id", shipping.getContactId());
        values.put("product_id", shipping.getProductId());
        values.put("ship_quantity", shipping.getShipQuantity());
        values.put("total_weight", shipping.getTotalWeight());
        values.put("total_price", shipping.getTotalPrice());
        values.put("batch_number", shipping.getBatchNumber());
        long id = db.insert("shipping", null, values);
        db.close();
        return id;
    }

    /**
     * Dates are compared as text, so shipping_date must be stored as zero-padded
     * "yyyy-MM-dd HH:mm:ss" for the range to hold. For example, year 2024 and month 3 give
     * "2024-03-01" to "2024-03-31 23:59:59": the time on the upper bound keeps shipments made on
     * the 31st. Day 31 is used for every month because no day sorts above "31".
     */
    public double getTotalPriceByMonth(int year, int month) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "SELECT SUM(total_price) FROM shipping WHERE shipping_date >= ? AND shipping_date <= ?";
        String startDate = year + "-" + String.format("%02d", month) + "-01";
        String endDate = year + "-" + String.format("%02d", month) + "-31 23:59:59";
        Cursor cursor = db.rawQuery(sql, new String[]{startDate, endDate});
        double total = 0;
        // An aggregate query without GROUP BY yields exactly one row, even for a month with no
        // shipments, so moveToFirst succeeds whenever the query ran.
        if (cursor != null && cursor.moveToFirst()) {
            total = cursor.getDouble(0);
            cursor.close();
        }
        db.close();
        return total;
    }

    /**
     * Uses the same month bounds as getTotalPriceByMonth but sums ship_quantity, read with getInt
     * to match the int quantities that addShipping stores.
     */
    public int getTotalQuantityByMonth(int year, int month) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "SELECT SUM(ship_quantity) FROM shipping WHERE shipping_date >= ? AND shipping_date <= ?";
        String startDate = year + "-" + String.format("%02d", month) + "-01";
        String endDate = year + "-" + String.format("%02d", month) + "-31 23:59:59";
        Cursor cursor = db.rawQuery(sql, new String[]{startDate, endDate});
        int total = 0;
        if (cursor != null && cursor.moveToFirst()) {
            total = cursor.getInt(0);
            cursor.close();
        }
        db.close();
        return total;
    }

    /**
     * Uses the same month bounds, summing total_weight as a double.
     */
    public double getTotalWeightByMonth(int year, int month) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "SELECT SUM(total_weight) FROM shipping WHERE shipping_date >= ? AND shipping_date <= ?";
        String startDate = year + "-" + String.format("%02d", month) + "-01";
        String endDate = year + "-" + String.format("%02d", month) + "-31 23:59:59";
        Cursor cursor = db.rawQuery(sql, new String[]{startDate, endDate});
        double total = 0;
        if (cursor != null && cursor.moveToFirst()) {
            total = cursor.getDouble(0);
            cursor.close();
        }
        db.close();
        return total;
    }

    /**
     * Counts shipment rows, not units: three shipments of 10 units each give 3 here and 30 from
     * getTotalQuantityByMonth.
     */
    public int getTotalOrdersByMonth(int year, int month) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "SELECT COUNT(*) FROM shipping WHERE shipping_date >= ? AND shipping_date <= ?";
        String startDate = year + "-" + String.format("%02d", month) + "-01";
        String endDate = year + "-" + String.format("%02d", month) + "-31 23:59:59";
        Cursor cursor = db.rawQuery(sql, new String[]{startDate, endDate});
        int total = 0;
        if (cursor != null && cursor.moveToFirst()) {
            total = cursor.getInt(0);
            cursor.close();
        }
        db.close();
        return total;
    }

    /**
     * Groups the month's shipments by contact name, phone, address and product name. One contact
     * who shipped two products therefore yields two entries, and separate contact rows with
     * identical name, phone and address merge into one. The LEFT JOINs keep shipments whose
     * contact or product id matches no row; those group under null fields. In SQLite, ORDER BY
     * resolves total_price to the SUM alias, so the largest totals come first.
     */
    public List<AddressStats> getStatsByAddress(int year, int month) {
        List<AddressStats> list = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "SELECT c.contact_name, c.phone, c.address, p.product_name, " +
                     "COUNT(s._id) as order_count, " +
                     "SUM(s.ship_quantity) as total_quantity, " +
                     "SUM(s.total_price) as total_price " +
                     "FROM shipping s " +
                     "LEFT JOIN contacts c ON s.contact_id = c._id " +
                     "LEFT JOIN products p ON s.product_id = p._id " +
                     "WHERE s.shipping_date >= ? AND s.shipping_date <= ? " +
                     "GROUP BY c.contact_name, c.phone, c.address, p.product_name " +
                     "ORDER BY total_price DESC";
        String startDate = year + "-" + String.format("%02d", month) + "-01";
        String endDate = year + "-" + String.format("%02d", month) + "-31 23:59:59";
        Cursor cursor = db.rawQuery(sql, new String[]{startDate, endDate});
        if (cursor != null) {
            // Columns are found by the aliases in the SELECT, so renaming an alias there needs the
            // same change here.
            while (cursor.moveToNext()) {
                AddressStats stats = new AddressStats();
                stats.setName(cursor.getString(cursor.getColumnIndex("contact_name")));
                stats.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
                stats.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                stats.setProductName(cursor.getString(cursor.getColumnIndex("product_name")));
                stats.setOrderCount(cursor.getInt(cursor.getColumnIndex("order_count")));
                stats.setTotalQuantity(cursor.getInt(cursor.getColumnIndex("total_quantity")));
                stats.setTotalPrice(cursor.getDouble(cursor.getColumnIndex("total_price")));
                list.add(stats);
            }
            cursor.close();
        }
        db.close();
        return list;
    }

    /**
     * Returns every shipment, newest first by the text order of shipping_date. Shipments with no
     * matching contact or product get null in those fields.
     */
    public List<Shipping> getAllShipping() {
        List<Shipping> list = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql =
            "SELECT s.*, c.contact_name, c.phone, c.address, p.product_name " +
            "FROM shipping s " +
            "LEFT JOIN contacts c ON s.contact_id = c._id " +
            "LEFT JOIN products p ON s.product_id = p._id " +
            "ORDER BY s.shipping_date DESC";

        // Only s.* supplies an _id column, because c._id and p._id are not selected, so the _id
        // lookup below reads the shipment's own id.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Shipping shipping = new Shipping();
                shipping.setId(cursor.getLong(cursor.getColumnIndex("_id")));
                shipping.setShippingDate(cursor.getString(cursor.getColumnIndex("shipping_date")));
                shipping.setContactId(cursor.getLong(cursor.getColumnIndex("contact_id")));
                shipping.setProductId(cursor.getLong(cursor.getColumnIndex("product_id")));
                shipping.setShipQuantity(cursor.getInt(cursor.getColumnIndex("ship_quantity")));
                shipping.setTotalWeight(cursor.getDouble(cursor.getColumnIndex("total_weight")));
                shipping.setTotalPrice(cursor.getDouble(cursor.getColumnIndex("total_price")));
                shipping.setBatchNumber(cursor.getString(cursor.getColumnIndex("batch_number")));
                shipping.setContactName(cursor.getString(cursor.getColumnIndex("contact_name")));
                shipping.setContactPhone(cursor.getString(cursor.getColumnIndex("phone")));
                shipping.setContactAddress(cursor.getString(cursor.getColumnIndex("address")));
                shipping.setProductName(cursor.getString(cursor.getColumnIndex("product_name")));
                list.add(shipping);
            }
            cursor.close();
        }
        db.close();
        return list;
    }
}
