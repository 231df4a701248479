/*
 * Looks up the return screen's toolbar and policy text in a root view and stores them in the
 * activity. unbind nulls both fields, and it throws on a second call because it clears its target
 * first.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ReturnPackage;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;

/**
 * Binds the toolbar and the policy text.
 */
public class ReturnActivity_ViewBinding implements Unbinder {
  private ReturnActivity target;

  public ReturnActivity_ViewBinding(ReturnActivity target) {
    // Searching from the decor view reaches every view in the window, including the content that
    // setContentView placed there.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnActivity_ViewBinding(ReturnActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtReturnPolicy = Utils.findRequiredViewAsType(source, R.id.txtReturnPolicy, "field 'txtReturnPolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtReturnPolicy = null;
  }
}
