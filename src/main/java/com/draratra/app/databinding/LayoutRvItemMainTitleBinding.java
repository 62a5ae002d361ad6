/*
 * Binds layout_rv_item_main_title: a RelativeLayout root holding a RelativeLayout child held in
 * the field parent and two TextViews. inflate creates the view tree and delegates to bind. bind
 * resolves the three children in field order and builds the binding only after every one is found;
 * otherwise it throws with the name of the first missing id.
 */
package com.draratra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellavel.jkjsq.R;

public final class LayoutRvItemMainTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView tvFpsMore;

  @NonNull
  public final TextView tvTitle;

  private LayoutRvItemMainTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parent, @NonNull TextView tvFpsMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.parent = parent;
    this.tvFpsMore = tvFpsMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvItemMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The argument parent here is the container passed in, not the field of the same name. It only
    // supplies layout params during inflation and is added to below when attachToParent is true,
    // so it must then be non-null.
    View root = inflater.inflate(R.layout.layout_rv_item_main_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemMainTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The field parent is a child view looked up by id under the root, distinct from both the
      // root and the inflate argument.
      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tv_fps_more;
      TextView tvFpsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFpsMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutRvItemMainTitleBinding((RelativeLayout) rootView, parent, tvFpsMore,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
