/*
 * Stores and reads contacts in the contacts table through DBHelper. Each public method opens a
 * database from the helper, runs one insert, update, delete or query, then closes it, so no
 * connection is held between calls. Rows become Contact objects only through cursorToContact.
 */
package com.example.inventory.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.inventory.model.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人数据访问对象
 */
public class ContactDAO {
    /**
     * Created once in the constructor; every method opens its database through it.
     */
    private DBHelper dbHelper;

    public ContactDAO(Context context) {
        dbHelper = new DBHelper(context);
    }

    /**
     * 添加联系人
     */
    public long addContact(Contact contact) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DBHelper.COL_CONTACT_NAME, contact.getContactName());
        values.put(DBHelper.COL_PHONE, contact.getPhone());
        values.put(DBHelper.COL_ADDRESS, contact.getAddress());

        // insert returns the new row id, or -1 if SQLite reports an error; the id of the passed
        // contact is neither read nor set here.
        long id = db.insert(DBHelper.TABLE_CONTACTS, null, values);
        db.close();
        return id;
    }

    /**
     * 更新联系人
     */
    public int updateContact(Contact contact) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DBHelper.COL_CONTACT_NAME, contact.getContactName());
        values.put(DBHelper.COL_PHONE, contact.getPhone());
        values.put(DBHelper.COL_ADDRESS, contact.getAddress());

        // Matches on the contact's id alone, so the id must come from a stored row, such as one
        // read by getAllContacts; rows counts the rows changed and is 0 when none has that id.
        int rows = db.update(DBHelper.TABLE_CONTACTS, values,
                DBHelper.COL_ID + " = ?", new String[]{String.valueOf(contact.getId())});
        db.close();
        return rows;
    }

    /**
     * 删除联系人
     */
    public int deleteContact(long contactId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Returns how many rows were removed, 0 if no row has the id.
        int rows = db.delete(DBHelper.TABLE_CONTACTS,
                DBHelper.COL_ID + " = ?", new String[]{String.valueOf(contactId)});
        db.close();
        return rows;
    }

    /**
     * 根据手机号查询联系人
     */
    public Contact getContactByPhone(String phone) {
        Contact contact = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(DBHelper.TABLE_CONTACTS, null,
                DBHelper.COL_PHONE + " = ?", new String[]{phone},
                null, null, null);

        // Only the first matching row is read; a phone that matches no row gives null.
        if (cursor.moveToFirst()) {
            contact = cursorToContact(cursor);
        }
        cursor.close();
        db.close();
        return contact;
    }

    /**
     * 查询所有联系人
     */
    public List<Contact> getAllContacts() {
        List<Contact> contactList = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // A null column list selects every column, which cursorToContact reads; rows come sorted
        // by name ascending, and an empty table gives an empty list.
        Cursor cursor = db.query(DBHelper.TABLE_CONTACTS, null,
                null, null, null, null, DBHelper.COL_CONTACT_NAME + " ASC");

        while (cursor.moveToNext()) {
            contactList.add(cursorToContact(cursor));
        }
        cursor.close();
        db.close();
        return contactList;
    }

    /**
     * 从游标构建Contact对象
     */
    private Contact cursorToContact(Cursor cursor) {
        // Columns are looked up by name, so their order in the table does not matter; the cursor
        // must already be on a row.
        Contact contact = new Contact(
                cursor.getString(cursor.getColumnIndex(DBHelper.COL_CONTACT_NAME)),
                cursor.getString(cursor.getColumnIndex(DBHelper.COL_PHONE)),
                cursor.getString(cursor.getColumnIndex(DBHelper.COL_ADDRESS)));
        contact.setId(cursor.getLong(cursor.getColumnIndex(DBHelper.COL_ID)));
        return contact;
    }
}
