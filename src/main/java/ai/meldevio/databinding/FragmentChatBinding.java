/*
 * Collects typed references to the views of fragment_chat: the message field, the send and mic
 * buttons, the message list and the title. Both inflate overloads end in bind. bind searches the
 * root's descendants for each ID and throws NullPointerException naming the first one absent, so
 * callers either get a fully bound object or an exception.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.fragment_chat. Only bind constructs it, so every field is
 * non-null; mainCon and rootView are the same ConstraintLayout.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout mainCon;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only stores references and runs no checks, since bind has already proved each argument
   * non-null.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull ConstraintLayout mainCon, @NonNull ImageView micButton,
      @NonNull RecyclerView recyclerView, @NonNull ImageView sendButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.editText = editText;
    this.mainCon = mainCon;
    this.micButton = micButton;
    this.recyclerView = recyclerView;
    this.sendButton = sendButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout attributes on the root element that need a container's
   * LayoutParams are not applied.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets LayoutParams. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // Adding the view by hand keeps the value returned by inflate as the fragment layout's own
    // root, which is what bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.editText;
      // A view under this ID that is not an EditText raises ClassCastException at this assignment,
      // since the lookup's return type comes from the variable.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root is taken by cast: findChildViewById searches only its descendants.
      ConstraintLayout mainCon = (ConstraintLayout) rootView;

      id = R.id.micButton;
      ImageView micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is cast twice, once for mainCon and once here; both casts refer to the same
      // object.
      return new FragmentChatBinding((ConstraintLayout) rootView, editText, mainCon, micButton,
          recyclerView, sendButton, titleTextView);
    }
    // Turns the integer ID into its resource name for the exception message; this is reached only
    // through a break, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
