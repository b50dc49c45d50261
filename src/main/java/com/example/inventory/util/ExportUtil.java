/*
 * Moves shipment, contact and inventory data between the app's database and CSV text. Each export
 * builds a header row and then one row per record from a DAO, and passes the list to writeCSV.
 * writeCSV writes a timestamped file into a subfolder of Downloads through MediaStore on Android
 * 10 and later, and into a folder on external storage before that. importShipping reads the
 * shipping column layout back. For each row it looks up or creates the contact and the product
 * before it inserts the shipment.
 */
package com.example.inventory.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.example.inventory.db.ContactDAO;
import com.example.inventory.db.InventoryDAO;
import com.example.inventory.db.ProductDAO;
import com.example.inventory.db.ShippingDAO;
import com.example.inventory.model.Contact;
import com.example.inventory.model.Inventory;
import com.example.inventory.model.Product;
import com.example.inventory.model.Shipping;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class ExportUtil {

    /**
     * Subfolder name used by writeCSV in both storage branches.
     */
    private static final String EXPORT_DIR = "一二发货";
    private static final String UTF_8 = "UTF-8";

    public static boolean exportInventory(Context context) {
        List<String[]> data = getInventoryData(context);
        return writeCSV(context, "库存数据", data);
    }

    public static boolean exportContacts(Context context) {
        List<String[]> data = getContactData(context);
        return writeCSV(context, "联系人数据", data);
    }

    public static boolean exportShipping(Context context) {
        List<String[]> data = getShippingData(context);
        return writeCSV(context, "发货记录", data);
    }

    /**
     * Writes only the shipping data and returns exportShipping's result.
     */
    public static boolean exportAll(Context context) {
        return exportShipping(context);
    }

    /**
     * Returns the number of rows inserted, or -1 if anything throws. Each insert runs on its own,
     * so rows inserted before a failure stay in the database. On Android 10 and later filePath is
     * parsed as a content URI string; on earlier versions it is a file system path.
     */
    public static int importShipping(Context context, String filePath) {
        BufferedReader reader = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri uri = Uri.parse(filePath);
                reader = new BufferedReader(new InputStreamReader(
                        context.getContentResolver().openInputStream(uri), UTF_8));
            } else {
                File file = new File(filePath);
                reader = new BufferedReader(new InputStreamReader(
                        new FileInputStream(file), UTF_8));
            }

            ShippingDAO shippingDAO = new ShippingDAO(context);
            ContactDAO contactDAO = new ContactDAO(context);
            ProductDAO productDAO = new ProductDAO(context);

            String line;
            boolean firstLine = true;
            int count = 0;

            while ((line = reader.readLine()) != null) {
                // Skip the header row
                if (firstLine) {
                    firstLine = false;
                    continue;
                }

                // The -1 limit keeps trailing empty fields, so a row whose last column (the batch
                // number) is empty still has all its columns.
                String[] values = line.split(",", -1);
                // Rows with fewer than nine fields are skipped and not counted. values[0], the
                // exported ID, is never read, so imported shipments get new ids.
                if (values.length >= 9) {
                    Shipping shipping = new Shipping();
                    shipping.setShippingDate(values[1]);

                    String contactName = values[2];
                    String phone = values[3];
                    String address = values[4];
                    String productName = values[5];

                    // Contacts are matched by phone alone; the row's name and address are used
                    // only when a new contact is created. An empty phone with no match leaves
                    // contactId at 0.
                    Contact contact = contactDAO.getContactByPhone(phone);
                    long contactId = 0;
                    if (contact != null) {
                        contactId = contact.getId();
                    } else if (!phone.isEmpty()) {
                        Contact newContact = new Contact(contactName, phone, address);
                        contactId = contactDAO.addContact(newContact);
                    }

                    // Products are matched by name. A new product gets zero weight and zero
                    // dimensions, and an empty name with no match leaves productId at 0.
                    Product product = productDAO.getProductByName(productName);
                    long productId = 0;
                    if (product != null) {
                        productId = product.getId();
                    } else if (!productName.isEmpty()) {
                        Product newProduct = new Product();
                        newProduct.setName(productName);
                        newProduct.setWeight(0);
                        newProduct.setLength(0);
                        newProduct.setWidth(0);
                        newProduct.setHeight(0);
                        productId = productDAO.addProduct(newProduct);
                    }

                    shipping.setContactId(contactId);
                    shipping.setProductId(productId);
                    // A non-numeric quantity or weight throws NumberFormatException, which ends
                    // the whole import with -1 instead of skipping the one row.
                    shipping.setShipQuantity(Integer.parseInt(values[6]));
                    shipping.setTotalWeight(Double.parseDouble(values[7]));
                    // Rows with 10 columns carry a total price; 9-column rows do not
                    shipping.setTotalPrice(values.length >= 10 ? Double.parseDouble(values[8]) : 0);
                    // In a 10-column row the batch number is values[9]; in a 9-column row it is
                    // values[8], the position that holds the price in the 10-column layout.
                    shipping.setBatchNumber(values.length >= 10 ? values[9] : values[8]);

                    shippingDAO.addShipping(shipping);
                    count++;
                }
            }
            return count;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a header plus one row per inventory record; a null batch number becomes an empty
     * field.
     */
    private static List<String[]> getInventoryData(Context context) {
        List<String[]> data = new ArrayList<>();
        data.add(new String[]{"ID", "产品名称", "数量", "重量(kg)", "长度(cm)", "宽度(cm)", "高度(cm)", "批号"});

        InventoryDAO dao = new InventoryDAO(context);
        List<Inventory> list = dao.getAllInventory();
        for (Inventory inv : list) {
            data.add(new String[]{
                String.valueOf(inv.getId()),
                inv.getProductName(),
                String.valueOf(inv.getQuantity()),
                String.valueOf(inv.getWeight()),
                String.valueOf(inv.getLength()),
                String.valueOf(inv.getWidth()),
                String.valueOf(inv.getHeight()),
                inv.getBatchNumber() != null ? inv.getBatchNumber() : ""
            });
        }
        return data;
    }

    /**
     * Builds a header plus one row per contact; only the address is null-guarded.
     */
    private static List<String[]> getContactData(Context context) {
        List<String[]> data = new ArrayList<>();
        data.add(new String[]{"ID", "联系人", "手机号", "地址"});

        ContactDAO dao = new ContactDAO(context);
        List<Contact> list = dao.getAllContacts();
        for (Contact contact : list) {
            data.add(new String[]{
                String.valueOf(contact.getId()),
                contact.getContactName(),
                contact.getPhone(),
                contact.getAddress() != null ? contact.getAddress() : ""
            });
        }
        return data;
    }

    /**
     * Writes ten columns in the order importShipping reads them: ID, date, contact name, phone,
     * address, product, quantity, weight, price and batch. An exported file therefore takes the
     * 10-column branch on import. Null joined fields become empty strings, and an empty phone or
     * product name then creates no contact or product on re-import.
     */
    private static List<String[]> getShippingData(Context context) {
        List<String[]> data = new ArrayList<>();
        data.add(new String[]{"ID", "发货日期", "联系人", "手机号", "地址", "产品", "数量", "总重量(kg)", "总价格", "批号"});

        ShippingDAO dao = new ShippingDAO(context);
        List<Shipping> list = dao.getAllShipping();
        for (Shipping s : list) {
            data.add(new String[]{
                String.valueOf(s.getId()),
                s.getShippingDate(),
                s.getContactName() != null ? s.getContactName() : "",
                s.getContactPhone() != null ? s.getContactPhone() : "",
                s.getContactAddress() != null ? s.getContactAddress() : "",
                s.getProductName() != null ? s.getProductName() : "",
                String.valueOf(s.getShipQuantity()),
                String.valueOf(s.getTotalWeight()),
                String.valueOf(s.getTotalPrice()),
                s.getBatchNumber() != null ? s.getBatchNumber() : ""
            });
        }
        return data;
    }

    /**
     * Returns true once every row is written and the writer is closed. Returns false on any
     * exception or when MediaStore returns no entry. The millisecond timestamp in the name gives
     * repeated exports distinct file names.
     */
    private static boolean writeCSV(Context context, String filePrefix, List<String[]> data) {
        try {
            String fileName = filePrefix + "_" + System.currentTimeMillis() + ".csv";
            OutputStreamWriter writer = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "text/csv");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + EXPORT_DIR);

                // The Downloads entry is created first, and the file is then written through its
                // URI; a null URI means no entry was made.
                Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                if (uri == null) return false;

                try {
                    writer = new OutputStreamWriter(resolver.openOutputStream(uri), UTF_8);
                    for (String[] row : data) {
                        // Fields are joined with plain commas and no quoting, with each row ended
                        // by "\n".
                        writer.write(String.join(",", row));
                        writer.write("\n");
                    }
                } finally {
                    if (writer != null) writer.close();
                }
            } else {
                // Before Android 10 the folder is made on demand under the external storage root.
                // If it cannot be made, opening the file throws and the method returns false.
                File dir = new File(Environment.getExternalStorageDirectory(), EXPORT_DIR);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File file = new File(dir, fileName);
                try {
                    writer = new OutputStreamWriter(new FileOutputStream(file), UTF_8);
                    for (String[] row : data) {
                        writer.write(String.join(",", row));
                        writer.write("\n");
                    }
                } finally {
                    if (writer != null) writer.close();
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
