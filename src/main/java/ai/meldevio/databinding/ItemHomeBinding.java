/*
 * Gives typed access to the item_home layout: an ImageView, a TextView, and the root
 * ConstraintLayout, which is exposed both as itemView and through getRoot. The inflate overloads
 * inflate the layout and pass its root to bind. bind finds the two children by id and throws a
 * NullPointerException naming the first one absent.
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

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * The same object as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView textView;

  private ItemHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout itemView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemView = itemView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies LayoutParams, and attachToParent true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks to the throw below this block. The return inside is reached only when
    // both children are found.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is taken by cast rather than by id, because findChildViewById searches only below
      // the root. It needs no null check, but a root of another class throws ClassCastException.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      // If imageView was found and this view is not, id holds R.id.textView at the break, and the
      // message names textView.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as itemView from the earlier cast.
      return new ItemHomeBinding((ConstraintLayout) rootView, imageView, itemView, textView);
    }
    // Reached only when imageView or textView was not found. id names whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
