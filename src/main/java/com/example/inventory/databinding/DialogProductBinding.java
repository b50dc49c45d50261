/*
 * Binds the dialog_product layout, a ScrollView of five text fields, to final typed references.
 * The inflate overloads create the tree and hand it to bind, which checks every field by ID before
 * the private constructor runs, so no instance exists with a field missing. getRoot then returns
 * the ScrollView without a cast.
 */
package com.example.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.inventory.R;

public final class DialogProductBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final EditText etProductName;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final EditText etWidth;

  private DialogProductBinding(@NonNull ScrollView rootView, @NonNull EditText etHeight,
      @NonNull EditText etLength, @NonNull EditText etProductName, @NonNull EditText etWeight,
      @NonNull EditText etWidth) {
    this.rootView = rootView;
    this.etHeight = etHeight;
    this.etLength = etLength;
    this.etProductName = etProductName;
    this.etWeight = etWeight;
    this.etWidth = etWidth;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is created detached and its layout
    // attributes have no container to form parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of ID name, et_height through et_width, and the block is
    // left at the first null, so when several fields are missing only the earliest in that order
    // is reported.
    missingId: {
      id = R.id.et_height;
      EditText etHeight = rootView.findViewById(id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_length;
      EditText etLength = rootView.findViewById(id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.et_product_name;
      EditText etProductName = rootView.findViewById(id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = rootView.findViewById(id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.et_width;
      EditText etWidth = rootView.findViewById(id);
      if (etWidth == null) {
        break missingId;
      }

      return new DialogProductBinding((ScrollView) rootView, etHeight, etLength, etProductName,
          etWeight, etWidth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's non-null result; with et_length absent, id
    // equals R.id.et_length and the message ends with its id/et_length resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
