/*
 * Gives typed access to the required children of the dialog_clear_all layout under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind, which resolves each
 * child id in a fixed order; the first one not found ends bind with a NullPointerException naming
 * that id. The constructor is private and only bind calls it, so every field of a returned binding
 * is non-null.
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

public final class DialogClearAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView editTextDetail;

  /**
   * Declared as ImageView, so any ImageView subclass carrying R.id.lottieAnimationView passes; a
   * view of another type fails the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final ImageView lottieAnimationView;

  @NonNull
  public final TextView textViewHeading;

  /**
   * Typed as plain View, so whatever view carries R.id.viewBgHeading satisfies the lookup.
   */
  @NonNull
  public final View viewBgHeading;

  private DialogClearAllBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView doneButton, @NonNull TextView editTextDetail,
      @NonNull ImageView lottieAnimationView, @NonNull TextView textViewHeading,
      @NonNull View viewBgHeading) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.editTextDetail = editTextDetail;
    this.lottieAnimationView = lottieAnimationView;
    this.textViewHeading = textViewHeading;
    this.viewBgHeading = viewBgHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent for LayoutParams and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the returned view is the layout root that bind
    // expects; parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_clear_all, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearAllBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if editTextDetail is absent, id equals R.id.editTextDetail at the break and the
    // message names it, even when later children are missing too.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.editTextDetail;
      TextView editTextDetail = ViewBindings.findChildViewById(rootView, id);
      if (editTextDetail == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      ImageView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.textViewHeading;
      TextView textViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeading == null) {
        break missingId;
      }

      id = R.id.viewBgHeading;
      View viewBgHeading = ViewBindings.findChildViewById(rootView, id);
      if (viewBgHeading == null) {
        break missingId;
      }

      return new DialogClearAllBinding((ConstraintLayout) rootView, cancelButton, doneButton,
          editTextDetail, lottieAnimationView, textViewHeading, viewBgHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
