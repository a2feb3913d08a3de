package app.playcore;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ComponentUtils {
    /**
     * Only an explicit enabled setting (1) is left alone; an explicit disabled one (2) is enabled.
     * The default state is resolved against the manifest.
     */
    public static void enableComponent(PackageManager packageManager, ComponentName componentName) {
        int componentEnabledSetting = packageManager.getComponentEnabledSetting(componentName);
        if (componentEnabledSetting != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            if (componentEnabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                String packageName = componentName.getPackageName();
                String className = componentName.getClassName();
                try {
                    // The flags (516) ask for services only (4) and also include disabled
                    // components (512), so isEnabled can be checked.
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SERVICES | PackageManager.MATCH_DISABLED_COMPONENTS);
                    ComponentInfo componentInfo = null;
                    search:
                    for (ComponentInfo[] componentInfos : new ComponentInfo[][]{packageInfo.activities, packageInfo.services, packageInfo.providers}) {
                        if (componentInfos != null) {
                            for (ComponentInfo candidate : componentInfos) {
                                if (candidate.name.equals(className)) {
                                    componentInfo = candidate;
                                    break search;
                                }
                            }
                        }
                    }
                    if (componentInfo != null) {
                        // A component already enabled by the manifest needs no override.
                        if (componentInfo.isEnabled()) {
                            return;
                        }
                    }
                } catch (PackageManager.NameNotFoundException unused) {
                }
            }
            // Enable the component without killing the app
            packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }
}
