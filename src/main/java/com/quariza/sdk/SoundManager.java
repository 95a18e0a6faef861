/*
 * Wraps remote policy services so that each sound option is one call: every public method first
 * calls checkServiceAlive, which finds the "MeSdkService" binder and gets the restriction and
 * device-control interfaces from it, then forwards to one of them. Restriction calls read or write
 * string settings keyed by SettingProperty constants, using "1" and "0" for flags. Device-control
 * calls pass volume and do-not-disturb values straight through. A RemoteException is caught and
 * printed, so setters return quietly and getters fall back to -1 or false. Vibrate mode is spread
 * over up to three settings, and how they read back depends on the API level.
 */
package com.quariza.sdk;

import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.quariza.sdk.admin.SettingProperty;

public class SoundManager {
    private String TAG = SoundManager.class.getSimpleName();
    /**
     * Set only by checkServiceAlive and null until the service returns a restriction binder; every
     * method that needs it returns early or gives its fallback while it is null.
     */
    private IRestrictionPolicy mRestrictionPolicy;
    private IDeviceControlPolicy mIDeviceControl;
    private IProfileManager mIProfileManager;
    /**
     * Cached service binder; a new lookup happens only when it is null or isBinderAlive reports it
     * dead, and otherwise the existing mIProfileManager is reused.
     */
    private IBinder mIProfileBinder;
    /**
     * Reconnects if needed, then fetches both policy interfaces again on every call, so binders
     * handed out by a restarted service are picked up. If the service lookup or asInterface gives
     * null, it returns before the fetches and the policy fields keep their previous values.
     */
    private void checkServiceAlive(){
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
        // The two fetches are in separate try blocks, so a RemoteException while getting the
        // restriction binder does not stop the device-control fetch.
        try{
            IBinder binderRes = mIProfileManager.getRestrictionIBinder();
            if(binderRes != null){
                mRestrictionPolicy = IRestrictionPolicy.Stub.asInterface(binderRes);
            }
        }catch (RemoteException e) {
            Log.e(TAG, "RestrictionPolicy::init", e);
        }
        try{
            IBinder binderDevice = mIProfileManager.getDeviceControlIBinder();
            if(binderDevice != null){
                mIDeviceControl = IDeviceControlPolicy.Stub.asInterface(binderDevice);
            }
        }catch (RemoteException e) {
            Log.e(TAG, "RestrictionPolicy::init", e);
        }
    }
    public SoundManager(){
        checkServiceAlive();

    }
    /**
     * Modes used by setVibrateCallMode and returned by getVibrateCallMode; the getter adds -1 for
     * an unavailable service or unreadable settings.
     */
    static final int KEY_NEVER_VIBRATE  = 0;
    static final int KEY_ALWAYS_VIBRATE = 1;
    static final int KEY_RAMPING_RINGER = 2;
    /**
     * Writes the settings for one mode. Any value other than 0 or 1 takes the last branch, the
     * same as KEY_RAMPING_RINGER. Example for mode 2 on API 33: vibrate_when_ringing "0", ramping
     * "0", intensity "2", then ramping "1".
     */
    public void setVibrateCallMode(int mode) throws RemoteException{
        checkServiceAlive();
        if(mRestrictionPolicy == null){
            return;
        }
        // Mode 0 is the only branch that writes vibrate_when_ringing as "1", and the getter relies
        // on that to recognise it.
        if(mode == KEY_NEVER_VIBRATE){
            try{
                mRestrictionPolicy.setSettingProperty(SettingProperty.SYSTEM_vibrate_when_ringing, "1");
                mRestrictionPolicy.setSettingProperty(SettingProperty.GLOBAL_apply_ramping_ringer, "0");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    mRestrictionPolicy.setSettingProperty(SettingProperty.SYSTEM_ring_vibration_intensity, "0");
                }
            }catch (RemoteException e){
                e.printStackTrace();
            }
        } else if (mode == KEY_ALWAYS_VIBRATE) {
            try{
                mRestrictionPolicy.setSettingProperty(SettingProperty.SYSTEM_vibrate_when_ringing, "0");
                mRestrictionPolicy.setSettingProperty(SettingProperty.GLOBAL_apply_ramping_ringer, "1");
                Log.d(TAG, "setVibrateCallMode Build.VERSION.SDK_INT"+ Build.VERSION.SDK_INT);
                // On API 33 and above, ramping ringer is written a second time and this later "0"
                // is the one that stays; below 33 it remains "1".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    mRestrictionPolicy.setSettingProperty(SettingProperty.SYSTEM_ring_vibration_intensity, "2");
                    mRestrictionPolicy.setSettingProperty(SettingProperty.GLOBAL_apply_ramping_ringer, "0");
                }
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }else{
            try{
                mRestrictionPolicy.setSettingProperty(SettingProperty.SYSTEM_vibrate_when_ringing, "0");
                mRestrictionPolicy.setSettingProperty(SettingProperty.GLOBAL_apply_ramping_ringer, "0");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    mRestrictionPolicy.setSettingProperty(SettingProperty.SYSTEM_ring_vibration_intensity, "2");
                    mRestrictionPolicy.setSettingProperty(SettingProperty.GLOBAL_apply_ramping_ringer, "1");
                }
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Turns the stored settings back into a mode constant. Example on API 33 after mode 0:
     * vibrate_when_ringing is 1, so the first test fails, ramping is 0, and the lower chain
     * returns KEY_NEVER_VIBRATE.
     */
    public int getVibrateCallMode(){
        checkServiceAlive();
        if(mRestrictionPolicy == null){
            return -1;
        }
        try{
            // On API 33 and above the setter leaves ramping ringer at 0 for KEY_ALWAYS_VIBRATE and
            // at 1 for KEY_RAMPING_RINGER, so there it reads the other way round.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && Integer.valueOf(mRestrictionPolicy.getSettingProperty(SettingProperty.SYSTEM_vibrate_when_ringing)).intValue() != 1) {
                return Integer.valueOf(mRestrictionPolicy.getSettingProperty(SettingProperty.GLOBAL_apply_ramping_ringer)).intValue() == 1
                        ? KEY_RAMPING_RINGER : KEY_ALWAYS_VIBRATE;
            }
            // Below API 33 ramping ringer is checked first, so when both settings are 1 the result is
            // KEY_ALWAYS_VIBRATE. A null or non-numeric value, as before any mode was set, makes
            // Integer.valueOf throw NumberFormatException, which gives -1 below.
            if(Integer.valueOf(mRestrictionPolicy.getSettingProperty(SettingProperty.GLOBAL_apply_ramping_ringer)).intValue()==1){
                return KEY_ALWAYS_VIBRATE;
            }else if(Integer.valueOf(mRestrictionPolicy.getSettingProperty(SettingProperty.SYSTEM_vibrate_when_ringing)).intValue()==1){
                return KEY_NEVER_VIBRATE;
            }else {
                return KEY_RAMPING_RINGER;
            }
        }catch (RemoteException | NumberFormatException e){
            e.printStackTrace();
            return -1;
        }
    }
    /**
     * Passes the stream type and value to the device-control service unchanged; this method does
     * no range check.
     */
    public void setStreamVolume(int streamType, int val) throws RemoteException{
        checkServiceAlive();
        if(mIDeviceControl == null){
            return;
        }
        try{
            mIDeviceControl.setStreamVolume(streamType,val);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }
    /**
     * Returns -1 instead of throwing when the service is missing or the call fails.
     */
    public int getStreamVolume(int streamType){
        checkServiceAlive();
        if(mIDeviceControl == null){
            return -1;
        }
        try{
            return mIDeviceControl.getStreamVolume(streamType);
        }catch (RemoteException e){
            e.printStackTrace();
            return -1;
        }
    }
    /**
     * Does nothing if the device-control interface is missing; a failed remote call is printed,
     * not rethrown.
     */
    public void setDontDisturbEnable(boolean enable) throws RemoteException{
        checkServiceAlive();
        if(mIDeviceControl == null){
            return;
        }
        try{
            mIDeviceControl.setDontDisturbEnable(enable);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }
    /**
     * False means either that do-not-disturb is off or that the service could not be reached.
     */
    public boolean getDontDisturbEnable(){
        checkServiceAlive();
        if(mIDeviceControl == null){
            return false;
        }
        try{
            return mIDeviceControl.getDontDisturbEnable();
        }catch (RemoteException e){
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Stores the flag as "1" or "0", the same strings getChargingSoundEnable compares against.
     */
    public void setChargingSound(boolean enable) throws RemoteException{
        checkServiceAlive();
        if(mRestrictionPolicy == null){
            return;
        }
        try{
            mRestrictionPolicy.setSettingProperty(SettingProperty.GLOBAL_charging_sounds_enabled,enable? "1":"0");
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }
    /**
     * Only an exact "1" counts as enabled; "0" or any other string gives false, and so does an
     * unavailable service.
     */
    public boolean getChargingSoundEnable(){
        checkServiceAlive();
        if(mRestrictionPolicy == null){
            return false;
        }
        try{
            return mRestrictionPolicy.getSettingProperty(SettingProperty.GLOBAL_charging_sounds_enabled).equals("1");
        }catch (RemoteException e){
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Writes the dial pad tone flag as "1" or "0"; nothing is written when the restriction policy
     * is missing.
     */
    public void setDialPadTones(boolean enable) throws RemoteException{
        checkServiceAlive();
        if(mRestrictionPolicy == null){
            return;
        }
        try{
            mRestrictionPolicy.setSettingProperty(SettingProperty.SYSTEM_dtmf_tone,enable? "1":"0");
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }
    /**
     * True only when the stored value equals "1".
     */
    public boolean getDialPadTones(){
        checkServiceAlive();
        if(mRestrictionPolicy == null){
            return false;
        }
        try{
            return mRestrictionPolicy.getSettingProperty(SettingProperty.SYSTEM_dtmf_tone).equals("1");
        }catch (RemoteException e){
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Writes the lock screen sound flag as "1" or "0" through the restriction policy.
     */
    public void setLockScreenEnable(boolean enable) throws RemoteException{
        checkServiceAlive();
        if(mRestrictionPolicy == null){
            return;
        }
        try{
            mRestrictionPolicy.setSettingProperty(SettingProperty.SYSTEM_lockscreen_sounds_enabled,enable? "1":"0");
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }
    /**
     * True only when the stored value equals "1"; false also covers a missing service or a failed
     * call.
     */
    public boolean getLockScreenEnable(){
        checkServiceAlive();
        if(mRestrictionPolicy == null){
            return false;
        }
        try{
            return mRestrictionPolicy.getSettingProperty(SettingProperty.SYSTEM_lockscreen_sounds_enabled).equals("1");
        }catch (RemoteException e){
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Writes the touch sound flag, sound_effects_enabled, as "1" or "0".
     */
    public void setTounchSoundEnable(boolean enable) throws RemoteException{
        checkServiceAlive();
        if(mRestrictionPolicy == null){
            return;
        }
        try{
            mRestrictionPolicy.setSettingProperty(SettingProperty.SYSTEM_sound_effects_enabled,enable? "1":"0");
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }
    /**
     * True only when the stored value equals "1"; the same fallback rules as the other flag
     * getters apply.
     */
    public boolean getTounchSoundEnable(){
        checkServiceAlive();
        if(mRestrictionPolicy == null){
            return false;
        }
        try{
            return mRestrictionPolicy.getSettingProperty(SettingProperty.SYSTEM_sound_effects_enabled).equals("1");
        }catch (RemoteException e){
            e.printStackTrace();
            return false;
        }
    }

}
