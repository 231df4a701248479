/*
 * Connects MoreFragment's annotated fields and its Clicked handler to views in the inflated
 * layout, and undoes this in unbind. The constructor looks up each id with Utils.findRequiredView,
 * which fails when the layout lacks that id, and casts it to the field's declared type. It then
 * attaches a DebouncingOnClickListener that forwards to target.Clicked. Views that only have a
 * click handler are kept in this class alone, and viewShare gets a field but no listener. unbind
 * works only once: it clears the fields and listeners and sets target to null, so a second call
 * throws.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MorePackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set to null by unbind, which also marks this binding as cleared.
   */
  private MoreFragment target;

  /**
   * Each of these holds a view that was given a listener, so that unbind can remove it again.
   */
  private View txtProfileView;
  private View txtLogoutView;
  private View txtNotificationView;
  private View txtContactView;
  private View txtMediaView;
  private View txtContactAdminView;
  private View imgInstagramView;
  private View imgTwitterView;
  private View imgYoutubeView;
  private View imgWhatsAppView;
  private View imgSnapView;
  private View txtShareView;
  private View txtNewsView;
  private View txtLanguageView;

  /**
   * Runs on the UI thread, with source being the fragment's inflated root; MoreFragment reaches it
   * through ButterKnife.bind in onCreateView.
   */
  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it appears in the error raised
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.txtProfile, "field 'txtProfile' and method 'Clicked'");
    // castView fails with the field name in its message if the view found is not a TextView.
    target.txtProfile = Utils.castView(view, R.id.txtProfile, "field 'txtProfile'", TextView.class);
    txtProfileView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap does
    // not, for example, start logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtLogout, "field 'txtLogout' and method 'Clicked'");
    target.txtLogout = Utils.castView(view, R.id.txtLogout, "field 'txtLogout'", TextView.class);
    txtLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // viewShare gets only a field and no listener, because its id is not in the @OnClick list.
    target.viewShare = Utils.findRequiredView(source, R.id.viewShare, "field 'viewShare'");
    view = Utils.findRequiredView(source, R.id.txtNotification, "field 'txtNotification' and method 'Clicked'");
    target.txtNotification = Utils.castView(view, R.id.txtNotification, "field 'txtNotification'", TextView.class);
    txtNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtContact, "field 'txtContact' and method 'Clicked'");
    target.txtContact = Utils.castView(view, R.id.txtContact, "field 'txtContact'", TextView.class);
    txtContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMedia, "field 'txtMedia' and method 'Clicked'");
    target.txtMedia = Utils.castView(view, R.id.txtMedia, "field 'txtMedia'", TextView.class);
    txtMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtContactAdmin, "field 'txtContactAdmin' and method 'Clicked'");
    target.txtContactAdmin = Utils.castView(view, R.id.txtContactAdmin, "field 'txtContactAdmin'", TextView.class);
    txtContactAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgInstagram, "field 'imgInstagram' and method 'Clicked'");
    target.imgInstagram = Utils.castView(view, R.id.imgInstagram, "field 'imgInstagram'", ImageView.class);
    imgInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTwitter, "field 'imgTwitter' and method 'Clicked'");
    target.imgTwitter = Utils.castView(view, R.id.imgTwitter, "field 'imgTwitter'", ImageView.class);
    imgTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgYoutube, "field 'imgYoutube' and method 'Clicked'");
    target.imgYoutube = Utils.castView(view, R.id.imgYoutube, "field 'imgYoutube'", ImageView.class);
    imgYoutubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgWhatsApp, "field 'imgWhatsApp' and method 'Clicked'");
    target.imgWhatsApp = Utils.castView(view, R.id.imgWhatsApp, "field 'imgWhatsApp'", ImageView.class);
    imgWhatsAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSnap, "field 'imgSnap' and method 'Clicked'");
    target.imgSnap = Utils.castView(view, R.id.imgSnap, "field 'imgSnap'", ImageView.class);
    imgSnapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // Share has no matching field in MoreFragment, so the description names only the method and
    // the view is stored here alone; news and language below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.txtShare, "method 'Clicked'");
    txtShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNews, "method 'Clicked'");
    txtNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtLanguage, "method 'Clicked'");
    txtLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // A null target marks an earlier unbind, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the fragment drop its references to the views of a destroyed
    // layout.
    target.txtProfile = null;
    target.txtLogout = null;
    target.viewShare = null;
    target.txtNotification = null;
    target.txtContact = null;
    target.txtMedia = null;
    target.txtContactAdmin = null;
    target.imgInstagram = null;
    target.imgTwitter = null;
    target.imgYoutube = null;
    target.imgWhatsApp = null;
    target.imgSnap = null;

    // Removing each listener breaks the link that the anonymous listener held from the view back
    // to the fragment.
    txtProfileView.setOnClickListener(null);
    txtProfileView = null;
    txtLogoutView.setOnClickListener(null);
    txtLogoutView = null;
    txtNotificationView.setOnClickListener(null);
    txtNotificationView = null;
    txtContactView.setOnClickListener(null);
    txtContactView = null;
    txtMediaView.setOnClickListener(null);
    txtMediaView = null;
    txtContactAdminView.setOnClickListener(null);
    txtContactAdminView = null;
    imgInstagramView.setOnClickListener(null);
    imgInstagramView = null;
    imgTwitterView.setOnClickListener(null);
    imgTwitterView = null;
    imgYoutubeView.setOnClickListener(null);
    imgYoutubeView = null;
    imgWhatsAppView.setOnClickListener(null);
    imgWhatsAppView = null;
    imgSnapView.setOnClickListener(null);
    imgSnapView = null;
    txtShareView.setOnClickListener(null);
    txtShareView = null;
    txtNewsView.setOnClickListener(null);
    txtNewsView = null;
    txtLanguageView.setOnClickListener(null);
    txtLanguageView = null;
  }
}
