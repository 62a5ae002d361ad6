/*
 * Gives the recharge screen typed access to its account labels, the tab indicator and the
 * ViewPager2 next to it. inflate builds the tree and hands it to bind. bind resolves the five
 * children in a fixed order and either returns a binding holding all of them or throws, naming the
 * first one not found, so a partial binding is never returned.
 */
package com.draratra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellavel.jkjsq.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the recharge layout: user name, the two VIP countdowns, the plan tabs and their pager
 * (activity_recharge); every field is set once in bind and is never null.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; the cast in bind guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nothing here links the indicator to vp2; the two views are only looked up.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvSvipTime;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives is non-null.
   */
  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator tabLayout,
      @NonNull TextView tvSvipTime, @NonNull TextView tvUsername, @NonNull TextView tvVipTime,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvSvipTime = tvSvipTime;
    this.tvUsername = tvUsername;
    this.tvVipTime = tvVipTime;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is detached, and the root's layout_
   * attributes are not applied.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; attaching is done here, at most once.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Lookup order decides which id is reported: with both tv_svip_time and vp2 absent, the
    // exception names tv_svip_time.
    missingId: {
      id = R.id.tabLayout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_svip_time;
      TextView tvSvipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSvipTime == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityRechargeBinding((LinearLayout) rootView, tabLayout, tvSvipTime, tvUsername,
          tvVipTime, vp2);
    }
    // Only the break paths reach here, and id still holds the last id tried, which is the one that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
