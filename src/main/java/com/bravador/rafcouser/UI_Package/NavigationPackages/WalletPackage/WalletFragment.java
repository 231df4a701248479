/*
 * Inside onCreateView, in this order: inflates the wallet layout, binds the points text, reads the
 * user from the fragment arguments, sets the title and back arrow, then asks PresenterWallet for
 * the points. The presenter answers through onSuccessfulWalletInfo, which writes the point count,
 * or through onFailureCall, which shows a short toast.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.WalletPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

/**
 * Shows the user's wallet points, loaded from the server with the user passed in the arguments.
 */
public class WalletFragment extends Fragment implements WalletView {

    /**
     * Root of the inflated layout; customToolbar looks up the title and back arrow in it, so it
     * must be set before that call.
     */
    private View view;
    private PresenterWallet presenterWallet;
    private UserData userObject;

    @BindView(R.id.txtPoints)
    TextView txtPoints;

    public WalletFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wallet, container, false);
        ButterKnife.bind(this, view);

        // The arguments are read before getWalletData, which needs the user's token. The presenter
        // is created just before the load because getWalletData calls it.
        getIntentData();
        customToolbar();
        presenterWallet = new PresenterWallet(this);
        getWalletData();

        return view;
    }

    private void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null && !bundle.isEmpty()) {
            userObject = (UserData) bundle.getSerializable(Constants.UserdataTag);
        }
    }

    private void customToolbar() {
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        ImageView imgBack = view.findViewById(R.id.imgBack);

        txtTitle.setText(getResources().getString(R.string.wallet));

        // The back arrow finishes the whole host activity, not just this fragment.
        imgBack.setOnClickListener(v -> getActivity().finish());
    }

    @Override
    public void getWalletData() {
        // Without a user there is no wallet to ask for.
        if (userObject != null) {
            presenterWallet.callWalletAPI(userObject.getToken());
        }
    }

    @Override
    public void onSuccessfulWalletInfo(long points) {
        // The count is shown as a plain number; for example, 1250 points appear as 1250.
        txtPoints.setText(String.valueOf(points));
    }

    @Override
    public void onFailureCall(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
