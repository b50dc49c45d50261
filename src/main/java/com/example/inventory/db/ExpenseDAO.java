/*
 * Stores and queries rows of the expenses table through its own DBHelper. Each method opens the
 * database at its start and closes it before returning. The two monthly queries build a
 * first-to-31st date range as text and match it against the stored expense dates. One returns the
 * matching rows newest first, and the other sums their amounts.
 */
package com.example.inventory.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.inventory.model.Expense;

import java.util.ArrayList;
import java.util.List;

/**
 * 开支数据访问对象
 */
public class ExpenseDAO {
    private DBHelper dbHelper;

    /**
     * This helper is private to this DAO, but it opens the same database file as the helpers of
     * the other DAOs.
     */
    public ExpenseDAO(Context context) {
        dbHelper = new DBHelper(context);
    }

    /**
     * 添加开支
     */
    public long addExpense(Expense expense) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DBHelper.COL_EXPENSE_DATE, expense.getDate());
        values.put(DBHelper.COL_EXPENSE_TYPE, expense.getType());
        values.put(DBHelper.COL_EXPENSE_AMOUNT, expense.getAmount());
        values.put(DBHelper.COL_EXPENSE_DESCRIPTION, expense.getDescription());
        
        // insert returns the new row id, or -1 if SQLite rejects the row, for example a null date
        // or type against a NOT NULL column.
        long id = db.insert(DBHelper.TABLE_EXPENSES, null, values);
        db.close();
        return id;
    }

    /**
     * 获取每月的开支记录
     */
    public List<Expense> getExpensesByMonth(int year, int month) {
        List<Expense> expenses = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        
        // For year 2024 and month 3 the range is 2024-03-01 to 2024-03-31. Day 31 serves every
        // month because the text comparison only needs an upper bound at least as large as any
        // real day.
        String startDate = year + "-" + String.format("%02d", month) + "-01";
        String endDate = year + "-" + String.format("%02d", month) + "-31";
        
        // DESC on the date text lists the newest expense first, given zero-padded year-month-day
        // dates.
        String sql = "SELECT * FROM " + DBHelper.TABLE_EXPENSES + 
                    " WHERE " + DBHelper.COL_EXPENSE_DATE + " >= ? AND " +
                    DBHelper.COL_EXPENSE_DATE + " <= ?" +
                    " ORDER BY " + DBHelper.COL_EXPENSE_DATE + " DESC";
        
        Cursor cursor = db.rawQuery(sql, new String[]{startDate, endDate});
        
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Expense expense = new Expense();
                // Columns are found by name, so the mapping does not depend on the column order
                // that SELECT * returns.
                expense.setId(cursor.getLong(cursor.getColumnIndex(DBHelper.COL_ID)));
                expense.setDate(cursor.getString(cursor.getColumnIndex(DBHelper.COL_EXPENSE_DATE)));
                expense.setType(cursor.getString(cursor.getColumnIndex(DBHelper.COL_EXPENSE_TYPE)));
                expense.setAmount(cursor.getDouble(cursor.getColumnIndex(DBHelper.COL_EXPENSE_AMOUNT)));
                expense.setDescription(cursor.getString(cursor.getColumnIndex(DBHelper.COL_EXPENSE_DESCRIPTION)));
                expenses.add(expense);
            }
            cursor.close();
        }
        db.close();
        return expenses;
    }

    /**
     * 获取每月的总开支
     */
    public double getTotalExpenseByMonth(int year, int month) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String startDate = year + "-" + String.format("%02d", month) + "-01";
        String endDate = year + "-" + String.format("%02d", month) + "-31";
        
        // SUM returns a single row even when no expense in the range matches, and in that case its
        // value is NULL rather than a number.
        String sql = "SELECT SUM(" + DBHelper.COL_EXPENSE_AMOUNT + ") FROM " + DBHelper.TABLE_EXPENSES + 
                    " WHERE " + DBHelper.COL_EXPENSE_DATE + " >= ? AND " +
                    DBHelper.COL_EXPENSE_DATE + " <= ?";
        
        Cursor cursor = db.rawQuery(sql, new String[]{startDate, endDate});
        // Stays 0 when the cursor yields no row.
        double total = 0;
        if (cursor != null && cursor.moveToFirst()) {
            total = cursor.getDouble(0);
            cursor.close();
        }
        db.close();
        return total;
    }

    /**
     * 删除开支
     */
    public void deleteExpense(long id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // An id with no matching row deletes nothing, and because the affected-row count is
        // discarded, the caller gets no sign of it.
        db.delete(DBHelper.TABLE_EXPENSES, DBHelper.COL_ID + " = ?", 
                new String[]{String.valueOf(id)});
        db.close();
    }
}
