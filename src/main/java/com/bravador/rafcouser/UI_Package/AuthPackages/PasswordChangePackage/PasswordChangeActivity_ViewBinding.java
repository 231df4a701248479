/*
 * Connects PasswordChangeActivity's save button and two password fields to views under a root view
 * and sends save taps to Clicked. It keeps the button view so unbind can detach its listener, and
 * then nulls every bound field. Unbinding twice throws.
 */
package com.bravador.rafcouser.UI_Package.AuthPackages.PasswordChangePackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;

/**
 * Binds the two password fields and wires btnSave to Clicked.
 */
public class PasswordChangeActivity_ViewBinding implements Unbinder {
  private PasswordChangeActivity target;

  /**
   * The only view kept, since btnSave is the only one given a listener.
   */
  private View viewBtnSave;

  /**
   * Looks the views up under the decor view, so the activity's layout must already be set.
   */
  public PasswordChangeActivity_ViewBinding(PasswordChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordChangeActivity_ViewBinding(final PasswordChangeActivity target, View source) {
    this.target = target;

    View view;
    // A missing btnSave id fails here with the given description.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'Clicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    // Debouncing keeps a quick double tap from sending two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clicked(v);
      }
    });
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.edtPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.edtPasswordRepeat, "field 'edtPasswordRepeat'", EditText.class);
  }

  /**
   * Clears target before the fields, so a repeated call throws instead of running twice.
   */
  @Override
  public void unbind() {
    PasswordChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.edtPassword = null;
    target.edtPasswordRepeat = null;

    // Detaching the listener drops its reference to the activity held by the button.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
