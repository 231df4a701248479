/*
 * Lets the user edit their name, email and profile photo and returns the updated profile to
 * whoever started the screen. onCreate binds the views, reads the UserData passed in the launching
 * Intent and fills the form. Save picks a multipart upload or a text-only upload, depending on
 * whether TakePhotoUtils.bitmap is set, then shows a waiting dialog that each callback dismisses.
 * On a true status the new UserData is written to SharedPrefManager and put back on the Intent
 * with RESULT_OK before finishing. Photo picking goes through TakePhotoUtils, and the permission
 * and activity results come back here to open the camera or gallery and draw the image into
 * imgProfile.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ProfilePackage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.AuthResponse;
import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.AuthPackages.PasswordChangePackage.PasswordChangeActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.HelperUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.TakePhotoUtils;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileEditActivity extends AppCompatActivity implements ProfileEditView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btnSave)
    TextView btnSave;


    @BindView(R.id.txtPassword)
    TextView txtPassword;


    @BindView(R.id.edtMail)
    EditText edtMail;

    @BindView(R.id.txtPhone)
    TextView txtPhone;

    @BindView(R.id.edtUsername)
    TextView edtUsername;

    @BindView(R.id.imgEdit)
    ImageView imgEdit;

    @BindView(R.id.imgProfile)
    ImageView imgProfile;

    /**
     * Filled from the Intent extras in getIntentData. It supplies the phone number for the
     * password screen and the token for the Bearer header in both save calls, so it must be set
     * before any click is handled.
     */
    private UserData userObject;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to run before getIntentData, because showData writes into the bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        ButterKnife.bind(this);
        getIntentData();
        customToolbar();
    }

    @OnClick({R.id.btnSave, R.id.imgEdit, R.id.txtPassword})
    void Clicked(View view) {
        switch (view.getId()) {

            case R.id.btnSave:
                validData();
                break;

            case R.id.imgEdit:
                selectPhotoDialog();
                break;

            case R.id.txtPassword:
                // The password screen receives the user's phone number under
                // Constants.phoneNumberTag.
                Intent intent = new Intent(this,PasswordChangeActivity.class);
                intent.putExtra(Constants.phoneNumberTag,userObject.getPhone());
                startActivity(intent);
                break;
        }
    }

    private void customToolbar()
    {
        // HelperUtils inflates bar_notification_blue into the toolbar. The back arrow finishes
        // without calling setResult, so the caller receives RESULT_CANCELED and keeps its old
        // data.
        View headerView = HelperUtils.CustomActionBar(this,R.layout.bar_notification_blue,this.toolbar);
        TextView txtTitle = headerView.findViewById(R.id.txtTitle);
        ImageView imgBack = headerView.findViewById(R.id.imgBack);
        txtTitle.setText(getResources().getText(R.string.edit_profile));
        imgBack.setOnClickListener(view -> finish());
    }


    private void getIntentData(){
       // The profile is read as a Serializable under Constants.UserdataTag and shown only when the
       // Intent carries at least one extra.
       Bundle bundle = getIntent().getExtras();
       if (!bundle.isEmpty()){
           userObject =(UserData)bundle.getSerializable(Constants.UserdataTag);
           showData(userObject);
       }
    }



    @Override
    public void showData(UserData userObject) {
    txtPhone.setText(userObject.getPhone());
    if (userObject.getName() != null && !userObject.getName().equals(""))
    {
        edtUsername.setText(userObject.getName());
    }
    else
    {
        edtUsername.setHint(getResources().getString(R.string.no_data));
    }

        if (userObject.getEmail() != null && !userObject.getEmail().equals(""))
        {
            edtMail.setText(userObject.getEmail());
        }
        else
        {
            edtMail.setHint(getResources().getString(R.string.no_data));
        }

        // ParentClass loads the user's stored image into imgProfile.
        ParentClass.setImagePhoto(ProfileEditActivity.this,this.userObject.getImage(),imgProfile);
    }

    @Override
    public void validData() {
    if (TakePhotoUtils.bitmap == null)
    {
        saveData(edtUsername.getText().toString(),edtMail.getText().toString().trim());
    }
else {
        // The photo is sent as a multipart part named "image".
        MultipartBody.Part image=  TakePhotoUtils.getMultiPartFromBitmap(TakePhotoUtils.bitmap,"image",this);
        saveData(edtUsername.getText().toString(),edtMail.getText().toString().trim(),image);

    }
    // The dialog is shown after enqueue. Retrofit delivers callbacks on the main thread, which is
    // busy running this method, so dismissDialog in a callback always comes after this call.
    ParentClass.showWaiting(this);

    }

    @Override
    public void selectPhotoDialog() {
        // TakePhotoUtils shows the chooser. The permission grants and picked images come back
        // through onRequestPermissionsResult and onActivityResult below.
        TakePhotoUtils.SelectPhotoDialog(this,new BlankFragment(),false);
    }

    @Override
    public void saveData(String userName, String mail, MultipartBody.Part image) {
        // The call sends the Bearer token, Constants.Localization, the name, the email and the
        // image part.
        ApiUtils.getUserNetwork()
                .updateProfilePhoto(Constants.BearerTag + userObject.getToken(),Constants.Localization, userName, mail, image)
                .enqueue(new Callback<AuthResponse>() {
                    @Override
                    public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                        ParentClass.dismissDialog();
                        // There are three outcomes. An HTTP success with status true saves and
                        // finishes, a status of false toasts the server's msg, and a non-2xx
                        // response toasts the HTTP reason phrase.
                        if (response.isSuccessful()) {
                            if (response.body().getStatus()) {
                                // The launching Intent is reused as the result, so the caller's
                                // onActivityResult finds the new profile under
                                // Constants.UserdataTag.
                                Intent intent = getIntent();
                                // Only this image variant also replaces the userObject field.
                                userObject = response.body().getUserData();
                                intent.putExtra(Constants.UserdataTag, response.body().getUserData());
                                SharedPrefManager.getInstance(getBaseContext()).setUserData(response.body().getUserData());
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                Toast.makeText(ProfileEditActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(ProfileEditActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<AuthResponse> call, Throwable t) {
                        ParentClass.dismissDialog();
                        Toast.makeText(ProfileEditActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                    }
                });

    }

    @Override
    public void saveData(String userName, String mail) {
        ApiUtils.getUserNetwork()
                .updateProfilePhoto(Constants.BearerTag + userObject.getToken(),Constants.Localization,userName, mail)
                .enqueue(new Callback<AuthResponse>() {
                    @Override
                    public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                        ParentClass.dismissDialog();
                        if (response.isSuccessful()) {
                            if (response.body().getStatus()) {
                                Intent intent = getIntent();
                                SharedPrefManager.getInstance(getBaseContext()).setUserData(response.body().getUserData());
                                intent.putExtra(Constants.UserdataTag, response.body().getUserData());
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                Toast.makeText(ProfileEditActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(ProfileEditActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<AuthResponse> call, Throwable t) {
                        ParentClass.dismissDialog();
                        Toast.makeText(ProfileEditActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                    }
                });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        if (requestCode == Constants.permission_camera_code) {


            for (int i = 0; i < permissions.length; i++) {

                String permission = permissions[i];
                int grantResult = grantResults[i];

                if (permission.equals(Manifest.permission.CAMERA)) {

                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        TakePhotoUtils.ChooseImageCamera(this, new BlankFragment(), false);
                        return;
                    }

                }


            }


        } else if (requestCode == Constants.permission_write_data) {


            for (int i = 0; i < permissions.length; i++) {

                String permission = permissions[i];
                int grantResult = grantResults[i];

                if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    if (grantResult == PackageManager.PERMISSION_GRANTED) {

                        TakePhotoUtils.ChooseImageGallery(this, new BlankFragment(), false);
                        return;

                    }

                }


            }

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.CAMERA) {

                TakePhotoUtils.setImage(requestCode, null, this, imgProfile);
            } else if (requestCode == Constants.GALLERY) {
                if (data != null) {

                    TakePhotoUtils.setImage(requestCode, data.getData(), this, imgProfile);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        // The waiting dialog is dismissed when the activity leaves the foreground. A response that
        // arrives later calls dismissDialog again.
        super.onPause();

        ParentClass.dismissDialog();
    }
    private void SharedPreferencesPut(String token) {

        // This writes isLogin=true and Token into the preferences file named after the package.
        // apply() saves the file in the background without waiting.
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() ,MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isLogin", true);
        editor.putString("Token", token);
        editor.apply();

    }

}
