/*
 * Maps the activity_monthly_report layout onto typed fields: a ScrollView root with an add-expense
 * card, two LinearLayout containers, month and year spinners and five text views. inflate creates
 * the tree and hands it to bind, which resolves the ten ids one after another and builds the
 * holder only if every one is found. Callers use the views through the public final fields; the
 * holder keeps no other state.
 */
package com.example.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.inventory.R;

public final class ActivityMonthlyReportBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardAddExpense;

  /**
   * Typed as LinearLayout, so the view with id layout_address_stats must be a LinearLayout or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutAddressStats;

  @NonNull
  public final LinearLayout layoutExpenses;

  @NonNull
  public final Spinner spinnerMonth;

  @NonNull
  public final Spinner spinnerYear;

  @NonNull
  public final TextView tvNetProfit;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvTotalExpense;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final TextView tvTotalQuantity;

  private ActivityMonthlyReportBinding(@NonNull ScrollView rootView,
      @NonNull CardView cardAddExpense, @NonNull LinearLayout layoutAddressStats,
      @NonNull LinearLayout layoutExpenses, @NonNull Spinner spinnerMonth,
      @NonNull Spinner spinnerYear, @NonNull TextView tvNetProfit, @NonNull TextView tvOrderCount,
      @NonNull TextView tvTotalExpense, @NonNull TextView tvTotalIncome,
      @NonNull TextView tvTotalQuantity) {
    this.rootView = rootView;
    this.cardAddExpense = cardAddExpense;
    this.layoutAddressStats = layoutAddressStats;
    this.layoutExpenses = layoutExpenses;
    this.spinnerMonth = spinnerMonth;
    this.spinnerYear = spinnerYear;
    this.tvNetProfit = tvNetProfit;
    this.tvOrderCount = tvOrderCount;
    this.tvTotalExpense = tvTotalExpense;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalQuantity = tvTotalQuantity;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthlyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthlyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, then adds the root
    // itself. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_monthly_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthlyReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the fields, from card_add_expense through tv_total_quantity, and
    // the first failure ends the block. For example, if the first five views are found but
    // tv_net_profit is missing, id holds R.id.tv_net_profit at the break, the four later views are
    // never searched, and the exception names tv_net_profit.
    missingId: {
      id = R.id.card_add_expense;
      CardView cardAddExpense = rootView.findViewById(id);
      if (cardAddExpense == null) {
        break missingId;
      }

      id = R.id.layout_address_stats;
      LinearLayout layoutAddressStats = rootView.findViewById(id);
      if (layoutAddressStats == null) {
        break missingId;
      }

      id = R.id.layout_expenses;
      LinearLayout layoutExpenses = rootView.findViewById(id);
      if (layoutExpenses == null) {
        break missingId;
      }

      id = R.id.spinner_month;
      Spinner spinnerMonth = rootView.findViewById(id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.spinner_year;
      Spinner spinnerYear = rootView.findViewById(id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.tv_net_profit;
      // Like every lookup here, findViewById searches rootView and its descendants, so the view
      // may sit at any depth of the tree.
      TextView tvNetProfit = rootView.findViewById(id);
      if (tvNetProfit == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_total_expense;
      TextView tvTotalExpense = rootView.findViewById(id);
      if (tvTotalExpense == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      TextView tvTotalIncome = rootView.findViewById(id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_total_quantity;
      TextView tvTotalQuantity = rootView.findViewById(id);
      if (tvTotalQuantity == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views. The cast needs the view passed
      // to bind to be a ScrollView.
      return new ActivityMonthlyReportBinding((ScrollView) rootView, cardAddExpense,
          layoutAddressStats, layoutExpenses, spinnerMonth, spinnerYear, tvNetProfit, tvOrderCount,
          tvTotalExpense, tvTotalIncome, tvTotalQuantity);
    }
    // Only reached through a break, so id names a view that is missing under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
