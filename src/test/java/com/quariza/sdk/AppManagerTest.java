/*
 * Drives package installs, removals, listings, permissions and per-package policies through
 * AppManager and DeviceManager, then checks what reached the device by reading the maps of the
 * ApplicationPolicy held by the registered MeSdkService. The two observers append to one shared
 * list, so the expected outcomes follow the order of the calls that produced them. Package files
 * are made in a temporary folder, and the name an install reports is the file name without its
 * .apk ending.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;

import com.quariza.pm.IPackageDeleteObserver;
import com.quariza.pm.IPackageInstallObserver2;
import com.quariza.sdk.bean.AppInfo;
import com.quariza.service.ApplicationPolicy;
import com.quariza.service.MeSdkService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ApplicationPolicy policy;
    private AppManager apps;
    private DeviceManager device;
    /** What the observers were told, as "installed name code" or "deleted name code". */
    private final List<String> outcomes = new ArrayList<>();

    /**
     * A Stub, so the observer is a binder object the service can call back; each call adds one
     * entry to outcomes.
     */
    private final IPackageInstallObserver2 installObserver = new IPackageInstallObserver2.Stub() {
        @Override
        public void packageInstalled(String pkgName, int returnCode) {
            outcomes.add("installed " + pkgName + " " + returnCode);
        }
    };

    private final IPackageDeleteObserver deleteObserver = new IPackageDeleteObserver.Stub() {
        @Override
        public void packageDeleted(String pkgName, int returnCode) {
            outcomes.add("deleted " + pkgName + " " + returnCode);
        }
    };

    @Before
    public void setUp() {
        // register returns the service, and its application field is the policy the tests read;
        // the managers are made after it so the service is in place when they reach for it.
        policy = MeSdkService.register().application;
        apps = new AppManager();
        device = new DeviceManager();
    }

    @Test
    public void installAndUninstallReportToTheirObservers() throws Exception {
        String tool = folder.newFile("com.example.tool.apk").getPath();
        String scanner = folder.newFile("com.example.scanner.apk").getPath();
        assertTrue(apps.installApplication(tool, false, installObserver));
        assertTrue(device.installApplication(scanner, false, installObserver));
        // A path with no file behind it makes the call return false, yet the observer is still
        // told, with the name missing and INSTALL_FAILED_INVALID_URI.
        assertFalse(apps.installApplication(folder.getRoot() + "/missing.apk", false, installObserver));
        assertTrue(apps.uninstallApplication("com.example.tool", true, deleteObserver));
        assertTrue(device.uninstallApplication("com.example.scanner", false, deleteObserver));
        assertTrue(apps.uninstallApplicationAsUser("com.android.contacts", deleteObserver, 2, 10));
        // DeviceManager sends no delete for an app that is not installed.
        assertFalse(device.uninstallApplication("com.example.tool", false, deleteObserver));
        // Unlike the DeviceManager call above, this miss still reaches the observer, with
        // DELETE_FAILED_INTERNAL_ERROR, which makes the seventh outcome.
        assertFalse(apps.uninstallApplication("com.example.tool", false, deleteObserver));

        assertEquals(Arrays.asList("installed com.example.tool 0", "installed com.example.scanner 0",
                "installed missing " + ApplicationPolicy.INSTALL_FAILED_INVALID_URI,
                "deleted com.example.tool 0", "deleted com.example.scanner 0", "deleted com.android.contacts 0",
                "deleted com.example.tool " + ApplicationPolicy.DELETE_FAILED_INTERNAL_ERROR), outcomes);
        // deletions holds a pair per package, the boolean argument as 1 or 0 and then the user:
        // true with user 0 gave {1, 0}, and the failed calls that followed did not overwrite it.
        assertArrayEquals(new int[]{1, 0}, policy.deletions.get("com.example.tool"));
        assertArrayEquals(new int[]{0, 0}, policy.deletions.get("com.example.scanner"));
        assertArrayEquals(new int[]{2, 10}, policy.deletions.get("com.android.contacts"));
    }

    @Test
    public void packageSettingsReachTheDevice() throws Exception {
        apps.installApplication(folder.newFile("com.example.tool.apk").getPath(), false, null);
        List<AppInfo> all = apps.getAppInfoList(true);
        List<AppInfo> user = apps.getAppInfoList(false);
        // true lists the system apps as well, SYSTEM_APPS first with Camera at index 0, plus the
        // one file installed above; false leaves only that installed app.
        assertEquals(ApplicationPolicy.SYSTEM_APPS.length + 1, all.size());
        assertEquals("Camera", all.get(0).label);
        assertEquals(1, user.size());
        assertEquals("com.example.tool", user.get(0).packageName);
        assertFalse(user.get(0).isSystemApp);

        assertEquals(Arrays.asList("android.permission.CAMERA", "android.permission.RECORD_AUDIO"),
                apps.getRequestRuntimePermission("com.android.camera2"));
        assertTrue(apps.grantRuntimePermission("com.android.camera2", "android.permission.CAMERA"));
        assertTrue(apps.grantRuntimePermission("com.android.camera2", "android.permission.RECORD_AUDIO"));
        assertTrue(apps.revokeRuntimePermission("com.android.camera2", "android.permission.RECORD_AUDIO"));
        // Granting both and revoking RECORD_AUDIO leaves a granted set with CAMERA alone.
        assertEquals(Collections.singleton("android.permission.CAMERA"), policy.granted.get("com.android.camera2"));

        apps.setOpsPnMode("com.example.tool", 24, 1);
        apps.setApplicationEnabledSetting("com.android.contacts", false);
        apps.setLockTaskMode("com.example.tool", "1234");
        // opModes is keyed by package and then by op, so op 24 maps to mode 1.
        assertEquals(Integer.valueOf(1), policy.opModes.get("com.example.tool").get(24));
        assertEquals(Boolean.FALSE, policy.enabled.get("com.android.contacts"));
        assertEquals("1234", policy.lockModePasswords.get("com.example.tool"));

        assertTrue(device.setDefaultLauncher(new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher")));
        assertEquals("com.android.launcher3/com.android.launcher3.Launcher", policy.defaultLauncher);
        // Removing succeeds only for the package that is the current launcher; com.example.tool is
        // not it yet.
        assertFalse(device.removeDefaultLauncher("com.example.tool"));
        assertTrue(device.removeDefaultLauncher("com.android.launcher3"));
        // A package that was never installed is refused; the installed tool is accepted and stored
        // as the bare package name.
        assertFalse(device.setDefaultLauncherByPackageName("com.example.absent"));
        assertTrue(device.setDefaultLauncherByPackageName("com.example.tool"));
        assertEquals("com.example.tool", policy.defaultLauncher);
    }
}
