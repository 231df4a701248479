/*
 * Contract for ProfileEditActivity: show the user data, save with or without a photo part, open
 * photo selection.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ProfilePackage;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;

import okhttp3.MultipartBody;

public interface ProfileEditView {
    void showData(UserData userObject);
    void validData();
    void selectPhotoDialog();
    void saveData(String userName, String mail, MultipartBody.Part image);
    void saveData(String userName, String mail);
}
