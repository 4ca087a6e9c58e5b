/*
 * Wraps the permission screen layout in a typed holder with twenty-seven required child references
 * plus a private root. The inflate overloads create the tree and hand it to bind. bind looks up
 * each child by id in the order the fields are declared and passes all of them positionally to the
 * private constructor. A missing view makes bind throw a NullPointerException naming the first
 * absent id, so every public field of a returned instance holds a view. The fields are final and
 * set once, and getRoot returns the same root that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Allow;

  /**
   * Holds the NativeFrameLayoutBinding made from the ad_layout view, not the view itself.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  /**
   * Typed as ConstraintLayout, so the lookup for this id must find a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout btnAllowPer;

  @NonNull
  public final ConstraintLayout conEnableAudio;

  @NonNull
  public final ConstraintLayout conEnableCam;

  @NonNull
  public final ConstraintLayout conEnableM;

  @NonNull
  public final ConstraintLayout conEnableN;

  @NonNull
  public final ConstraintLayout conMid;

  @NonNull
  public final ConstraintLayout conPerTop;

  /**
   * A Guideline is stored and looked up the same way as the visible views, so it is equally
   * required.
   */
  @NonNull
  public final Guideline guidePhone;

  @NonNull
  public final ImageView imgBlueTick;

  @NonNull
  public final ImageView imgBlueTickAud;

  @NonNull
  public final ImageView imgBlueTickCam;

  @NonNull
  public final ImageView imgBlueTickN;

  @NonNull
  public final ImageView ivInside;

  @NonNull
  public final ScrollView scrollPermission;

  @NonNull
  public final TextView tvAlloe;

  @NonNull
  public final TextView tvAllowPer;

  @NonNull
  public final TextView tvMicD;

  @NonNull
  public final TextView tvMicDAud;

  @NonNull
  public final TextView tvMicDCam;

  @NonNull
  public final TextView tvMicHead;

  @NonNull
  public final TextView tvMicHeadAud;

  @NonNull
  public final TextView tvMicHeadCam;

  @NonNull
  public final TextView tvMicHeadD;

  @NonNull
  public final TextView tvMicHeadN;

  @NonNull
  public final TextView tvNotNowPer;

  /**
   * The twenty-eight parameters arrive positionally from bind. Because many share a type, their
   * order here and at the call must agree.
   */
  private FragmentPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Allow,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull ConstraintLayout btnAllowPer,
      @NonNull ConstraintLayout conEnableAudio, @NonNull ConstraintLayout conEnableCam,
      @NonNull ConstraintLayout conEnableM, @NonNull ConstraintLayout conEnableN,
      @NonNull ConstraintLayout conMid, @NonNull ConstraintLayout conPerTop,
      @NonNull Guideline guidePhone, @NonNull ImageView imgBlueTick,
      @NonNull ImageView imgBlueTickAud, @NonNull ImageView imgBlueTickCam,
      @NonNull ImageView imgBlueTickN, @NonNull ImageView ivInside,
      @NonNull ScrollView scrollPermission, @NonNull TextView tvAlloe, @NonNull TextView tvAllowPer,
      @NonNull TextView tvMicD, @NonNull TextView tvMicDAud, @NonNull TextView tvMicDCam,
      @NonNull TextView tvMicHead, @NonNull TextView tvMicHeadAud, @NonNull TextView tvMicHeadCam,
      @NonNull TextView tvMicHeadD, @NonNull TextView tvMicHeadN, @NonNull TextView tvNotNowPer) {
    this.rootView = rootView;
    this.Allow = Allow;
    this.adLayout = adLayout;
    this.btnAllowPer = btnAllowPer;
    this.conEnableAudio = conEnableAudio;
    this.conEnableCam = conEnableCam;
    this.conEnableM = conEnableM;
    this.conEnableN = conEnableN;
    this.conMid = conMid;
    this.conPerTop = conPerTop;
    this.guidePhone = guidePhone;
    this.imgBlueTick = imgBlueTick;
    this.imgBlueTickAud = imgBlueTickAud;
    this.imgBlueTickCam = imgBlueTickCam;
    this.imgBlueTickN = imgBlueTickN;
    this.ivInside = ivInside;
    this.scrollPermission = scrollPermission;
    this.tvAlloe = tvAlloe;
    this.tvAllowPer = tvAllowPer;
    this.tvMicD = tvMicD;
    this.tvMicDAud = tvMicDAud;
    this.tvMicDCam = tvMicDCam;
    this.tvMicHead = tvMicHead;
    this.tvMicHeadAud = tvMicHeadAud;
    this.tvMicHeadCam = tvMicHeadCam;
    this.tvMicHeadD = tvMicHeadD;
    this.tvMicHeadN = tvMicHeadN;
    this.tvNotNowPer = tvNotNowPer;
  }

  /**
   * For an attached inflate this is the added child view, not the parent ViewGroup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment happens through the addView below,
    // and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      // Allow is checked first, so if it and any later view are both absent, the exception names
      // Allow.
      id = R.id.Allow;
      TextView Allow = ViewBindings.findChildViewById(rootView, id);
      if (Allow == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      // ad_layout is found as a plain View, so no cast happens here, and the view is then passed
      // to NativeFrameLayoutBinding.bind.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.btnAllowPer;
      // Each typed assignment like this casts the lookup result. A view with this id but of
      // another class throws ClassCastException instead of the missing-view error.
      ConstraintLayout btnAllowPer = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowPer == null) {
        break missingId;
      }

      id = R.id.conEnableAudio;
      ConstraintLayout conEnableAudio = ViewBindings.findChildViewById(rootView, id);
      if (conEnableAudio == null) {
        break missingId;
      }

      id = R.id.conEnableCam;
      ConstraintLayout conEnableCam = ViewBindings.findChildViewById(rootView, id);
      if (conEnableCam == null) {
        break missingId;
      }

      // For example, if conEnableCam and tvNotNowPer are both missing, this block breaks at
      // conEnableCam and the message names that id; tvNotNowPer is never reached.
      id = R.id.conEnableM;
      ConstraintLayout conEnableM = ViewBindings.findChildViewById(rootView, id);
      if (conEnableM == null) {
        break missingId;
      }

      id = R.id.conEnableN;
      ConstraintLayout conEnableN = ViewBindings.findChildViewById(rootView, id);
      if (conEnableN == null) {
        break missingId;
      }

      id = R.id.conMid;
      ConstraintLayout conMid = ViewBindings.findChildViewById(rootView, id);
      if (conMid == null) {
        break missingId;
      }

      id = R.id.conPerTop;
      ConstraintLayout conPerTop = ViewBindings.findChildViewById(rootView, id);
      if (conPerTop == null) {
        break missingId;
      }

      id = R.id.guidePhone;
      // The cast to Guideline follows the same rule: a same-id view of another type fails here
      // with ClassCastException.
      Guideline guidePhone = ViewBindings.findChildViewById(rootView, id);
      if (guidePhone == null) {
        break missingId;
      }

      id = R.id.imgBlueTick;
      ImageView imgBlueTick = ViewBindings.findChildViewById(rootView, id);
      if (imgBlueTick == null) {
        break missingId;
      }

      id = R.id.imgBlueTickAud;
      ImageView imgBlueTickAud = ViewBindings.findChildViewById(rootView, id);
      if (imgBlueTickAud == null) {
        break missingId;
      }

      id = R.id.imgBlueTickCam;
      ImageView imgBlueTickCam = ViewBindings.findChildViewById(rootView, id);
      if (imgBlueTickCam == null) {
        break missingId;
      }

      id = R.id.imgBlueTickN;
      ImageView imgBlueTickN = ViewBindings.findChildViewById(rootView, id);
      if (imgBlueTickN == null) {
        break missingId;
      }

      id = R.id.ivInside;
      ImageView ivInside = ViewBindings.findChildViewById(rootView, id);
      if (ivInside == null) {
        break missingId;
      }

      id = R.id.scrollPermission;
      // The lookup must find a ScrollView; a different view class with this id fails at this
      // assignment.
      ScrollView scrollPermission = ViewBindings.findChildViewById(rootView, id);
      if (scrollPermission == null) {
        break missingId;
      }

      id = R.id.tvAlloe;
      TextView tvAlloe = ViewBindings.findChildViewById(rootView, id);
      if (tvAlloe == null) {
        break missingId;
      }

      id = R.id.tvAllowPer;
      TextView tvAllowPer = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowPer == null) {
        break missingId;
      }

      // From here on, a run of TextView lookups follows. A misspelt or reordered id still compiles
      // only if the R entry exists, and each of these ids must be present in the layout.
      id = R.id.tvMicD;
      TextView tvMicD = ViewBindings.findChildViewById(rootView, id);
      if (tvMicD == null) {
        break missingId;
      }

      id = R.id.tvMicDAud;
      TextView tvMicDAud = ViewBindings.findChildViewById(rootView, id);
      if (tvMicDAud == null) {
        break missingId;
      }

      id = R.id.tvMicDCam;
      TextView tvMicDCam = ViewBindings.findChildViewById(rootView, id);
      if (tvMicDCam == null) {
        break missingId;
      }

      id = R.id.tvMicHead;
      TextView tvMicHead = ViewBindings.findChildViewById(rootView, id);
      if (tvMicHead == null) {
        break missingId;
      }

      id = R.id.tvMicHeadAud;
      TextView tvMicHeadAud = ViewBindings.findChildViewById(rootView, id);
      if (tvMicHeadAud == null) {
        break missingId;
      }

      id = R.id.tvMicHeadCam;
      TextView tvMicHeadCam = ViewBindings.findChildViewById(rootView, id);
      if (tvMicHeadCam == null) {
        break missingId;
      }

      id = R.id.tvMicHeadD;
      TextView tvMicHeadD = ViewBindings.findChildViewById(rootView, id);
      if (tvMicHeadD == null) {
        break missingId;
      }

      id = R.id.tvMicHeadN;
      TextView tvMicHeadN = ViewBindings.findChildViewById(rootView, id);
      if (tvMicHeadN == null) {
        break missingId;
      }

      // Final lookup; reaching it means the twenty-six views before it were all found.
      id = R.id.tvNotNowPer;
      TextView tvNotNowPer = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNowPer == null) {
        break missingId;
      }

      // Twelve of these arguments are TextViews and seven besides the root are ConstraintLayouts.
      // Swapping two of the same type would compile but bind fields to the wrong views, so this
      // order must match the constructor's.
      return new FragmentPermissionBinding((ConstraintLayout) rootView, Allow, binding_adLayout,
          btnAllowPer, conEnableAudio, conEnableCam, conEnableM, conEnableN, conMid, conPerTop,
          guidePhone, imgBlueTick, imgBlueTickAud, imgBlueTickCam, imgBlueTickN, ivInside,
          scrollPermission, tvAlloe, tvAllowPer, tvMicD, tvMicDAud, tvMicDCam, tvMicHead,
          tvMicHeadAud, tvMicHeadCam, tvMicHeadD, tvMicHeadN, tvNotNowPer);
    }
    // getResourceName gives the full package:type/entry form. A missing tvMicD is reported as the
    // message followed by the resource package and :id/tvMicD.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
