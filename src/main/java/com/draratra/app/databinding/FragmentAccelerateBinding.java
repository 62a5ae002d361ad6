/*
 * Wraps the fragment_accelerate layout with typed fields for two text views, a RecyclerView and a
 * plain View. Both inflate overloads funnel into bind, which resolves the four children by ID and
 * only then calls the private constructor, so a partly built binding never exists. The root
 * returned by getRoot is the same view that was passed to bind.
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

public final class FragmentAccelerateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final View statusBarFit;

  @NonNull
  public final TextView tvAccelerate;

  private FragmentAccelerateBinding(@NonNull LinearLayout rootView, @NonNull TextView etSearch,
      @NonNull RecyclerView rvGame, @NonNull View statusBarFit, @NonNull TextView tvAccelerate) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvGame = rvGame;
    this.statusBarFit = statusBarFit;
    this.tvAccelerate = tvAccelerate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccelerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attaching off applies the parent's layout parameters to root
    // without adding it; the addView below does the attaching, so a true flag with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_accelerate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccelerateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.etSearch;
      // The lookup's return type is inferred from the variable, so a view of another class under
      // this ID throws ClassCastException instead of returning null.
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.statusBarFit;
      View statusBarFit = ViewBindings.findChildViewById(rootView, id);
      if (statusBarFit == null) {
        break missingId;
      }

      id = R.id.tvAccelerate;
      TextView tvAccelerate = ViewBindings.findChildViewById(rootView, id);
      if (tvAccelerate == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded; the root is cast to LinearLayout, the
      // type the layout's root must have.
      return new FragmentAccelerateBinding((LinearLayout) rootView, etSearch, rvGame, statusBarFit,
          tvAccelerate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
