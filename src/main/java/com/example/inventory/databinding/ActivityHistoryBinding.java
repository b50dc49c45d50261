/*
 * Wraps the activity_history layout: inflate creates the views and hands the root to bind, which
 * finds the single history list and stores it with the root in an immutable holder. A root that is
 * not a LinearLayout, or one that lacks list_history, makes bind throw instead of returning.
 */
package com.example.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.inventory.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listHistory;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull ListView listHistory) {
    this.rootView = rootView;
    this.listHistory = listHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the labeled block through break skips the return, so control reaches the throw below
    // with id still holding list_history.
    missingId: {
      id = R.id.list_history;
      ListView listHistory = rootView.findViewById(id);
      if (listHistory == null) {
        break missingId;
      }

      return new ActivityHistoryBinding((LinearLayout) rootView, listHistory);
    }
    // getResourceName yields the full name of the missing id, in the form package:id/entry, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
