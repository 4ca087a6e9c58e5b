/*
 * Binds the dialog_exit layout, which nests a second layout under ad_layout. bind first finds that
 * container and wraps it with NativeFrameLayoutBinding.bind, then finds five more views and builds
 * the binding. The outer binding keeps the nested binding object rather than the raw container
 * view, so callers reach the ad views through adLayout's own fields.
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

import com.google.android.material.button.MaterialButton;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a whole child binding instead of a single view. The root of that child binding is the
   * view found under R.id.ad_layout.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton exitButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView rateHeading;

  @NonNull
  public final TextView ratingbar;

  private DialogExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton exitButton, @NonNull ImageView imageView,
      @NonNull TextView rateHeading, @NonNull TextView ratingbar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.cancelButton = cancelButton;
    this.exitButton = exitButton;
    this.imageView = imageView;
    this.rateHeading = rateHeading;
    this.ratingbar = ratingbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the container is found and before the later lookups. Any
      // failure inside it is therefore raised before cancelButton or the other views are checked.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.exitButton;
      MaterialButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rateHeading;
      TextView rateHeading = ViewBindings.findChildViewById(rootView, id);
      if (rateHeading == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      // In this layout ratingbar is declared as a TextView, so the cast follows that type. A
      // rating widget placed under this ID here would throw ClassCastException.
      TextView ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      // The nested binding, not the ad_layout view, is what the constructor receives. The root is
      // cast to ConstraintLayout only after all six lookups pass.
      return new DialogExitBinding((ConstraintLayout) rootView, binding_adLayout, cancelButton,
          exitButton, imageView, rateHeading, ratingbar);
    }
    // This gives a name such as "ai.meldevio:id/ad_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
