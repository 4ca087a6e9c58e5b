/*
 * Gives typed access to the two text views and the Lottie animation view of the
 * item_boarding_screen layout. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds each child by id in declared order and throws a NullPointerException naming the first
 * one absent, and it builds the binding only when all three are found.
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

public final class ItemBoardingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView largeText;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView smallText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemBoardingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView largeText, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView smallText) {
    this.rootView = rootView;
    this.largeText = largeText;
    this.lottieAnimationView = lottieAnimationView;
    this.smallText = smallText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoardingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. attachToParent true requires a non-null parent,
    // because the view is then added with parent.addView.
    View root = inflater.inflate(R.layout.item_boarding_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardingScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks to the throw after this block. id keeps the value it had at the
    // break.
    missingId: {
      id = R.id.large_text;
      TextView largeText = ViewBindings.findChildViewById(rootView, id);
      if (largeText == null) {
        break missingId;
      }

      // If large_text was found and this view is not, id holds R.id.lottieAnimationView at the
      // break, so the exception names the animation view.
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.small_text;
      TextView smallText = ViewBindings.findChildViewById(rootView, id);
      if (smallText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemBoardingScreenBinding((ConstraintLayout) rootView, largeText,
          lottieAnimationView, smallText);
    }
    // Reached only by a break. The resource name of the failed id makes up the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
