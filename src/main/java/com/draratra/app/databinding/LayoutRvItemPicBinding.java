/*
 * Gives typed access to the two ImageViews of layout_rv_item_pic, btn_remove and iv_feed, under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind checks btn_remove first,
 * then iv_feed, and constructs the binding only when both exist.
 */
package com.draratra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellavel.jkjsq.R;

public final class LayoutRvItemPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ImageView ivFeed;

  private LayoutRvItemPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnRemove,
      @NonNull ImageView ivFeed) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ivFeed = ivFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it takes layout params suited to
    // parent. Attachment, if asked, happens through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rv_item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemPicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // If both views are absent, id holds R.id.btn_remove at the break, since the iv_feed lookup is
    // never reached.
    missingId: {
      id = R.id.btn_remove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.iv_feed;
      ImageView ivFeed = ViewBindings.findChildViewById(rootView, id);
      if (ivFeed == null) {
        break missingId;
      }

      // The root is cast, not checked, so a view whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutRvItemPicBinding((ConstraintLayout) rootView, btnRemove, ivFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
