/*
 * Binds the activity_shipping layout, a ScrollView holding four cards, five edit texts and two
 * text views, to final fields. inflate produces the tree and passes it to bind, which looks up
 * eleven ids in a fixed order. It constructs the holder only when all are present; otherwise it
 * throws, naming the first missing id. The fields give direct access to the inputs and labels
 * without further findViewById calls.
 */
package com.example.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.inventory.R;

public final class ActivityShippingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardPaste;

  @NonNull
  public final CardView cardSelectContact;

  @NonNull
  public final CardView cardSelectProduct;

  @NonNull
  public final CardView cardSend;

  /**
   * Declared as EditText, so the view found for et_address must be an EditText or a subclass. A
   * plain TextView with that id would fail the implicit cast in bind.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final EditText etTotalPrice;

  @NonNull
  public final TextView tvSelectedProduct;

  @NonNull
  public final TextView tvTotalWeight;

  private ActivityShippingBinding(@NonNull ScrollView rootView, @NonNull CardView cardPaste,
      @NonNull CardView cardSelectContact, @NonNull CardView cardSelectProduct,
      @NonNull CardView cardSend, @NonNull EditText etAddress, @NonNull EditText etContactName,
      @NonNull EditText etPhone, @NonNull EditText etQuantity, @NonNull EditText etTotalPrice,
      @NonNull TextView tvSelectedProduct, @NonNull TextView tvTotalWeight) {
    this.rootView = rootView;
    this.cardPaste = cardPaste;
    this.cardSelectContact = cardSelectContact;
    this.cardSelectProduct = cardSelectProduct;
    this.cardSend = cardSend;
    this.etAddress = etAddress;
    this.etContactName = etContactName;
    this.etPhone = etPhone;
    this.etQuantity = etQuantity;
    this.etTotalPrice = etTotalPrice;
    this.tvSelectedProduct = tvSelectedProduct;
    this.tvTotalWeight = tvTotalWeight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attachment in one explicit step. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every findViewById so that, after a break, it names the failing view.
    // Example: if the four cards and et_address are found but et_contact_name is missing, the
    // sixth check breaks, the five remaining lookups are skipped, and the message names
    // et_contact_name.
    missingId: {
      id = R.id.card_paste;
      CardView cardPaste = rootView.findViewById(id);
      if (cardPaste == null) {
        break missingId;
      }

      id = R.id.card_select_contact;
      CardView cardSelectContact = rootView.findViewById(id);
      if (cardSelectContact == null) {
        break missingId;
      }

      id = R.id.card_select_product;
      CardView cardSelectProduct = rootView.findViewById(id);
      if (cardSelectProduct == null) {
        break missingId;
      }

      id = R.id.card_send;
      CardView cardSend = rootView.findViewById(id);
      if (cardSend == null) {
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

      id = R.id.et_quantity;
      EditText etQuantity = rootView.findViewById(id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.et_total_price;
      EditText etTotalPrice = rootView.findViewById(id);
      if (etTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_selected_product;
      TextView tvSelectedProduct = rootView.findViewById(id);
      if (tvSelectedProduct == null) {
        break missingId;
      }

      id = R.id.tv_total_weight;
      TextView tvTotalWeight = rootView.findViewById(id);
      if (tvTotalWeight == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded. The root must be a ScrollView or the cast
      // throws ClassCastException.
      return new ActivityShippingBinding((ScrollView) rootView, cardPaste, cardSelectContact,
          cardSelectProduct, cardSend, etAddress, etContactName, etPhone, etQuantity, etTotalPrice,
          tvSelectedProduct, tvTotalWeight);
    }
    // The exception text joins the fixed prefix with the resource name, for example one ending in
    // id/et_contact_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
