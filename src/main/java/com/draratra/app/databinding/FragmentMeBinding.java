/*
 * Wraps the fragment_me layout, whose root is a NestedScrollView, with typed fields for
 * twenty-four child views: two ConstraintLayouts, two ImageViews, five RelativeLayouts, one plain
 * View, thirteen TextViews and one ColorText. An instance comes either from inflate, which builds
 * the tree and optionally attaches it before calling bind, or from bind on a tree the caller
 * already has. bind resolves the children one at a time in a fixed order, and the private
 * constructor runs only when all twenty-four are found, so no instance holds a null view. Every
 * field is final and fixed at construction.
 */
package com.draratra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellavel.jkjsq.R;
import com.draratra.app.view.ColorText;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clVIP;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final RelativeLayout rlExchange;

  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final View statusBarFit;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLoginImmediate;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSvipTime;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvTimeManager;

  @NonNull
  public final TextView tvTimeState;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTimeToggle;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVipManager;

  @NonNull
  public final TextView tvVipTime;

  /**
   * Declared with the app's ColorText class rather than TextView; bind casts the view it finds
   * under tv_vip_tips to that class.
   */
  @NonNull
  public final ColorText tvVipTips;

  /**
   * Private, so bind is the only path to an instance, and its null checks cover every argument.
   */
  private FragmentMeBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout clTime,
      @NonNull ConstraintLayout clVIP, @NonNull ImageView ivAvatar, @NonNull ImageView ivVip,
      @NonNull RelativeLayout rlAd, @NonNull RelativeLayout rlExchange,
      @NonNull RelativeLayout rlNotice, @NonNull RelativeLayout rlService,
      @NonNull RelativeLayout rlSetting, @NonNull View statusBarFit, @NonNull TextView tvEdit,
      @NonNull TextView tvLoginImmediate, @NonNull TextView tvMine, @NonNull TextView tvRecharge,
      @NonNull TextView tvSvipTime, @NonNull TextView tvTimeCount,
      @NonNull TextView tvTimeManager, @NonNull TextView tvTimeState,
      @NonNull TextView tvTimeTitle, @NonNull TextView tvTimeToggle, @NonNull TextView tvUsername,
      @NonNull TextView tvVipManager, @NonNull TextView tvVipTime,
      @NonNull ColorText tvVipTips) {
    this.rootView = rootView;
    this.clTime = clTime;
    this.clVIP = clVIP;
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.rlAd = rlAd;
    this.rlExchange = rlExchange;
    this.rlNotice = rlNotice;
    this.rlService = rlService;
    this.rlSetting = rlSetting;
    this.statusBarFit = statusBarFit;
    this.tvEdit = tvEdit;
    this.tvLoginImmediate = tvLoginImmediate;
    this.tvMine = tvMine;
    this.tvRecharge = tvRecharge;
    this.tvSvipTime = tvSvipTime;
    this.tvTimeCount = tvTimeCount;
    this.tvTimeManager = tvTimeManager;
    this.tvTimeState = tvTimeState;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTimeToggle = tvTimeToggle;
    this.tvUsername = tvUsername;
    this.tvVipManager = tvVipManager;
    this.tvVipTime = tvVipTime;
    this.tvVipTips = tvVipTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout
    // parameters for the root from the parent's type.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // Attaching is done here by hand after inflation, so with attachToParent true a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, root stays attached to parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The ID is stored before each lookup so that a break leaves the ID of the failing view; if
      // clTime and ivVip were both missing, only clTime would be reported, since it is checked
      // first.
      id = R.id.clTime;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.clVIP;
      ConstraintLayout clVIP = ViewBindings.findChildViewById(rootView, id);
      if (clVIP == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rl_exchange;
      RelativeLayout rlExchange = ViewBindings.findChildViewById(rootView, id);
      if (rlExchange == null) {
        break missingId;
      }

      id = R.id.rlNotice;
      RelativeLayout rlNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlNotice == null) {
        break missingId;
      }

      id = R.id.rlService;
      RelativeLayout rlService = ViewBindings.findChildViewById(rootView, id);
      if (rlService == null) {
        break missingId;
      }

      id = R.id.rlSetting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      // statusBarFit is looked up as a plain View, so any view class under that ID is accepted.
      id = R.id.statusBarFit;
      View statusBarFit = ViewBindings.findChildViewById(rootView, id);
      if (statusBarFit == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvLoginImmediate;
      TextView tvLoginImmediate = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginImmediate == null) {
        break missingId;
      }

      id = R.id.tvMine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_svip_time;
      TextView tvSvipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSvipTime == null) {
        break missingId;
      }

      id = R.id.tvTimeCount;
      TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.tvTimeManager;
      TextView tvTimeManager = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeManager == null) {
        break missingId;
      }

      id = R.id.tvTimeState;
      TextView tvTimeState = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeState == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeToggle;
      TextView tvTimeToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToggle == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvVipManager;
      TextView tvVipManager = ViewBindings.findChildViewById(rootView, id);
      if (tvVipManager == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_tips;
      // The variable's ColorText type fixes the generic result of findChildViewById, so a view of
      // another class under tv_vip_tips throws ClassCastException instead of reaching the null
      // check.
      ColorText tvVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTips == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order
      // above; the root is cast to NestedScrollView, so a layout with a different root type fails
      // here.
      return new FragmentMeBinding((NestedScrollView) rootView, clTime, clVIP, ivAvatar, ivVip,
          rlAd, rlExchange, rlNotice, rlService, rlSetting, statusBarFit, tvEdit, tvLoginImmediate,
          tvMine, tvRecharge, tvSvipTime, tvTimeCount, tvTimeManager, tvTimeState, tvTimeTitle,
          tvTimeToggle, tvUsername, tvVipManager, tvVipTime, tvVipTips);
    }
    // getResourceName turns the kept ID into a package:type/entry name, for example one ending in
    // id/tvEdit when that view is absent, and throws Resources.NotFoundException if the ID has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
