/*
 * Gives typed access to the views of the item_chat layout: four ConstraintLayout containers, five
 * ImageViews, a TextView and an AnswerViewChat. Both inflate overloads end in bind, which looks up
 * all eleven children by id in the order the fields are declared. If one is absent, bind stops and
 * throws a NullPointerException naming it. A returned binding therefore holds a reference to every
 * listed view, plus the root that getRoot returns.
 */
package ai.meldevio.databinding;

import ai.meldevio.R;
import ai.meldevio.utils.AnswerViewChat;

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

public final class ItemChatBinding implements ViewBinding {
  /**
   * The root of the inflated item_chat layout. It is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conCont;

  @NonNull
  public final ConstraintLayout conRep;

  @NonNull
  public final ConstraintLayout constraintAiResponse;

  @NonNull
  public final ConstraintLayout constraintUser;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final ImageView imageViewAi;

  @NonNull
  public final ImageView imageViewUser;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView speakButton;

  /**
   * The only AnswerViewChat in this binding; textViewUser beside it is a plain TextView.
   */
  @NonNull
  public final AnswerViewChat textViewAiResponse;

  @NonNull
  public final TextView textViewUser;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ItemChatBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout conCont,
      @NonNull ConstraintLayout conRep, @NonNull ConstraintLayout constraintAiResponse,
      @NonNull ConstraintLayout constraintUser, @NonNull ImageView copyButton,
      @NonNull ImageView imageViewAi, @NonNull ImageView imageViewUser,
      @NonNull ImageView shareButton, @NonNull ImageView speakButton,
      @NonNull AnswerViewChat textViewAiResponse, @NonNull TextView textViewUser) {
    this.rootView = rootView;
    this.conCont = conCont;
    this.conRep = conRep;
    this.constraintAiResponse = constraintAiResponse;
    this.constraintUser = constraintUser;
    this.copyButton = copyButton;
    this.imageViewAi = imageViewAi;
    this.imageViewUser = imageViewUser;
    this.shareButton = shareButton;
    this.speakButton = speakButton;
    this.textViewAiResponse = textViewAiResponse;
    this.textViewUser = textViewUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies LayoutParams to the inflater, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent for this addView call.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the view already in parent.
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Only the path where
    // all eleven lookups succeed reaches the return.
    missingId: {
      // id is overwritten before each lookup. If conCont is found but conRep is not, id is
      // R.id.conRep at the break, and the exception names conRep.
      id = R.id.conCont;
      ConstraintLayout conCont = ViewBindings.findChildViewById(rootView, id);
      if (conCont == null) {
        break missingId;
      }

      id = R.id.conRep;
      ConstraintLayout conRep = ViewBindings.findChildViewById(rootView, id);
      if (conRep == null) {
        break missingId;
      }

      id = R.id.constraintAiResponse;
      ConstraintLayout constraintAiResponse = ViewBindings.findChildViewById(rootView, id);
      if (constraintAiResponse == null) {
        break missingId;
      }

      id = R.id.constraintUser;
      ConstraintLayout constraintUser = ViewBindings.findChildViewById(rootView, id);
      if (constraintUser == null) {
        break missingId;
      }

      id = R.id.copyButton;
      ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.imageViewAi;
      ImageView imageViewAi = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAi == null) {
        break missingId;
      }

      id = R.id.imageViewUser;
      ImageView imageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.speakButton;
      ImageView speakButton = ViewBindings.findChildViewById(rootView, id);
      if (speakButton == null) {
        break missingId;
      }

      id = R.id.textViewAiResponse;
      // The generic lookup result is cast to AnswerViewChat on assignment. A view of another class
      // under this id, such as a plain TextView, fails here with ClassCastException.
      AnswerViewChat textViewAiResponse = ViewBindings.findChildViewById(rootView, id);
      if (textViewAiResponse == null) {
        break missingId;
      }

      id = R.id.textViewUser;
      TextView textViewUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewUser == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemChatBinding((ConstraintLayout) rootView, conCont, conRep, constraintAiResponse,
          constraintUser, copyButton, imageViewAi, imageViewUser, shareButton, speakButton,
          textViewAiResponse, textViewUser);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
