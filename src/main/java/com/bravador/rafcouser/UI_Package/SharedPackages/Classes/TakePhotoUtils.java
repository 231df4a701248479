package com.bravador.rafcouser.UI_Package.SharedPackages.Classes;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bravador.rafcouser.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Picks a photo from the camera or the gallery. The screen's onRequestPermissionsResult calls
 * back in on a grant (786 camera, 788 storage) and its onActivityResult hands the result
 * (Constants.CAMERA / Constants.GALLERY) to setImage. With isFragment the fragment, not the
 * activity, asks and starts, so the results reach the fragment.
 */
public class TakePhotoUtils {

    /**
     * The last picked photo; null when none was picked.
     */
    public static Bitmap bitmap;

    // Where the camera writes its picture; the camera result itself carries no Uri.
    private static File cameraFile;

    /**
     * The bitmap as a JPEG form part named partName.
     */
    public static MultipartBody.Part getMultiPartFromBitmap(Bitmap bitmap, String partName, Context context) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), stream.toByteArray());
        return MultipartBody.Part.createFormData(partName, partName + ".jpg", body);
    }

    /**
     * Lets the user choose between the camera and the gallery.
     */
    public static void SelectPhotoDialog(Activity activity, Fragment fragment, boolean isFragment) {
        String[] items = {activity.getString(R.string.shared_camera), activity.getString(R.string.shared_gallery)};
        new AlertDialog.Builder(activity)
                .setTitle(R.string.shared_choose_photo)
                .setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        ChooseImageCamera(activity, fragment, isFragment);
                    } else {
                        ChooseImageGallery(activity, fragment, isFragment);
                    }
                })
                .show();
    }

    /**
     * Asks for CAMERA first when needed; otherwise opens the camera, which writes into cameraFile.
     */
    public static void ChooseImageCamera(Activity activity, Fragment fragment, boolean isFragment) {
        if (!hasPermission(activity, fragment, isFragment, Manifest.permission.CAMERA, Constants.permission_camera_code)) {
            return;
        }
        cameraFile = new File(new File(activity.getCacheDir(), "photos"), "camera.jpg");
        cameraFile.getParentFile().mkdirs();
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(activity, fragment, isFragment, intent, Constants.CAMERA);
    }

    /**
     * Opens the image picker. Storage permission is asked only below Android 10; from there on
     * it cannot be granted and picking needs none.
     */
    public static void ChooseImageGallery(Activity activity, Fragment fragment, boolean isFragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && !hasPermission(activity, fragment, isFragment, Manifest.permission.WRITE_EXTERNAL_STORAGE, Constants.permission_write_data)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        start(activity, fragment, isFragment, intent, Constants.GALLERY);
    }

    /**
     * Loads the picked photo (camera: uri is null, the picture is in cameraFile; gallery: uri)
     * into bitmap and shows it.
     */
    public static void setImage(int requestCode, Uri uri, Activity activity, ImageView imageView) {
        if (requestCode == Constants.CAMERA) {
            bitmap = BitmapFactory.decodeFile(cameraFile.getPath());
        } else if (requestCode == Constants.GALLERY) {
            try (InputStream stream = activity.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                bitmap = null;
            }
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    private static boolean hasPermission(Activity activity, Fragment fragment, boolean isFragment, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (isFragment) {
            fragment.requestPermissions(new String[]{permission}, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
        return false;
    }

    private static void start(Activity activity, Fragment fragment, boolean isFragment, Intent intent, int requestCode) {
        if (isFragment) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
