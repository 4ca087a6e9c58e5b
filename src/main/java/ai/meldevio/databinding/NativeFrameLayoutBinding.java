/*
 * Gives typed access to the native_frame_layout layout: a FrameLayout and two ShimmerFrameLayout
 * containers under a root ConstraintLayout, which is exposed both as nativeAdId and through
 * getRoot. FragmentVoiceSolutionResultBinding.bind calls bind directly on its ad_layout child, and
 * the inflate overloads here call it too. bind finds the three children by id and throws a
 * NullPointerException naming the first one absent, so a returned binding has every field set.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for native_frame_layout. Instances come from inflate or bind. The root is nativeAdId,
 * whose id an include's id replaces.
 */
public final class NativeFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout nativeAdFrame;

  @NonNull
  public final ConstraintLayout nativeAdId;

  /**
   * One of two shimmer containers of the same class, told apart only by id. bind checks the large
   * one before the small one.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainerLarge;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerSmall;

  /**
   * Only bind calls this, passing the cast root both as rootView and as nativeAdId.
   */
  private NativeFrameLayoutBinding(@NonNull ConstraintLayout rootView,
      FrameLayout nativeAdFrame, ConstraintLayout nativeAdId, ShimmerFrameLayout shimmerContainerLarge,
      ShimmerFrameLayout shimmerContainerSmall) {
    this.rootView = rootView;
    this.nativeAdFrame = nativeAdFrame;
    this.nativeAdId = nativeAdId;
    this.shimmerContainerLarge = shimmerContainerLarge;
    this.shimmerContainerSmall = shimmerContainerSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeFrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only sets LayoutParams. If attachToRoot is true, root must be non-null.
    View view = inflater.inflate(R.layout.native_frame_layout, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static NativeFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeFrameLayoutBinding bind(@NonNull View view) {
    int id;
    // Each failed lookup breaks out of this block to the throw below. The return inside is reached
    // only when all three children exist.
    missingId: {
      id = R.id.nativeAdFrame;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(view, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      // The root itself, whatever id the include gave it.
      ConstraintLayout nativeAdId = (ConstraintLayout) view;

      // If nativeAdFrame was found but this view is not, id holds R.id.shimmerContainerLarge at
      // the break, and the message names it.
      id = R.id.shimmerContainerLarge;
      ShimmerFrameLayout shimmerContainerLarge = ViewBindings.findChildViewById(view, id);
      if (shimmerContainerLarge == null) {
        break missingId;
      }

      id = R.id.shimmerContainerSmall;
      ShimmerFrameLayout shimmerContainerSmall = ViewBindings.findChildViewById(view, id);
      if (shimmerContainerSmall == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a ConstraintLayout.
      return new NativeFrameLayoutBinding((ConstraintLayout) view, nativeAdFrame, nativeAdId,
          shimmerContainerLarge, shimmerContainerSmall);
    }
    // When bind is called from FragmentVoiceSolutionResultBinding.bind, this exception propagates
    // out of that method before its own missing-id handling runs.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
