/*
 * Binds ProfileFragment's annotated fields inside the fragment's inflated layout and wires btnEdit
 * to Clicked through a debouncing listener. unbind clears the fields and removes the listener, and
 * calling it a second time throws IllegalStateException.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ProfilePackage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * The edit button is kept only so that unbind can remove its listener.
   */
  private View view7f0a0066;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'Clicked'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", Button.class);
    view7f0a0066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'txtUsername'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
    target.txtMail = Utils.findRequiredViewAsType(source, R.id.txtMail, "field 'txtMail'", TextView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.txtMyAddress = Utils.findRequiredViewAsType(source, R.id.txtMyAddress, "field 'txtMyAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEdit = null;
    target.txtUsername = null;
    target.txtPhone = null;
    target.txtMail = null;
    target.imgProfile = null;
    target.txtMyAddress = null;

    // Removing the listener drops the button's reference back to the fragment.
    view7f0a0066.setOnClickListener(null);
    view7f0a0066 = null;
  }
}
