/*
 * Holds typed references for the activity_main layout, whose root is a ScrollView holding seven
 * cards and a title image. inflate builds the tree and passes it to bind, which looks up all eight
 * views in a fixed order, stops at the first missing one, and only then calls the private
 * constructor. Instances are immutable: getRoot exposes the ScrollView and the public final fields
 * expose the children.
 */
package com.example.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.inventory.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; callers reach it through getRoot, which narrows the
   * ViewBinding return type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardExport;

  @NonNull
  public final CardView cardHistory;

  @NonNull
  public final CardView cardImport;

  @NonNull
  public final CardView cardInventory;

  @NonNull
  public final CardView cardMonthlyReport;

  @NonNull
  public final CardView cardProduct;

  @NonNull
  public final CardView cardShipping;

  @NonNull
  public final ImageView ivTitleGif;

  private ActivityMainBinding(@NonNull ScrollView rootView, @NonNull CardView cardExport,
      @NonNull CardView cardHistory, @NonNull CardView cardImport, @NonNull CardView cardInventory,
      @NonNull CardView cardMonthlyReport, @NonNull CardView cardProduct,
      @NonNull CardView cardShipping, @NonNull ImageView ivTitleGif) {
    this.rootView = rootView;
    this.cardExport = cardExport;
    this.cardHistory = cardHistory;
    this.cardImport = cardImport;
    this.cardInventory = cardInventory;
    this.cardMonthlyReport = cardMonthlyReport;
    this.cardProduct = cardProduct;
    this.cardShipping = cardShipping;
    this.ivTitleGif = ivTitleGif;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so adding the root is left to the explicit
    // addView. When attachToParent is true, a null parent leads to a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before calling findViewById, so a break leaves id naming the first view
    // not found. Example: with card_export and card_history present and card_import absent, the
    // third check breaks and the message ends with the full resource name of card_import. The
    // later ids are never looked up.
    missingId: {
      id = R.id.card_export;
      CardView cardExport = rootView.findViewById(id);
      if (cardExport == null) {
        break missingId;
      }

      id = R.id.card_history;
      CardView cardHistory = rootView.findViewById(id);
      if (cardHistory == null) {
        break missingId;
      }

      id = R.id.card_import;
      CardView cardImport = rootView.findViewById(id);
      if (cardImport == null) {
        break missingId;
      }

      id = R.id.card_inventory;
      CardView cardInventory = rootView.findViewById(id);
      if (cardInventory == null) {
        break missingId;
      }

      id = R.id.card_monthly_report;
      CardView cardMonthlyReport = rootView.findViewById(id);
      if (cardMonthlyReport == null) {
        break missingId;
      }

      id = R.id.card_product;
      CardView cardProduct = rootView.findViewById(id);
      if (cardProduct == null) {
        break missingId;
      }

      id = R.id.card_shipping;
      CardView cardShipping = rootView.findViewById(id);
      if (cardShipping == null) {
        break missingId;
      }

      id = R.id.iv_title_gif;
      ImageView ivTitleGif = rootView.findViewById(id);
      if (ivTitleGif == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast fails with ClassCastException if
      // the view passed to bind is not a ScrollView.
      return new ActivityMainBinding((ScrollView) rootView, cardExport, cardHistory, cardImport,
          cardInventory, cardMonthlyReport, cardProduct, cardShipping, ivTitleGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
