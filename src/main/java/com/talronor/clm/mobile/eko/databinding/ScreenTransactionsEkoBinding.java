/*
 * Binds the screen_transactions_eko layout, whose root is itself the EkoTransactionsScreen, to a
 * toolbar and a list view. Either inflate overload builds the tree and passes it to bind, which
 * finds the two children by id and throws, naming the first one that is absent.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.transaction.EkoTransactionsScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;

public final class ScreenTransactionsEkoBinding implements ViewBinding {
  @NonNull
  private final EkoTransactionsScreen rootView;

  /**
   * Refers to the same object as rootView; both come from casting the root in bind.
   */
  @NonNull
  public final EkoTransactionsScreen screenTransaction;

  @NonNull
  public final EkoToolbar toolbar;

  @NonNull
  public final EkoListView transactionList;

  private ScreenTransactionsEkoBinding(@NonNull EkoTransactionsScreen rootView,
      @NonNull EkoTransactionsScreen screenTransaction, @NonNull EkoToolbar toolbar,
      @NonNull EkoListView transactionList) {
    this.rootView = rootView;
    this.screenTransaction = screenTransaction;
    this.toolbar = toolbar;
    this.transactionList = transactionList;
  }

  @Override
  @NonNull
  public EkoTransactionsScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTransactionsEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTransactionsEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_transactions_eko, parent, false);
    // attachToParent true needs a non-null parent. The view is attached before bind, so it stays
    // attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTransactionsEkoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup. A root of another class therefore fails with
      // ClassCastException even when both children are present, and no missing-view message is
      // produced.
      EkoTransactionsScreen screenTransaction = (EkoTransactionsScreen) rootView;

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transactionList;
      EkoListView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      return new ScreenTransactionsEkoBinding((EkoTransactionsScreen) rootView, screenTransaction,
          toolbar, transactionList);
    }
    // Reached only through a break. If both children are missing, id holds toolbar's id, because
    // toolbar is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
