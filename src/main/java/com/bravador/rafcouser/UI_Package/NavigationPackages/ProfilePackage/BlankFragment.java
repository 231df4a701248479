package com.bravador.rafcouser.UI_Package.NavigationPackages.ProfilePackage;

import androidx.fragment.app.Fragment;

/**
 * Empty fragment that ProfileEditActivity hands to TakePhotoUtils.
 */
public class BlankFragment extends Fragment {

    public BlankFragment() {
    }
}
