/*
 * Binds the fragment_splash layout: inflate builds the tree, and bind resolves each required child
 * by id into a final field. bind throws a NullPointerException naming the first id it cannot find.
 * The view under ad_layout is not stored as a bare View. It is wrapped in a
 * NativeFrameLayoutBinding, so its inner views are reached through adLayout.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * Nested binding built in bind from the view found under R.id.ad_layout, not the View itself.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final MaterialButton getStarted;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ProgressBar spProgress;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewDes;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull MaterialButton getStarted,
      @NonNull ImageView imageView2, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ProgressBar spProgress,
      @NonNull TextView textView, @NonNull TextView textViewDes) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adLayout = adLayout;
    this.getStarted = getStarted;
    this.imageView2 = imageView2;
    this.lottieAnimationView = lottieAnimationView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.spProgress = spProgress;
    this.textView = textView;
    this.textViewDes = textViewDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot set to false gives layout parameters that fit parent,
    // while still returning the layout's root for bind.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      // Checked in this order, so when several ids are absent, only the first one met here ends up
      // in the error message.
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      // Fetched as a plain View, because what is kept is the nested binding made from it. Checking
      // for null first means a missing ad_layout is reported by this method under its own id.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Created before the remaining lookups run. If a later id is missing, this nested binding is
      // simply dropped along with the failed bind.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.getStarted;
      MaterialButton getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.spProgress;
      ProgressBar spProgress = ViewBindings.findChildViewById(rootView, id);
      if (spProgress == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewDes;
      TextView textViewDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewDes == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded, so a
      // root of another class fails with ClassCastException, not the missing-view error.
      return new FragmentSplashBinding((ConstraintLayout) rootView, adFrame, binding_adLayout,
          getStarted, imageView2, lottieAnimationView, shimmerViewContainer, spProgress, textView,
          textViewDes);
    }
    // Resolves the id of the first missing view to its resource name so the exception message can
    // be read without decoding a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
