/*
 * Turns the Google Pay button layout into a holder with typed fields. inflate loads the layout and
 * passes its root to bind, which finds the PayButton child by ID and stores it with the root
 * FrameLayout. If the child is absent, bind throws a NullPointerException naming that ID.
 */
package com.lorbelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.wallet.button.PayButton;
import com.lorbelor.R;

public final class StripeReactNativeGooglePayButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PayButton googlePayButton;

  private StripeReactNativeGooglePayButtonBinding(@NonNull FrameLayout rootView,
      @NonNull PayButton googlePayButton) {
    this.rootView = rootView;
    this.googlePayButton = googlePayButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StripeReactNativeGooglePayButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripeReactNativeGooglePayButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the attachToParent flag alone decides it; bind later casts
    // this root to FrameLayout.
    View root = inflater.inflate(R.layout.stripe_react_native_google_pay_button, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripeReactNativeGooglePayButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a null lookup break out to the error path with id still set.
    missingId: {
      id = R.id.googlePayButton;
      PayButton googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }

      return new StripeReactNativeGooglePayButtonBinding((FrameLayout) rootView, googlePayButton);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
