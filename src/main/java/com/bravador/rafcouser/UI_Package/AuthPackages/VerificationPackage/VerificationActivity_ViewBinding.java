/*
 * Connects VerificationActivity's layout views to its fields and routes its three buttons to
 * Clicked. The constructor looks up each view by id, casts it and stores it on the target. It also
 * keeps the button views so that unbind can detach their click listeners and clear every field it
 * set.
 */
package com.bravador.rafcouser.UI_Package.AuthPackages.VerificationPackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  /**
   * Each button view is kept so that unbind can remove its click listener.
   */
  private View view7f0a0064;

  private View view7f0a006e;

  private View view7f0a0061;

  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // Binds against the activity's window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and this description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'Clicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    view7f0a0064 = view;
    // All three buttons call Clicked, which tells them apart by view id. The debouncing listener
    // ignores a repeat tap that arrives before the first tap has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendAgain, "field 'btnSendAgain' and method 'Clicked'");
    target.btnSendAgain = Utils.castView(view, R.id.btnSendAgain, "field 'btnSendAgain'", Button.class);
    view7f0a006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'Clicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", Button.class);
    view7f0a0061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clicked(v);
      }
    });
    target.edtCode1 = Utils.findRequiredViewAsType(source, R.id.edtCode1, "field 'edtCode1'", EditText.class);
    target.edtCode2 = Utils.findRequiredViewAsType(source, R.id.edtCode2, "field 'edtCode2'", EditText.class);
    target.edtCode3 = Utils.findRequiredViewAsType(source, R.id.edtCode3, "field 'edtCode3'", EditText.class);
    target.edtCode4 = Utils.findRequiredViewAsType(source, R.id.edtCode4, "field 'edtCode4'", EditText.class);
    target.txtTimer = Utils.findRequiredViewAsType(source, R.id.txtTimer, "field 'txtTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.btnSendAgain = null;
    target.btnBack = null;
    target.edtCode1 = null;
    target.edtCode2 = null;
    target.edtCode3 = null;
    target.edtCode4 = null;
    target.txtTimer = null;

    view7f0a0064.setOnClickListener(null);
    view7f0a0064 = null;
    view7f0a006e.setOnClickListener(null);
    view7f0a006e = null;
    view7f0a0061.setOnClickListener(null);
    view7f0a0061 = null;
  }
}
