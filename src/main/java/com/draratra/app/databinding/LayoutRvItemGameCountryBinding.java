/*
 * Wraps the views of layout_rv_item_game_country in one object with a typed field for each
 * required child view, so callers avoid repeated lookups. Both inflate overloads end in bind. bind
 * finds each required child by id and stops at the first absent one with that id's name. Only then
 * does it build the instance, whose fields never change afterwards. getRoot hands back the
 * ConstraintLayout root.
 */
package com.draratra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellavel.jkjsq.R;

public final class LayoutRvItemGameCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final LinearLayout llAcceleratePlatform;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final TextView tvAccelerate;

  @NonNull
  public final TextView tvCountryTop;

  @NonNull
  public final View vCountry;

  private LayoutRvItemGameCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCountry, @NonNull LinearLayout llAcceleratePlatform,
      @NonNull RecyclerView rvCountry, @NonNull TextView tvAccelerate,
      @NonNull TextView tvCountryTop, @NonNull View vCountry) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.llAcceleratePlatform = llAcceleratePlatform;
    this.rvCountry = rvCountry;
    this.tvAccelerate = tvAccelerate;
    this.tvCountryTop = tvCountryTop;
    this.vCountry = vCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvItemGameCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemGameCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching nothing lets the inflater give the root layout params suited
    // to parent. The explicit addView below then does the attaching, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_rv_item_game_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemGameCountryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The check order decides which id is reported. If ivCountry is found but llAcceleratePlatform
    // is not, id still holds R.id.llAcceleratePlatform when the break happens, and the later
    // lookups never run.
    missingId: {
      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.llAcceleratePlatform;
      LinearLayout llAcceleratePlatform = ViewBindings.findChildViewById(rootView, id);
      if (llAcceleratePlatform == null) {
        break missingId;
      }

      id = R.id.rvCountry;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.tvAccelerate;
      TextView tvAccelerate = ViewBindings.findChildViewById(rootView, id);
      if (tvAccelerate == null) {
        break missingId;
      }

      id = R.id.tvCountryTop;
      TextView tvCountryTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTop == null) {
        break missingId;
      }

      id = R.id.vCountry;
      View vCountry = ViewBindings.findChildViewById(rootView, id);
      if (vCountry == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root of the bound view is not a ConstraintLayout.
      return new LayoutRvItemGameCountryBinding((ConstraintLayout) rootView, ivCountry,
          llAcceleratePlatform, rvCountry, tvAccelerate, tvCountryTop, vCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
