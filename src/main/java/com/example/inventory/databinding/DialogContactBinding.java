/*
 * Holds the views of the dialog_contact layout: cancel, paste and save buttons and the name, phone
 * and address fields, all under a LinearLayout root. inflate builds the tree, and bind resolves
 * the six ids in a fixed order before constructing the holder, throwing on the first one it cannot
 * find. The public final fields let callers reach the buttons and fields without searching again.
 */
package com.example.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.inventory.R;

public final class DialogContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each Button field requires the view with the matching id to be a Button or a subclass, or the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPaste;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etPhone;

  private DialogContactBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnPaste, @NonNull Button btnSave, @NonNull EditText etAddress,
      @NonNull EditText etContactName, @NonNull EditText etPhone) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPaste = btnPaste;
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.etContactName = etContactName;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Buttons are checked before the text fields. Example: if btn_cancel and btn_paste exist but
    // btn_save does not, the third check breaks with id set to btn_save, the three field lookups
    // never run, and the message names btn_save.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_paste;
      Button btnPaste = rootView.findViewById(id);
      if (btnPaste == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_contact_name;
      EditText etContactName = rootView.findViewById(id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      return new DialogContactBinding((LinearLayout) rootView, btnCancel, btnPaste, btnSave,
          etAddress, etContactName, etPhone);
    }
    // id is read here only after a break, so it is the first required id not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
