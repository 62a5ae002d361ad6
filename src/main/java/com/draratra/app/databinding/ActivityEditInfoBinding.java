/*
 * Binds the activity_edit_info layout: a LinearLayout root with seven required children, which are
 * three ImageViews, a RelativeLayout, a CommonTopBar and two TextViews. Both inflate overloads
 * create the root detached, attach it only when asked and pass it to bind. bind resolves the seven
 * ids in field order and either returns a binding through the private constructor or throws with
 * the name of the first id not found.
 */
package com.draratra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellavel.jkjsq.R;
import com.draratra.app.view.CommonTopBar;

/**
 * Enables access to the views in a layout with this specific configuration without using Java reflection.
 */
public final class ActivityEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowNick;

  @NonNull
  public final ImageView ivArrowPhone;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  /**
   * Three ImageView parameters and two TextView parameters sit side by side, so a swapped pair
   * would compile; bind passes them in declared order.
   */
  private ActivityEditInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowNick,
      @NonNull ImageView ivArrowPhone, @NonNull ImageView ivUserHead,
      @NonNull RelativeLayout rlNickname, @NonNull CommonTopBar topBar, @NonNull TextView tvNickname,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivArrowNick = ivArrowNick;
    this.ivArrowPhone = ivArrowPhone;
    this.ivUserHead = ivUserHead;
    this.rlNickname = rlNickname;
    this.topBar = topBar;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root with no parent, so the caller must place getRoot() into a view hierarchy
   * itself.
   */
  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated LinearLayout rather than the parent, which the cast
    // in bind relies on; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if rlNickname, the fourth lookup, is missing, id holds R.id.rlNickname at the
    // break, and top_bar, tvNickname and tvPhone are never searched; iv_user_head and top_bar are
    // snake_case, while the other ids match their field names.
    missingId: {
      id = R.id.ivArrowNick;
      ImageView ivArrowNick = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNick == null) {
        break missingId;
      }

      id = R.id.ivArrowPhone;
      ImageView ivArrowPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPhone == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.rlNickname;
      RelativeLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityEditInfoBinding((LinearLayout) rootView, ivArrowNick, ivArrowPhone,
          ivUserHead, rlNickname, topBar, tvNickname, tvPhone);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the
    // failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
