/*
 * Contact form screen. It checks that name, phone, mail and message are all filled, shows a
 * waiting dialog, and hands the trimmed values to a PresenterContact. The presenter answers
 * through onSuccessfulResponse or onFailureResponse, and each of them dismisses the dialog first.
 * The image buttons start actions from ContactInfoHelper and ParentClass. The view fields are
 * filled by ButterKnife in onCreateView, so every handler relies on that binding having run.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ContactPackage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ContactInfoHelper;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

public class ContactFragment extends Fragment implements ContactView {


    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.txtUsername)
    EditText txtUsername;
    @BindView(R.id.txtPhone)
    EditText txtPhone;
    @BindView(R.id.txtMail)
    EditText txtMail;
    @BindView(R.id.txtMessage)
    EditText txtMessage;
    @BindView(R.id.imgWhatsApp)
    ImageView imgWhatsApp;
    @BindView(R.id.imgCall)
    ImageView imgCall;

    /**
     * Null until the first valid submit, and replaced by a new presenter on each one after that.
     */
    private PresenterContact presenterContact;
    private View view;

    @BindView(R.id.imgInstagram)
    ImageView imgInstagram;
    @BindView(R.id.imgTwitter)
    ImageView imgTwitter;
    @BindView(R.id.imgYoutube)
    ImageView imgYoutube;
    @BindView(R.id.imgFacebook)
    ImageView imgFacebook;
    @BindView(R.id.imgSnap)
    ImageView imgSnap;


    public ContactFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_contact, container, false);
        // Fills the @BindView fields and attaches the click handler to the eight views listed in
        // @OnClick; until this runs, those fields are null.
        ButterKnife.bind(this, view);

        setupView();

        return view;
    }

    /**
     * One handler serves all eight clickable views and picks its action from the clicked view's
     * id.
     */
    @OnClick({R.id.btnSend, R.id.imgWhatsApp, R.id.imgCall, R.id.imgInstagram, R.id.imgFacebook, R.id.imgYoutube, R.id.imgTwitter, R.id.imgSnap})
    void Clicked(View view) {
        switch (view.getId()) {
            case R.id.btnSend:
                validData();
                break;
            case R.id.imgWhatsApp:
                // getWhatsApp() returns the Intent that is started directly from this fragment.
                startActivity(ContactInfoHelper.getWhatsApp());
                break;
            case R.id.imgCall:
                // Goes through the permission check rather than dialing directly.
                checkPermissionCall();
                break;

            case R.id.imgYoutube:
                ContactInfoHelper.openYoutube(getContext());

                break;

            case R.id.imgFacebook:
                // Unlike the other helpers, this one also takes the package manager from the
                // hosting activity, which must be attached when the tap arrives.
                ContactInfoHelper.openFacebook(getActivity().getPackageManager(), getContext());

                break;

            case R.id.imgTwitter:
                ContactInfoHelper.openTwitter(getContext());

                break;

            case R.id.imgInstagram:

                ContactInfoHelper.openInstagram(getContext());

                break;

            case R.id.imgSnap:

                ContactInfoHelper.openSnap(getContext());

                break;

        }
    }

    private void setupView() {
        // Stores this fragment's id in the static Constants.FragmentID each time the view is
        // created.
        Constants.FragmentID = getId();
    }

    @Override
    public void validData() {
        // Fields are checked in form order. The first empty field gets focus and a required-field
        // error, and the submit stops there, so a tap shows at most one error. The emptiness check
        // looks at the untrimmed text, while the values sent are trimmed.
        if (TextUtils.isEmpty(txtUsername.getText().toString())) {
            txtUsername.requestFocus();
            txtUsername.setError(getResources().getString(R.string.required_field));
            return;
        } else if (TextUtils.isEmpty(txtPhone.getText().toString())) {
            txtPhone.requestFocus();
            txtPhone.setError(getResources().getString(R.string.required_field));
            return;
        } else if (TextUtils.isEmpty(txtMail.getText().toString())) {
            txtMail.requestFocus();
            txtMail.setError(getResources().getString(R.string.required_field));
            return;
        } else if (TextUtils.isEmpty(txtMessage.getText().toString())) {
            txtMessage.requestFocus();
            txtMessage.setError(getResources().getString(R.string.required_field));
            return;
        } else {
            // A new presenter is made for each submit, and the dialog is shown before the request,
            // so the dialog is already up when either callback dismisses it.
            presenterContact = new PresenterContact(this);
            ParentClass.showWaiting(getContext());
            presenterContact.callContactUs(txtUsername.getText().toString().trim(), txtPhone.getText().toString().trim()
                    , txtMail.getText().toString().trim(), txtMessage.getText().toString().trim());
        }
    }

    @Override
    public void onFailureResponse(String msg) {
        ParentClass.dismissDialog();
        // A screen left before the reply has no context to show it in.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccessfulResponse(String msg) {
        ParentClass.dismissDialog();
        // On success the confirmation dialog is opened through the navigation graph; msg is not
        // shown. A screen left before the reply no longer has the form to open it from.
        if (isResumed()) {
            Navigation.findNavController(getView()).navigate(R.id.action_contactFragment_to_messageSentDialogFragment);
        }
    }

    @Override
    public void clearData() {
        txtMessage.setText("");
        txtMail.setText("");
        txtPhone.setText("");
        txtUsername.setText("");
    }

    @Override
    public void checkPermissionCall() {

        if (ParentClass.checkCallPermission(getActivity())) {
            // Only place the call when the permission is granted.
            ParentClass.makeCall(getContext());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses any waiting dialog when the screen pauses, so a dialog does not stay up after
        // the user leaves the screen with a request still in flight.
        ParentClass.dismissDialog();
    }
}
