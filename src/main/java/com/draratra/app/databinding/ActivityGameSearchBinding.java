/*
 * Binds activity_game_search to eight typed child references: an EditText, two LinearLayout
 * containers, three RecyclerViews, a plain View and a TextView. inflate creates the tree and
 * passes its root to bind. bind resolves each id in declaration order and throws on the first one
 * missing, so the constructor runs only when all eight were found.
 */
package com.draratra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellavel.jkjsq.R;

public final class ActivityGameSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final RecyclerView rvHotList;

  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final RecyclerView rvSearchResult;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking bind.
   */
  @NonNull
  public final View statusBarFit;

  @NonNull
  public final TextView tvCancel;

  private ActivityGameSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llResult,
      @NonNull RecyclerView rvHotList, @NonNull RecyclerView rvHotSearch,
      @NonNull RecyclerView rvSearchResult, @NonNull View statusBarFit,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llContent = llContent;
    this.llResult = llResult;
    this.rvHotList = rvHotList;
    this.rvHotSearch = rvHotSearch;
    this.rvSearchResult = rvSearchResult;
    this.statusBarFit = statusBarFit;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent; callers that need it inside a container must
    // add it themselves or use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_search, parent, false);
    if (attachToParent) {
      // addView with no index appends root after any children the parent already has.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // findChildViewById searches among the children of rootView, not rootView itself, so the
      // root's own id can never satisfy one of these lookups.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llResult;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.rvHotList;
      RecyclerView rvHotList = ViewBindings.findChildViewById(rootView, id);
      if (rvHotList == null) {
        break missingId;
      }

      id = R.id.rvHotSearch;
      RecyclerView rvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvHotSearch == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.statusBarFit;
      View statusBarFit = ViewBindings.findChildViewById(rootView, id);
      if (statusBarFit == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all eight lookups passed; a root that is not a LinearLayout still fails
      // here with ClassCastException.
      return new ActivityGameSearchBinding((LinearLayout) rootView, etSearch, llContent, llResult,
          rvHotList, rvHotSearch, rvSearchResult, statusBarFit, tvCancel);
    }
    // id still holds the failed id here, because the labeled block's only normal exit is the
    // return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
