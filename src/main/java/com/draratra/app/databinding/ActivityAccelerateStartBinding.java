/*
 * Binds the activity_accelerate_start layout, whose ConstraintLayout root must contain ten
 * children: three ImageViews, a nested ConstraintLayout, a SpeedCardView, two SVGAImageViews, a
 * CommonTopBar and two TextViews. The inflate overloads create that root and hand it to bind. bind
 * resolves each id in field order and either builds the binding through the private constructor or
 * throws, naming the first missing id, so every public field is non-null once a binding exists.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.tellavel.jkjsq.R;
import com.draratra.app.view.CommonTopBar;
import com.draratra.app.view.SpeedCardView;

/**
 * Enables access to the views in a layout with this specific configuration without using Java reflection.
 */
public final class ActivityAccelerateStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivOut;

  @NonNull
  public final ImageView ivShadow;

  /**
   * Same class as the root, but a separate view found by its own id; getRoot returns the outer
   * layout, not this one.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final SpeedCardView speedCard;

  @NonNull
  public final SVGAImageView svgaArrow;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final TextView tvAccelerating;

  @NonNull
  public final TextView tvProgress;

  /**
   * svgaArrow and svgaView share a type, as do the three ImageViews and the two TextViews, so a
   * swapped argument would compile silently; bind passes each one in declared order.
   */
  private ActivityAccelerateStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGame, @NonNull ImageView ivOut, @NonNull ImageView ivShadow,
      @NonNull ConstraintLayout llBottom, @NonNull SpeedCardView speedCard,
      @NonNull SVGAImageView svgaArrow, @NonNull SVGAImageView svgaView,
      @NonNull CommonTopBar topBar, @NonNull TextView tvAccelerating, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivGame = ivGame;
    this.ivOut = ivOut;
    this.ivShadow = ivShadow;
    this.llBottom = llBottom;
    this.speedCard = speedCard;
    this.svgaArrow = svgaArrow;
    this.svgaView = svgaView;
    this.topBar = topBar;
    this.tvAccelerating = tvAccelerating;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccelerateStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView runs without a check.
   */
  @NonNull
  public static ActivityAccelerateStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated ConstraintLayout itself, which the cast in bind
    // depends on; attachment follows by hand.
    View root = inflater.inflate(R.layout.activity_accelerate_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccelerateStartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The ids mix styles, such as iv_game beside ivOut and svga_arrow beside tvProgress, so the
    // layout must be searched by the id written here rather than by the field name; this layout
    // uses iv_game where the detail layout uses ivGame.
    missingId: {
      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.ivOut;
      ImageView ivOut = ViewBindings.findChildViewById(rootView, id);
      if (ivOut == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.speed_card;
      SpeedCardView speedCard = ViewBindings.findChildViewById(rootView, id);
      if (speedCard == null) {
        break missingId;
      }

      id = R.id.svga_arrow;
      SVGAImageView svgaArrow = ViewBindings.findChildViewById(rootView, id);
      if (svgaArrow == null) {
        break missingId;
      }

      id = R.id.svga_view;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAccelerating;
      TextView tvAccelerating = ViewBindings.findChildViewById(rootView, id);
      if (tvAccelerating == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityAccelerateStartBinding((ConstraintLayout) rootView, ivGame, ivOut, ivShadow,
          llBottom, speedCard, svgaArrow, svgaView, topBar, tvAccelerating, tvProgress);
    }
    // Converts the id left by the break into its package:type/entry name, e.g. R.id.speed_card
    // when the fifth lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
