/*
 * Maps the dialog_premium_view layout onto nine typed child fields plus its root. The inflate
 * overloads create the tree and pass the root to bind, which resolves each child by ID in a fixed
 * order and then calls the private constructor. Two children are ConstraintLayout containers that
 * group the premium and watch-ad choices, and a Guideline is bound as well, so layout positioning
 * relative to guideCenter is reachable from code.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPremiumViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested container found by ID, distinct from the root even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout conPremium;

  @NonNull
  public final ConstraintLayout conWatchAd;

  /**
   * A Guideline is not drawn but is still a view with an ID, so it is looked up and checked like
   * the others.
   */
  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final ImageView premium;

  @NonNull
  public final TextView textViewHeading;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvWatchAd;

  @NonNull
  public final View viewBgHeading;

  @NonNull
  public final ImageView watchAd;

  private DialogPremiumViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conPremium, @NonNull ConstraintLayout conWatchAd,
      @NonNull Guideline guideCenter, @NonNull ImageView premium, @NonNull TextView textViewHeading,
      @NonNull TextView tvPremium, @NonNull TextView tvWatchAd, @NonNull View viewBgHeading,
      @NonNull ImageView watchAd) {
    this.rootView = rootView;
    this.conPremium = conPremium;
    this.conWatchAd = conWatchAd;
    this.guideCenter = guideCenter;
    this.premium = premium;
    this.textViewHeading = textViewHeading;
    this.tvPremium = tvPremium;
    this.tvWatchAd = tvWatchAd;
    this.viewBgHeading = viewBgHeading;
    this.watchAd = watchAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root. attachToParent then decides whether
    // addView is called, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_premium_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in field order, so when several views are absent only the first in that order is
    // reported. For example, if both premium and watchAd are missing, the error names premium.
    missingId: {
      id = R.id.conPremium;
      ConstraintLayout conPremium = ViewBindings.findChildViewById(rootView, id);
      if (conPremium == null) {
        break missingId;
      }

      id = R.id.conWatchAd;
      ConstraintLayout conWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (conWatchAd == null) {
        break missingId;
      }

      id = R.id.guideCenter;
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.textViewHeading;
      TextView textViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeading == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvWatchAd;
      TextView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAd == null) {
        break missingId;
      }

      id = R.id.viewBgHeading;
      View viewBgHeading = ViewBindings.findChildViewById(rootView, id);
      if (viewBgHeading == null) {
        break missingId;
      }

      id = R.id.watchAd;
      ImageView watchAd = ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      // All nine children have been found by this point. The root itself is cast to
      // ConstraintLayout and fails with ClassCastException if the layout's top element is another
      // type.
      return new DialogPremiumViewBinding((ConstraintLayout) rootView, conPremium, conWatchAd,
          guideCenter, premium, textViewHeading, tvPremium, tvWatchAd, viewBgHeading, watchAd);
    }
    // For example, "ai.meldevio:id/guideCenter" if the guideline is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
