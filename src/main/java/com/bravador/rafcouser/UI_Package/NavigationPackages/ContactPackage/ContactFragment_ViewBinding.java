/*
 * Connects ContactFragment's views to the layout for ButterKnife. The constructor looks up each
 * required view in the inflated layout and stores it in the fragment's field. For the eight
 * clickable views it also installs a debouncing listener that forwards the click to Clicked. Those
 * eight views are kept here as well, so unbind can remove their listeners later. unbind clears
 * every field and listener and can run only once; a second call throws.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ContactPackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.rafcouser.R;

public class ContactFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private ContactFragment target;

  /**
   * The clickable views are held here, apart from the fragment's fields, so their listeners can
   * still be detached after those fields are nulled.
   */
  private View btnSendView;
  private View imgWhatsAppView;
  private View imgCallView;
  private View imgInstagramView;
  private View imgTwitterView;
  private View imgYoutubeView;
  private View imgFacebookView;
  private View imgSnapView;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup; each result is stored in its field before
    // the next lookup overwrites it.
    View view;
    // The description string appears only in the error raised when the id is missing from the
    // layout or has the wrong type.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'Clicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    // The debouncing listener drops closely repeated clicks, so a quick double tap on send does
    // not submit twice through Clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Clicked(clicked);
      }
    });
    // The text fields take no clicks, so they are looked up and cast in one step and no view
    // reference is kept for them.
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'txtUsername'", EditText.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", EditText.class);
    target.txtMail = Utils.findRequiredViewAsType(source, R.id.txtMail, "field 'txtMail'", EditText.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgWhatsApp, "field 'imgWhatsApp' and method 'Clicked'");
    target.imgWhatsApp = Utils.castView(view, R.id.imgWhatsApp, "field 'imgWhatsApp'", ImageView.class);
    imgWhatsAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Clicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCall, "field 'imgCall' and method 'Clicked'");
    target.imgCall = Utils.castView(view, R.id.imgCall, "field 'imgCall'", ImageView.class);
    imgCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Clicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgInstagram, "field 'imgInstagram' and method 'Clicked'");
    target.imgInstagram = Utils.castView(view, R.id.imgInstagram, "field 'imgInstagram'", ImageView.class);
    imgInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Clicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTwitter, "field 'imgTwitter' and method 'Clicked'");
    target.imgTwitter = Utils.castView(view, R.id.imgTwitter, "field 'imgTwitter'", ImageView.class);
    imgTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Clicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgYoutube, "field 'imgYoutube' and method 'Clicked'");
    target.imgYoutube = Utils.castView(view, R.id.imgYoutube, "field 'imgYoutube'", ImageView.class);
    imgYoutubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Clicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFacebook, "field 'imgFacebook' and method 'Clicked'");
    target.imgFacebook = Utils.castView(view, R.id.imgFacebook, "field 'imgFacebook'", ImageView.class);
    imgFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Clicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSnap, "field 'imgSnap' and method 'Clicked'");
    target.imgSnap = Utils.castView(view, R.id.imgSnap, "field 'imgSnap'", ImageView.class);
    imgSnapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Clicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // Guards against a second unbind, which throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before anything else, so the guard above trips on any later call.
    this.target = null;

    // Clears the fragment's references to the views of this layout.
    target.btnSend = null;
    target.txtUsername = null;
    target.txtPhone = null;
    target.txtMail = null;
    target.txtMessage = null;
    target.imgWhatsApp = null;
    target.imgCall = null;
    target.imgInstagram = null;
    target.imgTwitter = null;
    target.imgYoutube = null;
    target.imgFacebook = null;
    target.imgSnap = null;

    // Listeners are removed through the stored views because the fragment's own fields were just
    // cleared.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    imgWhatsAppView.setOnClickListener(null);
    imgWhatsAppView = null;
    imgCallView.setOnClickListener(null);
    imgCallView = null;
    imgInstagramView.setOnClickListener(null);
    imgInstagramView = null;
    imgTwitterView.setOnClickListener(null);
    imgTwitterView = null;
    imgYoutubeView.setOnClickListener(null);
    imgYoutubeView = null;
    imgFacebookView.setOnClickListener(null);
    imgFacebookView = null;
    imgSnapView.setOnClickListener(null);
    imgSnapView = null;
  }
}
