/*
 * Forwards file downloads and reads and writes of named nodes to a file-manager interface obtained
 * from the "MeSdkService" service. getInstance lazily creates one shared object under a class
 * lock. Each method runs checkServiceAlive before its remote call. The file-manager and
 * profile-manager references are static and shared by every FileManager object, while the profile
 * binder they come from belongs to each object. Failures give a false result, the caller's default
 * value, or no effect.
 */
package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class FileManager {
    //获取当前类名//
    private static String TAG = FileManager.class.getSimpleName();
    //文件管理服务接口//
    private static IFileManager mIFileManager;
    //IProfileManager接口//
    private static IProfileManager mIProfileManager;

    private static FileManager instance;
    public static IBinder mIBinder;
    //MeSdkService的IBinder//
    private IBinder mIProfileBinder;

    //获取单例对象//
    public static FileManager getInstance(){
        // Holding the class lock around the null check keeps concurrent first calls from creating
        // two instances.
        synchronized (FileManager.class){
            if (instance==null){
                instance=new FileManager();
            }
        }
        return instance;
    }

    /**
     * The file-manager binder is fetched only when the profile binder is reconnected; while that
     * binder stays alive, the existing mIFileManager is reused. When the static mIBinder is set
     * and alive, the method does nothing at all.
     */
    private void checkServiceAlive() {
        if (mIBinder == null || !mIBinder.isBinderAlive()) {
            if (mIProfileBinder == null || !mIProfileBinder.isBinderAlive()) {
                //Bind到远程的MeSdkService服务上
                mIProfileBinder = ServiceManager.getService("MeSdkService");
                if (mIProfileBinder == null) {
                    Log.e(TAG, "DeviceManager SdkService is null");
                    // Returning here leaves any earlier mIFileManager in place.
                    return;
                }
                mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
                if (mIProfileManager == null) {
                    Log.e(TAG, "DeviceManager IProfileManager is null");
                    return;
                }
                try {
                    //Return IBinder interface for interacting with file manager
                    IBinder binderFile = mIProfileManager.getFileManagerIBinder();
                    if (binderFile != null) {
                        mIFileManager = IFileManager.Stub.asInterface(binderFile);
                    }
                } catch (RemoteException e) {
                    Log.e(TAG, "INetworkManager::init", e);
                }
            }
        }
    }


    ////从远程下载文件//
    public void download(String name,String url,String path) {
        // Neither the outcome nor a failure of the download is reported to the caller.
        checkServiceAlive();
        if (mIFileManager != null) {
            try {
                mIFileManager.download(name,url,path);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    ////将节点的值设置为指定值//
    public boolean writeNodeValue(String nodeName, String value){
        Log.i(TAG,"writeNodeValue");
        checkServiceAlive();
        // Stays false when the service is missing or the remote call throws.
        boolean set=false;
        if (mIFileManager!=null){
            try {
                set = mIFileManager.writeNodeValue(nodeName,value);
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
        return set;
    }

    /////return string of real value//////
    ///参数nodeName表示节点名称 defaultValue表示默认值//
    public String readNodeValue(String nodeName, String defaultValue){
        Log.i(TAG,"readNodeValue");
        checkServiceAlive();
        // Starts as the caller's default, so that value is returned when the service is missing or
        // the remote call fails.
        String value=defaultValue;
        if (mIFileManager!=null){
            try {
                value = mIFileManager.readNodeValue(nodeName,defaultValue);
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
        return value;
    }
}
