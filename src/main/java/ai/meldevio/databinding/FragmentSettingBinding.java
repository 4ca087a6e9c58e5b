/*
 * Holds typed references to the views of the fragment_setting layout so callers can use them
 * without doing their own lookups. The two inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required child by id in a fixed order and builds an instance only
 * when every one is present. If any lookup comes back null, bind throws a NullPointerException
 * that names the first missing id. All fields are final and set once in the private constructor,
 * so an instance stays tied to the one view tree whose root it holds.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Instances come only from bind, because the constructor is private, so every instance has already
 * passed the null checks there.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, which getRoot hands back. bind casts it to ConstraintLayout, so the
   * layout's top-level view must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewPro;

  @NonNull
  public final ConstraintLayout conCancelSub;

  @NonNull
  public final ConstraintLayout conClearHistory;

  @NonNull
  public final ConstraintLayout conFeedBack;

  @NonNull
  public final ConstraintLayout conHCH;

  @NonNull
  public final ConstraintLayout conHistory;

  @NonNull
  public final ConstraintLayout conLocal;

  @NonNull
  public final ConstraintLayout conMANDL;

  @NonNull
  public final ConstraintLayout conMood;

  @NonNull
  public final ConstraintLayout conMoodsBottom;

  @NonNull
  public final ConstraintLayout conPSF;

  @NonNull
  public final ConstraintLayout conPrivacyP;

  @NonNull
  public final ConstraintLayout conSettingTop;

  @NonNull
  public final ConstraintLayout conShare;

  @NonNull
  public final ImageView imgCancelS;

  @NonNull
  public final ImageView imgFeedBack;

  @NonNull
  public final ImageView imgP;

  @NonNull
  public final ImageView imgPp;

  @NonNull
  public final ImageView imgRateUs;

  @NonNull
  public final ImageView imgS;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgVersion;

  /**
   * Not found by id like the other fields. bind assigns the root itself here, so mainCon and
   * getRoot() are the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout mainCon;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwitchCompat switchDark;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvExOffer;

  @NonNull
  public final TextView tvExOfferBlue;

  @NonNull
  public final TextView tvExOfferDet;

  /**
   * Only stores the views that bind has already resolved and does no checks of its own, so
   * non-null arguments depend on the caller.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewPro, @NonNull ConstraintLayout conCancelSub,
      @NonNull ConstraintLayout conClearHistory, @NonNull ConstraintLayout conFeedBack,
      @NonNull ConstraintLayout conHCH, @NonNull ConstraintLayout conHistory,
      @NonNull ConstraintLayout conLocal, @NonNull ConstraintLayout conMANDL,
      @NonNull ConstraintLayout conMood, @NonNull ConstraintLayout conMoodsBottom,
      @NonNull ConstraintLayout conPSF, @NonNull ConstraintLayout conPrivacyP,
      @NonNull ConstraintLayout conSettingTop, @NonNull ConstraintLayout conShare,
      @NonNull ImageView imgCancelS, @NonNull ImageView imgFeedBack, @NonNull ImageView imgP,
      @NonNull ImageView imgPp, @NonNull ImageView imgRateUs, @NonNull ImageView imgS,
      @NonNull ImageView imgShare, @NonNull ImageView imgVersion, @NonNull ConstraintLayout mainCon,
      @NonNull ScrollView scroll, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwitchCompat switchDark, @NonNull TextView titleTextView,
      @NonNull TextView tvExOffer, @NonNull TextView tvExOfferBlue, @NonNull TextView tvExOfferDet) {
    this.rootView = rootView;
    this.animationViewPro = animationViewPro;
    this.conCancelSub = conCancelSub;
    this.conClearHistory = conClearHistory;
    this.conFeedBack = conFeedBack;
    this.conHCH = conHCH;
    this.conHistory = conHistory;
    this.conLocal = conLocal;
    this.conMANDL = conMANDL;
    this.conMood = conMood;
    this.conMoodsBottom = conMoodsBottom;
    this.conPSF = conPSF;
    this.conPrivacyP = conPrivacyP;
    this.conSettingTop = conSettingTop;
    this.conShare = conShare;
    this.imgCancelS = imgCancelS;
    this.imgFeedBack = imgFeedBack;
    this.imgP = imgP;
    this.imgPp = imgPp;
    this.imgRateUs = imgRateUs;
    this.imgS = imgS;
    this.imgShare = imgShare;
    this.imgVersion = imgVersion;
    this.mainCon = mainCon;
    this.scroll = scroll;
    this.shimmerLayout = shimmerLayout;
    this.switchDark = switchDark;
    this.titleTextView = titleTextView;
    this.tvExOffer = tvExOffer;
    this.tvExOfferBlue = tvExOfferBlue;
    this.tvExOfferDet = tvExOfferDet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object that bind received as rootView, typed as ConstraintLayout to satisfy
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to resolve the root's layout parameters
    // against, and the returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build layout
    // parameters that fit parent. It still returns the layout's own root rather than parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required child missing from the inflated tree makes bind throw here instead of returning
    // a partial binding.
    return bind(root);
  }

  /**
   * Works on any tree of this layout, whether inflated by inflate or obtained elsewhere. The root
   * must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order. For example, if both conHCH and imgS were absent, the
      // search would stop at conHCH, and the error would name that id, not imgS.
      id = R.id.animation_view_pro;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. If a view with the id exists but is of another class, this typed assignment fails
      // with ClassCastException instead of taking the null path.
      LottieAnimationView animationViewPro = ViewBindings.findChildViewById(rootView, id);
      if (animationViewPro == null) {
        break missingId;
      }

      id = R.id.conCancelSub;
      ConstraintLayout conCancelSub = ViewBindings.findChildViewById(rootView, id);
      if (conCancelSub == null) {
        break missingId;
      }

      id = R.id.conClearHistory;
      ConstraintLayout conClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (conClearHistory == null) {
        break missingId;
      }

      id = R.id.conFeedBack;
      ConstraintLayout conFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (conFeedBack == null) {
        break missingId;
      }

      id = R.id.conHCH;
      ConstraintLayout conHCH = ViewBindings.findChildViewById(rootView, id);
      if (conHCH == null) {
        break missingId;
      }

      id = R.id.conHistory;
      ConstraintLayout conHistory = ViewBindings.findChildViewById(rootView, id);
      if (conHistory == null) {
        break missingId;
      }

      id = R.id.conLocal;
      ConstraintLayout conLocal = ViewBindings.findChildViewById(rootView, id);
      if (conLocal == null) {
        break missingId;
      }

      id = R.id.conMANDL;
      ConstraintLayout conMANDL = ViewBindings.findChildViewById(rootView, id);
      if (conMANDL == null) {
        break missingId;
      }

      id = R.id.conMood;
      ConstraintLayout conMood = ViewBindings.findChildViewById(rootView, id);
      if (conMood == null) {
        break missingId;
      }

      id = R.id.conMoodsBottom;
      ConstraintLayout conMoodsBottom = ViewBindings.findChildViewById(rootView, id);
      if (conMoodsBottom == null) {
        break missingId;
      }

      id = R.id.conPSF;
      ConstraintLayout conPSF = ViewBindings.findChildViewById(rootView, id);
      if (conPSF == null) {
        break missingId;
      }

      id = R.id.conPrivacyP;
      ConstraintLayout conPrivacyP = ViewBindings.findChildViewById(rootView, id);
      if (conPrivacyP == null) {
        break missingId;
      }

      id = R.id.conSettingTop;
      ConstraintLayout conSettingTop = ViewBindings.findChildViewById(rootView, id);
      if (conSettingTop == null) {
        break missingId;
      }

      id = R.id.conShare;
      ConstraintLayout conShare = ViewBindings.findChildViewById(rootView, id);
      if (conShare == null) {
        break missingId;
      }

      id = R.id.imgCancelS;
      ImageView imgCancelS = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelS == null) {
        break missingId;
      }

      id = R.id.imgFeedBack;
      ImageView imgFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedBack == null) {
        break missingId;
      }

      id = R.id.imgP;
      ImageView imgP = ViewBindings.findChildViewById(rootView, id);
      if (imgP == null) {
        break missingId;
      }

      id = R.id.imgPp;
      ImageView imgPp = ViewBindings.findChildViewById(rootView, id);
      if (imgPp == null) {
        break missingId;
      }

      id = R.id.imgRateUs;
      ImageView imgRateUs = ViewBindings.findChildViewById(rootView, id);
      if (imgRateUs == null) {
        break missingId;
      }

      id = R.id.imgS;
      ImageView imgS = ViewBindings.findChildViewById(rootView, id);
      if (imgS == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgVersion;
      ImageView imgVersion = ViewBindings.findChildViewById(rootView, id);
      if (imgVersion == null) {
        break missingId;
      }

      // No null check is needed because this is the root itself, not a child lookup. It sits
      // between imgVersion and scroll only to match the constructor's parameter order.
      ConstraintLayout mainCon = (ConstraintLayout) rootView;

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.switchDark;
      SwitchCompat switchDark = ViewBindings.findChildViewById(rootView, id);
      if (switchDark == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvExOffer;
      TextView tvExOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvExOffer == null) {
        break missingId;
      }

      id = R.id.tvExOfferBlue;
      TextView tvExOfferBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvExOfferBlue == null) {
        break missingId;
      }

      id = R.id.tvExOfferDet;
      TextView tvExOfferDet = ViewBindings.findChildViewById(rootView, id);
      if (tvExOfferDet == null) {
        break missingId;
      }

      // Reached only when all lookups above succeeded. rootView is cast again for the private root
      // field, so that field and mainCon point to one object.
      return new FragmentSettingBinding((ConstraintLayout) rootView, animationViewPro, conCancelSub,
          conClearHistory, conFeedBack, conHCH, conHistory, conLocal, conMANDL, conMood,
          conMoodsBottom, conPSF, conPrivacyP, conSettingTop, conShare, imgCancelS, imgFeedBack,
          imgP, imgPp, imgRateUs, imgS, imgShare, imgVersion, mainCon, scroll, shimmerLayout,
          switchDark, titleTextView, tvExOffer, tvExOfferBlue, tvExOfferDet);
    }
    // Turns the numeric id left by the early exit into its full resource name for the message.
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the id in the message, rather than leaving a null field to be found
    // later when a caller first touches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
