/*
 * Wraps the fragment_main layout with typed fields for nine child views: a LinearLayout, two
 * ImageViews, four text views, a RecyclerView and a plain View. A caller obtains an instance
 * through either inflate overload or through bind; inflate only creates the tree and optionally
 * attaches it, while bind does all the lookups. The lookups run in a fixed order, and the first
 * missing view aborts construction with a NullPointerException naming its ID, so later views are
 * never checked. Fields are public and final, and are set once in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellavel.jkjsq.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final View statusBarFit;

  @NonNull
  public final TextView tvChosen;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGo;

  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull TextView etSearch, @NonNull ImageView ivBell, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvGame, @NonNull View statusBarFit, @NonNull TextView tvChosen,
      @NonNull TextView tvEmpty, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivBell = ivBell;
    this.ivEmpty = ivEmpty;
    this.rvGame = rvGame;
    this.statusBarFit = statusBarFit;
    this.tvChosen = tvChosen;
    this.tvEmpty = tvEmpty;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not apply the root's XML layout parameters, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied by the addView call below rather than by the inflater, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.empty_view;
      // Each lookup assigns id first, so whatever value id holds when a break happens is the ID of
      // the view that was not found.
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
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

      id = R.id.tvChosen;
      TextView tvChosen = ViewBindings.findChildViewById(rootView, id);
      if (tvChosen == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // The root itself is not looked up; it is cast to LinearLayout, which throws
      // ClassCastException if the layout's root has another type.
      return new FragmentMainBinding((LinearLayout) rootView, emptyView, etSearch, ivBell, ivEmpty,
          rvGame, statusBarFit, tvChosen, tvEmpty, tvGo);
    }
    // For example, if empty_view is present but etSearch is not, id still holds R.id.etSearch here
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
