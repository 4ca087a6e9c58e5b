/*
 * Gives typed access to the dialog_errorl layout: a root plus five child views, found by ID in
 * bind and stored by the private constructor. The inflate overloads create the tree and then defer
 * to bind, so creating a binding from a fresh layout and from an existing view go through the same
 * checks. The dialog's single action, cancelButton, is exposed as a MaterialButton field for
 * callers to attach listeners.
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

public final class DialogErrorlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type is fixed by the layout, so the lookup in bind casts to MaterialButton. A plain Button
   * under this ID would fail with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView lottieAnimationView;

  @NonNull
  public final TextView textViewDetail;

  @NonNull
  public final TextView textViewHeading;

  @NonNull
  public final View viewBgHeading;

  private DialogErrorlBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull ImageView lottieAnimationView,
      @NonNull TextView textViewDetail, @NonNull TextView textViewHeading,
      @NonNull View viewBgHeading) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.lottieAnimationView = lottieAnimationView;
    this.textViewDetail = textViewDetail;
    this.textViewHeading = textViewHeading;
    this.viewBgHeading = viewBgHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params during inflation. Adding the view to
    // it happens separately and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_errorl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      ImageView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.textViewDetail;
      TextView textViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetail == null) {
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

      // Reached only when all five IDs resolved. The root must itself be a ConstraintLayout,
      // because it is cast here rather than looked up.
      return new DialogErrorlBinding((ConstraintLayout) rootView, cancelButton, lottieAnimationView,
          textViewDetail, textViewHeading, viewBgHeading);
    }
    // This resolves to a full name such as "ai.meldevio:id/textViewDetail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
