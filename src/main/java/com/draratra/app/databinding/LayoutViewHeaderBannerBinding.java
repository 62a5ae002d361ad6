/*
 * Connects layout_view_header_banner to code, exposing its Banner and MyLineIndicator children
 * beneath a LinearLayoutCompat root. inflate produces the tree and hands it to bind. bind requires
 * both children and reports the first absent one by resource name. Otherwise it returns a binding
 * whose fields never change.
 */
package com.draratra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellavel.jkjsq.R;
import com.draratra.app.view.MyLineIndicator;
import com.youth.banner.Banner;

public final class LayoutViewHeaderBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MyLineIndicator lineIndicator;

  private LayoutViewHeaderBannerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Banner banner, @NonNull MyLineIndicator lineIndicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.lineIndicator = lineIndicator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for the root's layout params. The root is added to parent
    // separately when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_view_header_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewHeaderBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Reached only after banner was found, so a failure from here on reports lineIndicator.
      id = R.id.lineIndicator;
      MyLineIndicator lineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lineIndicator == null) {
        break missingId;
      }

      // The cast expects a LinearLayoutCompat root and throws ClassCastException otherwise.
      return new LayoutViewHeaderBannerBinding((LinearLayoutCompat) rootView, banner,
          lineIndicator);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
