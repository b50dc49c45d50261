/*
 * Records an outgoing shipment. The user picks a stock batch from a dialog, fills or auto-fills
 * the recipient's name, phone and address, enters a quantity and a total price, then sends.
 * Recipient fields can come from the clipboard through AddressParser, from a list of saved
 * contacts, or from a phone lookup that runs on every change to the phone field. Choosing a
 * product and editing the quantity both feed calculateTotalWeight. Sending checks the form,
 * upserts the contact, stores a Shipping row, reduces stock, copies a summary to the clipboard and
 * asks whether to open a chat app before the screen closes.
 */
package com.example.inventory;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.example.inventory.db.ContactDAO;
import com.example.inventory.db.InventoryDAO;
import com.example.inventory.db.ProductDAO;
import com.example.inventory.db.ShippingDAO;
import com.example.inventory.model.Contact;
import com.example.inventory.model.Inventory;
import com.example.inventory.model.Shipping;
import com.example.inventory.util.AddressParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShippingActivity extends AppCompatActivity {
    /**
     * Each DAO is built in onCreate with this activity as context and is used for the life of the
     * screen.
     */
    private ContactDAO contactDAO;
    private InventoryDAO inventoryDAO;
    private ProductDAO productDAO;
    private ShippingDAO shippingDAO;

    private EditText etContactName, etPhone, etQuantity, etTotalPrice, etAddress;
    private TextView tvTotalWeight;

    /**
     * Stays null until a batch is picked in showProductSelector. While it is null, sendShipping
     * refuses to send and calculateTotalWeight shows an empty total.
     */
    private Inventory selectedProduct;
    /**
     * Reloaded each time the product selector opens. The dialog's item index maps straight into
     * this list.
     */
    private List<Inventory> inventoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping);

        contactDAO = new ContactDAO(this);
        inventoryDAO = new InventoryDAO(this);
        productDAO = new ProductDAO(this);
        shippingDAO = new ShippingDAO(this);

        CardView cardSelectProduct = findViewById(R.id.card_select_product);
        CardView cardSelectContact = findViewById(R.id.card_select_contact);
        CardView cardPaste = findViewById(R.id.card_paste);
        CardView cardSend = findViewById(R.id.card_send);

        etContactName = findViewById(R.id.et_contact_name);
        etPhone = findViewById(R.id.et_phone);
        etQuantity = findViewById(R.id.et_quantity);
        etTotalPrice = findViewById(R.id.et_total_price);
        etAddress = findViewById(R.id.et_address);
        tvTotalWeight = findViewById(R.id.tv_total_weight);

        cardSelectProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProductSelector();
            }
        });

        cardSelectContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContactSelector();
            }
        });

        cardPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first clip item is read. When there is no primary clip, nothing is
                // filled and no toast is shown.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null && clipboard.hasPrimaryClip()) {
                    ClipData clip = clipboard.getPrimaryClip();
                    // A clip that holds no text (an image, a Uri or an intent) is parsed as null.
                    CharSequence clipText = clip.getItemAt(0).getText();
                    String text = clipText != null ? clipText.toString() : null;

                    AddressParser parser = new AddressParser(text);

                    // A field is overwritten only when the parser found a value for it, so a
                    // partial match keeps what the user typed in the other fields.
                    if (parser.getName() != null) {
                        etContactName.setText(parser.getName());
                    }
                    if (parser.getPhone() != null) {
                        // Setting the phone fires the phone watcher, which may fill the name and
                        // address from a saved contact. The address set next replaces that
                        // looked-up address if the parser found one.
                        etPhone.setText(parser.getPhone());
                    }
                    if (parser.getAddress() != null) {
                        etAddress.setText(parser.getAddress());
                    }

                    // The toast shows even when the parser filled no field.
                    Toast.makeText(ShippingActivity.this, "已智能识别地址信息", Toast.LENGTH_SHORT).show();
                }
            }
        });

        cardSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendShipping();
            }
        });

        // Runs the contact lookup on every keystroke, and also whenever code calls setText on this
        // field.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                autoFillContact();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Keeps the weight label in step with the typed quantity.
        etQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateTotalWeight();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private void autoFillContact() {
        String phone = etPhone.getText().toString().trim();
        // Lookups start at three characters, so a one- or two-character entry never queries the
        // database. Whether a partial number matches depends on getContactByPhone.
        if (phone.length() >= 3) {
            Contact contact = contactDAO.getContactByPhone(phone);
            if (contact != null) {
                etContactName.setText(contact.getContactName());
                // A blank saved address is not written, so an address already in the field
                // survives.
                if (contact.getAddress() != null && !contact.getAddress().isEmpty()) {
                    etAddress.setText(contact.getAddress());
                }
            }
        }
    }

    private void showContactSelector() {
        List<Contact> contacts = contactDAO.getAllContacts();
        // With no saved contacts, only a toast is shown and no dialog opens.
        if (contacts.isEmpty()) {
            Toast.makeText(this, "暂无历史地址，请先发货记录", Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择历史地址");
        String[] contactNames = new String[contacts.size()];
        for (int i = 0; i < contacts.size(); i++) {
            Contact contact = contacts.get(i);
            // Labels read "name - phone", and position i in the dialog is index i in contacts.
            contactNames[i] = contact.getContactName() + " - " + contact.getPhone();
        }
        builder.setItems(contactNames, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Contact selectedContact = contacts.get(which);
                // The name is set before the phone because setting the phone triggers
                // autoFillContact, which may rewrite the name and address from the database. The
                // next line then puts the chosen contact's address back.
                etContactName.setText(selectedContact.getContactName());
                etPhone.setText(selectedContact.getPhone());
                etAddress.setText(selectedContact.getAddress());
            }
        });
        builder.show();
    }

    private void showProductSelector() {
        inventoryList = inventoryDAO.getAllInventory();
        if (inventoryList.isEmpty()) {
            Toast.makeText(this, "暂无库存，请先添加", Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择发货产品");

        String[] productNames = new String[inventoryList.size()];
        for (int i = 0; i < inventoryList.size(); i++) {
            Inventory inv = inventoryList.get(i);
            // A null batch number is shown as "-" so the label never reads "null".
            String batchNumber = (inv.getBatchNumber() != null) ? inv.getBatchNumber() : "-";
            productNames[i] = inv.getProductName() + " (批号: " + batchNumber + ", 库存: " + inv.getQuantity() + ")";
        }

        builder.setItems(productNames, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedProduct = inventoryList.get(which);
                TextView tvSelectedProduct = findViewById(R.id.tv_selected_product);
                String batchNumber = (selectedProduct.getBatchNumber() != null) ? selectedProduct.getBatchNumber() : "-";
                // The per-unit weight is shown to two decimals, for example 1.5 becomes "1.50kg".
                tvSelectedProduct.setText(selectedProduct.getProductName() + " - 批号: " + batchNumber + " - 单价: " + String.format("%.2f", selectedProduct.getWeight()) + "kg");
                // Recomputes at once so a quantity already typed shows its total for the new
                // batch.
                calculateTotalWeight();
            }
        });
        builder.show();
    }

    private void calculateTotalWeight() {
        // For example, a weight of 2.5 and a quantity of "4" give "10.00 kg". Text that is not an
        // int, such as "3.5" or a number past Integer.MAX_VALUE, fails parsing and clears the
        // label. A missing product or an empty field also clears it.
        if (selectedProduct != null && !etQuantity.getText().toString().isEmpty()) {
            try {
                int quantity = Integer.parseInt(etQuantity.getText().toString());
                double totalWeight = selectedProduct.getWeight() * quantity;
                tvTotalWeight.setText(String.format("%.2f", totalWeight) + " kg");
            } catch (NumberFormatException e) {
                tvTotalWeight.setText("");
            }
        } else {
            tvTotalWeight.setText("");
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns, so nothing is
     * saved until every check passes. The order is: name, phone, product, quantity present,
     * quantity an int, quantity above zero, quantity within the batch's stock, address, price
     * present, then price a valid double.
     */
    private void sendShipping() {
        String contactName = etContactName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String quantityStr = etQuantity.getText().toString().trim();
        String totalPriceStr = etTotalPrice.getText().toString().trim();
        String address = etAddress.getText().toString().trim();

        if (contactName.isEmpty()) {
            Toast.makeText(this, "请填写联系人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (phone.isEmpty()) {
            Toast.makeText(this, "请填写联系电话", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedProduct == null) {
            Toast.makeText(this, "请选择产品", Toast.LENGTH_SHORT).show();
            return;
        }
        if (quantityStr.isEmpty()) {
            Toast.makeText(this, "请填写数量", Toast.LENGTH_SHORT).show();
            return;
        }

        int quantity;
        try {
            quantity = Integer.parseInt(quantityStr);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入有效的数量", Toast.LENGTH_SHORT).show();
            return;
        }
        if (quantity <= 0) {
            Toast.makeText(this, "数量必须大于0", Toast.LENGTH_SHORT).show();
            return;
        }

        // Compares against the stock count held in selectedProduct. With a stock of 10, values 1
        // to 10 pass and 11 is rejected.
        if (quantity > selectedProduct.getQuantity()) {
            Toast.makeText(this, R.string.no_inventory, Toast.LENGTH_SHORT).show();
            return;
        }

        if (address.isEmpty()) {
            Toast.makeText(this, "请填写地址", Toast.LENGTH_SHORT).show();
            return;
        }

        if (totalPriceStr.isEmpty()) {
            Toast.makeText(this, "请填写总价格", Toast.LENGTH_SHORT).show();
            return;
        }

        // The weight is recomputed here with the same weight-times-quantity formula rather than
        // read back from the label.
        double totalWeight = selectedProduct.getWeight() * quantity;
        double totalPrice;
        try {
            totalPrice = Double.parseDouble(totalPriceStr);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入有效的价格", Toast.LENGTH_SHORT).show();
            return;
        }

        // The timestamp uses the device's default time zone, formatted as year-month-day
        // hour:minute:second.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String shippingDate = sdf.format(new Date());

        // The contact is saved first so the lookup below can find its id. If that lookup still
        // returns null, the shipping row gets contact id 0.
        saveContact(contactName, phone, address);

        Contact contact = contactDAO.getContactByPhone(phone);

        Shipping shipping = new Shipping();
        shipping.setShippingDate(shippingDate);
        shipping.setContactId(contact != null ? contact.getId() : 0);
        shipping.setProductId(selectedProduct.getProductId());
        shipping.setShipQuantity(quantity);
        shipping.setTotalWeight(totalWeight);
        shipping.setTotalPrice(totalPrice);
        // The batch number is copied onto the record, null included, so the shipment is tied to
        // the batch it came from.
        shipping.setBatchNumber(selectedProduct.getBatchNumber());

        shippingDAO.addShipping(shipping);

        // The negated quantity is passed with the inventory row's id, not the product id stored on
        // the shipping record.
        inventoryDAO.updateQuantity(selectedProduct.getId(), -quantity);

        // The summary uses the trimmed form values and the recomputed weight.
        copyShippingInfo(contactName, phone, address, selectedProduct.getProductName(), quantity, totalWeight);

        Toast.makeText(this, "发货记录已保存，信息已复制到剪贴板", Toast.LENGTH_SHORT).show();

        // The dialog decides when the activity finishes. Until the user answers, the form stays
        // filled.
        showContactCourierDialog();
    }

    /**
     * Both buttons and cancelling all end the activity.
     */
    private void showContactCourierDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否联系快递员？");
        builder.setMessage("发货记录已保存，是否通过微信联系快递员？");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // openWeChat runs before finish, so the other app is started from this activity
                // while it is still alive.
                openWeChat();
                finish();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        // Back or an outside tap also leaves the screen, so the form can't be sent twice.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        builder.show();
    }

    private void openWeChat() {
        try {
            // The URI scheme is tried first. If no app handles it, startActivity throws and the
            // package's launch intent is tried next.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://"));
            startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                // A null launch intent starts nothing and shows no toast, because the toast is
                // reached only if this second start throws.
                if (intent != null) {
                    startActivity(intent);
                }
            } catch (Exception ex) {
                Toast.makeText(this, "未安装微信", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void copyShippingInfo(String contactName, String phone, String address, String productName, int quantity, double totalWeight) {
        // Builds six labelled lines with the weight to two decimals, for example 10 becomes
        // "10.00kg".
        String info = "联系人：" + contactName + "\n"
                + "手机号：" + phone + "\n"
                + "地址：" + address + "\n"
                + "产品名称：" + productName + "\n"
                + "发货数量：" + quantity + "\n"
                + "总重量：" + String.format("%.2f", totalWeight) + "kg";

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is "发货信息" and its content is plain text.
        ClipData clip = ClipData.newPlainText("发货信息", info);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Upsert keyed by phone. If getContactByPhone finds a contact, its name and address are
     * replaced; otherwise a new contact is added, so this method never adds a second row for a
     * phone the lookup already finds.
     */
    private void saveContact(String name, String phone, String address) {
        Contact existingContact = contactDAO.getContactByPhone(phone);
        if (existingContact != null) {
            existingContact.setContactName(name);
            existingContact.setAddress(address);
            contactDAO.updateContact(existingContact);
        } else {
            Contact contact = new Contact(name, phone, address);
            contactDAO.addContact(contact);
        }
    }
}
