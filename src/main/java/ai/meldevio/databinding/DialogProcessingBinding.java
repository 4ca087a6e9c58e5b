/*
 * Binds the dialog_processing layout: three numbered Lottie animations, a main Lottie view, a text
 * view and the root. bind resolves the animations and text by ID, but takes conMain directly from
 * the root rather than looking it up. As a result, conMain and the root are the same object in
 * every binding. The inflate overloads only create the tree and then rely on bind for these
 * checks.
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

public final class DialogProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation1;

  @NonNull
  public final LottieAnimationView animation2;

  @NonNull
  public final LottieAnimationView animation3;

  /**
   * Always the same instance as the private root, so changes made through conMain also apply to
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout conMain;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView textView;

  private DialogProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation1, @NonNull LottieAnimationView animation2,
      @NonNull LottieAnimationView animation3, @NonNull ConstraintLayout conMain,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.animation1 = animation1;
    this.animation2 = animation2;
    this.animation3 = animation3;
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
  public static DialogProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent gives a root without layout params from a container. With attachToParent true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.dialog_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.animation1;
      LottieAnimationView animation1 = ViewBindings.findChildViewById(rootView, id);
      if (animation1 == null) {
        break missingId;
      }

      id = R.id.animation2;
      LottieAnimationView animation2 = ViewBindings.findChildViewById(rootView, id);
      if (animation2 == null) {
        break missingId;
      }

      id = R.id.animation3;
      LottieAnimationView animation3 = ViewBindings.findChildViewById(rootView, id);
      if (animation3 == null) {
        break missingId;
      }

      // No lookup is done here, so the conMain ID is never checked and cannot trigger the
      // missing-view path. A root that is not a ConstraintLayout fails at this cast, before
      // lottieAnimationView is searched for.
      ConstraintLayout conMain = (ConstraintLayout) rootView;

      id = R.id.lottieAnimationView;
      // This view is declared as LottieAnimationView, so a plain view under this ID throws
      // ClassCastException rather than being reported missing.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root appears twice in this call: once cast as the binding's root and once as conMain.
      return new DialogProcessingBinding((ConstraintLayout) rootView, animation1, animation2,
          animation3, conMain, lottieAnimationView, textView);
    }
    // This gives a name such as "ai.meldevio:id/animation2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
