/*
 * Binds the item_product layout, a CardView with nested edit and delete cards and three text
 * views, to final typed fields. inflate creates the card and hands it to bind, which resolves the
 * five children by ID in alphabetical order of name. The holder is constructed only when all five
 * are present.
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

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardDelete;

  @NonNull
  public final CardView cardEdit;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvWeight;

  private ItemProductBinding(@NonNull CardView rootView, @NonNull CardView cardDelete,
      @NonNull CardView cardEdit, @NonNull TextView tvProductName, @NonNull TextView tvSize,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.cardDelete = cardDelete;
    this.cardEdit = cardEdit;
    this.tvProductName = tvProductName;
    this.tvSize = tvSize;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the card comes back detached and ready for a
    // container to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each null check breaks out immediately, so a later lookup never runs once an earlier ID is
    // missing, and id keeps the failing value for the message below.
    missingId: {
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

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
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

      // The CardView cast requires the layout's root to be a card; the two nested cards come from
      // lookups and are separate views from this root.
      return new ItemProductBinding((CardView) rootView, cardDelete, cardEdit, tvProductName, tvSize,
          tvWeight);
    }
    // A card lacking tv_size fails after three successful lookups, and getResourceName turns
    // R.id.tv_size back into its package:id/tv_size form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
