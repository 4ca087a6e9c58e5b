/*
 * Connects the views of the fragment_premium layout to typed public fields so callers do not have
 * to look them up one by one. Calls run in a fixed chain: inflate builds the view tree and hands
 * its root to bind, and bind finds every required child by id before passing them all to the
 * private constructor. bind can also be called alone on a tree that was inflated elsewhere. Every
 * field is final and set once, so a binding keeps pointing at the same views for as long as it
 * lives. If any required child is absent, no binding is made and bind throws, naming the first id
 * it could not find.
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

import com.airbnb.lottie.LottieAnimationView;

/**
 * Instances exist only through bind, directly or by way of inflate, because the constructor is
 * private. Each one holds thirty view references, and all of them were checked for null before
 * construction.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(). It is the same object that bind also stores in
   * mainCon.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewPro;

  @NonNull
  public final TextView automaticallyText;

  @NonNull
  public final TextView automaticallyTextMonthly;

  @NonNull
  public final TextView automaticallyTextYearly;

  @NonNull
  public final ImageView close;

  /**
   * A Guideline is held like any other child view: bind requires it to be present and fails if it
   * is missing.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView imageBg;

  /**
   * Never looked up by id. bind casts the root view itself into this field, so mainCon and
   * getRoot() return one and the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainCon;

  @NonNull
  public final ConstraintLayout monthlyContainer;

  @NonNull
  public final TextView monthlyResultText;

  @NonNull
  public final TextView monthlyText;

  @NonNull
  public final TextView premiumTodayTxt;

  @NonNull
  public final TextView proText;

  @NonNull
  public final TextView quickMathText;

  @NonNull
  public final TextView subscribeButton;

  @NonNull
  public final ImageView tickFour;

  @NonNull
  public final ImageView tickOne;

  @NonNull
  public final ImageView tickThree;

  @NonNull
  public final ImageView tickTwo;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final ConstraintLayout weeklyContainer;

  @NonNull
  public final TextView weeklyResultText;

  @NonNull
  public final TextView weeklyText;

  @NonNull
  public final ConstraintLayout yearlyContainer;

  @NonNull
  public final TextView yearlyResultText;

  @NonNull
  public final TextView yearlyText;

  private FragmentPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewPro, @NonNull TextView automaticallyText,
      @NonNull TextView automaticallyTextMonthly, @NonNull TextView automaticallyTextYearly,
      @NonNull ImageView close, @NonNull Guideline guide, @NonNull ImageView imageBg,
      @NonNull ConstraintLayout mainCon, @NonNull ConstraintLayout monthlyContainer,
      @NonNull TextView monthlyResultText, @NonNull TextView monthlyText,
      @NonNull TextView premiumTodayTxt, @NonNull TextView proText,
      @NonNull TextView quickMathText, @NonNull TextView subscribeButton,
      @NonNull ImageView tickFour, @NonNull ImageView tickOne, @NonNull ImageView tickThree,
      @NonNull ImageView tickTwo, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvPayment,
      @NonNull ConstraintLayout weeklyContainer, @NonNull TextView weeklyResultText,
      @NonNull TextView weeklyText, @NonNull ConstraintLayout yearlyContainer,
      @NonNull TextView yearlyResultText, @NonNull TextView yearlyText) {
    this.rootView = rootView;
    this.animationViewPro = animationViewPro;
    this.automaticallyText = automaticallyText;
    this.automaticallyTextMonthly = automaticallyTextMonthly;
    this.automaticallyTextYearly = automaticallyTextYearly;
    this.close = close;
    this.guide = guide;
    this.imageBg = imageBg;
    this.mainCon = mainCon;
    this.monthlyContainer = monthlyContainer;
    this.monthlyResultText = monthlyResultText;
    this.monthlyText = monthlyText;
    this.premiumTodayTxt = premiumTodayTxt;
    this.proText = proText;
    this.quickMathText = quickMathText;
    this.subscribeButton = subscribeButton;
    this.tickFour = tickFour;
    this.tickOne = tickOne;
    this.tickThree = tickThree;
    this.tickTwo = tickTwo;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvPayment = tvPayment;
    this.weeklyContainer = weeklyContainer;
    this.weeklyResultText = weeklyResultText;
    this.weeklyText = weeklyText;
    this.yearlyContainer = yearlyContainer;
    this.yearlyResultText = yearlyResultText;
    this.yearlyText = yearlyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout_* attributes. The caller
    // must set layout params itself if it adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params that fit
    // parent without adding the view yet. When attachToParent is true, parent must not be null,
    // since parent.addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding are separate steps, so a view tree inflated in some other way can be
    // passed straight to bind.
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // Any break leaves this block and skips the return, landing on the throw below, with id still
    // holding the lookup that failed. If close and every view before it are found but guide is
    // not, id ends as R.id.guide and that name is reported.
    missingId: {
      // The lookups run in this fixed order and stop at the first null. When several views are
      // absent, only the earliest one in this sequence is named.
      id = R.id.animation_view_pro;
      LottieAnimationView animationViewPro = ViewBindings.findChildViewById(rootView, id);
      if (animationViewPro == null) {
        break missingId;
      }

      id = R.id.automaticallyText;
      TextView automaticallyText = ViewBindings.findChildViewById(rootView, id);
      if (automaticallyText == null) {
        break missingId;
      }

      id = R.id.automaticallyTextMonthly;
      TextView automaticallyTextMonthly = ViewBindings.findChildViewById(rootView, id);
      if (automaticallyTextMonthly == null) {
        break missingId;
      }

      id = R.id.automaticallyTextYearly;
      TextView automaticallyTextYearly = ViewBindings.findChildViewById(rootView, id);
      if (automaticallyTextYearly == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.imageBg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      // The root itself is the mainCon view, so it is cast rather than searched for among the
      // children, and id is not updated. A root that is not a ConstraintLayout fails here with
      // ClassCastException before any further lookup runs.
      ConstraintLayout mainCon = (ConstraintLayout) rootView;

      id = R.id.monthlyContainer;
      ConstraintLayout monthlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (monthlyContainer == null) {
        break missingId;
      }

      id = R.id.monthly_result_text;
      TextView monthlyResultText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyResultText == null) {
        break missingId;
      }

      id = R.id.monthlyText;
      TextView monthlyText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyText == null) {
        break missingId;
      }

      id = R.id.premiumTodayTxt;
      TextView premiumTodayTxt = ViewBindings.findChildViewById(rootView, id);
      if (premiumTodayTxt == null) {
        break missingId;
      }

      id = R.id.proText;
      TextView proText = ViewBindings.findChildViewById(rootView, id);
      if (proText == null) {
        break missingId;
      }

      id = R.id.quickMathText;
      TextView quickMathText = ViewBindings.findChildViewById(rootView, id);
      if (quickMathText == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      TextView subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.tickFour;
      ImageView tickFour = ViewBindings.findChildViewById(rootView, id);
      if (tickFour == null) {
        break missingId;
      }

      id = R.id.tickOne;
      ImageView tickOne = ViewBindings.findChildViewById(rootView, id);
      if (tickOne == null) {
        break missingId;
      }

      id = R.id.tickThree;
      ImageView tickThree = ViewBindings.findChildViewById(rootView, id);
      if (tickThree == null) {
        break missingId;
      }

      id = R.id.tickTwo;
      ImageView tickTwo = ViewBindings.findChildViewById(rootView, id);
      if (tickTwo == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.weeklyContainer;
      ConstraintLayout weeklyContainer = ViewBindings.findChildViewById(rootView, id);
      if (weeklyContainer == null) {
        break missingId;
      }

      id = R.id.weekly_result_text;
      TextView weeklyResultText = ViewBindings.findChildViewById(rootView, id);
      if (weeklyResultText == null) {
        break missingId;
      }

      id = R.id.weeklyText;
      TextView weeklyText = ViewBindings.findChildViewById(rootView, id);
      if (weeklyText == null) {
        break missingId;
      }

      id = R.id.yearlyContainer;
      ConstraintLayout yearlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (yearlyContainer == null) {
        break missingId;
      }

      id = R.id.yearly_result_text;
      TextView yearlyResultText = ViewBindings.findChildViewById(rootView, id);
      if (yearlyResultText == null) {
        break missingId;
      }

      id = R.id.yearlyText;
      TextView yearlyText = ViewBindings.findChildViewById(rootView, id);
      if (yearlyText == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail once the cast into mainCon has succeeded, so
      // rootView and mainCon refer to the same object.
      return new FragmentPremiumBinding((ConstraintLayout) rootView, animationViewPro,
          automaticallyText, automaticallyTextMonthly, automaticallyTextYearly, close, guide,
          imageBg, mainCon, monthlyContainer, monthlyResultText, monthlyText, premiumTodayTxt,
          proText, quickMathText, subscribeButton, tickFour, tickOne, tickThree, tickTwo, tv1, tv2,
          tv3, tvPayment, weeklyContainer, weeklyResultText, weeklyText, yearlyContainer,
          yearlyResultText, yearlyText);
    }
    // getResourceName gives the package-qualified name. For example, a missing tick image is
    // reported as "Missing required view with ID: ai.meldevio:id/tickOne".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
