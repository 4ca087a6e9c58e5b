package ai.meldevio.databinding;

import ai.meldevio.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Abstract data-binding class for native_frame_layout. Instances come from inflateInternal or
 * bind, not from this constructor directly.
 */
public abstract class NativeFrameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout nativeAdFrame;

  @NonNull
  public final ConstraintLayout nativeAdId;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerLarge;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerSmall;

  protected NativeFrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout nativeAdFrame, ConstraintLayout nativeAdId, ShimmerFrameLayout shimmerContainerLarge,
      ShimmerFrameLayout shimmerContainerSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdFrame = nativeAdFrame;
    this.nativeAdId = nativeAdId;
    this.shimmerContainerLarge = shimmerContainerLarge;
    this.shimmerContainerSmall = shimmerContainerSmall;
  }

  @NonNull
  public static NativeFrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the other bindings here, attachToRoot goes straight through to data-binding inflation
    // with no manual addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated overloads fill in the default binding component; the deprecated ones take
   * it explicitly.
   */
  @NonNull
  public static NativeFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NativeFrameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NativeFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NativeFrameLayoutBinding>inflateInternal(inflater, R.layout.native_frame_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NativeFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NativeFrameLayoutBinding>inflateInternal(inflater, R.layout.native_frame_layout, null, false, component);
  }

  @Deprecated
  public static NativeFrameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on native_frame_layout, so the view passed in must come from that layout
    // for this cast to hold.
    return (NativeFrameLayoutBinding)bind(component, view, R.layout.native_frame_layout);
  }
}
