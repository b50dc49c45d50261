/*
 * Drives the contacts screen end to end under Robolectric. It opens the screen from the main menu,
 * rejects an incomplete contact, fills the form from pasted clipboard text, and checks that the
 * shipment screen sees the new contact. It then edits and deletes that contact. Each step is
 * checked on screen and in the database through ContactDAO, and later steps rely on the contact
 * the earlier ones saved.
 */
package com.example.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.inventory.db.ContactDAO;
import com.example.inventory.model.Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {
    /**
     * DAOs built on the application context read the same database the activities write, which the
     * assertions depend on.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Builds the row at position anew from the adapter with no view to reuse, so it reflects the
     * adapter's current data after each change.
     */
    private View row(ContactsActivity activity, int position) {
        ListView list = activity.findViewById(R.id.list_contacts);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void menuOpensContactsWhereContactsAreAddedPastedEditedAndDeleted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertEquals("联系人", menu.getItem(0).getTitle().toString());
        main.onOptionsItemSelected(menu.getItem(0));
        // Selecting the item only records an intent; the contacts screen is built from that
        // recorded intent, because Robolectric does not launch it.
        ContactsActivity activity = Robolectric.buildActivity(ContactsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.btn_add).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_contact_name)).setText("王五");
        dialog.findViewById(R.id.btn_save).performClick();
        // A name alone is refused: the toast asks for name and phone, and nothing is stored.
        assertEquals("请填写联系人姓名和电话", ShadowToast.getTextOfLatestToast());
        assertTrue(new ContactDAO(context).getAllContacts().isEmpty());

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("地址", "收货人：李四\n电话：13912345678\n地址：广东省深圳市南山区科技园1栋"));
        // The dialog stays open after the failed save, so the same one is reused; paste splits the
        // clipboard's labelled lines into the three fields.
        dialog.findViewById(R.id.btn_paste).performClick();
        assertEquals("李四", ((EditText) dialog.findViewById(R.id.et_contact_name)).getText().toString());
        assertEquals("13912345678", ((EditText) dialog.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("广东省深圳市南山区科技园1栋", ((EditText) dialog.findViewById(R.id.et_address)).getText().toString());
        dialog.findViewById(R.id.btn_save).performClick();
        assertEquals("李四", text(row(activity, 0), R.id.tv_contact_name));
        assertEquals("13912345678", text(row(activity, 0), R.id.tv_phone));

        // The shipment screen offers the new contact and fills it in from its phone.
        ShippingActivity shipping = Robolectric.buildActivity(ShippingActivity.class).setup().get();
        shipping.findViewById(R.id.card_select_contact).performClick();
        // The picker lists each contact as name, dash, phone; typing a stored phone into the form
        // fills in the matching name.
        assertEquals("李四 - 13912345678", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());
        ((EditText) shipping.findViewById(R.id.et_phone)).setText("13912345678");
        assertEquals("李四", ((EditText) shipping.findViewById(R.id.et_contact_name)).getText().toString());

        // Edit opens a dialog already holding the stored values; saving after an address change
        // must update the one row, not add a second.
        row(activity, 0).findViewById(R.id.btn_edit).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("13912345678", ((EditText) dialog.findViewById(R.id.et_phone)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_address)).setText("广东省广州市天河区体育西路1号");
        dialog.findViewById(R.id.btn_save).performClick();
        List<Contact> contacts = new ContactDAO(context).getAllContacts();
        assertEquals(1, contacts.size());
        assertEquals("广东省广州市天河区体育西路1号", contacts.get(0).getAddress());

        row(activity, 0).findViewById(R.id.btn_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion waits for the confirm button; idling the main looper lets queued work finish
        // before the database and the list are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new ContactDAO(context).getAllContacts().isEmpty());
        assertEquals(0, ((ListView) activity.findViewById(R.id.list_contacts)).getAdapter().getCount());
    }
}
