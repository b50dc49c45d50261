/*
 * Gives typed access to the activity_inventory layout. Either inflate overload inflates the layout
 * and passes its root to bind, which fetches the add card and the inventory list by id and builds
 * the holder. getRoot returns the LinearLayout root. Nothing is returned unless both views exist.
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

public final class ActivityInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAdd;

  @NonNull
  public final ListView listInventory;

  private ActivityInventoryBinding(@NonNull LinearLayout rootView, @NonNull CardView cardAdd,
      @NonNull ListView listInventory) {
    this.rootView = rootView;
    this.cardAdd = cardAdd;
    this.listInventory = listInventory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in the order card_add, then list_inventory. For example, if card_add is
    // found and list_inventory is not, id is left at list_inventory and that name appears in the
    // exception.
    missingId: {
      id = R.id.card_add;
      CardView cardAdd = rootView.findViewById(id);
      if (cardAdd == null) {
        break missingId;
      }

      id = R.id.list_inventory;
      ListView listInventory = rootView.findViewById(id);
      if (listInventory == null) {
        break missingId;
      }

      return new ActivityInventoryBinding((LinearLayout) rootView, cardAdd, listInventory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
