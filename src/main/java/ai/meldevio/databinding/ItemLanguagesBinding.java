/*
 * Gives typed access to the item_languages layout: a flag ImageFilterView, a RadioButton and two
 * TextViews inside a root ConstraintLayout. The inflate overloads inflate the layout and call
 * bind. bind looks up the four children in declared order and builds the binding only when each is
 * found. Otherwise it throws a NullPointerException with the resource name of the first missing
 * id.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLanguagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageFilterView from the ConstraintLayout library, so bind fails with ClassCastException if
   * the view under flagIcon is a plain ImageView.
   */
  @NonNull
  public final ImageFilterView flagIcon;

  /**
   * Only a reference to the button; this class neither reads nor sets its checked state.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView textViewNameHeading;

  @NonNull
  public final TextView textViewNameTranslation;

  /**
   * Private, so instances come only from bind once all four lookups have succeeded.
   */
  private ItemLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView flagIcon, @NonNull RadioButton radioButton,
      @NonNull TextView textViewNameHeading, @NonNull TextView textViewNameTranslation) {
    this.rootView = rootView;
    this.flagIcon = flagIcon;
    this.radioButton = radioButton;
    this.textViewNameHeading = textViewNameHeading;
    this.textViewNameTranslation = textViewNameTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. attachToParent true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.item_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id at the value that was not
    // found.
    missingId: {
      id = R.id.flagIcon;
      ImageFilterView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The two TextViews share a class and differ only by id, so swapping the ids in the layout
      // would swap the fields without any error.
      id = R.id.textViewNameHeading;
      TextView textViewNameHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameHeading == null) {
        break missingId;
      }

      // The last lookup. If the three before it succeed and this one fails, the exception names
      // textViewNameTranslation.
      id = R.id.textViewNameTranslation;
      TextView textViewNameTranslation = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameTranslation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemLanguagesBinding((ConstraintLayout) rootView, flagIcon, radioButton,
          textViewNameHeading, textViewNameTranslation);
    }
    // Reached only by a break. The resource name of the failed id completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
