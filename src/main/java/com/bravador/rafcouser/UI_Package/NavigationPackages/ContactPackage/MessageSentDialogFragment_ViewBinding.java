/*
 * Finds the OK button in the dialog's view, casts it into the fragment's btnOk field and makes a
 * tap call Clicked. unbind undoes both. Because it clears its target first, a second call throws.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ContactPackage;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;

/**
 * Binds the dialog's OK button and wires it to Clicked.
 */
public class MessageSentDialogFragment_ViewBinding implements Unbinder {
  private MessageSentDialogFragment target;

  private View btnOkView;

  @UiThread
  public MessageSentDialogFragment_ViewBinding(final MessageSentDialogFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The description names both uses, so
    // a missing view's error says what needed it.
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'Clicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSentDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
