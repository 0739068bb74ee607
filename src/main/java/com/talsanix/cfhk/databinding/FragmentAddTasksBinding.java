/*
 * Binds the fragment_add_tasks layout and nests a FooterLayoutInputAudioBinding for the view with
 * id ll_input_audio, so callers reach that footer's input, record icon and texts through
 * llInputAudio. Construction runs through bind, which checks each id in turn and builds the inner
 * binding as soon as its view is found. Errors from either level surface as a NullPointerException
 * naming the first absent id met.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class FragmentAddTasksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a view but the nested binding; its getRoot returns the ll_input_audio view itself.
   */
  @NonNull
  public final FooterLayoutInputAudioBinding llInputAudio;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDaiban;

  private FragmentAddTasksBinding(@NonNull RelativeLayout rootView,
      @NonNull FooterLayoutInputAudioBinding llInputAudio, @NonNull LinearLayout llTop,
      @NonNull Button submit, @NonNull TextView tvCustomerName, @NonNull TextView tvDaiban) {
    this.rootView = rootView;
    this.llInputAudio = llInputAudio;
    this.llTop = llTop;
    this.submit = submit;
    this.tvCustomerName = tvCustomerName;
    this.tvDaiban = tvDaiban;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_add_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTasksBinding bind(@NonNull View rootView) {
    // On the first missing view, id is left holding its resource id for the error message.
    int id;
    missingId: {
      id = R.id.ll_input_audio;
      View llInputAudio = rootView.findViewById(id);
      if (llInputAudio == null) {
        break missingId;
      }
      // The inner bind runs before ll_top is looked up, so a layout missing both an id inside the
      // footer and ll_top reports the footer id first; it also requires ll_input_audio to be a
      // RelativeLayout.
      FooterLayoutInputAudioBinding binding_llInputAudio = FooterLayoutInputAudioBinding.bind(llInputAudio);

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_daiban;
      TextView tvDaiban = rootView.findViewById(id);
      if (tvDaiban == null) {
        break missingId;
      }

      return new FragmentAddTasksBinding((RelativeLayout) rootView, binding_llInputAudio, llTop,
          submit, tvCustomerName, tvDaiban);
    }
    // Only ids checked in this method reach here; a missing id inside the footer has already
    // thrown from the inner bind with its own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
