/*
 * Holds direct, typed references to the six children of the save-file dialog layout. Both inflate
 * overloads build the view tree from R.layout.dialog_save_file and pass its root to bind. bind can
 * also wrap a tree that already exists: it finds each child by id and hands them all to the
 * private constructor. The fields are final and set once, so one binding always describes one
 * inflated tree.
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

public final class DialogSaveFileBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a layout with any other root type
   * fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final EditText editTextDetail;

  @NonNull
  public final ImageView lottieAnimationView;

  @NonNull
  public final TextView textViewHeading;

  @NonNull
  public final View viewBgHeading;

  private DialogSaveFileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView doneButton, @NonNull EditText editTextDetail,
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
  public static DialogSaveFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params while
    // still returning the layout's own root, which is what bind needs. Attaching is done by hand
    // afterwards, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_save_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The views are checked in this fixed order, so if both doneButton and textViewHeading are
    // missing, only doneButton is named in the exception.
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

      // This line is reached only after all six lookups returned a view, so each @NonNull field
      // really is non-null.
      return new DialogSaveFileBinding((ConstraintLayout) rootView, cancelButton, doneButton,
          editTextDetail, lottieAnimationView, textViewHeading, viewBgHeading);
    }
    // getResourceName turns the numeric id back into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
