/*
 * Inflates or wraps the activity_about layout and returns one object whose public final fields
 * hold five RelativeLayout children and one TextView of its LinearLayout root. Both inflate
 * overloads end in bind, which looks the children up by id in a fixed order and then either builds
 * the object through the private constructor or throws, so no caller ever receives a binding with
 * a null field.
 */
package com.draratra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellavel.jkjsq.R;

/**
 * Enables access to the views in a layout with this specific configuration without using Java reflection.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlGuanwang;

  @NonNull
  public final RelativeLayout rlTianmao;

  @NonNull
  public final RelativeLayout rlYhxy;

  @NonNull
  public final RelativeLayout rlYszc;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final RelativeLayout visitUs;

  /**
   * Private, so every instance comes from bind, and only after all six lookups have succeeded.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlGuanwang,
      @NonNull RelativeLayout rlTianmao, @NonNull RelativeLayout rlYhxy,
      @NonNull RelativeLayout rlYszc, @NonNull TextView tvVersion, @NonNull RelativeLayout visitUs) {
    this.rootView = rootView;
    this.rlGuanwang = rlGuanwang;
    this.rlTianmao = rlTianmao;
    this.rlYhxy = rlYhxy;
    this.rlYszc = rlYszc;
    this.tvVersion = tvVersion;
    this.visitUs = visitUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand below, so root is the layout's own
    // LinearLayout and not the parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each search, so after a break it names the view that failed; e.g. with
    // rl_guanwang found and rl_tianmao absent, control leaves here with id equal to
    // R.id.rl_tianmao, and the later four ids are never searched.
    missingId: {
      id = R.id.rl_guanwang;
      RelativeLayout rlGuanwang = ViewBindings.findChildViewById(rootView, id);
      if (rlGuanwang == null) {
        break missingId;
      }

      id = R.id.rl_tianmao;
      RelativeLayout rlTianmao = ViewBindings.findChildViewById(rootView, id);
      if (rlTianmao == null) {
        break missingId;
      }

      id = R.id.rl_yhxy;
      RelativeLayout rlYhxy = ViewBindings.findChildViewById(rootView, id);
      if (rlYhxy == null) {
        break missingId;
      }

      id = R.id.rl_yszc;
      RelativeLayout rlYszc = ViewBindings.findChildViewById(rootView, id);
      if (rlYszc == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.visit_us;
      RelativeLayout visitUs = ViewBindings.findChildViewById(rootView, id);
      if (visitUs == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, rlGuanwang, rlTianmao, rlYhxy,
          rlYszc, tvVersion, visitUs);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
