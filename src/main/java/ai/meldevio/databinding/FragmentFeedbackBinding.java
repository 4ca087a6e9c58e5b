/*
 * Binds fragment_feedback to typed fields: a back button, a text entry, a ScaleRatingBar, a
 * MaterialButton for submitting, and a nested binding for the ad container. inflate delegates to
 * bind after optional attachment. bind resolves the IDs in order, binds the ad container's
 * contents as soon as that container is found, and throws on the first absent view, so every
 * instance comes out complete.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Typed references for R.layout.fragment_feedback.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its own fields give access to the views inside the ad container; it is built by
   * NativeFrameLayoutBinding.bind while this class's bind runs.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final ImageView backPressButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ScaleRatingBar ratingbar;

  @NonNull
  public final MaterialButton submit;

  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull ImageView backPressButton,
      @NonNull EditText editText, @NonNull ScaleRatingBar ratingbar,
      @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.backPressButton = backPressButton;
    this.editText = editText;
    this.ratingbar = ratingbar;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is inflated detached and without container LayoutParams.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets LayoutParams. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // Attaching after inflation keeps root as the feedback layout's own root, which is what bind
    // needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Runs before the back button and the other lookups, so an exception from the nested binding
      // is raised before any later ID is tested.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.backPressButton;
      ImageView backPressButton = ViewBindings.findChildViewById(rootView, id);
      if (backPressButton == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      // The variable's type drives the lookup's cast, so a view under this ID that is not a
      // ScaleRatingBar throws ClassCastException.
      ScaleRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((ConstraintLayout) rootView, binding_adLayout,
          backPressButton, editText, ratingbar, submit);
    }
    // Reached only through a break, with id holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
