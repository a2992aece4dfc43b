package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for EasyPermissions 1.x/2.x (library not served here). Permissions are asked for
 * through ActivityCompat / Fragment.requestPermissions (no rationale dialog); when all are already
 * granted the result is delivered at once. onRequestPermissionsResult splits the result, calls
 * PermissionCallbacks on the receivers and, when everything was granted, invokes the receivers'
 * no-arg methods annotated with {@link AfterPermissionGranted} for that request code.
 */
public final class EasyPermissions {

    private static final String TAG = "EasyPermissions";

    /** Receives the split result of a permission request. */
    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    private EasyPermissions() {
    }

    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The rationale argument is ignored here, so no explanation dialog is ever shown;
     * EasyPermissions instead shows the rationale in a dialog before asking when the system
     * reports that a rationale should be shown.
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        if (hasPermissions(activity, perms)) {
            notifyAlreadyGranted(activity, requestCode, perms);
            return;
        }
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }

    /**
     * The rationale is ignored here as well, unlike EasyPermissions, which can show it before the
     * fragment asks.
     */
    public static void requestPermissions(Fragment fragment, String rationale, int requestCode, String... perms) {
        if (hasPermissions(fragment.getContext(), perms)) {
            notifyAlreadyGranted(fragment, requestCode, perms);
            return;
        }
        fragment.requestPermissions(perms, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
                if (!granted.isEmpty()) {
                    callbacks.onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    callbacks.onPermissionsDenied(requestCode, denied);
                }
            }
        }
        if (!granted.isEmpty() && denied.isEmpty()) {
            for (Object receiver : receivers) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    private static void notifyAlreadyGranted(Object receiver, int requestCode, String[] perms) {
        int[] results = new int[perms.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = PackageManager.PERMISSION_GRANTED;
        }
        onRequestPermissionsResult(requestCode, perms, results, receiver);
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        if (receiver == null) {
            return;
        }
        Set<String> done = new HashSet<>();
        for (Class<?> clazz = receiver.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            String name = clazz.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                break;
            }
            for (Method method : clazz.getDeclaredMethods()) {
                AfterPermissionGranted ann = method.getAnnotation(AfterPermissionGranted.class);
                if (ann == null || ann.value() != requestCode || Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                // A method with parameters is only logged and skipped in this stub, whereas
                // EasyPermissions throws a RuntimeException for it.
                if (method.getParameterTypes().length != 0) {
                    Log.w(TAG, "Skipping " + method.getName() + ": an @AfterPermissionGranted method must take no arguments");
                    continue;
                }
                // An overriding method is reached first; the overridden one is not run again.
                if (!done.add(method.getName())) {
                    continue;
                }
                try {
                    if (!method.isAccessible()) {
                        method.setAccessible(true);
                    }
                    method.invoke(receiver);
                } catch (Exception e) {
                    throw new RuntimeException("Could not run @AfterPermissionGranted method " + method.getName(), e);
                }
            }
        }
    }
}
