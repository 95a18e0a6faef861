package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.quariza.pm.IPackageDeleteObserver;
import com.quariza.pm.IPackageInstallObserver2;
import com.quariza.sdk.bean.AppInfo;

import java.util.List;

/**
 * Thin client over the "MeSdkService" system service. Each public method reconnects first, then
 * returns false, null or nothing when no application policy interface can be obtained.
 */
public class AppManager {
    private static final String TAG = AppManager.class.getSimpleName();

    /**
     * Looks the service up again only when no binder is held or the held one has died. The
     * application policy binder is fetched again on every call, even when the service binder is
     * still alive.
     */
    private void checkServiceAlive() {
        if (mIProfileBinder == null || !mIProfileBinder.isBinderAlive()) {
            mIProfileBinder = ServiceManager
                    .getService("MeSdkService");
            // On a failed lookup or conversion it returns early, so mIApplicationPolicy keeps
            // whatever value it held before.
            if (mIProfileBinder == null) {
                return;
            }
            mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            if(mIProfileManager == null){
                return;
            }
        }
        try {
            IBinder iBinder = mIProfileManager.getApplicationIBinder();
            if (iBinder != null) {
                mIApplicationPolicy = IApplicationPolicy.Stub.asInterface(iBinder);
            }
        } catch (RemoteException ex) {
            // Only logged; the previous policy reference stays in place.
            Log.e(TAG, "IApplicationPolicy::init", ex);
        }
    }

    private IProfileManager mIProfileManager;
    private IBinder mIProfileBinder;
    /**
     * Static, so all AppManager instances share the policy interface most recently fetched by any
     * of them.
     */
    static IApplicationPolicy mIApplicationPolicy;

    /**
     * Uninstall application.
     *
     * @param packageName It's application Package name
     * @param keepApp     :False-Uninstall App and All Data and Cache,True-Uninstall App and keep Data and Cache.
     * @param observer    User-defined observer.
     * @return True if Uninstalled application successfully.
     * False if Uninstalled application failed.
     */
    public boolean uninstallApplication(String packageName, boolean keepApp, IPackageDeleteObserver observer) {
        checkServiceAlive();
        if (mIApplicationPolicy == null) return false;
        // 0 removes the app with its data and cache; 1, chosen by keepApp, keeps data and cache.
        int type = 0;
        try {
            if (keepApp) type = 1;
            int result = mIApplicationPolicy.deletePackage(packageName, type, observer);
            // Any nonzero result from the service is reported as false, the same as a failed
            // remote call.
            if (result != 0) return false;
        } catch (RemoteException ex) {
            return false;
        }
        return true;
    }	

	/**
     * Uninstall application.
     *
     * @param packageName It's application Package name
     * @param observer    User-defined observer.
     * @param deleteFlags Flags passed in from user to specify the type of uninstall to perform
     * @param userId      User need to delete package
     * @return True if Uninstalled application successfully.
     * False if Uninstalled application failed.
     */
    public boolean uninstallApplicationAsUser(String packageName,
                                              IPackageDeleteObserver observer,
                                              int deleteFlags,
											  int userId) {
        checkServiceAlive();
        if (mIApplicationPolicy == null) return false;

        try {
            // deleteFlags and userId are passed through as given; the service decides what they
            // mean.
            int result = mIApplicationPolicy.deletePackageAsUser(packageName,
                    observer,
                    deleteFlags, 
					userId);
            if (result != 0) return false;
        } catch (RemoteException ex) {
            return false;
        }
        return true;
    }

    /**
     * Install application 
     * @param apkFilePath Path to apk file. 
     * @param installOnSDCard Currently ignored.
     * @param observer User-defined observer. 
     * @return True if install application successfully.
     * 		   False if install application failed. 
     */
    public boolean installApplication(String apkFilePath, boolean installOnSDCard, IPackageInstallObserver2 observer) {
        checkServiceAlive();
        if (mIApplicationPolicy == null) return false;
        // No install flags are sent, so installOnSDCard never changes the request.
        int flags = 0;
        try {
            int result = mIApplicationPolicy.installPackage(apkFilePath, flags, observer);
            if (result != 0) return false;
        } catch (RemoteException ex) {
            return false;
        }
        return true;
    }

    /**
     * Get request PackageInfo RequestedPermissions 
     * @param packageName  Package name need to query.
     * @return  all request RequestedPermissions;
     */
    public List<String> getRequestRuntimePermission(String packageName) {
        checkServiceAlive();
        // null here means either that the service was unavailable or that the remote call failed.
        // Callers cannot tell which and must check for null.
        if (mIApplicationPolicy == null) return null;

        try{
            return mIApplicationPolicy.getRequestRuntimePermission(packageName);
        }catch(RemoteException ex){
            ex.printStackTrace();          
        }	  
        return null;
   }
   
    /**
     * GrantRuntimePermission to Package
     * @param packageName  Package name need to grant permission.
     * @param permission   Permission to grant
     */
    public boolean grantRuntimePermission(String packageName, String permission) {
        checkServiceAlive();
        if (mIApplicationPolicy == null) return false;

        try{
            mIApplicationPolicy.grantRuntimePermission(packageName, permission);
            return true;
        }catch(RemoteException ex){
            ex.printStackTrace();          
        }	 
        return false;
   }
   
    /**
     * RevokeRuntimePermission to Package
     * @param packageName  Package name need to revoke permission.
     * @param permission   Permission to revoke
     */
    public boolean revokeRuntimePermission(String packageName, String permission) {
        checkServiceAlive();
        if (mIApplicationPolicy == null) return false;

        try{
            mIApplicationPolicy.revokeRuntimePermission(packageName, permission);
            return true;
        }catch(RemoteException ex){
            ex.printStackTrace();          
        }	 
        return false;
    }

   /**
     * setOpsPnMode
     * @param packageName  Package name to set the op mode for.
     * @param op           op code
     * @param mode         op mode
     */
    public void setOpsPnMode(String packageName, int op, int mode){
        checkServiceAlive();
        if (mIApplicationPolicy == null) return;
        try{
            // op and mode are passed through as given; the service defines their values.
            mIApplicationPolicy.setOpsPnMode(packageName, op, mode);
        }catch(RemoteException ex){
            ex.printStackTrace();          
        }	     
    }

    /**
     * Get all app info list.
     * @param getSystem If want to include system packages, true. 
     * @return Return the list of application infomation.
     */
    public List<AppInfo> getAppInfoList(boolean getSystem) throws RemoteException {
	    checkServiceAlive();
	    // As with getRequestRuntimePermission, null covers both an unavailable service and a
	    // failed call.
	    if (mIApplicationPolicy == null) return null;
       
        try {
		   return mIApplicationPolicy.getAppInfoList(getSystem);
	    } catch (RemoteException ex) {
	       ex.printStackTrace();
	    }
		return null;
    }    
	
	 /**
     * Set the enabled setting for a package.
     * @param packageName Package name to enable or disable.
     * @param enabled  The value indicate whether the target should be enabled or disabled.
     * 					   True enable,false disable.
     */
	public void setApplicationEnabledSetting(String packageName, boolean enabled) {
		checkServiceAlive();
		if (mIApplicationPolicy == null) return;
		try {
			mIApplicationPolicy.setApplicationEnabledSetting(packageName, enabled);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}

     /**
      * Set lock task mode for a package.
      * @param packageName Package name to lock.
      * @param password  the string of lock task mode.
      */
     public void setLockTaskMode(String packageName, String password) {
         checkServiceAlive();
         if (mIApplicationPolicy == null) return;
         try {
             mIApplicationPolicy.setLockMode(packageName, password);
         } catch (RemoteException ex) {
             ex.printStackTrace();
         }
     }
}
