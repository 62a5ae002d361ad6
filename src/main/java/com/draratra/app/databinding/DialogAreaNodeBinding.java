/*
 * Gives typed access to the area node sheet's grid and close button. The three-argument inflate
 * builds the tree, adds it to parent only on request, and passes it to bind. bind looks up
 * rvAreaNode and then tvClose, and throws on the first one that is missing.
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
 * Binds the area node sheet: the node grid and its close button (dialog_area_node); every field
 * is set once in bind and is never null.
 */
public final class DialogAreaNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No adapter or layout manager is set here; the grid is only located.
   */
  @NonNull
  public final RecyclerView rvAreaNode;

  @NonNull
  public final TextView tvClose;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private DialogAreaNodeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAreaNode,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.rvAreaNode = rvAreaNode;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned root has no parent yet and can be handed to a
   * dialog or container.
   */
  @NonNull
  public static DialogAreaNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreaNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; attaching is done here, at most once.
    View root = inflater.inflate(R.layout.dialog_area_node, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreaNodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Example: a layout without tvClose passes the first check and breaks at the second, leaving
    // id as R.id.tvClose.
    missingId: {
      id = R.id.rvAreaNode;
      RecyclerView rvAreaNode = ViewBindings.findChildViewById(rootView, id);
      if (rvAreaNode == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogAreaNodeBinding((LinearLayout) rootView, rvAreaNode, tvClose);
    }
    // Turns the numeric id into its resource name, so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
