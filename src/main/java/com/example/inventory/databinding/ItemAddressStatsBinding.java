/*
 * Binds the item_address_stats layout, a CardView holding seven text views, to final typed fields.
 * inflate creates the card and passes it to bind, which resolves each view by ID in alphabetical
 * order of name and builds the holder only when all seven exist. The first absent ID aborts
 * binding with an exception naming it. getRoot returns the card typed as CardView, so callers need
 * no cast.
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

public final class ItemAddressStatsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalQuantity;

  private ItemAddressStatsBinding(@NonNull CardView rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvName, @NonNull TextView tvOrderCount, @NonNull TextView tvPhone,
      @NonNull TextView tvProductName, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalQuantity) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvOrderCount = tvOrderCount;
    this.tvPhone = tvPhone;
    this.tvProductName = tvProductName;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalQuantity = tvTotalQuantity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the card's layout parameters; the card joins it solely through
    // the addView call below, so with attachToParent false the parent is left unchanged.
    View root = inflater.inflate(R.layout.item_address_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // findViewById searches only this card's own subtree, so IDs such as tv_address and
    // tv_product_name that other layouts also use resolve here to this card's views.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_quantity;
      TextView tvTotalQuantity = rootView.findViewById(id);
      if (tvTotalQuantity == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout's root to be a
      // CardView.
      return new ItemAddressStatsBinding((CardView) rootView, tvAddress, tvName, tvOrderCount,
          tvPhone, tvProductName, tvTotalPrice, tvTotalQuantity);
    }
    // If the first five views exist but tv_total_price does not, the break leaves id at
    // R.id.tv_total_price and tv_total_quantity is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
