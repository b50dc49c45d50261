/*
 * Manages stock records in the inventory table through its own DBHelper, opening the database in
 * each method and closing it before returning. The write methods touch only the inventory table.
 * The two read methods LEFT JOIN products, so each returned Inventory also carries its product's
 * name, weight and dimensions. cursorToInventory maps rows from either query. updateQuantity
 * applies a signed change to one row's quantity and refuses any change that would take it below
 * zero.
 */
package com.example.inventory.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.inventory.model.Inventory;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存数据访问对象
 */
public class InventoryDAO {
    private DBHelper dbHelper;
    
    public InventoryDAO(Context context) {
        dbHelper = new DBHelper(context);
    }
    
    /**
     * 添加库存
     */
    public long addInventory(Inventory inventory) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DBHelper.COL_PRODUCT_ID, inventory.getProductId());
        values.put(DBHelper.COL_QUANTITY, inventory.getQuantity());
        values.put(DBHelper.COL_BATCH_NUMBER, inventory.getBatchNumber());
        
        // Returns the new row id, or -1 if SQLite rejected the row.
        long id = db.insert(DBHelper.TABLE_INVENTORY, null, values);
        db.close();
        return id;
    }
    
    /**
     * 更新库存
     */
    public int updateInventory(Inventory inventory) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DBHelper.COL_PRODUCT_ID, inventory.getProductId());
        values.put(DBHelper.COL_QUANTITY, inventory.getQuantity());
        values.put(DBHelper.COL_BATCH_NUMBER, inventory.getBatchNumber());
        
        // Product id, quantity and batch number are all overwritten from the object. The result is
        // 0 when no row has the object's id.
        int rows = db.update(DBHelper.TABLE_INVENTORY, values,
                DBHelper.COL_ID + " = ?", 
                new String[]{String.valueOf(inventory.getId())});
        db.close();
        return rows;
    }
    
    /**
     * 删除库存
     */
    public int deleteInventory(long inventoryId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Since _id is the primary key, the count is 1 for an existing id and 0 otherwise.
        int rows = db.delete(DBHelper.TABLE_INVENTORY,
                DBHelper.COL_ID + " = ?", 
                new String[]{String.valueOf(inventoryId)});
        db.close();
        return rows;
    }
    
    /**
     * 根据ID查询库存
     */
    public Inventory getInventoryById(long inventoryId) {
        Inventory inventory = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        
        // 使用关联查询获取产品信息
        String sql = "SELECT i.*, p." + DBHelper.COL_PRODUCT_NAME + 
                ", p." + DBHelper.COL_WEIGHT + 
                ", p." + DBHelper.COL_LENGTH + 
                ", p." + DBHelper.COL_WIDTH + 
                ", p." + DBHelper.COL_HEIGHT +
                " FROM " + DBHelper.TABLE_INVENTORY + " i" +
                " LEFT JOIN " + DBHelper.TABLE_PRODUCTS + " p ON i." + 
                DBHelper.COL_PRODUCT_ID + " = p." + DBHelper.COL_ID +
                " WHERE i." + DBHelper.COL_ID + " = ?";
        
        // Only product columns are listed after i.*, not p._id, so the result has a single _id
        // column, the inventory id, for cursorToInventory to read.
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(inventoryId)});
        
        // _id is unique, so at most one row matches, and null is returned when none does.
        if (cursor != null && cursor.moveToFirst()) {
            inventory = cursorToInventory(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return inventory;
    }
    
    /**
     * 查询所有库存
     */
    public List<Inventory> getAllInventory() {
        List<Inventory> inventoryList = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        
        // 使用关联查询获取产品信息
        String sql = "SELECT i.*, p." + DBHelper.COL_PRODUCT_NAME + 
                ", p." + DBHelper.COL_WEIGHT + 
                ", p." + DBHelper.COL_LENGTH + 
                ", p." + DBHelper.COL_WIDTH + 
                ", p." + DBHelper.COL_HEIGHT +
                " FROM " + DBHelper.TABLE_INVENTORY + " i" +
                " LEFT JOIN " + DBHelper.TABLE_PRODUCTS + " p ON i." + 
                DBHelper.COL_PRODUCT_ID + " = p." + DBHelper.COL_ID;
        
        // With no WHERE or ORDER BY, every inventory row comes back in the order SQLite yields. A
        // row whose product is missing still appears, with NULL product columns.
        Cursor cursor = db.rawQuery(sql, null);
        
        if (cursor != null) {
            while (cursor.moveToNext()) {
                inventoryList.add(cursorToInventory(cursor));
            }
            cursor.close();
        }
        db.close();
        return inventoryList;
    }
    
    /**
     * 更新库存数量（入库/出库）
     */
    public boolean updateQuantity(long inventoryId, int quantityChange) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        
        // 先获取当前库存数量
        Cursor cursor = db.rawQuery(
                "SELECT " + DBHelper.COL_QUANTITY + " FROM " + DBHelper.TABLE_INVENTORY +
                " WHERE " + DBHelper.COL_ID + " = ?",
                new String[]{String.valueOf(inventoryId)});
        
        // If no row has this id, the quantity counts as 0. A non-negative change then reaches the
        // update, which touches no row, so the method returns false.
        int currentQuantity = 0;
        if (cursor != null && cursor.moveToFirst()) {
            currentQuantity = cursor.getInt(cursor.getColumnIndex(DBHelper.COL_QUANTITY));
        }
        if (cursor != null) {
            cursor.close();
        }
        
        // Stock 10 with change -3 gives 7, which is written. Change -12 gives -2, which is
        // rejected. A positive change adds stock.
        int newQuantity = currentQuantity + quantityChange;
        
        // 检查库存是否不足
        if (newQuantity < 0) {
            // The database is closed on this early return too, and nothing is written.
            db.close();
            return false;  // 库存不足
        }
        
        ContentValues values = new ContentValues();
        values.put(DBHelper.COL_QUANTITY, newQuantity);
        
        int rows = db.update(DBHelper.TABLE_INVENTORY, values,
                DBHelper.COL_ID + " = ?", new String[]{String.valueOf(inventoryId)});
        db.close();
        // True only when the update actually changed a row.
        return rows > 0;
    }
    
    /**
     * 从游标构建Inventory对象
     */
    private Inventory cursorToInventory(Cursor cursor) {
        Inventory inventory = new Inventory();
        // These four columns come from the inventory table itself and are read without a presence
        // check.
        inventory.setId(cursor.getLong(cursor.getColumnIndex(DBHelper.COL_ID)));
        inventory.setProductId(cursor.getLong(cursor.getColumnIndex(DBHelper.COL_PRODUCT_ID)));
        inventory.setQuantity(cursor.getInt(cursor.getColumnIndex(DBHelper.COL_QUANTITY)));
        inventory.setBatchNumber(cursor.getString(cursor.getColumnIndex(DBHelper.COL_BATCH_NUMBER)));
        
        // 设置关联的产品信息
        int productNameIndex = cursor.getColumnIndex(DBHelper.COL_PRODUCT_NAME);
        // getColumnIndex returns -1 for a column the cursor lacks, so product fields are set only
        // when the query joined products. After a LEFT JOIN with no matching product the columns
        // exist but hold NULL, and the product name becomes null.
        if (productNameIndex >= 0) {
            inventory.setProductName(cursor.getString(productNameIndex));
        }
        
        int weightIndex = cursor.getColumnIndex(DBHelper.COL_WEIGHT);
        if (weightIndex >= 0) {
            inventory.setWeight(cursor.getDouble(weightIndex));
        }
        
        int lengthIndex = cursor.getColumnIndex(DBHelper.COL_LENGTH);
        if (lengthIndex >= 0) {
            inventory.setLength(cursor.getDouble(lengthIndex));
        }
        
        int widthIndex = cursor.getColumnIndex(DBHelper.COL_WIDTH);
        if (widthIndex >= 0) {
            inventory.setWidth(cursor.getDouble(widthIndex));
        }
        
        int heightIndex = cursor.getColumnIndex(DBHelper.COL_HEIGHT);
        if (heightIndex >= 0) {
            inventory.setHeight(cursor.getDouble(heightIndex));
        }
        
        return inventory;
    }
}
