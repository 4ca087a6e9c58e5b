/*
 * Binds the saving-progress dialog layout to typed fields. inflate builds the tree from
 * R.layout.dialog_saving and passes its root to bind, which looks up three required children by id
 * and then constructs the binding. conMain is not searched for; it is the root view itself, so
 * conMain and getRoot() return the same ConstraintLayout object.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogSavingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation1;

  /**
   * Same object as rootView, exposed under the layout's id name rather than only through
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout conMain;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView textView;

  private DialogSavingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation1, @NonNull ConstraintLayout conMain,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.animation1 = animation1;
    this.conMain = conMain;
    this.lottieAnimationView = lottieAnimationView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that bind receives the dialog's own root rather than the
    // parent. The parent is only used to compute layout params unless attachToParent asks for
    // addView.
    View root = inflater.inflate(R.layout.dialog_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order animation1, lottieAnimationView, textView, and the first one
    // missing determines the id named in the exception.
    missingId: {
      id = R.id.animation1;
      LottieAnimationView animation1 = ViewBindings.findChildViewById(rootView, id);
      if (animation1 == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id could never be found
      // that way. Casting the root is used instead, and it can fail only in the same way as the
      // cast passed to the constructor.
      ConstraintLayout conMain = (ConstraintLayout) rootView;

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DialogSavingBinding((ConstraintLayout) rootView, animation1, conMain,
          lottieAnimationView, textView);
    }
    // id still holds the failed lookup's resource id, because each break happens right after id is
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
