/*
 * Manages scanner profiles through a system service: creating, cloning, renaming, deleting,
 * importing and exporting them, linking apps to them, and setting per-profile and per-symbology
 * parameters. It also edits ADF rules together with their criteria, symbology and lists of
 * operations. Each public method calls checkServiceAlive, which connects to "MeSdkService" and
 * fetches a scan-manager proxy and a restriction-policy proxy, then forwards its arguments to one
 * remote method and returns the result. When the scan proxy is missing, methods return a fixed
 * fallback: SERVICE_NOT_FOUND for the profile-level int calls, and -1, false, null or an empty
 * string elsewhere. Profile operations take names, while parameter and rule calls take numeric
 * ids.
 */
package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.quariza.sdk.bean.ADFCriteria;
import com.quariza.sdk.bean.ADFCriteriaSymbology;
import com.quariza.sdk.bean.ADFOperateType;
import com.quariza.sdk.bean.ADFRules;

import java.util.List;

public class MeWedgeManager {

    /**
     * Used only to ask for the restriction and scan-manager binders.
     */
    private IProfileManager mIProfileManager;
    private IBinder mIProfileBinder;
    /**
     * Proxy behind every profile, parameter and ADF method; its absence triggers each method's
     * fallback return value.
     */
    private IScanManager mIScanManager;
    /**
     * Used only by enableMeWedge, so that method works even when the scan proxy is missing.
     */
    private IRestrictionPolicy mRestrictionPolicy;

    private String TAG = MeWedgeManager.class.getSimpleName();

    /**
     * Result codes: the int-returning profile methods pass the service's code through and produce
     * only SERVICE_NOT_FOUND (10) themselves, when the scan proxy is missing.
     */
    public static int PROFILE_NOT_FOUND = 0;
    public static int PROFILE_ALREADY_EXIST = 1;
    public static int PROFILE_NAME_EMPTY = 4;
    public static int OLD_PROFILE_NOT_FOUND = 5;
    public static int ACTION_FAILED = 6;
    public static int ACTION_SUCCESS = 7;
    public static int PROFILE_LISTENER_EMPTY = 8;
    public static int FILE_NOT_FOUND = 9;
    public static int SERVICE_NOT_FOUND = 10;

    /**
     * Looks the service up again only when the binder is absent or dead, but asks for both proxy
     * binders on every call. Each request has its own try block, so a failure fetching the
     * restriction binder does not stop the scan binder from being fetched. A null binder leaves
     * the earlier proxy in place.
     */
    private void checkServiceAlive() {
        if (mIProfileBinder == null || !mIProfileBinder.isBinderAlive()) {
            mIProfileBinder = ServiceManager.getService("MeSdkService");
            if (mIProfileBinder == null) {
                Log.e(TAG, "DisplayManager mIProfileManager is null");
                return;
            }

            mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            if (mIProfileManager == null) {
                Log.e(TAG, "DisplayManager IProfileManager is null");
                return;
            }
        }
        try {
            IBinder binderRes = mIProfileManager.getRestrictionIBinder();
            if (binderRes != null) {
                mRestrictionPolicy = IRestrictionPolicy.Stub.asInterface(binderRes);
            }
        } catch (RemoteException re) {
            Log.e(TAG, "RestrictionPolicy::init", re);
        }

        try {
            IBinder binderScan = mIProfileManager.getScanManagerIBinder();
            if (binderScan != null) {
                mIScanManager = IScanManager.Stub.asInterface(binderScan);
            }
        } catch (RemoteException re) {
            Log.e(TAG, "IApplicationPolicy::init", re);
        }


    }

    /**
     * The eager connect is not required: every method checks again, so an object built while the
     * service is down can still work later.
     */
    public MeWedgeManager() {
        checkServiceAlive();
    }

    /**
     * 创建profile : 创建之后 成为当前的活跃profile ,并且作用于：三方APP  + 原生的 mewedge
     *
     * @param profileName
     * @return 0：PROFILE_NOT_FOUND   1：PROFILE_ALREADY_EXIST  4:PROFILE_NAME_EMPTY  7:ACTION_SUCCESS
     * @throws RemoteException
     */
    public int createProfile(String profileName) throws RemoteException {
        // There is no try/catch here, so a RemoteException from the service reaches the caller.
        // The list, parameter and rule methods below instead print it and return a fallback.
        checkServiceAlive();
        if (mIScanManager == null) {
            return SERVICE_NOT_FOUND;
        }
        return mIScanManager.createProfile(profileName);
    }

    /**
     * clone profile
     *
     * @param oldProfileName
     * @param newProfileName
     * @return 0：PROFILE_NOT_FOUND
     * 4:PROFILE_NAME_EMPTY
     * 5:OLD_PROFILE_NOT_FOUND
     * 6:ACTION_FAILED
     * 7:ACTION_SUCCESS
     * @throws RemoteException
     */
    public int cloneProfile(String oldProfileName, String newProfileName) throws RemoteException {
        // As with createProfile, the service's code is returned unchanged and remote exceptions
        // propagate; SERVICE_NOT_FOUND is the only code produced locally.
        checkServiceAlive();
        if (mIScanManager == null) {
            return SERVICE_NOT_FOUND;
        }
        return mIScanManager.cloneProfile(oldProfileName, newProfileName);
    }

    /**
     * delete profile
     *
     * @param profileName
     * @return 0：PROFILE_NOT_FOUND      6：ACTION_FAILED    7：ACTION_SUCCESS
     * @throws RemoteException
     */
    public int deleteProfile(String profileName) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return SERVICE_NOT_FOUND;
        }
        // The result is one of the codes listed above, or SERVICE_NOT_FOUND when the proxy was
        // missing.
        return mIScanManager.deleteProfile(profileName);
    }


    /**
     * rename profile
     *
     * @param oldProfileName ：5：OLD_PROFILE_NOT_FOUND
     *                       4: PROFILE_NAME_EMPTY
     * @param newProfileName : 1：PROFILE_ALREADY_EXIST
     * @return 6：ACTION_FAILED     7：ACTION_SUCCESS
     * @throws RemoteException
     */
    public int renameProfile(String oldProfileName, String newProfileName) throws RemoteException {
        // Both names go to the service unchecked; the codes documented for each parameter come
        // from the service, not from validation here.
        checkServiceAlive();
        if (mIScanManager == null) {
            return SERVICE_NOT_FOUND;
        }
        return mIScanManager.renameProfile(oldProfileName, newProfileName);
    }


    /**
     * A null result means either that there is no scan proxy or that the remote call failed;
     * callers cannot tell these apart and must null-check before iterating.
     */
    public List<String> getProfileNameList() throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return null;
        }
        try {
            return mIScanManager.getProfileNameList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same null-on-failure contract as getProfileNameList, so an unknown profile and an
     * unavailable service can look alike.
     */
    public List<String> getProfileAssociatedApp(String profileName) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return null;
        }
        try {
            return mIScanManager.getProfileAssociatedApp(profileName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * add Associated App for profile
     *
     * @param profileName
     * @param packageName
     * @throws RemoteException
     */
    public void addAssociatedApp(String profileName, String packageName) throws RemoteException {
        // No result is returned, so the caller cannot confirm the association was stored; a
        // missing proxy or remote error is silently ignored.
        checkServiceAlive();
        if (mIScanManager == null) {
            return;
        }
        try {
            mIScanManager.addAssociatedApp(profileName, packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * delete a associated APP
     *
     * @param profileName
     * @param packageName
     * @throws RemoteException
     */
    public void deleteAssociatedApp(String profileName, String packageName) throws RemoteException {
        // Same silent-failure behaviour as addAssociatedApp.
        checkServiceAlive();
        if (mIScanManager == null) {
            return;
        }
        try {
            mIScanManager.deleteAssociatedApp(profileName, packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * delete all associated apps
     *
     * @param profileName
     * @throws RemoteException
     */

    public void deleteAllAssociatedApp(String profileName) throws RemoteException {
        // Clears every association for the profile in one remote call rather than looping over
        // getProfileAssociatedApp.
        checkServiceAlive();
        if (mIScanManager == null) {
            return;
        }
        try {
            mIScanManager.deleteAllAssociatedApp(profileName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * export profile to path
     *
     * @param path
     * @param profiles
     * @return
     * @throws RemoteException
     */
    public int exportPofile(String path, List<String> profiles) throws RemoteException {
        // The profile list is forwarded as given; which profiles are written and the return code
        // are decided by the service.
        checkServiceAlive();
        if (mIScanManager == null) {
            return SERVICE_NOT_FOUND;
        }
        return mIScanManager.exportPofile(path, profiles);
    }

    /**
     * import profile from a path
     *
     * @param path
     * @return 9：FILE_NOT_FOUND       1：PROFILE_ALREADY_EXIST        6：ACTION_FAILED        7：ACTION_SUCCESS
     * @throws RemoteException
     */
    public int importPofile(String path) throws RemoteException {
        // Remote exceptions propagate to the caller here; only the missing-proxy case is mapped to
        // SERVICE_NOT_FOUND.
        checkServiceAlive();
        if (mIScanManager == null) {
            return SERVICE_NOT_FOUND;
        }
        return mIScanManager.importPofile(path);
    }

    /**
     * reset all profile to default
     *
     * @return 6：ACTION_FAILED        7：ACTION_SUCCESS
     * @throws RemoteException
     */
    public int resetPofile() throws RemoteException {
        // Affects all profiles at once; the service decides what the defaults are.
        checkServiceAlive();
        if (mIScanManager == null) {
            return SERVICE_NOT_FOUND;
        }
        return mIScanManager.resetPofile();
    }

    /**
     * set profile setting string  property
     *
     * @param profile : profile id
     * @param key     : 属性:
     * @param val
     * @return 0:  false
     * 1: true
     * @throws RemoteException
     */
    public boolean setProfileParameterString(int profile, int key, String val) throws RemoteException {
        // false covers a missing proxy, a failed remote call and a refusal by the service alike.
        checkServiceAlive();
        if (mIScanManager == null) {
            return false;
        }
        try {
            return mIScanManager.setProfileParameterString(profile, key, val);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * get string property from a profile
     *
     * @param profile : profile id
     * @param key     :属性:
     * @return
     * @throws RemoteException
     */
    public String getProfileParameterString(int profile, int key) throws RemoteException {
        // Failure yields an empty string rather than null, unlike getProfileSymbologyProperty,
        // which yields null; callers of the two getters need different checks.
        checkServiceAlive();
        if (mIScanManager == null) {
            return "";
        }
        try {
            return mIScanManager.getProfileParameterString(profile, key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * set int property to a profile
     *
     * @param profile : profile id
     * @param key     : 属性:
     * @param val
     * @return 0: false
     * 1:true
     * @throws RemoteException
     */
    public boolean setProfileParameterInt(int profile, int key, int val) throws RemoteException {
        // As with the string setter, false does not distinguish a missing service from a rejected
        // key or value.
        checkServiceAlive();
        if (mIScanManager == null) {
            return false;
        }
        try {
            return mIScanManager.setProfileParameterInt(profile, key, val);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * @param profile : profile id
     * @param key     : 属性:
     * @return >=0 ：属性值
     * -1 ：无效参数
     * @throws RemoteException
     */
    public int getProfileParameterInt(int profile, int key) throws RemoteException {
        // The -1 fallback matches the "invalid parameter" result documented above, so a missing
        // service is indistinguishable from a bad key. For example, a -1 from
        // getProfileParameterInt(3, key) gives no hint which of the two happened.
        checkServiceAlive();
        if (mIScanManager == null) {
            return -1;
        }
        try {
            return mIScanManager.getProfileParameterInt(profile, key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * check support decode symboloy ,like：w2d ...
     *
     * @return null ,  list(strings)
     * @throws RemoteException
     */
    public List<String> getSupportedSymbology() throws RemoteException {
        // The names returned here are the symbology strings expected by getSupportedProperty and
        // the symbology-property methods below.
        checkServiceAlive();
        if (mIScanManager == null) {
            return null;
        }
        try {
            return mIScanManager.getSupportedSymbology();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * get SymbologyProperty .
     *
     * @param symbology : W2D ....
     * @return " null       list(string)"
     * @throws RemoteException
     */
    public List<String> getSupportedProperty(String symbology) throws RemoteException {
        // Returns null when the proxy is missing or the call fails; an empty list can only come
        // from the service.
        checkServiceAlive();
        if (mIScanManager == null) {
            return null;
        }
        try {
            return mIScanManager.getSupportedProperty(symbology);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param profileID      :
     * @param symbology
     * @param property       easysetting.SettingConstants.....
     * @param value
     * @return true
     * false
     * @throws RemoteException
     */
    public boolean setProfileSymbologyProperty(int profileID,
                                               String symbology,
                                               String property,
                                               String value) throws RemoteException {
        // The value is always sent as a string, whatever the property's type; conversion is left
        // to the service.
        checkServiceAlive();
        if (mIScanManager == null) {
            return false;
        }
        try {
            return mIScanManager.setProfileSymbologyProperty(profileID, symbology, property, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * get decode setting property
     *
     * @param profileID
     * @param symbology
     * @param property  easysetting.SettingConstants.....
     * @return : null
     * value
     * @throws RemoteException
     */
    public String getProfileSymbologyProperty(int profileID, String symbology, String property) throws RemoteException {
        // null means there is no proxy or the call failed, so an unset property cannot be told
        // apart from an unreachable service.
        checkServiceAlive();
        if (mIScanManager == null) {
            return null;
        }
        try {
            return mIScanManager.getProfileSymbologyProperty(profileID, symbology, property);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * @param profileName
     * @return >=0 :valid profile id
     * <0 ：not exist
     */
    public int getProfileIDByName(String profileName) {
        // Both local fallbacks return -1, which falls in the "<0 not exist" range, so callers
        // treat an unknown name, a missing proxy and a remote failure the same way. A result of 0
        // or more is the id to pass to the parameter and rule methods.
        checkServiceAlive();
        if (mIScanManager == null) {
            return -1;
        }
        try {
            return mIScanManager.getProfileIDByName(profileName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * enable 原生 、关闭
     *
     * @param enable
     */
    public void enableMeWedge(boolean enable) {
        // Goes through the restriction policy, writing "1" or "0" under the
        // "System-mewedge_enable" setting key, so it does not depend on the scan proxy.
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }
        try {
            mRestrictionPolicy.setSettingProperty("System-mewedge_enable", (enable ? "1" : "0"));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * add rule for a profile
     *
     * @param profileid
     * @param rulename
     * @return <0  :error
     * >0: success
     */
    public int addADFRule(int profileid, String rulename) {
        // The -1 fallback falls in the documented "<0 error" range; any other value comes from the
        // service.
        checkServiceAlive();
        if (mIScanManager == null) {
            return -1;
        }
        try {
            return mIScanManager.addRule(profileid, rulename);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * get all rules for a profile..
     *
     * @param profileid
     * @return
     */
    public List<ADFRules> getAllADFRules(int profileid) {
        // Returns null on a missing proxy or remote failure; callers should null-check before
        // iterating the rules.
        checkServiceAlive();
        if (mIScanManager == null) {
            return null;
        }
        try {
            return mIScanManager.getAllRules(profileid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * rename rule for a profile
     *
     * @param profileid
     * @param rule
     * @param dstName
     * @return
     */
    public int renameADFRule(int profileid, ADFRules rule, String dstName) {
        // The rule object and the new name go to the service as given; -1 is returned when the
        // proxy is missing or the call fails.
        checkServiceAlive();
        if (mIScanManager == null) {
            return -1;
        }
        try {
            return mIScanManager.reanameRule(profileid, rule, dstName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * delete rule for a profile
     *
     * @param profileid
     * @param rule
     * @return
     */
    public boolean deleteADFRule(int profileid, ADFRules rule) {
        // false covers a missing proxy and a failed remote call as well as a delete the service
        // refused.
        checkServiceAlive();
        if (mIScanManager == null) {
            return false;
        }
        try {
            return mIScanManager.deletRule(profileid, rule);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * move rule ..
     *
     * @param profileid
     * @param oldPosition
     * @param newPosition
     */

    public void moveADFRule(int profileid, int oldPosition, int newPosition) {
        // Positions are passed unchecked, and no result comes back, so the caller cannot tell
        // whether the move happened.
        checkServiceAlive();
        if (mIScanManager == null) {
            return;
        }
        try {
            mIScanManager.moveRule(profileid, oldPosition, newPosition);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新 rule 信息
     *
     * @param profileid
     * @param rule
     */
    public void updateADFRule(int profileid, ADFRules rule) {
        // The whole rule object is sent; nothing is returned, and failures are only printed.
        checkServiceAlive();
        if (mIScanManager == null) {
            return;
        }
        try {
            mIScanManager.updateRule(profileid, rule);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * query criteria for a rule
     *
     * @param ruleId
     * @return
     */
    public ADFCriteria queryADFCriteria(int ruleId) {
        // null means either there is no proxy or the remote call failed.
        checkServiceAlive();
        if (mIScanManager == null) {
            return null;
        }
        try {
            return mIScanManager.queryCriteria(ruleId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * update criteria
     *
     * @param ruleId
     * @param criteria
     * @return
     */
    public int updateADFCriteria(int ruleId, ADFCriteria criteria) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return -1;
        }
        try {
            // -1 is the local failure value; any other result comes from the service.
            return mIScanManager.updateCriteria(ruleId, criteria);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * query rule symbology ...
     *
     * @param ruleId
     * @return
     */
    public ADFCriteriaSymbology queryADFCriteriaSymbology(int ruleId) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return null;
        }
        try {
            // ruleId is turned into its decimal string (12 becomes "12") because this remote query
            // takes a string id, while updateCriteriaSymbology takes the int.
            return mIScanManager.queryCriteriaSymbology(String.valueOf(ruleId));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * update the symbology
     *
     * @param ruleId
     * @param criteriaSymbology
     * @return
     */
    public int updateADFCriteriaSymbology(int ruleId, ADFCriteriaSymbology criteriaSymbology) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return -1;
        }
        try {
            // Takes the int rule id directly, unlike the query above, which converts it to a
            // string.
            return mIScanManager.updateCriteriaSymbology(ruleId, criteriaSymbology);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * query all operater for the rule
     *
     * @param ruleid
     * @return
     */
    public List<ADFOperateType> getAllADFOperateType(int ruleid) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return null;
        }
        try {
            // Same int-to-string conversion of the rule id as queryADFCriteriaSymbology.
            return mIScanManager.getAllOperateType(String.valueOf(ruleid));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * type is forwarded without validation; -1 is returned when the proxy is missing or the call
     * fails.
     */
    public int addADFOperateType(int ruleId, int type) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return -1;
        }
        try {
            return mIScanManager.addOperateType(ruleId, type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * operate old_position ---> newposition
     *
     * @param ruleId
     * @param oldPosition
     * @param newPosition
     */
    public void moveADFOperateType(int ruleId, int oldPosition, int newPosition) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return;
        }
        try {
            // The rule id again goes as a string, while the positions stay ints; no result is
            // returned.
            mIScanManager.moveOperateeType(String.valueOf(ruleId), oldPosition, newPosition);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes the whole operation object to the service with no rule id; -1 on a missing proxy or
     * remote failure.
     */
    public int deleteOperate(ADFOperateType operateType) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return -1;
        }
        try {
            return mIScanManager.deleteOperate(operateType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * operateId selects the entry to update; -1 is returned on remote failure.
     */
    public int updateADFOperateType(int operateId, ADFOperateType operateType) {
        // The missing-proxy case also yields -1, the same value as a remote failure.
        checkServiceAlive();
        if (mIScanManager == null) {
            return -1;
        }
        try {
            return mIScanManager.updateOperateType(operateId, operateType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * -1 is returned both when the proxy is missing and when the call fails, although the
     * signature still declares RemoteException.
     */
    public int getDecoderType() throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return -1;
        }
        try {
            return mIScanManager.getDecoderType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
