/*
 * Binds the item_shipping layout, a CardView of seven text views, to final typed fields. The
 * inflate overloads create the card and pass it to bind, which looks up each view by ID and calls
 * the private constructor only when all seven are found; otherwise it throws, naming the first
 * missing ID. The holder keeps its references, so callers read the fields directly instead of
 * searching the tree again.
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

public final class ItemShippingBinding implements ViewBinding {
  /**
   * The card that bind received, returned typed as CardView by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBatchNumber;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvQuantityWeight;

  @NonNull
  public final TextView tvTotalPrice;

  private ItemShippingBinding(@NonNull CardView rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvBatchNumber, @NonNull TextView tvContact, @NonNull TextView tvDate,
      @NonNull TextView tvProduct, @NonNull TextView tvQuantityWeight,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvBatchNumber = tvBatchNumber;
    this.tvContact = tvContact;
    this.tvDate = tvDate;
    this.tvProduct = tvProduct;
    this.tvQuantityWeight = tvQuantityWeight;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so its result is the card itself. Attachment, when requested,
    // is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run alphabetically by ID name, tv_address through tv_total_price, and stop at the
    // first null. Only the ID that failed survives in id after the block ends.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_batch_number;
      TextView tvBatchNumber = rootView.findViewById(id);
      if (tvBatchNumber == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = rootView.findViewById(id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_quantity_weight;
      TextView tvQuantityWeight = rootView.findViewById(id);
      if (tvQuantityWeight == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new ItemShippingBinding((CardView) rootView, tvAddress, tvBatchNumber, tvContact,
          tvDate, tvProduct, tvQuantityWeight, tvTotalPrice);
    }
    // If tv_contact is missing, tv_address and tv_batch_number are found first, the break leaves
    // id at R.id.tv_contact, and the exception message ends with id/tv_contact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
