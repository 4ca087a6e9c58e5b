package ai.meldevio.databinding;

import ai.meldevio.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding class for bottom_navigation_item. Instances come from ViewDataBinding's inflate and
 * bind paths, not from the constructor directly.
 */
public abstract class BottomNavigationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeTxt;

  @NonNull
  public final LinearLayout fabView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView iconIv;

  /**
   * _bindingComponent and _localFieldCount go to ViewDataBinding unchanged.
   */
  protected BottomNavigationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeTxt, LinearLayout fabView, FrameLayout fl, ImageView iconIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeTxt = badgeTxt;
    this.fabView = fabView;
    this.fl = fl;
    this.iconIv = iconIv;
  }

  /**
   * Uses whatever component DataBindingUtil holds as its default, so a default component set
   * elsewhere affects every binding created this way.
   */
  public static BottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view bindings in this package, attachToRoot is passed straight to the inflation
    // instead of being applied by hand afterwards.
    return ViewDataBinding.<BottomNavigationItemBinding>inflateInternal(inflater, R.layout.bottom_navigation_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomNavigationItemBinding>inflateInternal(inflater, R.layout.bottom_navigation_item, null, false, component);
  }

  public static BottomNavigationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomNavigationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id choosing this binding type. It assumes the view was
    // inflated from bottom_navigation_item.
    return (BottomNavigationItemBinding)bind(component, view, R.layout.bottom_navigation_item);
  }
}
