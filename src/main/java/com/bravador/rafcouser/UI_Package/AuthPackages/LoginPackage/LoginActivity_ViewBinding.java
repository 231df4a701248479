/*
 * Connects LoginActivity's annotated fields to views found under a root view and sends taps on the
 * three buttons to the one Clicked method. It keeps each clickable view so that unbind can remove
 * the listeners and clear every field. The object can be unbound once; a second unbind throws.
 */
package com.bravador.rafcouser.UI_Package.AuthPackages.LoginPackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;

/**
 * Binds the activity's views and wires btnLogin, btnRegister and btnForgetPassword to Clicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can detach this button's listener after the target's fields are nulled.
   */
  private View viewBtnLogin;

  private View viewBtnRegister;

  private View viewBtnForgetPassword;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout lacks this id, so a renamed view stops
    // binding at once and not at first use.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'Clicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // The debouncing listener ignores a repeat tap that comes before the first one is handled, so
    // one tap cannot start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'Clicked'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnForgetPassword, "field 'btnForgetPassword' and method 'Clicked'");
    target.btnForgetPassword = Utils.castView(view, R.id.btnForgetPassword, "field 'btnForgetPassword'", Button.class);
    viewBtnForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clicked(v);
      }
    });
    // The edit texts get no listener and only need a type check, so no view reference is kept for
    // them.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
  }

  /**
   * Clears this.target first, so a second call sees null and throws instead of touching views
   * twice.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.btnRegister = null;
    target.btnForgetPassword = null;
    target.edtPhone = null;
    target.edtPassword = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so the views
    // no longer hold it.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewBtnForgetPassword.setOnClickListener(null);
    viewBtnForgetPassword = null;
  }
}
