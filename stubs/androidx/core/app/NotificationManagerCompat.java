// Stand-in for NotificationManagerCompat's enabled-listener lookup: the packages of the
// notification listeners named in the secure setting "enabled_notification_listeners".
package androidx.core.app;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import java.util.HashSet;
import java.util.Set;

public class NotificationManagerCompat {

    /**
     * Reparses the setting each call; the library caches the set until the setting's text changes.
     */
    public static Set<String> getEnabledListenerPackages(Context context) {
        Set<String> packages = new HashSet<>();
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (listeners != null) {
            for (String name : listeners.split(":")) {
                ComponentName component = ComponentName.unflattenFromString(name);
                if (component != null) {
                    packages.add(component.getPackageName());
                }
            }
        }
        return packages;
    }
}
