/*
 * Connects the views of the fragment_result_detail_view layout to typed public fields. inflate
 * builds the tree and hands its root to bind, which finds each required child by id, fails on the
 * first one that is missing, and then calls the private constructor. The ad_layout child is not
 * kept as a raw view: it is passed on to NativeFrameLayoutBinding.bind, and that nested binding is
 * what the adLayout field holds. The root doubles as mainConRV, so getRoot() and mainConRV return
 * the same layout.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;
import ai.meldevio.utils.AnswerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Final and built only by bind. Each of the thirteen public fields is assigned once and is never
 * null after construction.
 */
public final class FragmentResultDetailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a view. Callers reach the ad container's children through
   * this field's own fields.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final ImageView backPressButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final ImageView ivSmallSafe;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout mainConRV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView speakButton;

  @NonNull
  public final AnswerView textViewDetail;

  @NonNull
  public final TextView titleTextView;

  private FragmentResultDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull ImageView backPressButton,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView copyButton,
      @NonNull ImageView ivSmallSafe, @NonNull ConstraintLayout mainConRV,
      @NonNull ProgressBar progressBar, @NonNull TextView questionTextView,
      @NonNull MaterialButton saveButton, @NonNull ImageView shareButton,
      @NonNull ImageView speakButton, @NonNull AnswerView textViewDetail,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.backPressButton = backPressButton;
    this.constraintLayout = constraintLayout;
    this.copyButton = copyButton;
    this.ivSmallSafe = ivSmallSafe;
    this.mainConRV = mainConRV;
    this.progressBar = progressBar;
    this.questionTextView = questionTextView;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.speakButton = speakButton;
    this.textViewDetail = textViewDetail;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * without checking it. With false, the returned root is left detached for the caller to add.
   */
  @NonNull
  public static FragmentResultDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent, while telling the inflater not to attach, still lets it compute layout
    // params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_result_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultDetailViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Runs only after ad_layout was found, so the nested bind always receives a non-null view.
      // Any exception it throws propagates out of this method unchanged.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.backPressButton;
      ImageView backPressButton = ViewBindings.findChildViewById(rootView, id);
      if (backPressButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.copyButton;
      ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.ivSmallSafe;
      ImageView ivSmallSafe = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallSafe == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and the missing-id
      // path below is never reached.
      ConstraintLayout mainConRV = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.speakButton;
      ImageView speakButton = ViewBindings.findChildViewById(rootView, id);
      if (speakButton == null) {
        break missingId;
      }

      id = R.id.textViewDetail;
      AnswerView textViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetail == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentResultDetailViewBinding((ConstraintLayout) rootView, binding_adLayout,
          backPressButton, constraintLayout, copyButton, ivSmallSafe, mainConRV, progressBar,
          questionTextView, saveButton, shareButton, speakButton, textViewDetail, titleTextView);
    }
    // For example, a missing save button reports "Missing required view with ID:
    // ai.meldevio:id/saveButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
