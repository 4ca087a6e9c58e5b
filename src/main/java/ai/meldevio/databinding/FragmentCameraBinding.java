/*
 * Binds the camera fragment layout to typed fields. These include a CameraX PreviewView, a
 * ViewPager2, a Lottie animation view, two nested ConstraintLayouts and several image and text
 * views. inflate builds the tree from R.layout.fragment_camera and calls bind. bind finds sixteen
 * children under the root in a fixed order and passes them to the private constructor. The first
 * child that is not found stops the search and raises a NullPointerException naming its resource,
 * so a partly bound object never exists.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentCameraBinding implements ViewBinding {
  /**
   * The layout root. bind casts the incoming view to ConstraintLayout, which requires the root
   * element of fragment_camera to be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id animation_view_pro; the field name is the camel-case form of that id.
   */
  @NonNull
  public final LottieAnimationView animationViewPro;

  /**
   * A CameraX PreviewView, so it comes from androidx.camera.view and not from the core widget set.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageView cameraTorch;

  @NonNull
  public final ConstraintLayout constraintCamera;

  @NonNull
  public final ImageView icConsent;

  @NonNull
  public final ImageView imgRateUs;

  /**
   * Typed only as View, so only the base View API is available through this field.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView pickImage;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final ImageView takePictureBg;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The sixteen children arrive in the same order as the lookups in bind. Adjacent ImageView and
   * TextView parameters can be swapped without a compile error, so this order and the call in bind
   * must change together.
   */
  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewPro, @NonNull PreviewView cameraPreview,
      @NonNull ImageView cameraTorch, @NonNull ConstraintLayout constraintCamera,
      @NonNull ImageView icConsent, @NonNull ImageView imgRateUs, @NonNull View lineView,
      @NonNull ImageView pickImage, @NonNull ImageView selectedIcon,
      @NonNull ImageView takePictureBg, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textViewTitle,
      @NonNull ConstraintLayout topView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.animationViewPro = animationViewPro;
    this.cameraPreview = cameraPreview;
    this.cameraTorch = cameraTorch;
    this.constraintCamera = constraintCamera;
    this.icConsent = icConsent;
    this.imgRateUs = imgRateUs;
    this.lineView = lineView;
    this.pickImage = pickImage;
    this.selectedIcon = selectedIcon;
    this.takePictureBg = takePictureBg;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textViewTitle = textViewTitle;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. The root then has no layout params until a container
    // adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the fragment's own root even when a parent is
    // given. That root is what bind requires, and the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      // Attaching is done here only on request. With attachToParent true, parent must be non-null
      // because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Children are searched in the listed order. For example, with both cameraTorch and viewPager
    // missing, the exception names cameraTorch, because the search stops there.
    missingId: {
      id = R.id.animation_view_pro;
      LottieAnimationView animationViewPro = ViewBindings.findChildViewById(rootView, id);
      if (animationViewPro == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.cameraTorch;
      ImageView cameraTorch = ViewBindings.findChildViewById(rootView, id);
      if (cameraTorch == null) {
        break missingId;
      }

      id = R.id.constraintCamera;
      // constraintCamera and topView are nested layouts found anywhere beneath the root. Their
      // declared type sets the class the found view is cast to, and a view of another class causes
      // ClassCastException.
      ConstraintLayout constraintCamera = ViewBindings.findChildViewById(rootView, id);
      if (constraintCamera == null) {
        break missingId;
      }

      id = R.id.icConsent;
      ImageView icConsent = ViewBindings.findChildViewById(rootView, id);
      if (icConsent == null) {
        break missingId;
      }

      id = R.id.imgRateUs;
      ImageView imgRateUs = ViewBindings.findChildViewById(rootView, id);
      if (imgRateUs == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.pickImage;
      ImageView pickImage = ViewBindings.findChildViewById(rootView, id);
      if (pickImage == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.takePictureBg;
      ImageView takePictureBg = ViewBindings.findChildViewById(rootView, id);
      if (takePictureBg == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view, so each @NonNull field holds a live
      // view from this tree.
      return new FragmentCameraBinding((ConstraintLayout) rootView, animationViewPro, cameraPreview,
          cameraTorch, constraintCamera, icConsent, imgRateUs, lineView, pickImage, selectedIcon,
          takePictureBg, textView1, textView2, textView3, textViewTitle, topView, viewPager);
    }
    // id still holds the id whose lookup failed. getResourceName gives it the package:type/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
