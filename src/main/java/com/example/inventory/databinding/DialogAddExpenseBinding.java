/*
 * Wraps the dialog_add_expense layout: inflate creates it, and bind finds the amount, date and
 * description fields plus the type spinner, then keeps them with the LinearLayout root in final
 * fields. A missing view or a root of another type stops bind with an exception, so a returned
 * holder always has all four views.
 */
package com.example.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.inventory.R;

public final class DialogAddExpenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final Spinner spinnerType;

  private DialogAddExpenseBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmount,
      @NonNull EditText etDate, @NonNull EditText etDescription, @NonNull Spinner spinnerType) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etDate = etDate;
    this.etDescription = etDescription;
    this.spinnerType = spinnerType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params, leaving its placement to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddExpenseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four views are sought in the order et_amount, et_date, et_description, spinner_type. If
    // only spinner_type is absent, the first three are found, id ends at spinner_type, and that
    // name is reported.
    missingId: {
      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.spinner_type;
      Spinner spinnerType = rootView.findViewById(id);
      if (spinnerType == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout.
      return new DialogAddExpenseBinding((LinearLayout) rootView, etAmount, etDate, etDescription,
          spinnerType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
