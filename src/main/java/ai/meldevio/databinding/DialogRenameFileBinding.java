/*
 * Binds the dialog_rename_file layout, which matches the delete dialog's IDs except that
 * editTextDetail is an editable EditText. The inflate overloads create the tree and call bind.
 * bind finds six children by ID, stops at the first that is absent, and otherwise passes them with
 * the root to the private constructor. Callers read the entered name from editTextDetail and react
 * through the two text-view buttons.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRenameFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView doneButton;

  /**
   * Declared as EditText, so text typed into the dialog can be read from this field; the delete
   * dialog binds the same ID only as a TextView.
   */
  @NonNull
  public final EditText editTextDetail;

  @NonNull
  public final ImageView lottieAnimationView;

  @NonNull
  public final TextView textViewHeading;

  @NonNull
  public final View viewBgHeading;

  private DialogRenameFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView doneButton,
      @NonNull EditText editTextDetail, @NonNull ImageView lottieAnimationView,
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
  public static DialogRenameFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching, leaving the caller to place
    // getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach, so it returns the new root. The attachToParent flag
    // then decides whether addView runs, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_rename_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameFileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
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
      // The lookup casts to EditText. A layout that puts a plain TextView under this ID would
      // throw ClassCastException here rather than report a missing view.
      EditText editTextDetail = ViewBindings.findChildViewById(rootView, id);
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

      // This runs only once all six views exist. The root must be a ConstraintLayout, since it is
      // cast rather than checked.
      return new DialogRenameFileBinding((ConstraintLayout) rootView, cancelButton, doneButton,
          editTextDetail, lottieAnimationView, textViewHeading, viewBgHeading);
    }
    // For example, this gives "ai.meldevio:id/editTextDetail" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
