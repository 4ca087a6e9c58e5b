/*
 * Binds one list row: a ConstraintLayout root with a file-name text and a menu icon. inflate
 * creates the row from its layout and may add it to a parent. bind then finds both children by ID,
 * or throws a NullPointerException naming the first ID it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for one row of R.layout.pdf_item_view. Only bind constructs it, so every field
 * is non-null.
 */
public final class PdfItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView showMenu;

  private PdfItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileName,
      @NonNull ImageView showMenu) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.showMenu = showMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets LayoutParams. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.pdf_item_view, parent, false);
    if (attachToParent) {
      // Added by hand after an unattached inflate, so the row root is returned rather than the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id tracks the lookup in progress. fileName is checked before showMenu, so when both are
      // absent fileName is the one reported.
      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.showMenu;
      ImageView showMenu = ViewBindings.findChildViewById(rootView, id);
      if (showMenu == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout.
      return new PdfItemViewBinding((ConstraintLayout) rootView, fileName, showMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name found above is appended, so the message names the view rather than a bare
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
