/*
 * Stand-in for the com.xy.utils helper library (not its code): asks the activity for the runtime
 * permissions not yet granted and reports the answer to its PermissionView.
 */
package com.xy.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionPresenter {
    private static final int REQUEST_CODE = 0x7e57;
    private static PermissionPresenter permissionPresenter;
    private final List<String> permissions = new ArrayList<>();
    private PermissionView view;

    public interface PermissionView {
        void onAuthSuccess();

        void onAuthFailure(String[] denied);
    }

    public static PermissionPresenter getInstance() {
        if (permissionPresenter == null) {
            permissionPresenter = new PermissionPresenter();
        }
        return permissionPresenter;
    }

    /** Starts a new request: the permissions added before are dropped. */
    public PermissionPresenter init(PermissionView view) {
        this.view = view;
        permissions.clear();
        return this;
    }

    public PermissionPresenter addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void requestPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            view.onAuthSuccess();
        } else {
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            view.onAuthSuccess();
        } else {
            view.onAuthFailure(denied.toArray(new String[0]));
        }
    }
}
