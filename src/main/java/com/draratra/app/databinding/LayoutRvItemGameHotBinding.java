/*
 * Holds the single RecyclerView of layout_rv_item_game_hot together with its LinearLayoutCompat
 * root. Both inflate overloads inflate detached, optionally add the root to the given parent, and
 * pass it to bind. bind looks up rv_game_hot and throws, naming that id, if it is absent.
 */
package com.draratra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellavel.jkjsq.R;

public final class LayoutRvItemGameHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvGameHot;

  private LayoutRvItemGameHotBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvGameHot) {
    this.rootView = rootView;
    this.rvGameHot = rvGameHot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvItemGameHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemGameHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // With attachToParent true, a null parent makes addView fail.
    View root = inflater.inflate(R.layout.layout_rv_item_game_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemGameHotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.rv_game_hot;
      RecyclerView rvGameHot = ViewBindings.findChildViewById(rootView, id);
      if (rvGameHot == null) {
        break missingId;
      }

      // Only reached when rv_game_hot was found. The root must be a LinearLayoutCompat or the cast
      // throws.
      return new LayoutRvItemGameHotBinding((LinearLayoutCompat) rootView, rvGameHot);
    }
    // With only one lookup, id here can only be R.id.rv_game_hot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
