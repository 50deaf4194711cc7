package com.android.mvvm;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and opens the camera or the gallery. The answer to a request comes
 * back through one of the onPermissions callbacks with the request code it was asked with.
 */
public class PermissionActivity extends AppCompatActivity {

    /**
     * Returns true when every permission is already held. Otherwise only the missing ones are
     * requested, and false is returned.
     */
    public boolean checkPermissions(int requestCode, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
        return false;
    }

    /**
     * Opens the camera at once when the permission is held; otherwise the subclass opens it from
     * onPermissionsAllowed.
     */
    public void checkCameraPermission(File file, int requestCode) {
        if (checkPermissions(requestCode, new String[]{Manifest.permission.CAMERA})) {
            openCamera(file, requestCode);
        }
    }

    public void checkGalleryPermission(int requestCode) {
        // Android 13 replaced the storage read permission with one for images.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (checkPermissions(requestCode, new String[]{permission})) {
            openGallery(requestCode);
        }
    }

    public boolean checkCalendarPermission(int requestCode) {
        return checkPermissions(requestCode, new String[]{
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR});
    }

    /**
     * The camera app writes the shot into file through a content uri of the FileProvider
     * "<package>.fileprovider" (res/xml/file_paths.xml).
     */
    public void openCamera(File file, int requestCode) {
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The picked image's uri comes back in the result's data.
     */
    public void openGallery(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request comes back with no results and counts as refused.
        boolean refused = grantResults.length == 0;
        boolean refusedNever = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused = true;
                // No rationale to show after a refusal means "don't ask again" was chosen.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    refusedNever = true;
                }
            }
        }
        if (refusedNever) {
            onPermissionsRefusedNever(requestCode, permissions, grantResults);
        } else if (refused) {
            onPermissionsRefused(requestCode, permissions, grantResults);
        } else {
            onPermissionsAllowed(requestCode, permissions, grantResults);
        }
    }

    /**
     * 全部权限已授予，子类按需复写
     */
    public void onPermissionsAllowed(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * 权限被拒绝，下次仍可再次申请，子类按需复写
     */
    public void onPermissionsRefused(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * 权限被拒绝且不再询问，子类按需复写
     */
    public void onPermissionsRefusedNever(int requestCode, String[] permissions, int[] grantResults) {

    }
}
