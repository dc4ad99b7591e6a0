package com.android.qizx.education.widget;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions on behalf of an activity and answers through a PermissionListener.
 * The request goes through a fragment without a view that this class adds to the activity, so
 * the activity itself does not have to forward onRequestPermissionsResult.
 */
public class PermissionUtil {

    private static final String TAG = "PermissionUtil";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public PermissionUtil(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Answers at once with onGranted when every permission is already held; otherwise shows the
     * system dialog for the missing ones and answers when the user has chosen.
     */
    public void requestPermissions(String[] permissions, PermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }
        PermissionFragment fragment = getFragment();
        fragment.request(missing.toArray(new String[missing.size()]), listener);
    }

    private PermissionFragment getFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * Holds the listener of the request in progress and receives the system's answer.
     */
    public static class PermissionFragment extends Fragment {

        private PermissionListener listener;
        private String[] requested;

        void request(String[] permissions, PermissionListener listener) {
            this.listener = listener;
            this.requested = permissions;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || listener == null) {
                return;
            }
            PermissionListener current = listener;
            listener = null;
            List<String> denied = new ArrayList<>();
            boolean askAgain = false;
            if (permissions.length == 0) {
                // The request was interrupted before the user answered: nothing was granted.
                for (String permission : requested) {
                    denied.add(permission);
                }
            }
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        askAgain = true;
                    }
                }
            }
            if (denied.isEmpty()) {
                current.onGranted();
            } else if (askAgain) {
                current.onShouldShowRationale(denied);
            } else {
                current.onDenied(denied);
            }
        }
    }
}
