/*
 * Wraps the view tree inflated from the activity_login layout in an object whose public final
 * fields give typed access to its ten required child views. A caller can pass a LayoutInflater to
 * inflate, which builds the tree and hands its root to bind. A caller can also pass a root it
 * already has straight to bind. bind resolves the ids and throws NullPointerException rather than
 * return a partly filled binding, so a binding that is returned has no null field.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

/**
 * Instances come only from bind, because the constructor is private; a binding holds the view
 * references it was given and never looks them up again.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view fields are set once in the constructor from the results of bind and cannot be
   * reassigned, so they keep pointing at the views of this one tree.
   */
  @NonNull
  public final CheckBox loginAgreeCheck;

  @NonNull
  public final LinearLayout loginAgreeContainer;

  @NonNull
  public final TextView loginAgreePrivacyPolicy;

  @NonNull
  public final TextView loginAgreeUserAgreement;

  @NonNull
  public final TextView loginGetSecurityCode;

  @NonNull
  public final ImageView loginHkAppLogo;

  @NonNull
  public final Button loginLogin;

  @NonNull
  public final EditText loginPhoneNumber;

  @NonNull
  public final EditText loginSecurityCode;

  @NonNull
  public final LinearLayout loginSecurityCodeArea;

  /**
   * Stores the references as passed and runs no checks of its own, because bind has already
   * rejected null lookups before calling it.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox loginAgreeCheck, @NonNull LinearLayout loginAgreeContainer,
      @NonNull TextView loginAgreePrivacyPolicy, @NonNull TextView loginAgreeUserAgreement,
      @NonNull TextView loginGetSecurityCode, @NonNull ImageView loginHkAppLogo,
      @NonNull Button loginLogin, @NonNull EditText loginPhoneNumber,
      @NonNull EditText loginSecurityCode, @NonNull LinearLayout loginSecurityCodeArea) {
    this.rootView = rootView;
    this.loginAgreeCheck = loginAgreeCheck;
    this.loginAgreeContainer = loginAgreeContainer;
    this.loginAgreePrivacyPolicy = loginAgreePrivacyPolicy;
    this.loginAgreeUserAgreement = loginAgreeUserAgreement;
    this.loginGetSecurityCode = loginGetSecurityCode;
    this.loginHkAppLogo = loginHkAppLogo;
    this.loginLogin = loginLogin;
    this.loginPhoneNumber = loginPhoneNumber;
    this.loginSecurityCode = loginSecurityCode;
    this.loginSecurityCodeArea = loginSecurityCodeArea;
  }

  /**
   * Narrows ViewBinding.getRoot, which returns View, to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with a null parent the inflater has no container to derive layout
   * params from, so the root element's layout_* attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so parent can supply the root's layout params, then
   * adds the root itself when attachToParent is true; in that case parent must be non-null, since
   * addView is called on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids with findViewById, which searches rootView and its descendants; a view found
   * under an id but of a different class than the field fails the generic assignment with
   * ClassCastException rather than the NullPointerException below.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.loginAgreeCheck;
      CheckBox loginAgreeCheck = rootView.findViewById(id);
      if (loginAgreeCheck == null) {
        break missingId;
      }

      id = R.id.loginAgreeContainer;
      LinearLayout loginAgreeContainer = rootView.findViewById(id);
      if (loginAgreeContainer == null) {
        break missingId;
      }

      id = R.id.loginAgreePrivacyPolicy;
      TextView loginAgreePrivacyPolicy = rootView.findViewById(id);
      if (loginAgreePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.loginAgreeUserAgreement;
      TextView loginAgreeUserAgreement = rootView.findViewById(id);
      if (loginAgreeUserAgreement == null) {
        break missingId;
      }

      id = R.id.loginGetSecurityCode;
      TextView loginGetSecurityCode = rootView.findViewById(id);
      if (loginGetSecurityCode == null) {
        break missingId;
      }

      id = R.id.loginHkAppLogo;
      ImageView loginHkAppLogo = rootView.findViewById(id);
      if (loginHkAppLogo == null) {
        break missingId;
      }

      id = R.id.loginLogin;
      Button loginLogin = rootView.findViewById(id);
      if (loginLogin == null) {
        break missingId;
      }

      id = R.id.loginPhoneNumber;
      EditText loginPhoneNumber = rootView.findViewById(id);
      if (loginPhoneNumber == null) {
        break missingId;
      }

      id = R.id.loginSecurityCode;
      EditText loginSecurityCode = rootView.findViewById(id);
      if (loginSecurityCode == null) {
        break missingId;
      }

      id = R.id.loginSecurityCodeArea;
      LinearLayout loginSecurityCodeArea = rootView.findViewById(id);
      if (loginSecurityCodeArea == null) {
        break missingId;
      }

      // Reached once every lookup has succeeded; the cast needs rootView itself to be a
      // ConstraintLayout, and because it runs after the lookups, a missing child is reported
      // before a wrong root type.
      return new ActivityLoginBinding((ConstraintLayout) rootView, loginAgreeCheck,
          loginAgreeContainer, loginAgreePrivacyPolicy, loginAgreeUserAgreement,
          loginGetSecurityCode, loginHkAppLogo, loginLogin, loginPhoneNumber, loginSecurityCode,
          loginSecurityCodeArea);
    }
    // Only the first missing id in the order above is reported. The name has the
    // package:type/entry form, e.g. com.talsanix.cfhk:id/loginLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
