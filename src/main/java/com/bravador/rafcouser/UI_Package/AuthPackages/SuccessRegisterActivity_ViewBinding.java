/*
 * Connects SuccessRegisterActivity's continue button to its view under a root view and sends its
 * taps to Clicked. The button view is kept so unbind can detach the listener. A second unbind
 * throws.
 */
package com.bravador.rafcouser.UI_Package.AuthPackages;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;

/**
 * Binds btnContinue and wires it to Clicked.
 */
public class SuccessRegisterActivity_ViewBinding implements Unbinder {
  private SuccessRegisterActivity target;

  private View viewBtnContinue;

  /**
   * Uses the decor view as the search root, so setContentView must already have run.
   */
  public SuccessRegisterActivity_ViewBinding(SuccessRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessRegisterActivity_ViewBinding(final SuccessRegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing btnContinue id fails here with the given description.
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'Clicked'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", Button.class);
    viewBtnContinue = view;
    // Debouncing keeps a quick double tap from starting home twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clicked(v);
      }
    });
  }

  /**
   * Clears target first, so a second call throws, then detaches the listener so the button no
   * longer holds the activity.
   */
  @Override
  public void unbind() {
    SuccessRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinue = null;

    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;
  }
}
