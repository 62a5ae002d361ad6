// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions), limited to what the app calls.
// Runtime permissions are asked from the platform through a headless fragment; the special one
// (battery optimisation) opens its settings page and is checked again on return. A permission the platform does not define (such as the vendor
// permission com.android.permission.GET_INSTALLED_APPS on most systems) counts as granted.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public final class XXPermissions {
    private static final String GET_INSTALLED_APPS = "com.android.permission.GET_INSTALLED_APPS";

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) permissions.addAll(Arrays.asList(group));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (isGranted(context, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        Activity activity = findActivity(context);
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            callback.onDenied(new ArrayList<>(permissions), false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) return false;
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        switch (permission) {
            case Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS:
                PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                return power != null && power.isIgnoringBatteryOptimizations(context.getPackageName());
            case GET_INSTALLED_APPS:
                try {
                    context.getPackageManager().getPermissionInfo(permission, 0);
                } catch (PackageManager.NameNotFoundException notDefined) {
                    return true;
                }
                // fall through: the system defines it, so it is a runtime permission
            default:
                // No version mapping: READ_MEDIA_IMAGES is checked as it is even below Android 13,
                // where XXPermissions checks READ_EXTERNAL_STORAGE in its place.
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /** The settings page that grants a special permission, or null for a runtime permission. */
    private static Intent settingsIntent(Context context, String permission) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        switch (permission) {
            case Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS:
                return new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, uri);
            // MANAGE_EXTERNAL_STORAGE and REQUEST_INSTALL_PACKAGES also end here, so they are
            // asked as runtime permissions; XXPermissions opens a settings page for each of them.
            default:
                return null;
        }
    }

    /** Opens this app's details page in the system settings. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        // The list is ignored and the details page always opens, where XXPermissions opens a page
        // matched to the given permissions.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Asks for the missing permissions one settings page at a time, then the runtime ones together. */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x4A;
        List<String> permissions;
        OnPermissionCallback callback;
        private final LinkedList<Intent> settingsPages = new LinkedList<>();
        private final List<String> runtime = new ArrayList<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) { // recreated by the system without its request
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            for (String permission : permissions) {
                if (isGranted(requireContext(), permission)) continue;
                Intent page = settingsIntent(requireContext(), permission);
                if (page != null) settingsPages.add(page);
                else if (!runtime.contains(permission)) runtime.add(permission);
            }
            next();
        }

        @SuppressWarnings("deprecation")
        private void next() {
            if (!settingsPages.isEmpty()) {
                startActivityForResult(settingsPages.removeFirst(), REQUEST_CODE);
            } else if (!runtime.isEmpty()) {
                requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE);
                runtime.clear();
            } else {
                finish(false);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE) next();
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            if (requestCode == REQUEST_CODE) finish(true);
        }

        private void finish(boolean askedRuntime) {
            Activity activity = requireActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            for (String permission : permissions) {
                if (isGranted(activity, permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    doNotAskAgain |= askedRuntime && settingsIntent(activity, permission) == null
                            && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                }
            }
            OnPermissionCallback result = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) result.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) result.onDenied(denied, doNotAskAgain);
        }
    }
}
