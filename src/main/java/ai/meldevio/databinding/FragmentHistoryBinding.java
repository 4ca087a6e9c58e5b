/*
 * Exposes the views of fragment_history as typed fields: a back button, a title, a RecyclerView, a
 * text view and the ad container's nested binding. Both inflate overloads finish in bind, which
 * walks the required IDs in order beneath the root and throws on the first missing one. The
 * private constructor is therefore called only after a complete lookup.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.fragment_history, including a nested binding for the ad container.
 * Only bind constructs it, so every field is non-null; mainCon and rootView are the same view.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final ImageView backPressButton;

  @NonNull
  public final ConstraintLayout mainCon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The empty-history text.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores what bind resolved, with no checks of its own.
   */
  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull ImageView backPressButton,
      @NonNull ConstraintLayout mainCon, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.backPressButton = backPressButton;
    this.mainCon = mainCon;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: the caller adds the returned root to a container itself.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets LayoutParams. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    // Adding by hand keeps root as the history layout's own root for bind, since an inflate with
    // attachment would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The ad container's contents are bound at once, so any failure inside them surfaces before
      // backPressButton is checked.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.backPressButton;
      ImageView backPressButton = ViewBindings.findChildViewById(rootView, id);
      if (backPressButton == null) {
        break missingId;
      }

      // The root is taken by cast: findChildViewById searches only its descendants.
      ConstraintLayout mainCon = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      // Typed as TextView by the assignment, so a view of another type under this ID throws
      // ClassCastException rather than the missing-view exception.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting here fails with ClassCastException if the layout's root is not a ConstraintLayout,
      // though the earlier cast for mainCon would already have thrown.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, binding_adLayout,
          backPressButton, mainCon, recyclerView, textView, titleTextView);
    }
    // id keeps the value set just before the failing lookup, for example R.id.recyclerView when
    // the list is absent, and getResourceName spells it out for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
