/*
 * Sends log-control commands to a system service registered as "MeSdkService": logcat on/off and
 * buffer choice, kernel, network and QXDM capture, copying, zipping and clearing logs, and
 * boot-time logging. Every public method first calls checkServiceAlive, which looks the service up
 * and asks it for a device-control proxy. The method then passes one ControlCMD code and an int
 * value to that proxy's ioControl, with null as the third argument. When no proxy could be
 * obtained the call does nothing, and a RemoteException from the call is printed rather than
 * rethrown.
 */
package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class LogManager {
    /**
     * Service-level proxy, used here only to ask for the device-control binder.
     */
    private IProfileManager mIProfileManager;
    /**
     * Raw binder for "MeSdkService", kept so its liveness can be checked before each command
     * instead of looking the service up every time.
     */
    private IBinder mIProfileBinder;
    /**
     * Proxy that every command goes through; while it is null, each public method returns without
     * doing anything.
     */
    private IDeviceControlPolicy mIDeviceControl;

    private String TAG = LogManager.class.getSimpleName();

    public LogManager() {
        checkServiceAlive();
    }


    /**
     * Looks the service up again only when the binder is absent or dead, but asks for the
     * device-control binder on every call, so a restarted service is picked up by the next
     * command. If the lookup yields null it returns before touching mIDeviceControl, so any
     * earlier proxy stays in place.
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

        // A null device-control binder leaves the previous proxy unchanged rather than clearing
        // it.
        try {
                IBinder binderDev = mIProfileManager.getDeviceControlIBinder();
                if (binderDev != null) {
                    mIDeviceControl = IDeviceControlPolicy.Stub.asInterface(binderDev);
                }
            } catch (RemoteException re) {
                Log.e(TAG, "RestrictionPolicy::init", re);
            }

    }

    /**
     * Maps true to 1 and false to 0 for the logcat command; the RemoteException from the remote
     * call is caught inside, so callers never receive it despite the throws clause.
     */
    public void enableLogcat(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                mIDeviceControl.ioControl(ControlCMD.DEVICE_IOCONTROL_LOGCAT_CMD, (enable ? 1 : 0), null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     *
     * @param val  ： -1 表示禁止   0  表示 main  1 表示：system,main，2 : main,event,system   4 : main,event,radio,system
     * @throws RemoteException
     */
    public void setLogcatBuffType(int val) throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                // val goes to the service unchanged, with no range check, so values other than
                // those listed above reach it as they are.
                mIDeviceControl.ioControl(ControlCMD.DEVICE_IOCONTROL_LOGCAT_BUF, val, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void enableKernelLog(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                // Same 1/0 mapping as enableLogcat, sent with the kernel-log command code.
                mIDeviceControl.ioControl(ControlCMD.DEVICE_IOCONTROL_KERNEL_CMD, (enable ? 1 : 0), null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void enableNetLog(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                // Same 1/0 mapping, sent with the tcpdump command code.
                mIDeviceControl.ioControl(ControlCMD.DEVICE_IOCONTROL_TCPDUMP_CMD, (enable ? 1 : 0), null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     *  抓 QXDMlog
     * @param enable
     * @throws RemoteException
     */
    public void enableQXDMLog(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                mIDeviceControl.ioControl(ControlCMD.DEVICE_IOCONTROL_QXDM_CMD, (enable ? 1 : 0), null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * 抓取WiFilog
     *
     * @throws RemoteException
     */
    public void cpWiFiLog() throws RemoteException {
        checkServiceAlive();

        if (mIDeviceControl != null) {
            try {
                // Unlike the on/off commands, this one sends a fixed -1 instead of a 1/0 flag;
                // zipLog and clearLog do the same with their own command codes.
                mIDeviceControl.ioControl(ControlCMD.DEVICE_IOCONTROL_CPLOG_CMD, -1, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Zip Log
     *
     * @throws RemoteException
     */
    public void zipLog() throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                mIDeviceControl.ioControl(ControlCMD.DEVICE_IOCONTROL_ZIPLOG_CMD, -1, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除所有抓去的log
     * @throws RemoteException
     */
    public void clearLog() throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                mIDeviceControl.ioControl(ControlCMD.DEVICE_IOCONTROL_CLEAR_LOG_CMD, -1, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     *  开机自启动抓log
     * @param status ：0：设置为 关闭   1：system,main,event,kernel 4: main,system,kernel  6:brincon+kernel
     * @throws RemoteException
     */
    public void setBootLogStatus(int status) throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                // status goes to the service unchanged, so only the values listed above have a
                // documented meaning.
                mIDeviceControl.ioControl(ControlCMD.DEVICE_IOCONTROL_SET_BOOTLOG_CMD, status, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

}
