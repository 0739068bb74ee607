/*
 * Binds the ytx_search_view layout to typed fields. inflate builds the view tree and hands it to
 * bind, which finds the clear icon, search icon, spinner and edit text by ID and keeps them with
 * the root. bind throws, naming the first ID it cannot find, so the layout must contain all four
 * views. The root LinearLayout is held twice: privately for getRoot and as the public root field.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class YtxSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ImageView searchIc;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final EditText ytxSearchEt;

  private YtxSearchViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull ImageView searchClear, @NonNull ImageView searchIc, @NonNull Spinner spinner,
      @NonNull EditText ytxSearchEt) {
    this.rootView = rootView;
    this.root = root;
    this.searchClear = searchClear;
    this.searchIc = searchIc;
    this.spinner = spinner;
    this.ytxSearchEt = ytxSearchEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtxSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtxSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand, so bind receives the layout
    // root rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ytx_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtxSearchViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.search_clear;
      ImageView searchClear = rootView.findViewById(id);
      if (searchClear == null) {
        break missingId;
      }

      // Each ID is stored in id before its lookup, so a break leaves id naming the missing view;
      // for example, a layout without search_ic exits here with id = R.id.search_ic.
      id = R.id.search_ic;
      ImageView searchIc = rootView.findViewById(id);
      if (searchIc == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.ytx_search_et;
      EditText ytxSearchEt = rootView.findViewById(id);
      if (ytxSearchEt == null) {
        break missingId;
      }

      return new YtxSearchViewBinding((LinearLayout) rootView, root, searchClear, searchIc, spinner,
          ytxSearchEt);
    }
    // Turns the last recorded ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
