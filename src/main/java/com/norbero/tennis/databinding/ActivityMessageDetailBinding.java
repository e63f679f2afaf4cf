/*
 * Binds the activity_message_detail layout, a reply button plus text views for title, subject,
 * sender name, sender phone and content, into one object of final fields. Callers use either
 * inflate overload or wrap an existing tree with bind; both routes end in bind, which finds the
 * six views by id in order and throws NullPointerException naming the first one missing. Once
 * built, the binding does not change which views it holds.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norbero.tennis.R;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is cast to MaterialButton on assignment, so a plain Button under this id
   * would fail with ClassCastException.
   */
  @NonNull
  public final MaterialButton btnReply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvSenderPhone;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTitle;

  private ActivityMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReply, @NonNull TextView tvContent,
      @NonNull TextView tvSenderName, @NonNull TextView tvSenderPhone, @NonNull TextView tvSubject,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.tvContent = tvContent;
    this.tvSenderName = tvSenderName;
    this.tvSenderPhone = tvSenderPhone;
    this.tvSubject = tvSubject;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup and read only after a break, so the error names the
    // view whose search failed; if tvSenderPhone, tvSubject and tvTitle were all absent, only
    // tvSenderPhone is reported.
    missingId: {
      id = R.id.btnReply;
      MaterialButton btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tvSenderPhone;
      TextView tvSenderPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderPhone == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMessageDetailBinding((ConstraintLayout) rootView, btnReply, tvContent,
          tvSenderName, tvSenderPhone, tvSubject, tvTitle);
    }
    // The message joins a fixed prefix with the resource name; no binding object is created on
    // this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
