package app.playcore;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ComponentUtils {
    /**
     * Only an explicit enabled or disabled setting (1 or 2) is left alone. The default state is
     * resolved against the manifest.
     */
    public static void enableComponent(PackageManager packageManager, ComponentName componentName) {
        int componentEnabledSetting = packageManager.getComponentEnabledSetting(componentName);
        if (componentEnabledSetting != 1) {
            if (componentEnabledSetting != 2) {
                String packageName = componentName.getPackageName();
                String className = componentName.getClassName();
                try {
                    // The flags ask for activities and services and also include disabled
                    // components, so isEnabled can be checked.
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 516);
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
            packageManager.setComponentEnabledSetting(componentName, 1, 1);
        }
    }
}
