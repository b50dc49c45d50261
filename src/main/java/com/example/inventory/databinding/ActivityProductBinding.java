/*
 * Provides typed access to the activity_product layout: inflate creates the views, and bind checks
 * for the add card and the product list before storing them with the LinearLayout root. The holder
 * keeps only final view references and no other state.
 */
package com.example.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.inventory.R;

public final class ActivityProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAdd;

  @NonNull
  public final ListView listProducts;

  private ActivityProductBinding(@NonNull LinearLayout rootView, @NonNull CardView cardAdd,
      @NonNull ListView listProducts) {
    this.rootView = rootView;
    this.cardAdd = cardAdd;
    this.listProducts = listProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the root's layout params. The root joins parent solely
    // through the addView below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing card_add breaks out before list_products is searched, so only the first absent id
    // is reported, by its full resource name.
    missingId: {
      id = R.id.card_add;
      CardView cardAdd = rootView.findViewById(id);
      if (cardAdd == null) {
        break missingId;
      }

      id = R.id.list_products;
      ListView listProducts = rootView.findViewById(id);
      if (listProducts == null) {
        break missingId;
      }

      return new ActivityProductBinding((LinearLayout) rootView, cardAdd, listProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
