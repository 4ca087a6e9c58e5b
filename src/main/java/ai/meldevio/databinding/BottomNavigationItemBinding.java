/*
 * Wraps the bottom_navigation_item layout, whose FrameLayout root must contain three children with
 * ids badgeTxt, fabView and iconIv. inflate builds the tree and hands the root to bind, which
 * checks those ids in that order and throws NullPointerException naming the first one missing. The
 * root fills both rootView and fl.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for bottom_navigation_item. Instances come from inflate or bind; the root is fl.
 */
public final class BottomNavigationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView badgeTxt;

  @NonNull
  public final LinearLayout fabView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView iconIv;

  private BottomNavigationItemBinding(@NonNull FrameLayout rootView,
      TextView badgeTxt, LinearLayout fabView, FrameLayout fl, ImageView iconIv) {
    this.rootView = rootView;
    this.badgeTxt = badgeTxt;
    this.fabView = fabView;
    this.fl = fl;
    this.iconIv = iconIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing attached and no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only sets LayoutParams. If attachToRoot is true, root must be non-null.
    View view = inflater.inflate(R.layout.bottom_navigation_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // bind runs after addView, so a missing child throws with the view already inside root.
    return bind(view);
  }

  @NonNull
  public static BottomNavigationItemBinding bind(@NonNull View view) {
    int id;
    // A break leaves this block with id holding the id just searched for; the two lines after it
    // build the error from that.
    missingId: {
      id = R.id.badgeTxt;
      TextView badgeTxt = ViewBindings.findChildViewById(view, id);
      if (badgeTxt == null) {
        break missingId;
      }

      id = R.id.fabView;
      LinearLayout fabView = ViewBindings.findChildViewById(view, id);
      if (fabView == null) {
        break missingId;
      }

      // fl is the root itself.
      FrameLayout fl = (FrameLayout) view;

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(view, id);
      if (iconIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless view is a FrameLayout; view is passed as both
      // rootView and fl.
      return new BottomNavigationItemBinding((FrameLayout) view, badgeTxt, fabView, fl, iconIv);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
