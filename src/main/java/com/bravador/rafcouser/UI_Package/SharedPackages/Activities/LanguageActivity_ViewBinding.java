/*
 * Finds both language buttons in the activity's window and stores them in its fields. Each button
 * gets its own debounced click listener, and both forward the clicked view to Clicked, which
 * switches on the view's id. The views are also kept here so unbind can detach the listeners;
 * unbind then clears the fields, and a second call throws.
 */
package com.bravador.rafcouser.UI_Package.SharedPackages.Activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;

/**
 * Binds btnArabic and btnEnglish and wires both to Clicked.
 */
public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  private View viewBtnArabic;

  private View viewBtnEnglish;

  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // The window's decor view is the root, so both ids are searched in the whole layout and
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnArabic, "field 'btnArabic' and method 'Clicked'");
    target.btnArabic = Utils.castView(view, R.id.btnArabic, "field 'btnArabic'", Button.class);
    viewBtnArabic = view;
    // Passing v on lets Clicked tell the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEnglish, "field 'btnEnglish' and method 'Clicked'");
    target.btnEnglish = Utils.castView(view, R.id.btnEnglish, "field 'btnEnglish'", Button.class);
    viewBtnEnglish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnArabic = null;
    target.btnEnglish = null;

    viewBtnArabic.setOnClickListener(null);
    viewBtnArabic = null;
    viewBtnEnglish.setOnClickListener(null);
    viewBtnEnglish = null;
  }
}
