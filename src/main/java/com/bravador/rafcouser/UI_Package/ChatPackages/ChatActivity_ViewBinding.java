/*
 * Connects ChatActivity's toolbar, list, send button and message field to its layout views, and
 * routes taps on the button to onClicked. unbind clears the fields and removes the click listener,
 * and it can run only once.
 */
package com.bravador.rafcouser.UI_Package.ChatPackages;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravador.rafcouser.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Kept so that unbind can detach the listener, which holds a reference to target.
   */
  private View btnSendView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", ListView.class);
    View view;
    // One lookup serves both the field and the click binding, which is why the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onClicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", FloatingActionButton.class);
    btnSendView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a quick double tap
    // calls onClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked();
      }
    });
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerview = null;
    target.btnSend = null;
    target.txtMessage = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
