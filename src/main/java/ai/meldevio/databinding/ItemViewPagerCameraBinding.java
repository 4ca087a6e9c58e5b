/*
 * Gives typed access to the single AppCompatTextView in the item_view_pager_camera layout. With
 * only one child to find, bind uses a plain null check instead of a labeled block. It throws a
 * NullPointerException naming textView if that view is absent, and otherwise wraps the root and
 * that view.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemViewPagerCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView, so the view under this id must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textView;

  private ItemViewPagerCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams, and attachToParent true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.item_view_pager_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerCameraBinding bind(@NonNull View rootView) {
    int id = R.id.textView;
    AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
    // No labeled block is needed because only one id is ever tried, so the throw can sit right
    // inside the null check.
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
    return new ItemViewPagerCameraBinding((ConstraintLayout) rootView, textView);
  }
}
