/*
 * Shows the stored contacts in a list and keeps it in step with the database through ContactDAO.
 * Each change ends by calling loadContacts, which reloads contactList and sets a new adapter.
 * Adding and editing share showContactDialog, where a null contact means a new record. A row's
 * delete button goes through a confirmation dialog first.
 */
package com.example.inventory;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.inventory.databinding.ActivityContactsBinding;
import com.example.inventory.databinding.DialogContactBinding;
import com.example.inventory.databinding.ItemContactBinding;
import com.example.inventory.db.ContactDAO;
import com.example.inventory.model.Contact;
import com.example.inventory.util.AddressParser;

import java.util.List;

/**
 * Lists the contacts and adds, edits and deletes them. The dialog can fill its fields from a
 * pasted address.
 */
public class ContactsActivity extends AppCompatActivity {
    /**
     * Set in onCreate before loadContacts first uses it.
     */
    private ActivityContactsBinding binding;
    private ContactDAO contactDAO;
    /**
     * Replaced by each loadContacts call; the adapter reads this field, so it lists the rows from
     * the latest load.
     */
    private List<Contact> contactList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        contactDAO = new ContactDAO(this);

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContactDialog(null);
            }
        });

        // Fills the list once at start; saves and deletes reload it afterwards.
        loadContacts();
    }

    private void loadContacts() {
        // Reads every contact from the database again, so the list reflects the latest add, edit
        // or delete.
        contactList = contactDAO.getAllContacts();
        // Setting a new adapter makes the ListView redraw from the new list; each adapter method
        // indexes into contactList by position.
        binding.listContacts.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return contactList.size();
            }

            @Override
            public Object getItem(int position) {
                return contactList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The contact's database id serves as the row id.
                return contactList.get(position).getId();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // When the ListView passes a recycled row, it is rebound instead of inflating a
                // new one.
                ItemContactBinding item = convertView == null
                        ? ItemContactBinding.inflate(getLayoutInflater(), parent, false)
                        : ItemContactBinding.bind(convertView);
                final Contact contact = contactList.get(position);
                item.tvContactName.setText(contact.getContactName());
                item.tvPhone.setText(contact.getPhone());
                item.tvAddress.setText(contact.getAddress());
                // Listeners are set again on every call because a recycled row may still hold the
                // handlers for the contact it showed before.
                item.btnEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showContactDialog(contact);
                    }
                });
                item.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDelete(contact);
                    }
                });
                return item.getRoot();
            }
        });
    }

    /**
     * Adds a contact when contact is null, otherwise edits it.
     */
    private void showContactDialog(final Contact contact) {
        // The dialog layout has its own paste, save and cancel buttons rather than builder
        // buttons, so each handler below must dismiss the dialog itself.
        final DialogContactBinding dialogBinding = DialogContactBinding.inflate(getLayoutInflater());
        // For an edit, the fields start with the stored values.
        if (contact != null) {
            dialogBinding.etContactName.setText(contact.getContactName());
            dialogBinding.etPhone.setText(contact.getPhone());
            dialogBinding.etAddress.setText(contact.getAddress());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(contact == null ? "添加联系人" : "编辑联系人");
        builder.setView(dialogBinding.getRoot());
        // show() returns the dialog so the button handlers can close it later.
        final AlertDialog dialog = builder.show();

        dialogBinding.btnPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Does nothing when the clipboard service is unavailable or holds no clip.
                if (clipboard != null && clipboard.hasPrimaryClip()) {
                    // Only the text of the first clip item is parsed.
                    AddressParser parser = new AddressParser(clipboard.getPrimaryClip().getItemAt(0).getText().toString());
                    // Fields the parser could not find keep their current text.
                    if (parser.getName() != null) {
                        dialogBinding.etContactName.setText(parser.getName());
                    }
                    if (parser.getPhone() != null) {
                        dialogBinding.etPhone.setText(parser.getPhone());
                    }
                    if (parser.getAddress() != null) {
                        dialogBinding.etAddress.setText(parser.getAddress());
                    }
                    // The notice appears after every parse, even when no field changed.
                    Toast.makeText(ContactsActivity.this, "已智能识别地址信息", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialogBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = dialogBinding.etContactName.getText().toString().trim();
                String phone = dialogBinding.etPhone.getText().toString().trim();
                String address = dialogBinding.etAddress.getText().toString().trim();
                // Name and phone are required, but the address may be empty. Returning here leaves
                // the dialog open so the user can correct the fields.
                if (name.isEmpty() || phone.isEmpty()) {
                    Toast.makeText(ContactsActivity.this, "请填写联系人姓名和电话", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A null contact means the add path. Otherwise the same object held in contactList
                // is changed in place and written back with updateContact.
                if (contact == null) {
                    contactDAO.addContact(new Contact(name, phone, address));
                } else {
                    contact.setContactName(name);
                    contact.setPhone(phone);
                    contact.setAddress(address);
                    contactDAO.updateContact(contact);
                }
                // The dialog is dismissed, then the list is reloaded so it shows the saved values.
                dialog.dismiss();
                loadContacts();
                Toast.makeText(ContactsActivity.this, "联系人已保存", Toast.LENGTH_SHORT).show();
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
     * Asks before deleting. The message names the contact.
     */
    private void confirmDelete(final Contact contact) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("删除联系人");
        builder.setMessage("确定删除 " + contact.getContactName() + " 吗？");
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button deletes the contact, by its id, and then reloads the
                // list.
                contactDAO.deleteContact(contact.getId());
                loadContacts();
            }
        });
        // A null listener just closes the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}
