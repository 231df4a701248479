/*
 * Connects ProfileEditActivity's annotated fields to the views in its layout and routes clicks on
 * btnSave, txtPassword and imgEdit to Clicked. The constructor looks up each view by id and fails
 * with a message naming the field when a view is missing or has the wrong type. The three
 * clickable views are kept so that unbind can remove their listeners after clearing every field.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ProfilePackage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which then uses it as a guard against a second call.
   */
  private ProfileEditActivity target;

  private View view7f0a006c;

  private View view7f0a00ea;

  private View view7f0a021e;

  @UiThread
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    // With a single argument the window's decor view is used as the lookup root, so any view in
    // the activity's layout can be found, including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileEditActivity_ViewBinding(final ProfileEditActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is looked up and cast in separate steps because the same reference also receives a
    // click listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'Clicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    view7f0a006c = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on save does
    // not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPassword, "field 'txtPassword' and method 'Clicked'");
    target.txtPassword = Utils.castView(view, R.id.txtPassword, "field 'txtPassword'", TextView.class);
    view7f0a021e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.edtMail, "field 'edtMail'", EditText.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edtUsername, "field 'edtUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgEdit, "field 'imgEdit' and method 'Clicked'");
    target.imgEdit = Utils.castView(view, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    view7f0a00ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileEditActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnSave = null;
    target.txtPassword = null;
    target.edtMail = null;
    target.txtPhone = null;
    target.edtUsername = null;
    target.imgEdit = null;
    target.imgProfile = null;

    // Removing the listeners drops the views' references back to the activity.
    view7f0a006c.setOnClickListener(null);
    view7f0a006c = null;
    view7f0a021e.setOnClickListener(null);
    view7f0a021e = null;
    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;
  }
}
