/*
 * Defines the SQLite schema for the inventory app as six tables: products, inventory, contacts,
 * shipping, couriers and expenses. It exposes each table and column name as a public constant, and
 * the DAO classes build their queries from these constants. The Android framework calls onCreate
 * when the database file does not exist yet. It calls onUpgrade when the stored version is lower
 * than DATABASE_VERSION. An upgrade drops every table and recreates it empty, so all rows stored
 * under an older version are lost.
 */
package com.example.inventory.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库帮助类
 */
public class DBHelper extends SQLiteOpenHelper {
    
    /**
     * Every DBHelper built with this name opens the same file, so separate DAO instances, each
     * holding its own helper, read and write the same data.
     */
    private static final String DATABASE_NAME = "inventory.db";
    /**
     * Raising this number makes the framework run onUpgrade on the next open of an existing
     * database, which deletes all stored rows.
     */
    private static final int DATABASE_VERSION = 5;
    
    // 表名
    public static final String TABLE_PRODUCTS = "products";
    public static final String TABLE_INVENTORY = "inventory";
    public static final String TABLE_CONTACTS = "contacts";
    public static final String TABLE_SHIPPING = "shipping";
    public static final String TABLE_COURIERS = "couriers";
    public static final String TABLE_EXPENSES = "expenses";
    
    // 产品表字段
    public static final String COL_ID = "_id";
    public static final String COL_PRODUCT_NAME = "product_name";
    public static final String COL_WEIGHT = "weight";
    public static final String COL_LENGTH = "length";
    public static final String COL_WIDTH = "width";
    public static final String COL_HEIGHT = "height";
    
    // 库存表字段
    public static final String COL_PRODUCT_ID = "product_id";
    /**
     * COL_PRODUCT_ID names a column in both the inventory and the shipping tables, so renaming it
     * changes both schemas.
     */
    public static final String COL_QUANTITY = "quantity";
    /**
     * Nullable in both inventory and shipping, where this same constant names the column.
     */
    public static final String COL_BATCH_NUMBER = "batch_number";
    
    // 联系人表字段
    public static final String COL_CONTACT_NAME = "contact_name";
    /**
     * Also used by the couriers table, where it is NOT NULL as well.
     */
    public static final String COL_PHONE = "phone";
    public static final String COL_ADDRESS = "address";
    
    // 出货单表字段
    public static final String COL_SHIPPING_DATE = "shipping_date";
    /**
     * A shipping row points at a contact through this column and at a product through
     * COL_PRODUCT_ID.
     */
    public static final String COL_CONTACT_ID = "contact_id";
    public static final String COL_SHIP_QUANTITY = "ship_quantity";
    public static final String COL_TOTAL_WEIGHT = "total_weight";
    /**
     * Defaults to 0 when an insert omits it, unlike total weight, which must be supplied.
     */
    public static final String COL_TOTAL_PRICE = "total_price";

    // 快递公司表字段
    public static final String COL_COMPANY_NAME = "company_name";
    public static final String COL_COURIER_NAME = "courier_name";

    // 开支表字段
    public static final String COL_EXPENSE_DATE = "expense_date";
    /**
     * Kept as TEXT, and ExpenseDAO selects a month by comparing these strings, so dates must be
     * written in zero-padded year-month-day form to fall in the right range.
     */
    public static final String COL_EXPENSE_TYPE = "expense_type";
    public static final String COL_EXPENSE_AMOUNT = "expense_amount";
    public static final String COL_EXPENSE_DESCRIPTION = "expense_description";
    
    // 创建产品表
    private static final String CREATE_TABLE_PRODUCTS = 
            "CREATE TABLE " + TABLE_PRODUCTS + " (" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_PRODUCT_NAME + " TEXT NOT NULL, " +
            COL_WEIGHT + " REAL NOT NULL DEFAULT 0, " +
            COL_LENGTH + " REAL NOT NULL DEFAULT 0, " +
            COL_WIDTH + " REAL NOT NULL DEFAULT 0, " +
            COL_HEIGHT + " REAL NOT NULL DEFAULT 0" +
            ")";
    
    // 创建库存表
    private static final String CREATE_TABLE_INVENTORY = 
            "CREATE TABLE " + TABLE_INVENTORY + " (" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_PRODUCT_ID + " INTEGER NOT NULL, " +
            COL_QUANTITY + " INTEGER NOT NULL DEFAULT 0, " +
            COL_BATCH_NUMBER + " TEXT, " +
            "FOREIGN KEY(" + COL_PRODUCT_ID + ") REFERENCES " + 
            TABLE_PRODUCTS + "(" + COL_ID + ")" +
            ")";
    
    // 创建联系人表
    private static final String CREATE_TABLE_CONTACTS = 
            "CREATE TABLE " + TABLE_CONTACTS + " (" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_CONTACT_NAME + " TEXT NOT NULL, " +
            COL_PHONE + " TEXT NOT NULL, " +
            COL_ADDRESS + " TEXT" +
            ")";
    
    // 创建出货单表（包含批号字段）
    private static final String CREATE_TABLE_SHIPPING = 
            "CREATE TABLE " + TABLE_SHIPPING + " (" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_SHIPPING_DATE + " TEXT NOT NULL, " +
            COL_CONTACT_ID + " INTEGER NOT NULL, " +
            COL_PRODUCT_ID + " INTEGER NOT NULL, " +
            COL_SHIP_QUANTITY + " INTEGER NOT NULL, " +
            COL_TOTAL_WEIGHT + " REAL NOT NULL, " +
            COL_TOTAL_PRICE + " REAL NOT NULL DEFAULT 0, " +
            COL_BATCH_NUMBER + " TEXT, " +
            "FOREIGN KEY(" + COL_CONTACT_ID + ") REFERENCES " + 
            TABLE_CONTACTS + "(" + COL_ID + "), " +
            "FOREIGN KEY(" + COL_PRODUCT_ID + ") REFERENCES " + 
            TABLE_PRODUCTS + "(" + COL_ID + ")" +
            ")";

    // 创建快递公司表
    private static final String CREATE_TABLE_COURIERS = 
            "CREATE TABLE " + TABLE_COURIERS + " (" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_COMPANY_NAME + " TEXT NOT NULL, " +
            COL_COURIER_NAME + " TEXT NOT NULL, " +
            COL_PHONE + " TEXT NOT NULL" +
            ")";

    // 创建开支表
    private static final String CREATE_TABLE_EXPENSES = 
            "CREATE TABLE " + TABLE_EXPENSES + " (" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_EXPENSE_DATE + " TEXT NOT NULL, " +
            COL_EXPENSE_TYPE + " TEXT NOT NULL, " +
            COL_EXPENSE_AMOUNT + " REAL NOT NULL, " +
            COL_EXPENSE_DESCRIPTION + " TEXT" +
            ")";
    
    /**
     * Only records the name and version. The file is opened, and onCreate or onUpgrade runs, on
     * the first getReadableDatabase or getWritableDatabase call.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Products are created before inventory and shipping, and contacts before shipping, so
        // each referenced table comes ahead of the tables that point at it.
        db.execSQL(CREATE_TABLE_PRODUCTS);
        db.execSQL(CREATE_TABLE_INVENTORY);
        db.execSQL(CREATE_TABLE_CONTACTS);
        db.execSQL(CREATE_TABLE_SHIPPING);
        db.execSQL(CREATE_TABLE_COURIERS);
        db.execSQL(CREATE_TABLE_EXPENSES);
    }
    
    /**
     * oldVersion and newVersion are not consulted, so an upgrade from any earlier version takes
     * the same drop-and-recreate path.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 删除旧表并重新创建
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SHIPPING);
        // Shipping is dropped first, so the tables it references go only after the table that
        // points at them. IF EXISTS lets each drop pass when an older schema lacked that table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_INVENTORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRODUCTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COURIERS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EXPENSES);
        // Rebuilds all six tables, empty, with the current definitions.
        onCreate(db);
    }
}
