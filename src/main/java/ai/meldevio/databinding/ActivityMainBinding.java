/*
 * Turns the inflated activity_main hierarchy into one object holding typed references to its
 * views. inflate always inflates detached, attaches the result itself when asked, and hands the
 * root to bind. bind looks up each required ID beneath the root in a fixed order and binds the
 * nested drawer include through DrawerLayoutBinding. Only then does it call the private
 * constructor. Because the constructor is reachable only from bind, a returned instance never
 * carries a missing view: a failure surfaces as an exception instead of a half-filled binding.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;
import ai.meldevio.curve_bottom_nav.CurvedBottomNavigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;

/**
 * Typed references for R.layout.activity_main: the drawer root, the banner slot, the curved bar
 * with its four labels, and the drawer contents as a nested binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as drawerLayout: bind passes the cast root for both, so the two fields are
   * interchangeable.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final CurvedBottomNavigation bottomNavigation;

  @NonNull
  public final ConstraintLayout clBannerAd;

  @NonNull
  public final ConstraintLayout conAdsLayout;

  @NonNull
  public final ConstraintLayout constraintBottomText;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * The drawer_layout include inside navigationView.
   */
  @NonNull
  public final DrawerLayoutBinding navigation;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView textViewChat;

  @NonNull
  public final TextView textViewHome;

  @NonNull
  public final TextView textViewScan;

  @NonNull
  public final TextView textViewSetting;

  @NonNull
  public final ShimmerFrameLayout topShimmerView;

  /**
   * Plain field assignment with no checks; the non-null guarantee comes entirely from bind having
   * resolved every argument first.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout bannerAd,
      @NonNull CurvedBottomNavigation bottomNavigation, @NonNull ConstraintLayout clBannerAd,
      @NonNull ConstraintLayout conAdsLayout, @NonNull ConstraintLayout constraintBottomText,
      @NonNull DrawerLayout drawerLayout, @NonNull DrawerLayoutBinding navigation,
      @NonNull NavigationView navigationView, @NonNull TextView textViewChat,
      @NonNull TextView textViewHome, @NonNull TextView textViewScan,
      @NonNull TextView textViewSetting, @NonNull ShimmerFrameLayout topShimmerView) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.bottomNavigation = bottomNavigation;
    this.clBannerAd = clBannerAd;
    this.conAdsLayout = conAdsLayout;
    this.constraintBottomText = constraintBottomText;
    this.drawerLayout = drawerLayout;
    this.navigation = navigation;
    this.navigationView = navigationView;
    this.textViewChat = textViewChat;
    this.textViewHome = textViewHome;
    this.textViewScan = textViewScan;
    this.textViewSetting = textViewSetting;
    this.topShimmerView = topShimmerView;
  }

  /**
   * Satisfies ViewBinding so generic code can take the outermost view without knowing its concrete
   * type; it is the DrawerLayout that was passed to bind.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no LayoutParams from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets LayoutParams. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching here rather than through inflate's third argument keeps root pointing at the
    // inflated layout's own root, which is what bind expects; inflate with attachment set to true
    // would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call while id still
    // names the view that was not found; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.bannerAd;
      // The target type is inferred from the assignment, so a view that exists under this ID but
      // is not a FrameLayout fails with ClassCastException rather than returning null.
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      CurvedBottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.clBannerAd;
      ConstraintLayout clBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (clBannerAd == null) {
        break missingId;
      }

      id = R.id.conAdsLayout;
      ConstraintLayout conAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (conAdsLayout == null) {
        break missingId;
      }

      id = R.id.constraintBottomText;
      ConstraintLayout constraintBottomText = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottomText == null) {
        break missingId;
      }

      // The root itself; findChildViewById searches only beneath it.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigation;
      View navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything thrown while binding the drawer contents
      // surfaces before navigationView, the bottom-bar labels or the shimmer view are checked.
      DrawerLayoutBinding binding_navigation = DrawerLayoutBinding.bind(navigation);

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.textViewChat;
      TextView textViewChat = ViewBindings.findChildViewById(rootView, id);
      if (textViewChat == null) {
        break missingId;
      }

      id = R.id.textViewHome;
      TextView textViewHome = ViewBindings.findChildViewById(rootView, id);
      if (textViewHome == null) {
        break missingId;
      }

      id = R.id.textViewScan;
      TextView textViewScan = ViewBindings.findChildViewById(rootView, id);
      if (textViewScan == null) {
        break missingId;
      }

      id = R.id.textViewSetting;
      TextView textViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetting == null) {
        break missingId;
      }

      id = R.id.topShimmerView;
      ShimmerFrameLayout topShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (topShimmerView == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; if the layout's root were not a
      // DrawerLayout, the earlier cast would already have thrown.
      return new ActivityMainBinding((DrawerLayout) rootView, bannerAd, bottomNavigation,
          clBannerAd, conAdsLayout, constraintBottomText, drawerLayout, binding_navigation,
          navigationView, textViewChat, textViewHome, textViewScan, textViewSetting,
          topShimmerView);
    }
    // getResourceName gives the fully qualified name, for example package:id/textViewScan, so the
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
