/*
 * Binds the activity_accelerate_detail layout: a LinearLayout root with ten required children,
 * which are a plain View, a LineChart, an ImageView, a CommonTopBar and six TextViews. Callers get
 * an instance from one of the inflate overloads, or by passing an already inflated root to bind.
 * Every path ends in bind, which searches the ten ids in field order and either returns a fully
 * populated binding or throws, naming the first id it could not find.
 */
package com.draratra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.tellavel.jkjsq.R;
import com.draratra.app.view.CommonTopBar;

/**
 * Enables access to the views in a layout with this specific configuration without using Java reflection.
 */
public final class ActivityAccelerateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view class that carries this id satisfies the lookup.
   */
  @NonNull
  public final View click;

  /**
   * findChildViewById returns an unchecked generic type, so a widget other than a LineChart under
   * this id fails with ClassCastException at the assignment in bind instead of producing null.
   */
  @NonNull
  public final LineChart dynamicChart1;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvNetWorkState;

  @NonNull
  public final TextView tvPacketLoss;

  @NonNull
  public final TextView tvTime;

  /**
   * Six TextView parameters sit together, so swapping two of them in a call would still compile;
   * bind passes them in field order.
   */
  private ActivityAccelerateDetailBinding(@NonNull LinearLayout rootView, @NonNull View click,
      @NonNull LineChart dynamicChart1, @NonNull ImageView ivGame, @NonNull CommonTopBar topBar,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDelay,
      @NonNull TextView tvNetWorkState, @NonNull TextView tvPacketLoss, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.click = click;
    this.dynamicChart1 = dynamicChart1;
    this.ivGame = ivGame;
    this.topBar = topBar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDelay = tvDelay;
    this.tvNetWorkState = tvNetWorkState;
    this.tvPacketLoss = tvPacketLoss;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccelerateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The null parent from the one-argument overload must come with attachToParent false, because
   * addView is called on parent whenever the flag is true.
   */
  @NonNull
  public static ActivityAccelerateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so root is the layout's own LinearLayout and not the
    // parent; bind then casts it.
    View root = inflater.inflate(R.layout.activity_accelerate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccelerateDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Ten lookups run in field order; if tvDelay, the seventh, is missing, the first six have
    // already succeeded, id holds R.id.tvDelay at the break, and the last three are never
    // searched.
    missingId: {
      id = R.id.click;
      View click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      id = R.id.dynamic_chart1;
      LineChart dynamicChart1 = ViewBindings.findChildViewById(rootView, id);
      if (dynamicChart1 == null) {
        break missingId;
      }

      id = R.id.ivGame;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDelay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tvNetWorkState;
      TextView tvNetWorkState = ViewBindings.findChildViewById(rootView, id);
      if (tvNetWorkState == null) {
        break missingId;
      }

      id = R.id.tvPacketLoss;
      TextView tvPacketLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketLoss == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityAccelerateDetailBinding((LinearLayout) rootView, click, dynamicChart1,
          ivGame, topBar, tvCancel, tvConfirm, tvDelay, tvNetWorkState, tvPacketLoss, tvTime);
    }
    // Reached only through a break, with id still set to the id of the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
