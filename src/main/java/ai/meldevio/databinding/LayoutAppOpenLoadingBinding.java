/*
 * Gives typed access to the layout_app_open_loading layout: a TextView and a Lottie animation view
 * inside a root ConstraintLayout. The inflate overloads inflate the layout and call bind. bind
 * finds both children by id and either builds the binding or throws a NullPointerException naming
 * the first absent one.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutAppOpenLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView instantTranslateTv;

  /**
   * ItemBoardingScreenBinding also looks up R.id.lottieAnimationView. Each binding searches only
   * below its own root, so the two lookups never return each other's view.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private LayoutAppOpenLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView instantTranslateTv, @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.instantTranslateTv = instantTranslateTv;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppOpenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppOpenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. attachToParent true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_app_open_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppOpenLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.instantTranslateTv;
      TextView instantTranslateTv = ViewBindings.findChildViewById(rootView, id);
      if (instantTranslateTv == null) {
        break missingId;
      }

      // If instantTranslateTv was found and this view is not, id is R.id.lottieAnimationView at
      // the break, and the message names it.
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new LayoutAppOpenLoadingBinding((ConstraintLayout) rootView, instantTranslateTv,
          lottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
