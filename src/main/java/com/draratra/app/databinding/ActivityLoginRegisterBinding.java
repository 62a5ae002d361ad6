/*
 * Binds activity_login_register, rooted in a ConstraintLayout, to twelve child views: a CheckBox,
 * a nested ConstraintLayout, an EditText, two ImageViews, five TextViews and two plain Views.
 * Callers get an instance only from inflate or bind. Both paths end in bind, which resolves the
 * twelve ids in field order, throws on the first one absent and otherwise passes all of them to
 * the private constructor. The fields are public but final, so the references cannot be replaced
 * after construction.
 */
package com.draratra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellavel.jkjsq.R;

public final class ActivityLoginRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cb;

  /**
   * Field types decide the casts in bind; making one more specific means bind throws
   * ClassCastException if the layout's view at that id is not of that class.
   */
  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View statusBarFit;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginReg;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvVCodeSendTo;

  /**
   * Declared as View, like statusBarFit, so any view class at this id is accepted.
   */
  @NonNull
  public final View vDivider;

  /**
   * Argument order must match the order bind passes them in; several arguments share the TextView
   * or View type, so swapping two would still compile and bind the wrong views.
   */
  private ActivityLoginRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb,
      @NonNull ConstraintLayout clCode, @NonNull EditText etPhone, @NonNull ImageView ivClose,
      @NonNull ImageView ivLogo, @NonNull View statusBarFit, @NonNull TextView tv86,
      @NonNull TextView tvGetCode, @NonNull TextView tvLoginReg, @NonNull TextView tvPrivacy,
      @NonNull TextView tvVCodeSendTo, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cb = cb;
    this.clCode = clCode;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.statusBarFit = statusBarFit;
    this.tv86 = tv86;
    this.tvGetCode = tvGetCode;
    this.tvLoginReg = tvLoginReg;
    this.tvPrivacy = tvPrivacy;
    this.tvVCodeSendTo = tvVCodeSendTo;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the flag on the next line decides attachment, and bind still
    // receives the layout root either way.
    View root = inflater.inflate(R.layout.activity_login_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegisterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.clCode;
      ConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.statusBarFit;
      View statusBarFit = ViewBindings.findChildViewById(rootView, id);
      if (statusBarFit == null) {
        break missingId;
      }

      id = R.id.tv86;
      TextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLoginReg;
      TextView tvLoginReg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginReg == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // If every view through tvPrivacy exists but this one does not, eleven lookups run, id is
      // R.id.tvVCodeSendTo at the break, and vDivider is never looked up.
      id = R.id.tvVCodeSendTo;
      TextView tvVCodeSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvVCodeSendTo == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ActivityLoginRegisterBinding((ConstraintLayout) rootView, cb, clCode, etPhone,
          ivClose, ivLogo, statusBarFit, tv86, tvGetCode, tvLoginReg, tvPrivacy, tvVCodeSendTo,
          vDivider);
    }
    // Only the first missing id is reported, so a layout missing several views surfaces them one
    // per failed bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
