/*
 * Gives typed access to the views of the fragment_voice_solution_result layout. Each inflate
 * overload inflates the layout and passes its root to bind, and a caller can also pass an already
 * inflated root to bind directly. bind looks up each required child by id, wraps the ad_layout
 * child in a NativeFrameLayoutBinding, and builds the instance through the private constructor. A
 * missing child stops the lookups and raises a NullPointerException naming that id, so a returned
 * binding has every field set.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;
import ai.meldevio.utils.AnswerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentVoiceSolutionResultBinding implements ViewBinding {
  /**
   * The root view of the inflated layout. It stays private and is reached only through getRoot,
   * which ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built by NativeFrameLayoutBinding.bind on the view found under ad_layout, so
   * that view's own children are checked as well.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final TextView answerTitleTextView;

  @NonNull
  public final AnswerView answerView;

  @NonNull
  public final ImageView backPressButton;

  @NonNull
  public final ConstraintLayout constraintWeb;

  @NonNull
  public final ImageView copyButton;

  /**
   * Declared as a ConstraintLayout, so bind needs the view under this id to be a ConstraintLayout
   * or a subclass.
   */
  @NonNull
  public final ConstraintLayout questionImageView;

  @NonNull
  public final TextView questionTextView;

  /**
   * The same AnswerView class as answerView; bind tells the two apart only by id.
   */
  @NonNull
  public final AnswerView questionView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView speakButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument reaches
   * here as null.
   */
  private FragmentVoiceSolutionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull TextView answerTitleTextView,
      @NonNull AnswerView answerView, @NonNull ImageView backPressButton,
      @NonNull ConstraintLayout constraintWeb, @NonNull ImageView copyButton,
      @NonNull ConstraintLayout questionImageView, @NonNull TextView questionTextView,
      @NonNull AnswerView questionView, @NonNull MaterialButton saveButton,
      @NonNull ScrollView scroll, @NonNull ImageView shareButton, @NonNull ImageView speakButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.answerTitleTextView = answerTitleTextView;
    this.answerView = answerView;
    this.backPressButton = backPressButton;
    this.constraintWeb = constraintWeb;
    this.copyButton = copyButton;
    this.questionImageView = questionImageView;
    this.questionTextView = questionTextView;
    this.questionView = questionView;
    this.saveButton = saveButton;
    this.scroll = scroll;
    this.shareButton = shareButton;
    this.speakButton = speakButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to turn the root's layout attributes into
   * LayoutParams, and nothing is attached.
   */
  @NonNull
  public static FragmentVoiceSolutionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceSolutionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutParams can be built from the root's layout attributes, and
    // attaching happens separately below. attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_voice_solution_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceSolutionResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block to the single throw below. Only the path
    // where all lookups succeed reaches the return inside.
    missingId: {
      // id is reassigned before each lookup, so at a break it holds the id that was not found. For
      // example, if ad_layout and answerTitleTextView are found but answerView is not, id is
      // R.id.answerView and the message ends in its package:id/answerView name.
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if the ad layout lacks one of its
      // children, before any of the remaining lookups here run.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.answerTitleTextView;
      // findChildViewById searches below the root, not the root itself. Its generic result is cast
      // to the variable's type, so a view of another class under this id fails with
      // ClassCastException.
      TextView answerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTitleTextView == null) {
        break missingId;
      }

      id = R.id.answerView;
      AnswerView answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.backPressButton;
      ImageView backPressButton = ViewBindings.findChildViewById(rootView, id);
      if (backPressButton == null) {
        break missingId;
      }

      id = R.id.constraintWeb;
      ConstraintLayout constraintWeb = ViewBindings.findChildViewById(rootView, id);
      if (constraintWeb == null) {
        break missingId;
      }

      id = R.id.copyButton;
      ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.questionImageView;
      ConstraintLayout questionImageView = ViewBindings.findChildViewById(rootView, id);
      if (questionImageView == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.questionView;
      AnswerView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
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

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class throws ClassCastException
      // even when all children are present.
      return new FragmentVoiceSolutionResultBinding((ConstraintLayout) rootView, binding_adLayout,
          answerTitleTextView, answerView, backPressButton, constraintWeb, copyButton,
          questionImageView, questionTextView, questionView, saveButton, scroll, shareButton,
          speakButton, titleTextView);
    }
    // Reached only by a break. getResourceName turns the numeric id into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
