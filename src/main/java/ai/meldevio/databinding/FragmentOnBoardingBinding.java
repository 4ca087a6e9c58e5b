/*
 * Wraps the onboarding layout in a typed holder. The inflate overloads build the view tree, and
 * bind finds seven required children by id and stores them in final public fields. The root is
 * kept privately and returned by getRoot. bind can also be called alone on a tree inflated
 * elsewhere. If any required view is absent, binding stops with a NullPointerException naming that
 * id, so an instance that is returned always holds every reference.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

public final class FragmentOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the ad_layout view, not the view itself.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final ImageView dotCenter;

  @NonNull
  public final ImageView dotLeft;

  @NonNull
  public final ImageView dotRight;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull ImageView dotCenter,
      @NonNull ImageView dotLeft, @NonNull ImageView dotRight,
      @NonNull MaterialButton nextButton, @NonNull TextView skipButton,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.dotCenter = dotCenter;
    this.dotLeft = dotLeft;
    this.dotRight = dotRight;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while leaving attachment to the explicit addView below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.dotCenter;
      // The generic lookup result is cast to ImageView at this assignment. A view with this id but
      // of another class throws ClassCastException instead of reaching the missing-view message.
      ImageView dotCenter = ViewBindings.findChildViewById(rootView, id);
      if (dotCenter == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent the exception names the
      // first one checked. With both dotLeft and viewpager gone, for example, it reports dotLeft.
      id = R.id.dotLeft;
      ImageView dotLeft = ViewBindings.findChildViewById(rootView, id);
      if (dotLeft == null) {
        break missingId;
      }

      id = R.id.dotRight;
      ImageView dotRight = ViewBindings.findChildViewById(rootView, id);
      if (dotRight == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentOnBoardingBinding((ConstraintLayout) rootView, binding_adLayout, dotCenter,
          dotLeft, dotRight, nextButton, skipButton, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
