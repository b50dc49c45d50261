/*
 * Creates, reads, updates and deletes rows of the products table through its own DBHelper. Each
 * method opens the database at its start and closes it before returning. The lookups by id and by
 * name, and the full listing, each turn cursor rows into Product objects with cursorToProduct.
 */
package com.example.inventory.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.inventory.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品数据访问对象
 */
public class ProductDAO {
    private DBHelper dbHelper;
    
    public ProductDAO(Context context) {
        dbHelper = new DBHelper(context);
    }
    
    /**
     * 插入产品
     */
    public long addProduct(Product product) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DBHelper.COL_PRODUCT_NAME, product.getName());
        values.put(DBHelper.COL_WEIGHT, product.getWeight());
        values.put(DBHelper.COL_LENGTH, product.getLength());
        values.put(DBHelper.COL_WIDTH, product.getWidth());
        values.put(DBHelper.COL_HEIGHT, product.getHeight());
        
        // Returns the new row id, or -1 if SQLite rejected the row, for example a null name
        // against the NOT NULL column.
        long id = db.insert(DBHelper.TABLE_PRODUCTS, null, values);
        db.close();
        return id;
    }
    
    /**
     * 更新产品
     */
    public int updateProduct(Product product) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DBHelper.COL_PRODUCT_NAME, product.getName());
        values.put(DBHelper.COL_WEIGHT, product.getWeight());
        values.put(DBHelper.COL_LENGTH, product.getLength());
        values.put(DBHelper.COL_WIDTH, product.getWidth());
        values.put(DBHelper.COL_HEIGHT, product.getHeight());
        
        // Rewrites all five columns, and returns 0 when no product has the object's id.
        int rows = db.update(DBHelper.TABLE_PRODUCTS, values, 
                DBHelper.COL_ID + " = ?", new String[]{String.valueOf(product.getId())});
        db.close();
        return rows;
    }
    
    /**
     * 删除产品
     */
    public int deleteProduct(long productId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Only the product row is removed here, and inventory or shipping rows holding this id are
        // not touched by this method.
        int rows = db.delete(DBHelper.TABLE_PRODUCTS, 
                DBHelper.COL_ID + " = ?", new String[]{String.valueOf(productId)});
        db.close();
        return rows;
    }
    
    /**
     * 根据ID查询产品
     */
    public Product getProductById(long productId) {
        Product product = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // A null column list selects every column, which cursorToProduct needs.
        Cursor cursor = db.query(DBHelper.TABLE_PRODUCTS, null,
                DBHelper.COL_ID + " = ?", new String[]{String.valueOf(productId)},
                null, null, null);
        
        // null is returned when no product has this id.
        if (cursor != null && cursor.moveToFirst()) {
            product = cursorToProduct(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return product;
    }
    
    /**
     * 根据名称查询产品
     */
    public Product getProductByName(String name) {
        Product product = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The match is exact and case-sensitive under SQLite's default text comparison. Names are
        // not unique in the schema, so when several products share a name only the first row
        // SQLite returns is used.
        Cursor cursor = db.query(DBHelper.TABLE_PRODUCTS, null,
                DBHelper.COL_PRODUCT_NAME + " = ?", new String[]{name},
                null, null, null);
        
        if (cursor != null && cursor.moveToFirst()) {
            product = cursorToProduct(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return product;
    }
    
    /**
     * 查询所有产品
     */
    public List<Product> getAllProducts() {
        List<Product> productList = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Sorted by name in ascending order using SQLite's default text ordering.
        Cursor cursor = db.query(DBHelper.TABLE_PRODUCTS, null, 
                null, null, null, null, DBHelper.COL_PRODUCT_NAME + " ASC");
        
        if (cursor != null) {
            while (cursor.moveToNext()) {
                productList.add(cursorToProduct(cursor));
            }
            cursor.close();
        }
        db.close();
        return productList;
    }
    
    /**
     * 从游标构建Product对象
     */
    private Product cursorToProduct(Cursor cursor) {
        Product product = new Product();
        // Columns are read by name, so their order in the table does not matter. Every column must
        // be present, and the full-row queries above provide that.
        product.setId(cursor.getLong(cursor.getColumnIndex(DBHelper.COL_ID)));
        product.setName(cursor.getString(cursor.getColumnIndex(DBHelper.COL_PRODUCT_NAME)));
        product.setWeight(cursor.getDouble(cursor.getColumnIndex(DBHelper.COL_WEIGHT)));
        product.setLength(cursor.getDouble(cursor.getColumnIndex(DBHelper.COL_LENGTH)));
        product.setWidth(cursor.getDouble(cursor.getColumnIndex(DBHelper.COL_WIDTH)));
        product.setHeight(cursor.getDouble(cursor.getColumnIndex(DBHelper.COL_HEIGHT)));
        return product;
    }
}
