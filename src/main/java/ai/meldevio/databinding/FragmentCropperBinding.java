/*
 * Holds typed references to the views of fragment_cropper: a CropImageView from the canhub cropper
 * library plus four ImageViews. inflate produces the layout detached, attaches it when asked, and
 * passes it to bind. bind checks the five IDs in order and aborts on the first missing one, so
 * construction happens only after all of the lookups succeed.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;

/**
 * Typed references for R.layout.fragment_cropper. Only bind constructs it, so every field is
 * non-null.
 */
public final class FragmentCropperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's CropImageView, so a plain ImageView placed under this ID would fail the
   * lookup with ClassCastException.
   */
  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final ImageView crossImageView;

  @NonNull
  public final ImageView rotateImageView;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final ImageView takePictureBg;

  private FragmentCropperBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageView cropView, @NonNull ImageView crossImageView,
      @NonNull ImageView rotateImageView, @NonNull ImageView selectedIcon,
      @NonNull ImageView takePictureBg) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.crossImageView = crossImageView;
    this.rotateImageView = rotateImageView;
    this.selectedIcon = selectedIcon;
    this.takePictureBg = takePictureBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached layout that gets no LayoutParams from a parent.
   */
  @NonNull
  public static FragmentCropperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets LayoutParams. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_cropper, parent, false);
    // Attached by hand so that the returned root remains this layout's own view and not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropperBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out with id set to the missing view and skips the return. The
    // order of the checks decides which ID is reported when several are missing, with cropView
    // tested first.
    missingId: {
      id = R.id.cropView;
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.crossImageView;
      ImageView crossImageView = ViewBindings.findChildViewById(rootView, id);
      if (crossImageView == null) {
        break missingId;
      }

      id = R.id.rotateImageView;
      ImageView rotateImageView = ViewBindings.findChildViewById(rootView, id);
      if (rotateImageView == null) {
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

      // The root is cast only at the end, so a root that is not a ConstraintLayout passes every
      // lookup and then throws ClassCastException here.
      return new FragmentCropperBinding((ConstraintLayout) rootView, cropView, crossImageView,
          rotateImageView, selectedIcon, takePictureBg);
    }
    // The resource name takes the form package:id/name, so the message names the missing view
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
