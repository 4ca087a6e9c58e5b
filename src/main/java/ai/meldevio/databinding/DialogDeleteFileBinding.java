/*
 * Binds the dialog_delete_file layout to typed fields. Both inflate overloads build the view tree
 * and pass its root to bind, and bind can also be called on a tree that already exists. bind finds
 * six child views by ID and hands them, with the root, to the private constructor. Because every
 * path ends in bind, a missing view fails the same way wherever the binding was created, and all
 * fields are final once it is built.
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

public final class DialogDeleteFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView editTextDetail;

  @NonNull
  public final ImageView lottieAnimationView;

  @NonNull
  public final TextView textViewHeading;

  @NonNull
  public final View viewBgHeading;

  private DialogDeleteFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView doneButton,
      @NonNull TextView editTextDetail, @NonNull ImageView lottieAnimationView,
      @NonNull TextView textViewHeading, @NonNull View viewBgHeading) {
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
  public static DialogDeleteFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the root itself rather than the
    // parent. A non-null parent still supplies layout params, and attaching is done by hand just
    // below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_delete_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteFileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.cancelButton;
      // The found view is cast to the type of the local it is assigned to. A view with this ID but
      // of another class therefore throws ClassCastException, not the missing-view exception.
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

      // The root is cast only after all six lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogDeleteFileBinding((ConstraintLayout) rootView, cancelButton, doneButton,
          editTextDetail, lottieAnimationView, textViewHeading, viewBgHeading);
    }
    // For example, this gives "ai.meldevio:id/cancelButton" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
