/*
 * Inflates the sent-confirmation layout, binds its OK button through ButterKnife, and closes the
 * dialog when OK is tapped.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ContactPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.rafcouser.R;

/**
 * The dialog ContactFragment opens after its message was sent; OK closes it.
 */
public class MessageSentDialogFragment extends DialogFragment {

    @BindView(R.id.btnOk)
    Button btnOk;

    /**
     * The framework needs an empty public constructor to recreate the dialog after a configuration
     * change.
     */
    public MessageSentDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_sent, container, false);
        // Binding sets the btnOk field and wires the tap to Clicked; without this call the button
        // would do nothing.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btnOk)
    void Clicked() {
        dismiss();
    }
}
