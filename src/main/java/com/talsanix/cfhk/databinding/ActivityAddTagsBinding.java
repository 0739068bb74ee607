/*
 * Gives typed access to the nine required views of the activity_add_tags layout and to its
 * ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind, and bind
 * can also be called on a tree inflated elsewhere. bind looks each view up by id in a fixed order.
 * It builds the object only when all nine are found, and otherwise throws an exception naming the
 * first absent id.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.widget.TagContainerLayout;

public final class ActivityAddTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buSaveTag;

  @NonNull
  public final EditText etTag;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TagContainerLayout personTagview;

  @NonNull
  public final TagContainerLayout tagview;

  @NonNull
  public final TextView tvCustomerTag;

  @NonNull
  public final TextView tvManagerTag;

  @NonNull
  public final TextView tvMyTag;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityAddTagsBinding(@NonNull ConstraintLayout rootView, @NonNull Button buSaveTag,
      @NonNull EditText etTag, @NonNull View line, @NonNull LinearLayout llEdit,
      @NonNull TagContainerLayout personTagview, @NonNull TagContainerLayout tagview,
      @NonNull TextView tvCustomerTag, @NonNull TextView tvManagerTag, @NonNull TextView tvMyTag) {
    this.rootView = rootView;
    this.buSaveTag = buSaveTag;
    this.etTag = etTag;
    this.line = line;
    this.llEdit = llEdit;
    this.personTagview = personTagview;
    this.tagview = tagview;
    this.tvCustomerTag = tvCustomerTag;
    this.tvManagerTag = tvManagerTag;
    this.tvMyTag = tvMyTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent and no layout params
    // taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root.
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs, and
    // attaching happens below instead. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTagsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bu_save_tag;
      Button buSaveTag = rootView.findViewById(id);
      if (buSaveTag == null) {
        break missingId;
      }

      id = R.id.et_tag;
      EditText etTag = rootView.findViewById(id);
      if (etTag == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.person_tagview;
      TagContainerLayout personTagview = rootView.findViewById(id);
      if (personTagview == null) {
        break missingId;
      }

      id = R.id.tagview;
      TagContainerLayout tagview = rootView.findViewById(id);
      if (tagview == null) {
        break missingId;
      }

      id = R.id.tv_customer_tag;
      TextView tvCustomerTag = rootView.findViewById(id);
      if (tvCustomerTag == null) {
        break missingId;
      }

      id = R.id.tv_manager_tag;
      TextView tvManagerTag = rootView.findViewById(id);
      if (tvManagerTag == null) {
        break missingId;
      }

      id = R.id.tv_my_tag;
      TextView tvMyTag = rootView.findViewById(id);
      if (tvMyTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityAddTagsBinding((ConstraintLayout) rootView, buSaveTag, etTag, line,
          llEdit, personTagview, tagview, tvCustomerTag, tvManagerTag, tvMyTag);
    }
    // Example: if tv_manager_tag is absent, the seven earlier lookups pass, id still holds
    // R.id.tv_manager_tag, and the message carries its full resource name; tv_my_tag is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
