/*
 * Connects the views of the fragment_result_view layout to typed public fields. Calls run in one
 * direction: inflate builds the view tree, bind finds and null-checks each required child by id in
 * a fixed order, and only then does the private constructor store them. ad_layout is turned into a
 * NativeFrameLayoutBinding before it is stored, and the root view itself becomes mainCon. The
 * first absent child stops the process with a NullPointerException that names its resource, so a
 * binding either has every view or does not exist. All fields are final, so one binding stays tied
 * to the tree it was built from.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;
import ai.meldevio.utils.AnswerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import eightbitlab.com.blurview.BlurView;

/**
 * Has no public constructor; bind is the single place where instances are created. It holds
 * seventeen public view or binding references.
 */
public final class FragmentResultViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this one holds the nested binding made from the ad_layout child, not
   * that child view itself.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final TextView answerTitleTextView;

  @NonNull
  public final ImageView backPressButton;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout constraintWeb;

  @NonNull
  public final ConstraintLayout constraintWebNew;

  @NonNull
  public final MaterialButton evaluateButton;

  @NonNull
  public final ImageView imageViewADown;

  @NonNull
  public final LottieAnimationView lockIcon;

  /**
   * Equal to the root view, since bind casts the root into this field instead of searching for it
   * by id.
   */
  @NonNull
  public final ConstraintLayout mainCon;

  @NonNull
  public final ImageFilterView questionImageView;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final AnswerView textViewDetail;

  @NonNull
  public final AnswerView textViewDetailNew;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvStepByStep;

  private FragmentResultViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull TextView answerTitleTextView,
      @NonNull ImageView backPressButton, @NonNull BlurView blurView,
      @NonNull ConstraintLayout constraintWeb, @NonNull ConstraintLayout constraintWebNew,
      @NonNull MaterialButton evaluateButton, @NonNull ImageView imageViewADown,
      @NonNull LottieAnimationView lockIcon, @NonNull ConstraintLayout mainCon,
      @NonNull ImageFilterView questionImageView, @NonNull TextView questionTextView,
      @NonNull ImageView shareButton, @NonNull AnswerView textViewDetail,
      @NonNull AnswerView textViewDetailNew, @NonNull TextView titleTextView,
      @NonNull TextView tvStepByStep) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.answerTitleTextView = answerTitleTextView;
    this.backPressButton = backPressButton;
    this.blurView = blurView;
    this.constraintWeb = constraintWeb;
    this.constraintWebNew = constraintWebNew;
    this.evaluateButton = evaluateButton;
    this.imageViewADown = imageViewADown;
    this.lockIcon = lockIcon;
    this.mainCon = mainCon;
    this.questionImageView = questionImageView;
    this.questionTextView = questionTextView;
    this.shareButton = shareButton;
    this.textViewDetail = textViewDetail;
    this.textViewDetailNew = textViewDetailNew;
    this.titleTextView = titleTextView;
    this.tvStepByStep = tvStepByStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_* attributes are dropped during inflation, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below rather than to the inflater, so the view is already laid
    // out for parent when bind runs. attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.fragment_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If both lockIcon and tvStepByStep
      // are missing, only lockIcon is named because it is checked first.
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Done straight after the null check, so the nested bind only ever sees a view that was
      // found. If it throws, that exception reaches the caller in place of the one below.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.answerTitleTextView;
      TextView answerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTitleTextView == null) {
        break missingId;
      }

      id = R.id.backPressButton;
      ImageView backPressButton = ViewBindings.findChildViewById(rootView, id);
      if (backPressButton == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.constraintWeb;
      ConstraintLayout constraintWeb = ViewBindings.findChildViewById(rootView, id);
      if (constraintWeb == null) {
        break missingId;
      }

      id = R.id.constraintWebNew;
      ConstraintLayout constraintWebNew = ViewBindings.findChildViewById(rootView, id);
      if (constraintWebNew == null) {
        break missingId;
      }

      id = R.id.evaluateButton;
      MaterialButton evaluateButton = ViewBindings.findChildViewById(rootView, id);
      if (evaluateButton == null) {
        break missingId;
      }

      id = R.id.imageViewADown;
      ImageView imageViewADown = ViewBindings.findChildViewById(rootView, id);
      if (imageViewADown == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      LottieAnimationView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is taken as mainCon directly. A failed cast raises
      // ClassCastException rather than the missing-view error.
      ConstraintLayout mainCon = (ConstraintLayout) rootView;

      id = R.id.questionImageView;
      ImageFilterView questionImageView = ViewBindings.findChildViewById(rootView, id);
      if (questionImageView == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.textViewDetail;
      AnswerView textViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetail == null) {
        break missingId;
      }

      id = R.id.textViewDetailNew;
      AnswerView textViewDetailNew = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetailNew == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvStepByStep;
      TextView tvStepByStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStepByStep == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, which is what lets the
      // constructor's @NonNull parameters and the public fields be trusted.
      return new FragmentResultViewBinding((ConstraintLayout) rootView, binding_adLayout,
          answerTitleTextView, backPressButton, blurView, constraintWeb, constraintWebNew,
          evaluateButton, imageViewADown, lockIcon, mainCon, questionImageView, questionTextView,
          shareButton, textViewDetail, textViewDetailNew, titleTextView, tvStepByStep);
    }
    // getResourceName gives the package-qualified name. For example, a missing lock animation
    // yields "Missing required view with ID: ai.meldevio:id/lockIcon".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, and id names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
