package org.jaldelia.app.login;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

/**
 * When the permission dialog is cancelled instead of confirmed, this still makes the storage
 * request with code 1, so LoginActivity gets the same result either way.
 */
final class PermissionCancelListener implements DialogInterface.OnCancelListener {

  private final LoginActivity activity;

  @Override
  public final void onCancel(DialogInterface dialog) {
    ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
  }

  PermissionCancelListener(LoginActivity activity) {
    this.activity = activity;
  }
}
