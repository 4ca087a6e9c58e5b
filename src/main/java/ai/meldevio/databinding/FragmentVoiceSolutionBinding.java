/*
 * Binds the fragment_voice_solution layout, giving callers typed, non-null fields for its
 * controls, labels, timer and waveform view. inflate builds the tree and passes the root to bind,
 * and bind resolves each required id in a fixed order. A null lookup ends the search and leads to
 * a NullPointerException naming that id. The view under ad_layout is wrapped first in a
 * NativeFrameLayoutBinding and stored as adLayout. All other children are stored as views of the
 * class the layout declares.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;
import ai.meldevio.utils.WaveView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentVoiceSolutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view under R.id.ad_layout, so callers reach the ad views through
   * it rather than through a View.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final ImageView backPressButton;

  @NonNull
  public final ImageButton discardRecButton;

  @NonNull
  public final TextView discardText;

  /**
   * A Guideline is a ConstraintLayout helper, yet bind still requires it like any visible child.
   * Removing it from the layout would make bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final TextView playPauseText;

  /**
   * Typed as the app's WaveView class, so the view under recorderWaveformView must be that class,
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WaveView recorderWaveformView;

  @NonNull
  public final ImageButton saveButton;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final ImageView shareButton;

  /**
   * Declared as AppCompatTextView rather than TextView, so the layout must supply that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView timerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvContRemain;

  @NonNull
  public final TextView voiceRecordingText;

  /**
   * Private and check-free: it trusts bind to pass only views that have already passed their null
   * checks.
   */
  private FragmentVoiceSolutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull ImageView backPressButton,
      @NonNull ImageButton discardRecButton, @NonNull TextView discardText,
      @NonNull Guideline guideline2, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ImageButton playButton, @NonNull TextView playPauseText,
      @NonNull WaveView recorderWaveformView, @NonNull ImageButton saveButton,
      @NonNull TextView saveText, @NonNull ScrollView scroll, @NonNull ImageView shareButton,
      @NonNull AppCompatTextView timerView, @NonNull TextView titleTextView,
      @NonNull TextView tvContRemain, @NonNull TextView voiceRecordingText) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.backPressButton = backPressButton;
    this.discardRecButton = discardRecButton;
    this.discardText = discardText;
    this.guideline2 = guideline2;
    this.lottieAnimationView = lottieAnimationView;
    this.playButton = playButton;
    this.playPauseText = playPauseText;
    this.recorderWaveformView = recorderWaveformView;
    this.saveButton = saveButton;
    this.saveText = saveText;
    this.scroll = scroll;
    this.shareButton = shareButton;
    this.timerView = timerView;
    this.titleTextView = titleTextView;
    this.tvContRemain = tvContRemain;
    this.voiceRecordingText = voiceRecordingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received as its root, as ViewBinding requires.
    return rootView;
  }

  @NonNull
  public static FragmentVoiceSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against a container, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the layout's root. With
    // true it would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_voice_solution, parent, false);
    // Attaching is done by hand after inflation, so parent must not be null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceSolutionBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      // ad_layout is checked first. For example, if both ad_layout and timerView were absent, the
      // message would name ad_layout, because the search stops there.
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The nested binding is made as soon as its view is found. It is discarded if any later
      // lookup fails, since no instance is then built.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.backPressButton;
      ImageView backPressButton = ViewBindings.findChildViewById(rootView, id);
      if (backPressButton == null) {
        break missingId;
      }

      id = R.id.discardRecButton;
      ImageButton discardRecButton = ViewBindings.findChildViewById(rootView, id);
      if (discardRecButton == null) {
        break missingId;
      }

      id = R.id.discardText;
      TextView discardText = ViewBindings.findChildViewById(rootView, id);
      if (discardText == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // findChildViewById searches below rootView and returns null when no descendant has the id,
      // which sends control to the early exit with id still set to guideline2.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playPauseText;
      TextView playPauseText = ViewBindings.findChildViewById(rootView, id);
      if (playPauseText == null) {
        break missingId;
      }

      id = R.id.recorderWaveformView;
      // Same lookup as the others, but the expected class is the app's own WaveView, so a plain
      // View with this id would fail here with a cast error, not a null.
      WaveView recorderWaveformView = ViewBindings.findChildViewById(rootView, id);
      if (recorderWaveformView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ImageButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveText;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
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

      id = R.id.timerView;
      AppCompatTextView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvContRemain;
      TextView tvContRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvContRemain == null) {
        break missingId;
      }

      id = R.id.voiceRecordingText;
      TextView voiceRecordingText = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordingText == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. rootView is cast to ConstraintLayout for
      // the private root, so a root of another class throws ClassCastException at this point.
      return new FragmentVoiceSolutionBinding((ConstraintLayout) rootView, binding_adLayout,
          backPressButton, discardRecButton, discardText, guideline2, lottieAnimationView,
          playButton, playPauseText, recorderWaveformView, saveButton, saveText, scroll, shareButton,
          timerView, titleTextView, tvContRemain, voiceRecordingText);
    }
    // Turns the int left in id into its resource name. getResourceName throws
    // Resources.NotFoundException for an id that these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException from bind itself, rather than as a null
    // field that breaks later when it is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
