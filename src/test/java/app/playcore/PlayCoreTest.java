/*
 * Checks three helpers against Robolectric's framework: locale reporting from a configuration
 * context, enabling components through the package manager, and listener registration followed by
 * notification. Each test builds its input in place from the shared application and asserts one
 * combined result.
 */
package app.playcore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.os.LocaleList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import listener.StateListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayCoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void localeListerListsConfiguredLocales() {
        Configuration config = new Configuration();
        config.setLocales(LocaleList.forLanguageTags("en-US,fr,gu-IN"));
        // Tags go in with hyphens and come out with underscores, "en-US" becoming "en_US" as
        // Locale.toString prints it.
        assertEquals(Arrays.asList("en_US", "fr", "gu_IN"),
                new LocaleLister(app.createConfigurationContext(config)).getLocales());
    }

    @Test
    public void componentUtilsEnablesUnlessEnabled() {
        PackageManager pm = app.getPackageManager();
        ServiceInfo service = new ServiceInfo();
        service.name = "x.Declared";
        service.packageName = app.getPackageName();
        service.applicationInfo = app.getApplicationInfo();
        shadowOf(pm).addOrUpdateService(service);
        int[] states = new int[3];
        // Three cases: a service declared through the shadow package manager, a name the package
        // manager does not know, and one set to DISABLED just below.
        String[] names = {"x.Declared", "x.Unknown", "x.Disabled"};
        pm.setComponentEnabledSetting(new ComponentName(app, names[2]), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        // The states read back are COMPONENT_ENABLED_STATE_DEFAULT (0) and
        // COMPONENT_ENABLED_STATE_ENABLED (1), so the previously DISABLED component is switched to
        // ENABLED as well.
        for (int i = 0; i < 3; i++) {
            ComponentUtils.enableComponent(pm, new ComponentName(app, names[i]));
            states[i] = pm.getComponentEnabledSetting(new ComponentName(app, names[i]));
        }
        // default left to the manifest's "enabled"; the others explicitly enabled
        assertEquals("[0, 1, 1]", Arrays.toString(states));
    }

    @Test
    public void registryNotifiesCurrentListeners() {
        List<Object> got = new ArrayList<>();
        StateListenerRegistry registry = new StateListenerRegistry();
        StateListener removed = s -> got.add("removed");
        // got::add is added and never removed, so after the other listener is removed a single
        // notify yields exactly ["installed"].
        registry.addListener(got::add);
        registry.addListener(removed);
        registry.removeListener(removed);
        registry.notifyStateUpdate("installed");
        assertEquals(Arrays.asList("installed"), got);
    }
}
