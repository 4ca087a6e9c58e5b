/*
 * Gives typed access to the PDF list layout. Inflating goes through bind, which finds the ad
 * container, back button, recycler view and two text views by id. It fails fast with a
 * NullPointerException naming the first id it cannot find. After binding, the root stays private
 * behind getRoot and the children are final public fields, so one instance keeps the same views
 * for its whole life.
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

public final class FragmentPdfListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the NativeFrameLayoutBinding made from ad_layout rather than the raw view.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final ImageView backPressButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleTextView;

  private FragmentPdfListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull ImageView backPressButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.backPressButton = backPressButton;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received. When inflate attached it, this is the added child, not
    // the parent passed in.
    return rootView;
  }

  @NonNull
  public static FragmentPdfListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachment, if requested, happens in the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_pdf_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfListViewBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.ad_layout;
      // ad_layout is accepted as any View and then handed to NativeFrameLayoutBinding.bind, whose
      // result takes its place in the constructor call.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.backPressButton;
      ImageView backPressButton = ViewBindings.findChildViewById(rootView, id);
      if (backPressButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Assigning the lookup to RecyclerView casts it, so a same-id view of another class throws
      // ClassCastException rather than the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The arguments are positional, and textView and titleTextView share a type. Swapping them
      // would still compile but bind each field to the wrong view.
      return new FragmentPdfListViewBinding((ConstraintLayout) rootView, binding_adLayout,
          backPressButton, recyclerView, textView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
