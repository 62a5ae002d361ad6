/*
 * Gives typed access to one recharge page: the plan list, the plan description, three agreement
 * links and the buy button. The inflate overloads build the tree and pass it to bind, which
 * fetches the six children in a fixed order. It returns a binding only when all six are found;
 * otherwise it throws a NullPointerException naming the first absent id. Three ids use snake case
 * while their fields use camel case, so a field sits in the layout under a different spelling,
 * such as tvVipPrivacy under tv_vip_privacy.
 */
package com.draratra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellavel.jkjsq.R;

/**
 * Binds a recharge page: plan list, description, agreement links and the buy button
 * (fragment_recharge); every field is set once in bind and is never null.
 */
public final class FragmentRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only located here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipPrivacy;

  @NonNull
  public final TextView tvYhxyPrivacy;

  @NonNull
  public final TextView tvYszcPrivacy;

  /**
   * Private; bind is the only caller and passes six non-null views.
   */
  private FragmentRechargeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRecharge,
      @NonNull TextView tvBuy, @NonNull TextView tvVipDesc, @NonNull TextView tvVipPrivacy,
      @NonNull TextView tvYhxyPrivacy, @NonNull TextView tvYszcPrivacy) {
    this.rootView = rootView;
    this.rvRecharge = rvRecharge;
    this.tvBuy = tvBuy;
    this.tvVipDesc = tvVipDesc;
    this.tvVipPrivacy = tvVipPrivacy;
    this.tvYhxyPrivacy = tvYhxyPrivacy;
    this.tvYszcPrivacy = tvYszcPrivacy;
  }

  /**
   * Covariant override, so callers get the LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, nothing attaches it and its root layout_ attributes
   * are dropped.
   */
  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; attaching is done here, at most once.
    View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Order matters only for the error: rvRecharge is checked first and tv_yszc_privacy last.
    missingId: {
      id = R.id.rvRecharge;
      RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvRecharge == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvVipDesc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_privacy;
      TextView tvVipPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_yhxy_privacy;
      TextView tvYhxyPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvYhxyPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_yszc_privacy;
      TextView tvYszcPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvYszcPrivacy == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentRechargeBinding((LinearLayout) rootView, rvRecharge, tvBuy, tvVipDesc,
          tvVipPrivacy, tvYhxyPrivacy, tvYszcPrivacy);
    }
    // Reached with id equal to the failed lookup, for example R.id.tvBuy if that was the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
