/*
 * Binds activity_login_code, rooted in a ConstraintLayout, to seven typed child views, including a
 * VerifyEditText from com.draratra.app.view. The flow is to inflate the layout, optionally append
 * it to a parent, then look up every child by id and stop at the first one missing.
 */
package com.draratra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellavel.jkjsq.R;
import com.draratra.app.view.VerifyEditText;

public final class ActivityLoginCodeBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, the same type bind casts to, so this declared type
   * and the layout's actual root must agree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerifyEditText etVerify;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View statusBarFit;

  @NonNull
  public final TextView tvDontGetCode;

  @NonNull
  public final TextView tvInputCode;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvVCodeSendTo;

  private ActivityLoginCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerifyEditText etVerify, @NonNull ImageView ivClose, @NonNull View statusBarFit,
      @NonNull TextView tvDontGetCode, @NonNull TextView tvInputCode, @NonNull TextView tvResend,
      @NonNull TextView tvVCodeSendTo) {
    this.rootView = rootView;
    this.etVerify = etVerify;
    this.ivClose = ivClose;
    this.statusBarFit = statusBarFit;
    this.tvDontGetCode = tvDontGetCode;
    this.tvInputCode = tvInputCode;
    this.tvResend = tvResend;
    this.tvVCodeSendTo = tvVCodeSendTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout parameters from a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    // When false, parent serves only for building layout parameters and nothing is added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.etVerify;
      // A lookup matches only the id; the generic result is cast to VerifyEditText on assignment,
      // so a view of another class under this id throws ClassCastException instead of breaking out
      // to the missing-view message.
      VerifyEditText etVerify = ViewBindings.findChildViewById(rootView, id);
      if (etVerify == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.statusBarFit;
      View statusBarFit = ViewBindings.findChildViewById(rootView, id);
      if (statusBarFit == null) {
        break missingId;
      }

      id = R.id.tvDontGetCode;
      TextView tvDontGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDontGetCode == null) {
        break missingId;
      }

      id = R.id.tvInputCode;
      TextView tvInputCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCode == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvVCodeSendTo;
      TextView tvVCodeSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvVCodeSendTo == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup above either succeeded or left the
      // block.
      return new ActivityLoginCodeBinding((ConstraintLayout) rootView, etVerify, ivClose,
          statusBarFit, tvDontGetCode, tvInputCode, tvResend, tvVCodeSendTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
