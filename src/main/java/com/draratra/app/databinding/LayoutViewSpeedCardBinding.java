/*
 * Exposes the fifteen views of layout_view_speed_card under a ConstraintLayout root: five
 * ImageViews, five SVGAImageViews and five TextViews, numbered 1 to 5. inflate creates the tree
 * and calls bind. bind looks up every child in a fixed order, all ImageViews, then all
 * SVGAImageViews, then all TextViews, and builds the binding only if all fifteen exist. Callers
 * reach the views through final public fields, so one binding stays tied to one view tree.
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

public final class LayoutViewSpeedCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivCard1 to ivCard5 match the ids iv_card1 to iv_card5, with no underscore before the digit,
   * unlike the svga_card_N and tv_card_N ids below.
   */
  @NonNull
  public final ImageView ivCard1;

  @NonNull
  public final ImageView ivCard2;

  @NonNull
  public final ImageView ivCard3;

  @NonNull
  public final ImageView ivCard4;

  @NonNull
  public final ImageView ivCard5;

  /**
   * svgaCard1 to svgaCard5 are SVGAImageView views from the svgaplayer library, bound the same way
   * as the plain views.
   */
  @NonNull
  public final SVGAImageView svgaCard1;

  @NonNull
  public final SVGAImageView svgaCard2;

  @NonNull
  public final SVGAImageView svgaCard3;

  @NonNull
  public final SVGAImageView svgaCard4;

  @NonNull
  public final SVGAImageView svgaCard5;

  @NonNull
  public final TextView tvCard1;

  @NonNull
  public final TextView tvCard2;

  @NonNull
  public final TextView tvCard3;

  @NonNull
  public final TextView tvCard4;

  @NonNull
  public final TextView tvCard5;

  /**
   * Takes all fifteen views by position. The argument order must match the call at the end of
   * bind, since several parameters share a type and a swap would still compile.
   */
  private LayoutViewSpeedCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCard1,
      @NonNull ImageView ivCard2, @NonNull ImageView ivCard3, @NonNull ImageView ivCard4,
      @NonNull ImageView ivCard5, @NonNull SVGAImageView svgaCard1,
      @NonNull SVGAImageView svgaCard2, @NonNull SVGAImageView svgaCard3,
      @NonNull SVGAImageView svgaCard4, @NonNull SVGAImageView svgaCard5, @NonNull TextView tvCard1,
      @NonNull TextView tvCard2, @NonNull TextView tvCard3, @NonNull TextView tvCard4,
      @NonNull TextView tvCard5) {
    this.rootView = rootView;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivCard3 = ivCard3;
    this.ivCard4 = ivCard4;
    this.ivCard5 = ivCard5;
    this.svgaCard1 = svgaCard1;
    this.svgaCard2 = svgaCard2;
    this.svgaCard3 = svgaCard3;
    this.svgaCard4 = svgaCard4;
    this.svgaCard5 = svgaCard5;
    this.tvCard1 = tvCard1;
    this.tvCard2 = tvCard2;
    this.tvCard3 = tvCard3;
    this.tvCard4 = tvCard4;
    this.tvCard5 = tvCard5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewSpeedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewSpeedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, which gives it layout params suited
    // to parent. When attachToParent is true, the root is added afterwards and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_view_speed_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewSpeedCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Because the lookups run in a fixed order, only the first missing view is reported. If
    // iv_card3 and tv_card_5 are both absent, the break comes at iv_card3 with id set to it, and
    // the twelve lookups after it never run.
    missingId: {
      id = R.id.iv_card1;
      ImageView ivCard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard1 == null) {
        break missingId;
      }

      id = R.id.iv_card2;
      ImageView ivCard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard2 == null) {
        break missingId;
      }

      id = R.id.iv_card3;
      ImageView ivCard3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard3 == null) {
        break missingId;
      }

      id = R.id.iv_card4;
      ImageView ivCard4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard4 == null) {
        break missingId;
      }

      id = R.id.iv_card5;
      ImageView ivCard5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard5 == null) {
        break missingId;
      }

      // The ImageView lookups are done, so a failure from here on names an svga_card id.
      id = R.id.svga_card_1;
      SVGAImageView svgaCard1 = ViewBindings.findChildViewById(rootView, id);
      if (svgaCard1 == null) {
        break missingId;
      }

      id = R.id.svga_card_2;
      SVGAImageView svgaCard2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaCard2 == null) {
        break missingId;
      }

      id = R.id.svga_card_3;
      SVGAImageView svgaCard3 = ViewBindings.findChildViewById(rootView, id);
      if (svgaCard3 == null) {
        break missingId;
      }

      id = R.id.svga_card_4;
      SVGAImageView svgaCard4 = ViewBindings.findChildViewById(rootView, id);
      if (svgaCard4 == null) {
        break missingId;
      }

      id = R.id.svga_card_5;
      SVGAImageView svgaCard5 = ViewBindings.findChildViewById(rootView, id);
      if (svgaCard5 == null) {
        break missingId;
      }

      // Ten lookups have succeeded by this point; the TextViews are checked last.
      id = R.id.tv_card_1;
      TextView tvCard1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard1 == null) {
        break missingId;
      }

      id = R.id.tv_card_2;
      TextView tvCard2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard2 == null) {
        break missingId;
      }

      id = R.id.tv_card_3;
      TextView tvCard3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard3 == null) {
        break missingId;
      }

      id = R.id.tv_card_4;
      TextView tvCard4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard4 == null) {
        break missingId;
      }

      id = R.id.tv_card_5;
      TextView tvCard5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard5 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutViewSpeedCardBinding((ConstraintLayout) rootView, ivCard1, ivCard2, ivCard3,
          ivCard4, ivCard5, svgaCard1, svgaCard2, svgaCard3, svgaCard4, svgaCard5, tvCard1, tvCard2,
          tvCard3, tvCard4, tvCard5);
    }
    // getResourceName converts the value left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
