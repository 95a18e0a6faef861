/*
 * Wraps a system service registered under the name "MeSdkService" and forwards device-management
 * requests to it over Binder. The service hands out separate binders for application,
 * device-control, network, restriction and security policies, and checkServiceAlive turns them
 * into the proxy fields. Each public method calls checkServiceAlive, null-checks the proxy it
 * needs, and makes one remote call. When the proxy is null or a RemoteException occurs, the method
 * returns a fallback value instead of throwing. Many switches are plain key/value setting
 * properties on the restriction policy, where true is written as "1" and false as "0".
 */
package com.quariza.sdk;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.text.TextUtils;
import android.util.Log;

import com.quariza.pm.IPackageDeleteObserver;
import com.quariza.pm.IPackageInstallObserver2;
import com.quariza.sdk.admin.SettingProperty;
import com.quariza.sdk.bean.DeviceInfo;

import java.util.List;

public class DeviceManager {
    private static final String TAG = "DeviceManager";

    /**
     * Proxy for the looked-up service, used only inside checkServiceAlive to fetch the per-area
     * binders.
     */
    private IProfileManager mIProfileManager;
    private IApplicationPolicy mIApplicationPolicy;
    private INetworkManager  mINetworkManager;
    /**
     * Raw binder of the looked-up service; checkServiceAlive looks the service up again only when
     * this is null or no longer alive.
     */
    private IBinder mIProfileBinder;
    /**
     * Proxy for device-control calls (identity, power, time, camera, parameters); stays null until
     * the service returns a binder for it.
     */
    private IDeviceControlPolicy mIDeviceControl;
    /**
     * Proxy for the setting-property store and the allow/deny restriction switches; most toggles
     * in this class write through it.
     */
    private IRestrictionPolicy mRestrictionPolicy;
    /**
     * Proxy for device-owner and lock-screen calls.
     */
    private ISecurityPolicy      mSecurityPolicy;


    /**
     * Binds eagerly. If the service is not registered yet, the proxies stay null, and the next
     * public call tries again through checkServiceAlive.
     */
    public DeviceManager() {
        checkServiceAlive();
    }


    /**
     * set the device owner
     * @param who
     */
    public void setDeviceOwner(ComponentName who) {
        // Refreshing first lets a proxy that was missing at construction be filled in now; if it
        // is still null, the call silently does nothing.
        checkServiceAlive();

        if(mSecurityPolicy == null) {
            return;
        }

        try {
            mSecurityPolicy.setDeviceOwner(who);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * is the device owner?
     * @param pkg
     * @return
     */
    public boolean isDeviceOwner(String pkg){
        checkServiceAlive();

        if(mSecurityPolicy == null) {
            return false;
        }

        try {
            // Returns false both when the package is not the owner and when the service is
            // unreachable, so callers cannot tell these cases apart.
            return mSecurityPolicy.isDeviceOwner(pkg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * get the device owner
     *
     * @return
     */
    public String getDeviceOwner() {
        checkServiceAlive();

        if(mSecurityPolicy == null) {
            // An empty string stands for "no service"; a remote failure also ends at the empty
            // string below.
            return "";
        }

        try {
            return mSecurityPolicy.getDeviceOwner();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * get device id
     * @return devicce id
     */
    public String getDeviceId() {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                // Falls back to Build.SERIAL below when the proxy is missing or the call fails, so
                // callers always get some identifier string.
                return mIDeviceControl.getDeviceId();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return android.os.Build.SERIAL;
    }

    /**
     * get meid
     * @return meid
     */
    public String getMEID() {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                return mIDeviceControl.getMEID();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Uses the same serial fallback as getDeviceId, so without the service, MEID and device ID
        // return the same string.
        return android.os.Build.SERIAL;
    }
    /**
     * set the current system time
     * @return true if the request was sent
     */
    public boolean setCurrentTime(long when) {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                 // The remote method's result is not used; returning true only means the call went
                 // through without a RemoteException.
                 mIDeviceControl.setCurrentTime(when);
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    /**
     * enable/disable home key
     * @param enable
     */
    public void enableHomeKey(boolean enable) {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return ;
        try {
            // Writes "1" or "0" under the key that getHomeKeyEnabled reads, so both methods must
            // use the same key string.
            mRestrictionPolicy.setSettingProperty("System-homekey_enable", enable? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * @return homekey whether to enable
     */
    public boolean getHomeKeyEnabled(){
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return true;

        try {
            // A null value means the property was never set and counts as enabled. Any value other
            // than exactly "1", such as "0" or "", reads as disabled.
            if(mRestrictionPolicy.getSettingProperty("System-homekey_enable")==null){
                return true;
            }
            return mRestrictionPolicy.getSettingProperty("System-homekey_enable").equals("1");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Also reached on a remote failure, so an unreachable service reports the key as enabled.
        return true;
    }

    /**
     * enable/disable menu key
     * @param enabled
     */
    public void setMenuKeyEnabled(boolean enabled){
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return ;
        try {
            // Same "1"/"0" scheme as the home key, under its own key, which getMenuKeyEnabled
            // reads back.
            mRestrictionPolicy.setSettingProperty("System-menukey_enable", enabled ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return menu key whether to enable
     */
    public boolean getMenuKeyEnabled(){
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return true;

        try {
            // Null or a missing proxy gives true; otherwise only "1" gives true.
            if(mRestrictionPolicy.getSettingProperty("System-menukey_enable")==null){
                return true;
            }
            return mRestrictionPolicy.getSettingProperty("System-menukey_enable").equals("1");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * enable/disable  back key
     * @param enabled
     */
    public void setBackKeyEnabled(boolean enabled){
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return ;
        try {
            // The key string is shared with getBackKeyEnabled exactly as written; changing it in
            // one place breaks the read-back.
            mRestrictionPolicy.setSettingProperty("System-backey_enable", enabled ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return back key whether to enable
     */
    public boolean getBackKeyEnabled(){
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return true;

        try {
            // Same defaults as the other key getters: unset, no proxy, or remote failure all give
            // true.
            if(mRestrictionPolicy.getSettingProperty("System-backey_enable")==null){
                return true;
            }
            return mRestrictionPolicy.getSettingProperty("System-backey_enable").equals("1");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * enable/disable the gesture navigation bar
     * @param enable
     */
    public void setGestureNavEnable(boolean enable){
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return ;
        try {
            // The property stores the disabled state, so the mapping is inverted: enable=true
            // writes "0" and enable=false writes "1".
            mRestrictionPolicy.setSettingProperty("persist.sys.dispatchinput.disable",enable?"0":"1");
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * based on the current status of Navigation bar gesture.
     * @return
     */
    public boolean getGestureNavEnable(){
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return true;
        try {
            String val = mRestrictionPolicy.getSettingProperty("persist.sys.dispatchinput.disable");
            // Only an exact "1" means gestures are off; null, empty or any other value falls
            // through to true.
            if (!TextUtils.isEmpty(val) && val.equals("1")) {
                return false;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * enable/disable status bar
     * @param enable
     */
    public void enableStatusBar(boolean enable) {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return ;
        try {
            // Its "1"/"0" value is the show flag that getStatusbarState parses.
            mRestrictionPolicy.setSettingProperty("System-statusbar_enable", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * enable/disable status bar drop down/up handling
     * @param enable
     */
    public void enableStatusBarDrop(boolean enable){
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return ;
        try {
            // Its "1"/"0" value is the pull flag that getStatusbarState parses.
            mRestrictionPolicy.setSettingProperty("System-statusbar_pull_enable", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing true writes "1" and false writes "0" under the Global- key, the same mapping as the
     * other toggles.
     */
    public void disableInputMethod(boolean enable){
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return ;
        try {
            mRestrictionPolicy.setSettingProperty("Global-disable_pop_softinput", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * get device information
     * @return Device information
     */
    public DeviceInfo getDeviceInfo() throws RemoteException {
        checkServiceAlive();
         // Returns null when the proxy is missing or the call fails. The RemoteException is caught
         // here, so despite the throws clause, callers get null rather than an exception.
         if(mIDeviceControl == null){return null;}
         try {
            return mIDeviceControl.getDeviceInfo();
        }  catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * set the device shutdown
     * @param reboot
     */
    public void shutdown(boolean reboot) {
        checkServiceAlive();

        // The reboot flag is passed through unchanged; without a proxy the request is dropped
        // without notice.
        if(mIDeviceControl != null) {
            try {
                mIDeviceControl.shutdown(reboot);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * control the recovery system.
     * @param status
     */
    public void controlRecoverySystem(boolean status) {
        checkServiceAlive();

        if (mRestrictionPolicy == null)
            return ;
        try {
            // Same mapping as the other restriction switches: status=true sends 0 and status=false
            // sends 1.
            mRestrictionPolicy.setRestrictionPolicy(SettingProperty.ALLOW_RECOVERY, status?0:1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * uninstall the application
     * @param packageName
     */
    public boolean uninstallApplication(String packageName,boolean keepDataAndCache,IPackageDeleteObserver observer) {
        checkServiceAlive();
        // Returns false when the service is unreachable, when the package is not installed, or
        // when deletePackage returns anything other than 0.
        if(mIApplicationPolicy == null) {return false;}
        try {
            // The flag value is 1 when data and cache are to be kept and 0 otherwise; no other
            // bits are ever set.
            int flags = keepDataAndCache?0x00000001:0x00000000;
            // Checking installation first means an absent package returns false without reaching
            // deletePackage or the observer.
            if(!mIApplicationPolicy.isAppInstalled(packageName))
                return false;
            int ret = mIApplicationPolicy.deletePackage(packageName,flags,observer);
            // Only a result of 0 from the service counts as success. A RemoteException is
            // printed and also gives false.
            if (ret != 0){
                return false;
            }
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * get imei
     *
     * @param slotIndex
     * @return
     */
    public String getImei(int slotIndex) {
        checkServiceAlive();

        if (mIDeviceControl != null) {
            try {
                // slotIndex is forwarded unchecked. An empty string below covers both "no proxy"
                // and a failed call.
                return mIDeviceControl.getImei(slotIndex);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * enable/disable the glove mode
     *
     * @param  enable
     */
    public void setGloveMode(boolean enable) {
        checkServiceAlive();

        if (mIDeviceControl != null) {
            try {
                // No result comes back; a missing proxy or a failure leaves the caller unaware.
                mIDeviceControl.setGloveMode(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setWakeupSource(String keyname, boolean value){
        checkServiceAlive();

        if(mRestrictionPolicy != null) {
            try {
                // The key is built from the caller's name, so keyname "power" with value=true
                // writes "1" under "System-wakeup:power".
                mRestrictionPolicy.setSettingProperty("System-wakeup:" + keyname, value ? "1" : "0");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * reset the feature settings
     */
    public void resetFeatureSetting(){
        checkServiceAlive();

        if (mIDeviceControl != null) {
            try {
                // The reset itself runs on the service side; here it is a single forwarded call.
                mIDeviceControl.resetFeatureSetting();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    public void setScankeyPassApp(boolean enable) {
        checkServiceAlive();

        if(mRestrictionPolicy != null) {
            try {
                // Stores "1" or "0" under a fixed key, like the other restriction toggles.
                mRestrictionPolicy.setSettingProperty("System-scan_pass_user", enable ? "1" : "0");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Enable or disable the three finger screenshot.
     * @param enable
     */
    public void setThreeFingerScreenShot(boolean enable){
        checkServiceAlive();

        if(mRestrictionPolicy != null) {
            try {
                // Same "1"/"0" scheme; nothing in this class reads this key back.
                mRestrictionPolicy.setSettingProperty("System-multi_finger_screen_shot_enabled", enable ? "1" : "0");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean setDefaultLauncher(ComponentName componentName){
        checkServiceAlive();

        if(mIApplicationPolicy == null) {return false;}
        try {
            // The service's boolean is returned as is; false also covers a missing proxy and a
            // remote failure.
            return mIApplicationPolicy.setDefaultLauncher(componentName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setDefaultLauncherByPackageName(String packageName){
        checkServiceAlive();

        if (mIApplicationPolicy == null) {
            return false;
        }
        try {
            // Same contract as setDefaultLauncher, but takes a package name instead of a
            // component.
            return mIApplicationPolicy.setDefaultLauncherByPackageName(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean removeDefaultLauncher(String packageName){
        checkServiceAlive();
        if(mIApplicationPolicy == null) {return false;}
        try {
           // Returns the service's result, or false when the service is unreachable.
           return mIApplicationPolicy.removeDefaultLauncher(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Tests whether packageName is a whole entry of a comma-separated list rather than a substring
     * of one. For "com.a.b,com.a" and "com.a", the match at 0 is skipped because '.' follows it;
     * the match at 8 follows a comma and ends the string, so the result is true.
     */
    private boolean containsPackageName(String packageNames, String packageName){
        if (packageNames == null)
            return false;

        // Each occurrence is tried in turn, since an earlier one may lie inside a longer entry.
        for (int index = packageNames.indexOf(packageName); index >= 0;
                index = packageNames.indexOf(packageName, index + 1)) {
            // A match must start the string or come right after a comma; otherwise it is the tail
            // of a longer entry.
            if (index > 0 && packageNames.charAt(index-1) != ',')
                continue;
            int end = index + packageName.length();
            // A match must end the string or be followed by a comma; otherwise it is the head of a
            // longer entry.
            if (end < packageNames.length() && packageNames.charAt(end) != ',')
                continue;
            return true;
        }
        return false;
    }

    private String addPackageName(String packageNames, String packageName){
        // A null or empty list becomes just the new entry, so no leading comma is written.
        if (TextUtils.isEmpty(packageNames))
            return packageName;
        // Duplicates are skipped, so "A,B" plus "B" stays "A,B", while "A" plus "B" becomes "A,B".
        if (!containsPackageName(packageNames, packageName)) {
            if (packageNames.length() > 0) {
                packageNames += ',';
            }
            packageNames += packageName;
        }
        return packageNames;
    }

    /**
     * The enable argument selects the mode. 0 clears the list to an empty string, 1 appends the
     * component to the comma list without duplicates, and any other value replaces the list with
     * this component alone.
     */
    public void setAutoRunningApp(ComponentName componentName, int enable){
        checkServiceAlive();

        if(mRestrictionPolicy == null) {
            return ;
        }
        try {
            // Clearing is checked before the null test, so enable=0 works even with a null
            // componentName.
            if(enable==0){
                mRestrictionPolicy.setSettingProperty("System-AutoRunningApp","");
            }else if(componentName == null){
                // With a nonzero enable, a null component leaves the stored list unchanged.
                return;
            }else{
                String packageNames = mRestrictionPolicy.getSettingProperty("System-AutoRunningApp");
                String newPackages="";
                if(enable==1){
                    // Entries are flattened component strings in package/class form, so
                    // containsPackageName compares whole component strings, not bare package
                    // names.
                    newPackages = addPackageName(packageNames,componentName.flattenToString());
                }else{
                    newPackages = componentName.flattenToString();
                }
                mRestrictionPolicy.setSettingProperty("System-AutoRunningApp", newPackages);
            }
        } catch (Exception e) {
            // Any Exception is caught here, not just RemoteException, so every failure in this
            // method only prints a stack trace.
            e.printStackTrace();
        }

    }

    /**
     * forbid or permit Bluetooth.
     * @param status
     */
    public void controlBT(boolean status) {
        checkServiceAlive();

        if (mRestrictionPolicy == null)
            return ;
        try {
            // Passing true sends 0 and false sends 1 for the Bluetooth switch.
            mRestrictionPolicy.setRestrictionPolicy(SettingProperty.ALLOW_BLUETOOTH, status?0:1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * forbid or permit wifi.
     * @param status
     */
    public void controlWifi(boolean status) {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return ;
        try {
            // Same 0/1 inversion as controlBT, applied to the Wi-Fi switch.
            mRestrictionPolicy.setRestrictionPolicy(SettingProperty.ALLOW_WIFI, status?0:1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * forbid or permit mobile data.
     * @param status
     */
    public void controlMobileDate(boolean status){
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return ;
        try {
            // Same 0/1 inversion, applied to the WWAN switch.
            mRestrictionPolicy.setRestrictionPolicy(SettingProperty.ALLOW_WWAN, status ? 0 : 1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * forbid or permit the GPS.
     * @param status
     */
    public void controlGPS(boolean status){
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return ;
        try {
            // Same 0/1 inversion, applied to the GPS switch.
            mRestrictionPolicy.setRestrictionPolicy(SettingProperty.ALLOW_GPS, status ? 0 : 1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * set password
     * @param password
     * @param passwordQuality
     */
    public void saveLockPassword(String password, int passwordQuality){
        checkServiceAlive();

        if(mSecurityPolicy == null) {
            return ;
        }

        try {
            // The password and quality are forwarded without any check on this side.
            mSecurityPolicy.saveLockPassword(password, passwordQuality);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * clear the screen lock
     */
    public void clearLock() {

        checkServiceAlive();
        if(mSecurityPolicy == null) {
            return ;
        }
        try {
            // Forwarded as a single call; no result comes back.
            mSecurityPolicy.clearLock();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    public void setLockScreenDisabled(boolean disable) {
        checkServiceAlive();
        if(mSecurityPolicy == null) {
            return ;
        }
        try {
            // The flag is passed through to the security policy unchanged.
            mSecurityPolicy.setLockScreenDisabled(disable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean installApplication(String apkFilePath,boolean installOnSDCard,IPackageInstallObserver2 observer){
        checkServiceAlive();

        // Returns true only when installPackage returns 0. A missing proxy or a RemoteException
        // both give false.
        if(mIApplicationPolicy == null) {return false;}
        try {
            // The flags are always 0, whatever the other arguments are.
            int flags = 0;
            int ret = mIApplicationPolicy.installPackage(apkFilePath,flags,observer);
            if (ret != 0){
                return false;
            }
            return true;
        } catch (RemoteException e) {
        }
        return false;
    }

    public String getSettingProperty(String keyname){
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            // Returns "" when there is no proxy, null when the remote call fails, and otherwise
            // the service's value, which may itself be null.
            return "";
        }
        if(mRestrictionPolicy != null) {
            try {
                return mRestrictionPolicy.getSettingProperty(keyname);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Gives direct access to the store the named toggles use, so
     * setSettingProperty("System-homekey_enable", "0") has the same effect as
     * enableHomeKey(false).
     */
    public boolean setSettingProperty(String keyname, String value){
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return false;
        }
        if(mRestrictionPolicy != null) {
            try {
                return mRestrictionPolicy.setSettingProperty(keyname,value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void cleanDeviceOwner(String pkg) {
        checkServiceAlive();

        if(mSecurityPolicy == null) {
            return ;
        }

        try {
            // The package name is forwarded; any effect happens only on the service side.
            mSecurityPolicy.cleanDeviceOwner(pkg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    public List<String> getAppWhitList() {
        // Stays null when the service is unreachable or the call fails, so null means "unknown",
        // not "empty list".
        List<String> result = null;
        checkServiceAlive();
        if (mRestrictionPolicy != null) {
            try {
                result = mRestrictionPolicy.getAppWhiteList();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setAppWhitList(List<String> packages) {
        checkServiceAlive();
        if (mRestrictionPolicy != null) {
            try {
                // The service's boolean is returned; false also stands for no proxy or a remote
                // failure.
                return mRestrictionPolicy.setAppWhiteList(packages);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean setAppInstallWhiteList(List<String> list){
        checkServiceAlive();
        if (mRestrictionPolicy != null) {
            try {
                // Returns false without a proxy or on failure, otherwise the service's answer.
                return mRestrictionPolicy.setAppInstallWhiteList(list);
            } catch (RemoteException e) {
               e.printStackTrace();
            }
        }
        return false;
    }

    public List<String> getAppInstallWhiteList(){
        checkServiceAlive();
        if (mRestrictionPolicy != null) {
            try {
                // Null signals failure here, in the same way as getAppWhitList.
                return  mRestrictionPolicy.getAppInstallWhiteList();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    /**
     * Set the list of applications that can be set as the default installer.
     *
     * @param list
     */
    public boolean setPackageInstaller(List<String> list){
        checkServiceAlive();
        if (mRestrictionPolicy != null) {
            try {
                // The list is forwarded unchanged; false also covers an unreachable service.
                return mRestrictionPolicy.setPackageInstaller(list);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public List<String> getPackageInstaller(){
        checkServiceAlive();
        if (mRestrictionPolicy != null) {
            try {
                // Returns null when the list could not be fetched.
                return mRestrictionPolicy.getPackageInstaller();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * allow app to install unknown source
     *
     * @param list
     */
    public boolean setAppUnknownSourceInstall(List<String> list){
        checkServiceAlive();
        if (mRestrictionPolicy != null) {
            try {
                // Returns the service's result, or false on no proxy or failure.
                return mRestrictionPolicy.setAppUnknownSourceInstall(list);
            } catch (RemoteException e) {
               e.printStackTrace();
            }
        }
        return false;
    }

    public void setAppUnKnowSource(String packageName,boolean enable){
        checkServiceAlive();
        if(mRestrictionPolicy != null) {
            try {
                // A per-package toggle; no result is reported back to the caller.
                mRestrictionPolicy.setAppUnKnowSource(packageName,enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * get the list of app allowed to install unknown source
     *
     */
    public List<String> getAppUnknownSourceInstall(){
        checkServiceAlive();
        if (mRestrictionPolicy != null) {
            try {
                // Returns null on no proxy or failure, so callers must handle null.
                return mRestrictionPolicy.getAppUnknownSourceInstall();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * get NFC ID list
     *
     * @return NFC ID list
     */
    public List<String> getNfcUnlockID(){
        List<String> result = null;
        // Null is kept for an unreachable service or a failed call.
        checkServiceAlive();
        if (mRestrictionPolicy != null) {
            try {
                result = mRestrictionPolicy.getNfcUnlockID();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * set NFC ID
     *
     * @param List<String> : NFC ID list
     */
    public boolean setNfcUnlockID(List<String> list){
        checkServiceAlive();
        if (mRestrictionPolicy != null) {
            try {
                // The list is forwarded as given; false also covers an unreachable service.
                return mRestrictionPolicy.setNfcUnlockID(list);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }





    /**
     * Enable/disable safe mode.
     * @param enable
     * @throws RemoteException
     */

    public void  setSafeModeEnable(boolean enable ) throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                // The RemoteException is caught here, so the throws clause is never exercised by
                // this body.
                mIDeviceControl.setSafeModeEnable(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Get the safe mode status.
     * @return
     * @throws RemoteException
     */

    public boolean getSafeModeEnable() throws RemoteException{
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                return mIDeviceControl.getSafeModeEnable();
            } catch (RemoteException e) {
               e.printStackTrace();
            }
        }
        // Falls back to true, so an unreachable service reports safe mode as enabled.
        return true;
    }



    /**
     * Get statusbar state: 0 hidden, 1 shown, 2 shown with pull-down disabled, -1 otherwise.
     */
    public int getStatusbarState() throws RemoteException{
        checkServiceAlive();
        if (mRestrictionPolicy == null) return -1;
        // Both values are parsed from the "1"/"0" strings that enableStatusBarDrop and
        // enableStatusBar write.
        int pull_enable;
        int show_enable;
        try {
            // Integer.valueOf throws NumberFormatException when either property is null or not
            // numeric, as when it was never set; that gives -1 below.
            pull_enable = Integer.valueOf(mRestrictionPolicy.getSettingProperty("System-statusbar_pull_enable"));
            show_enable = Integer.valueOf(mRestrictionPolicy.getSettingProperty("System-statusbar_enable"));

            // Example: show "1" and pull "0" gives 2, and show "0" gives 0 whatever the pull
            // value. Because pull is parsed first, an unset pull yields -1 even when show is "0".
            // A show value such as "2" ends at -1.
            if (show_enable == 1 && pull_enable == 1) {
                return 1;
            } else if (show_enable == 0) {
                return 0;
            } else if (show_enable == 1 && pull_enable == 0) {
                return 2;
            } else{
                return -1;
            }
        } catch (RemoteException | NumberFormatException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Sets whether cameras are disabled
     *
     */
    public void setCameraEnable(boolean enable) throws RemoteException{
        checkServiceAlive();
        if (mIDeviceControl == null) {
            return;
        }
        try {
            // The flag is forwarded to device control; with no proxy the call returns without
            // doing anything.
            mIDeviceControl.setCameraEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whether cameras are disabled
     *
     */
    public boolean getCameraEnable() throws RemoteException{
        checkServiceAlive();
        if (mIDeviceControl == null) {
            return true;
        }
        try {
            // Falls back to true both without a proxy and on a remote failure.
            return mIDeviceControl.getCameraEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }
    /**
     * Sets bluetooth pairing mode
     */
    public void setBluetoothSinglePairing(int mode) throws RemoteException{
        checkServiceAlive();
        if (mIDeviceControl == null) {
            return;
        }
        try {
            // The mode integer is forwarded unchanged; its values are defined by the service.
            mIDeviceControl.setBluetoothSinglePairing(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns bluetooth pairing mode
     */
    public int getBluetoothSinglePairing() throws RemoteException{
        checkServiceAlive();
        if (mIDeviceControl == null) {
            return (-1);
        }
        try {
            // Returns -1 when unreachable, which cannot be told apart from a service that itself
            // returns -1.
            return mIDeviceControl.getBluetoothSinglePairing();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return (-1);
    }

    public boolean setParameterString(int api, String param){
        checkServiceAlive();
        if (mIDeviceControl == null) {
            return false;
        }
        try {
            // The api number selects the parameter on the service side; false also covers no proxy
            // or a failure.
            return mIDeviceControl.setParameterString(api, param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    public String getParameterString(int api){
        checkServiceAlive();
        if (mIDeviceControl == null) {
            return null;
        }
        try {
            // Returns null on no proxy or failure.
            return mIDeviceControl.getParameterString(api);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    public boolean setParameterInt(int api, int param){
        checkServiceAlive();
        if (mIDeviceControl == null) {
            return false;
        }
        try {
            // The integer counterpart of setParameterString, with the same false fallback.
            return mIDeviceControl.setParameterInt(api, param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    public int getParameterInt(int api){
        checkServiceAlive();
        if (mIDeviceControl == null) {
            return (-1);
        }
        try {
            // Returns -1 on no proxy or failure, which a caller cannot tell apart from a stored
            // -1.
            return mIDeviceControl.getParameterInt(api);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return (-1);
    }

    /**
     * make sure that the service is alive
     */
    private void checkServiceAlive() {
        // The service is looked up again only when there is no binder yet or the old one is dead;
        // a live binder skips straight to refreshing the proxies.
        if (mIProfileBinder == null || !mIProfileBinder.isBinderAlive()) {
            mIProfileBinder = ServiceManager.getService("MeSdkService");
            if (mIProfileBinder == null) {
                Log.e(TAG, "DeviceManager mIProfileManager is null");
                // Returning here keeps the proxies from any earlier binding. Calls on a dead one
                // then raise RemoteException, which the public methods catch.
                return;
            }

            mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            if(mIProfileManager == null) {
                Log.e(TAG, "DeviceManager IProfileManager is null");
                return;
            }
        }

        // The five sub-binders are fetched again on every public call, even when the binder is
        // alive. A null binder keeps the previous proxy instead of clearing it.
        try {
            IBinder binderApp = mIProfileManager.getApplicationIBinder();
            if (binderApp != null) {
                mIApplicationPolicy = IApplicationPolicy.Stub.asInterface(binderApp);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "IApplicationPolicy::init", e);
        }


        // Each fetch has its own try block, so one failing fetch does not stop the others from
        // being refreshed.
        try {
            IBinder binderDevice = mIProfileManager.getDeviceControlIBinder();
            if (binderDevice != null) {
                mIDeviceControl = IDeviceControlPolicy.Stub.asInterface(binderDevice);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "IDeviceControl::init", e);
        }

        try {
            IBinder binderNet = mIProfileManager.getNetworkPolicyIBinder();
            if (binderNet != null ) {
                mINetworkManager = INetworkManager.Stub.asInterface(binderNet);
            }
        }catch (RemoteException e){
            Log.e(TAG, "INetworkManager::init", e);

        }

        // Most toggle methods depend on this restriction proxy; when it stays null, they fall back
        // to their defaults.
        try {
            IBinder binderRes = mIProfileManager.getRestrictionIBinder();
            if(binderRes != null) {
                mRestrictionPolicy = IRestrictionPolicy.Stub.asInterface(binderRes);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RestrictionPolicy::init", e);
        }

        try {
            // Device-owner and lock-screen methods depend on this security proxy being set here.
            IBinder binderSec = mIProfileManager.getSecurityPolicyIBinder();
            if(binderSec != null) {
                mSecurityPolicy = ISecurityPolicy.Stub.asInterface(binderSec);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "ISecurityPolicy::init", e);
        }

    }

}
