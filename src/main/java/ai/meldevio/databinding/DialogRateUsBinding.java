/*
 * Binds the dialog_rate_us layout to two MaterialButtons, an image, a heading and a ScaleRatingBar
 * from the willy ratingbar library. The inflate overloads inflate the layout and pass the root to
 * bind. bind checks each of the five IDs in turn and builds the binding only when all are present.
 * Callers read the rating widget and buttons through the public final fields and use getRoot as
 * the dialog content.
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
import com.willy.ratingbar.ScaleRatingBar;

public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView rateHeading;

  /**
   * Typed as the library's ScaleRatingBar, so the lookup in bind casts to it. The same ID in the
   * exit dialog layout is bound as a TextView, so the two layouts must not be mixed.
   */
  @NonNull
  public final ScaleRatingBar ratingbar;

  private DialogRateUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton doneButton,
      @NonNull ImageView imageView, @NonNull TextView rateHeading,
      @NonNull ScaleRatingBar ratingbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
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
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. The root is added to it afterwards,
    // and only on request.
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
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
      // Checked last; if every earlier view exists but this one does not, the error names
      // ratingbar.
      ScaleRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      // The root is cast only after all five children resolve. A root of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new DialogRateUsBinding((ConstraintLayout) rootView, cancelButton, doneButton,
          imageView, rateHeading, ratingbar);
    }
    // This gives, for example, "ai.meldevio:id/ratingbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
