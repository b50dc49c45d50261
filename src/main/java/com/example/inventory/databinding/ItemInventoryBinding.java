/*
 * Binds the item_inventory layout, a CardView with nested edit and delete cards and five text
 * views, to final typed fields. inflate builds the card and passes it to bind, which resolves all
 * seven children by ID before the private constructor runs, so each field of a returned holder is
 * set. A missing child stops binding with an exception naming its ID.
 */
package com.example.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.inventory.R;

public final class ItemInventoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A nested card, separate from the root card that getRoot returns.
   */
  @NonNull
  public final CardView cardDelete;

  @NonNull
  public final CardView cardEdit;

  @NonNull
  public final TextView tvBatchNumber;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvWeight;

  private ItemInventoryBinding(@NonNull CardView rootView, @NonNull CardView cardDelete,
      @NonNull CardView cardEdit, @NonNull TextView tvBatchNumber, @NonNull TextView tvProductName,
      @NonNull TextView tvQuantity, @NonNull TextView tvSize, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.cardDelete = cardDelete;
    this.cardEdit = cardEdit;
    this.tvBatchNumber = tvBatchNumber;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvSize = tvSize;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate's return value the card itself; had true been passed,
    // inflate would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById also tests the root itself, so the root card must not carry card_delete or
      // card_edit, or that lookup would return the root instead of a nested card.
      id = R.id.card_delete;
      CardView cardDelete = rootView.findViewById(id);
      if (cardDelete == null) {
        break missingId;
      }

      id = R.id.card_edit;
      CardView cardEdit = rootView.findViewById(id);
      if (cardEdit == null) {
        break missingId;
      }

      id = R.id.tv_batch_number;
      TextView tvBatchNumber = rootView.findViewById(id);
      if (tvBatchNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      return new ItemInventoryBinding((CardView) rootView, cardDelete, cardEdit, tvBatchNumber,
          tvProductName, tvQuantity, tvSize, tvWeight);
    }
    // With tv_quantity absent, the first four lookups succeed, the break leaves id at
    // R.id.tv_quantity, and tv_size and tv_weight are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
