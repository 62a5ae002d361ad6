/*
 * Gives the activity_feedback screen direct, typed references to its eleven child views so callers
 * use fields instead of repeated id lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up each child by id and only then calls the private
 * constructor. A missing child makes bind throw instead of returning a partly filled binding, so
 * every public field is non-null once an instance exists.
 */
package com.draratra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellavel.jkjsq.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows View to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etGameName;

  @NonNull
  public final EditText etQQ;

  @NonNull
  public final RadioButton rbAndroid;

  @NonNull
  public final RadioButton rbIos;

  @NonNull
  public final RadioGroup rgSystem;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvLoginThis;

  @NonNull
  public final TextView tvQuestionDesc;

  @NonNull
  public final TextView tvSystemType;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument was
   * null-checked first.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
      @NonNull EditText etGameName, @NonNull EditText etQQ, @NonNull RadioButton rbAndroid,
      @NonNull RadioButton rbIos, @NonNull RadioGroup rgSystem, @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvGameName, @NonNull TextView tvLoginThis, @NonNull TextView tvQuestionDesc,
      @NonNull TextView tvSystemType) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.etGameName = etGameName;
    this.etQQ = etQQ;
    this.rbAndroid = rbAndroid;
    this.rbIos = rbIos;
    this.rgSystem = rgSystem;
    this.rvPhoto = rvPhoto;
    this.tvGameName = tvGameName;
    this.tvLoginThis = tvLoginThis;
    this.tvQuestionDesc = tvQuestionDesc;
    this.tvSystemType = tvSystemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because inflating with attach set to true
    // would return the parent rather than the layout root; the root is always inflated detached
    // and added below, so bind gets the view it expects.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at a break it holds exactly the id that failed; if
      // etDesc and etGameName are found but etQQ is not, the message names the R.id.etQQ resource.
      id = R.id.etDesc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etGameName;
      EditText etGameName = ViewBindings.findChildViewById(rootView, id);
      if (etGameName == null) {
        break missingId;
      }

      id = R.id.etQQ;
      EditText etQQ = ViewBindings.findChildViewById(rootView, id);
      if (etQQ == null) {
        break missingId;
      }

      id = R.id.rbAndroid;
      RadioButton rbAndroid = ViewBindings.findChildViewById(rootView, id);
      if (rbAndroid == null) {
        break missingId;
      }

      id = R.id.rbIos;
      RadioButton rbIos = ViewBindings.findChildViewById(rootView, id);
      if (rbIos == null) {
        break missingId;
      }

      id = R.id.rgSystem;
      RadioGroup rgSystem = ViewBindings.findChildViewById(rootView, id);
      if (rgSystem == null) {
        break missingId;
      }

      // The resource id is rv_photo while the field is rvPhoto, so renaming either one does not
      // rename the other.
      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvLoginThis;
      TextView tvLoginThis = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginThis == null) {
        break missingId;
      }

      id = R.id.tvQuestionDesc;
      TextView tvQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDesc == null) {
        break missingId;
      }

      id = R.id.tvSystemType;
      TextView tvSystemType = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, and only after all eleven children were found.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etDesc, etGameName, etQQ,
          rbAndroid, rbIos, rgSystem, rvPhoto, tvGameName, tvLoginThis, tvQuestionDesc,
          tvSystemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
