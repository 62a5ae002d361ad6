/*
 * Binds activity_main, a LinearLayout root, to three TextViews and a ViewPager2 so the screen can
 * reach them by field. inflate creates the tree from the layout and passes it to bind. bind
 * resolves the four ids in order and either returns a fully populated instance or throws, naming
 * the first id it could not find.
 */
package com.draratra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellavel.jkjsq.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAccelerate;

  @NonNull
  public final TextView btnGame;

  @NonNull
  public final TextView btnMine;

  /**
   * Stored as found; bind does not configure it, so the caller must set any adapter or callbacks
   * after binding.
   */
  @NonNull
  public final ViewPager2 vp2;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAccelerate,
      @NonNull TextView btnGame, @NonNull TextView btnMine, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.btnAccelerate = btnAccelerate;
    this.btnGame = btnGame;
    this.btnMine = btnMine;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Because root was inflated against this parent, it already carries layout parameters built by
    // that parent, and addView keeps them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.btnAccelerate;
      TextView btnAccelerate = ViewBindings.findChildViewById(rootView, id);
      if (btnAccelerate == null) {
        break missingId;
      }

      id = R.id.btnGame;
      TextView btnGame = ViewBindings.findChildViewById(rootView, id);
      if (btnGame == null) {
        break missingId;
      }

      id = R.id.btnMine;
      TextView btnMine = ViewBindings.findChildViewById(rootView, id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind works on any LinearLayout whose children carry
      // these four ids, not only on a tree produced by inflate.
      return new ActivityMainBinding((LinearLayout) rootView, btnAccelerate, btnGame, btnMine, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
