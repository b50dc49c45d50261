/*
 * Binds the dialog_inventory layout to typed fields for its two buttons, two text fields and
 * product spinner. Both inflate overloads build the view tree and pass it to bind, which can also
 * wrap a tree inflated elsewhere. bind finds each required child by ID and only then calls the
 * private constructor. A missing child ends in an exception naming its ID, so every instance holds
 * all five views.
 */
package com.example.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.inventory.R;

public final class DialogInventoryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etBatchNumber;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final Spinner spinnerProduct;

  private DialogInventoryBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull EditText etBatchNumber, @NonNull EditText etQuantity,
      @NonNull Spinner spinnerProduct) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etBatchNumber = etBatchNumber;
    this.etQuantity = etQuantity;
    this.spinnerProduct = spinnerProduct;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent shape the root's layout parameters without
    // attaching it. Attaching happens only through the addView call below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInventoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_batch_number;
      EditText etBatchNumber = rootView.findViewById(id);
      if (etBatchNumber == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      EditText etQuantity = rootView.findViewById(id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.spinner_product;
      Spinner spinnerProduct = rootView.findViewById(id);
      if (spinnerProduct == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type fails here
      // with ClassCastException even when all five children exist.
      return new DialogInventoryBinding((ScrollView) rootView, btnCancel, btnSave, etBatchNumber,
          etQuantity, spinnerProduct);
    }
    // This line is reached only by a break, so id holds the first ID that found nothing: if
    // btn_save is absent, the lookups stop right after btn_cancel and the message names btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
