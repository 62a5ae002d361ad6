/*
 * Wraps layout_tab_announce, whose whole layout is one TextView with no child views to look up, so
 * bind only checks the argument and casts it.
 */
package com.draratra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellavel.jkjsq.R;

public final class LayoutTabAnnounceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutTabAnnounceBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_tab_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabAnnounceBinding bind(@NonNull View rootView) {
    // The explicit null check is needed because the annotation does not stop Java callers from
    // passing null; the exception message names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view is a TextView.
    return new LayoutTabAnnounceBinding((TextView) rootView);
  }
}
