/*
 * Gives typed access to the twenty child views of the navigation drawer layout. inflate creates
 * the tree from R.layout.drawer_layout and passes its root to bind. bind looks up each child by id
 * in a fixed alphabetical order and passes them to the private constructor in that same order.
 * Most entries come as an ImageView and TextView pair for one drawer row. premiumSection is a
 * nested ConstraintLayout. If any one lookup fails, no binding is created and a
 * NullPointerException names the missing id.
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

public final class DrawerLayoutBinding implements ViewBinding {
  /**
   * The drawer's outer ConstraintLayout. bind casts whatever view it receives to this type, so a
   * different root class fails at construction time rather than at first use.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView diamondImage;

  @NonNull
  public final ImageView feedbackImage;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final ImageView homeImage;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final ImageView localizationImage;

  @NonNull
  public final TextView localizationText;

  @NonNull
  public final TextView membershipText;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final ImageView notificationTextImage;

  /**
   * A nested container, not the root. Because findChildViewById searches the whole subtree under
   * the root, views placed inside this section are still found by their own lookups.
   */
  @NonNull
  public final ConstraintLayout premiumSection;

  @NonNull
  public final ImageView privacyImage;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final ImageView rateImage;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView transcribeText;

  @NonNull
  public final TextView upgradeText;

  /**
   * Many neighbouring parameters share a type, for example feedbackImage and homeImage, so the
   * compiler cannot catch two swapped arguments. The call in bind must keep exactly this order, or
   * fields will silently point at the wrong views.
   */
  private DrawerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView diamondImage, @NonNull ImageView feedbackImage,
      @NonNull TextView feedbackText, @NonNull ImageView homeImage, @NonNull TextView homeText,
      @NonNull ImageView localizationImage, @NonNull TextView localizationText,
      @NonNull TextView membershipText, @NonNull ImageView micImage,
      @NonNull TextView notificationText, @NonNull ImageView notificationTextImage,
      @NonNull ConstraintLayout premiumSection, @NonNull ImageView privacyImage,
      @NonNull TextView privacyText, @NonNull ImageView rateImage, @NonNull TextView rateText,
      @NonNull ImageView shareImage, @NonNull TextView shareText,
      @NonNull TextView transcribeText, @NonNull TextView upgradeText) {
    this.rootView = rootView;
    this.diamondImage = diamondImage;
    this.feedbackImage = feedbackImage;
    this.feedbackText = feedbackText;
    this.homeImage = homeImage;
    this.homeText = homeText;
    this.localizationImage = localizationImage;
    this.localizationText = localizationText;
    this.membershipText = membershipText;
    this.micImage = micImage;
    this.notificationText = notificationText;
    this.notificationTextImage = notificationTextImage;
    this.premiumSection = premiumSection;
    this.privacyImage = privacyImage;
    this.privacyText = privacyText;
    this.rateImage = rateImage;
    this.rateText = rateText;
    this.shareImage = shareImage;
    this.shareText = shareText;
    this.transcribeText = transcribeText;
    this.upgradeText = upgradeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling this overload produces a detached drawer whose root has no layout params from a
    // parent, so whoever adds getRoot() to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the drawer's own root. With true, inflate
    // would return the parent, and bind would search the parent's tree instead.
    View root = inflater.inflate(R.layout.drawer_layout, parent, false);
    // A true attachToParent with a null parent reaches addView on null, so callers pass true only
    // together with a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow the alphabetical id order below. If both homeText and shareText are absent,
    // homeText is checked first and is the one reported, and nothing after it is searched.
    missingId: {
      id = R.id.diamondImage;
      ImageView diamondImage = ViewBindings.findChildViewById(rootView, id);
      if (diamondImage == null) {
        break missingId;
      }

      id = R.id.feedbackImage;
      ImageView feedbackImage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImage == null) {
        break missingId;
      }

      id = R.id.feedbackText;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.homeImage;
      ImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.homeText;
      TextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.localizationImage;
      ImageView localizationImage = ViewBindings.findChildViewById(rootView, id);
      if (localizationImage == null) {
        break missingId;
      }

      id = R.id.localizationText;
      TextView localizationText = ViewBindings.findChildViewById(rootView, id);
      if (localizationText == null) {
        break missingId;
      }

      id = R.id.membershipText;
      TextView membershipText = ViewBindings.findChildViewById(rootView, id);
      if (membershipText == null) {
        break missingId;
      }

      id = R.id.micImage;
      ImageView micImage = ViewBindings.findChildViewById(rootView, id);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.notificationText;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notificationTextImage;
      ImageView notificationTextImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextImage == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared ConstraintLayout type sets the expected
      // class here. A view with this id but a different class would fail with ClassCastException,
      // not with the missing-view exception.
      id = R.id.premiumSection;
      ConstraintLayout premiumSection = ViewBindings.findChildViewById(rootView, id);
      if (premiumSection == null) {
        break missingId;
      }

      id = R.id.privacyImage;
      ImageView privacyImage = ViewBindings.findChildViewById(rootView, id);
      if (privacyImage == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.rateImage;
      ImageView rateImage = ViewBindings.findChildViewById(rootView, id);
      if (rateImage == null) {
        break missingId;
      }

      id = R.id.rateText;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.transcribeText;
      TextView transcribeText = ViewBindings.findChildViewById(rootView, id);
      if (transcribeText == null) {
        break missingId;
      }

      id = R.id.upgradeText;
      TextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      // All twenty lookups have succeeded at this point, so every @NonNull field of the new
      // binding refers to a real view in this tree.
      return new DrawerLayoutBinding((ConstraintLayout) rootView, diamondImage, feedbackImage,
          feedbackText, homeImage, homeText, localizationImage, localizationText, membershipText,
          micImage, notificationText, notificationTextImage, premiumSection, privacyImage,
          privacyText, rateImage, rateText, shareImage, shareText, transcribeText,
          upgradeText);
    }
    // id holds the resource id of the first lookup that returned null. getResourceName expands it
    // to package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
