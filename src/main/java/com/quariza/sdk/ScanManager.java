package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.util.List;
import java.util.Map;

/**
 * 扫描管理API，主要包括扫描解码的功能接口
 */
public class ScanManager {
	/**
	 * Every public method except isRunning follows one pattern: refresh the connection, forward
	 * the call to mIScanManager, and return a fallback value (-1, false, "", null or a fixed
	 * string) when there is no proxy or, after printing the stack trace, on RemoteException.
	 * Because the exception is caught inside each wrapper, the declared throws RemoteException is
	 * never raised by these methods. A failure shows only as the fallback, which callers cannot
	 * always tell apart from a real value.
	 */
	private String TAG = ScanManager.class.getSimpleName();
	/**
	 * Proxy for scan operations, obtained from the profile service. It is replaced whenever
	 * checkServiceAlive receives a non-null scan binder.
	 */
	private IScanManager mIScanManager;
	private IProfileManager mIProfileManager;
	/**
	 * Cached raw binder of the "MeSdkService" system service. Whether it is null or dead decides
	 * if a fresh system lookup is needed.
	 */
	private IBinder mIProfileBinder;

	/**
	 * Points the proxies at a live service. The system service lookup runs only when the cached
	 * binder is missing or dead, but the scan binder is requested again on every call.
	 */
	private void checkServiceAlive() {
		// isBinderAlive turns false once the service process has died. The next call then picks up
		// a restarted service without recreating ScanManager.
		if (this.mIProfileBinder == null  || !this.mIProfileBinder.isBinderAlive()) {
			this.mIProfileBinder = ServiceManager.getService("MeSdkService");
			// When the service is not registered, return before touching mIScanManager, so it
			// keeps whatever it held before (null on first use).
			if (this.mIProfileBinder == null) {
				Log.e(this.TAG, "DeviceManager mIProfileManager is null");
				return;
			}
			this.mIProfileManager = IProfileManager.Stub
					.asInterface(this.mIProfileBinder);

			// Return here because the getScanManagerIBinder call below dereferences the profile
			// proxy.
			if (this.mIProfileManager == null) {
				Log.e(this.TAG, "DeviceManager IProfileManager is null");
				return;
			}
		}
		// This also runs when the cached binder was still alive, so every wrapper call asks the
		// profile service for the scan binder again.
		try {
			IBinder binderScan = mIProfileManager.getScanManagerIBinder();
			// A null scan binder leaves the previous mIScanManager in place rather than clearing
			// it.
			if (binderScan != null) {
				mIScanManager = IScanManager.Stub.asInterface(binderScan);
			}
		} catch (RemoteException e) {
			Log.e(this.TAG, "IApplicationPolicy::init", e);
		}
	}
	
	/**
	 * 判断扫描解码引擎是否在运行
	 * @return boolean  扫描解码引擎是否处于运行状态
	 */ 
	public boolean isRunning() {
		// Clearing the proxy first means a lookup that yields no scan binder reports false,
		// instead of querying a proxy left over from an earlier call.
		mIScanManager = null;
		checkServiceAlive();
		if(mIScanManager!= null){
			try{
				return mIScanManager.isRunning();
			}catch(RemoteException e ){
				// Unlike the other wrappers, a remote failure here escapes as an unchecked
				// RuntimeException wrapping the RemoteException, not as a false result.
				throw new RuntimeException(e);
			}
		}
		// false covers both a stopped engine and a service or scan binder that could not be
		// obtained.
		return false;
	}

	public ScanManager() {
		// The first lookup happens at construction and never throws, even when the service is
		// absent. Every later call repeats the check.
		checkServiceAlive();
	}

	
	/**
	 * Stop scan decoding.
	 */
	public void stopDecode() throws RemoteException {
		// This method and every wrapper below return their fallback while no proxy has been
		// obtained.
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.stopDecode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 扫描解码模块类型
	 */
	public static final int DECODER_HW5703 = 0x0;

	/**
	 * Decoder type codes run consecutively from 0x0 through 0xe and are compared against
	 * getDecoderType(). Its failure value -1 lies outside this range.
	 */
	public static final int DECODER_CM60 = 0x1;

	public static final int DECODER_SE4710 = 0x2;

	public static final int DECODER_SE4100 = 0x3;

	public static final int DECODER_SE5070 = 0x4;

	public static final int DECODER_SE4750 = 0x5;

	public static final int DECODER_SE4850 = 0x6;

	public static final int DECODER_N6803FR = 0x7;

	public static final int DECODER_EX30 = 0x8;

	public static final int DECODER_SE5800 = 0x9;

	public static final int DECODER_SE4770 = 0xa;

	public static final int DECODER_SE4030 = 0xb;

	public static final int DECODER_SE4107 = 0xc;

	public static final int DECODER_SE4070 = 0xd;

	public static final int DECODER_NLSN1 = 0xe;
	
	
	/**
	 * 获取当前扫描的模式
	 * @return 扫描模式
	 */
	public int getScanMode() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return -1;
		try {
			return mIScanManager.getScanMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// -1 is returned only when there is no proxy or the remote call fails.
		return -1;
	}

	/**
	 * 设置扫描模式
	 * @param scanMode 扫描模式
	 *
	 */
	public void setScanMode(int scanMode) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setScanMode(scanMode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * OUTPUT_MODE values 1 and 2 are the modes passed to setScanResultOutputMode. The getter's
	 * failure value -1 matches neither.
	 */
	public static final int OUTPUT_MODE_KEY_AUTO_TEXT = 1;
	
	/**
	 * 获取扫描结果的广播输出模式
	 * @return 扫描结果的输出模式  
	 * @see #setScanResultOutputMode(int)
	 */
	public int getScanResultOutputMode() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return -1;
		try {
			return mIScanManager.getScanResultOutputMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	public static final int OUTPUT_MODE_KEY_SOFT_KEYBOARD = 2;
	/**
	 * 设置扫描的广播的输出模式
	 * @param mode 扫描结果的输出模式 
	 * 
	 * @see #getScanResultOutputMode()
	 */
	public void setScanResultOutputMode(int mode) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setScanResultOutputMode(mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送扫描按键事件
	 * 
	 * @param isDownEvent  按键的类型  true-down   false-up
	 * @return 发送是否成功
	 */
	public int keyScan(boolean isDownEvent) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return -1;
		try {
			// The int result comes from the service. -1 means the call did not reach it or failed.
			return mIScanManager.keyScan(isDownEvent);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * get the scan decoder module type
	 * @return int  decoder module type ,please reference DECODER_XXX constant 
	 */
	public int getDecoderType() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return -1;
		try {
			return mIScanManager.getDecoderType();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// -1 is outside the DECODER_ range, so it cannot be mistaken for a module type.
		return -1;
	}


	public boolean resetScanner() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			// resetScanner forwards to restoreSymbologys. false means either the service reported
			// failure or the call never reached it.
			return mIScanManager.restoreSymbologys();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	public void setScanEncode(String encode_type) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setScanEncode(encode_type);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public String getScanEncode() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return "unkown";
		try {
			return mIScanManager.getScanEncode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// On failure this returns the fixed literal below, not null. Callers that test for the
		// fallback must compare against exactly this text.
		return "unkown";
	}

	/**
	 * 获取连续扫描的间隔时间
	 * @return 连续扫描的间隔时间
	 */
	public long getContinueScanInterval() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return -1;
		try {
			return mIScanManager.getContinueScanInterval();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// A negative interval marks a failed call. The same -1 convention applies to
		// getScanTimeout and getRepeatDecodeTimeout.
		return -1;
	}

	/**
	 * 设置连续扫描的间隔时间
	 * @param interval  连续扫描的时间间隔
	 */
	public void setContinueScanInterval(long interval) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setContinueScanInterval(interval);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取广播前缀
	 * @return 广播的前缀内容
	 * @see #setScanPrefix(String)
	 */
	public String getScanPrefix() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return "";
		try {
			return mIScanManager.getScanPrefix();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// The empty fallback cannot be told apart from a prefix that is configured as empty.
		return "";
	}

	/**
	 * 获取广播后缀
	 * @return 广播的后缀内容
	 * @see #setScanSuffix(String)
	 */
	public String getScanSuffix() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return "";
		try {
			return mIScanManager.getScanSuffix();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// The empty fallback cannot be told apart from a suffix that is configured as empty.
		return "";
	}
	
	/**
	 * 设置广播前缀
	 * @param str 广播前缀内容
	 */
	public void setScanPrefix(String str) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setScanPrefix(str);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置广播后缀
	 * @param str 广播后缀内容
	 */
	public void setScanSuffix(String str) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setScanSuffix(str);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取是否使能广播前缀
	 * @return 广播前缀是否使能
	 */
	public boolean getScanPrefixEnable() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.getScanPrefixEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 获取广播后缀是否使能
	 * @return 广播后缀是否使能
	 */
	public boolean getScanSuffixEnable() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.getScanSuffixEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 设置广播前缀是否使能
	 * @param enable 广播前缀是否使能
	 */
	public void setScanPrefixEnable(boolean enable) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setScanPrefixEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置广播后缀是否使能
	 * @param enable 广播后缀是否使能
	 */
	public void setScanSuffixEnable(boolean enable) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setScanSuffixEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置替换内容
	 *
	 * @param source 替换内容的原字符串
	 * @param dest 替换内容的目标字符串
	 */
	public void setReplaceContent(String source, String dest) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setReplaceContent(source, dest);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取替换内容
	 * @return 替换内容Map <string,string>
	 */
	public Map getReplaceContent() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return null;
		try {
			return mIScanManager.getReplaceContent();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Returns a raw Map from the service, or null on failure, so callers must null-check
		// before iterating.
		return null;
	}

	/**
	 * 设置扫描的超时时间
	 *
	 * @param timeout 超时时间
	 */
	public void setScanTimeout(long timeout) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setScanTimeout(timeout);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取扫描的超时时间
	 * @return 扫描的超时时间
	 */
	public long getScanTimeout() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return -1;
		try {
			return mIScanManager.getScanTimeout();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * 设置扫描功能使能
	 *
	 * @param enable 扫描功能的使能
	 */
	public void setScanEnable(boolean enable) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setScanEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取扫描功能是否使能
	 * @return 是否使能扫描功能
	 */
	public boolean getScanEnable() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.getScanEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 设置扫描结果输出的后缀回车符
	 * @param enable 设置扫描结果输出的后缀回车符是否使能
	 */
	public void setOutputRecoverable(boolean enable) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setOutputRecoverable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取扫描结果输出的后缀回车符是否使能
	 * @return 扫描结果输出的后缀回车符是否使能
	 */
	public boolean getOutputRecoverable() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.getOutputRecoverable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 获取扫描时指示灯是否点亮的
	 * @return 扫描时指示灯是否点亮的
	 */
	public boolean getScanLedEnable() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.getScanLedEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 设置扫描时指示灯是否点亮
	 *
	 * @param enable 扫描时指示灯是否点亮
	 */
	public void setScanLedEnable(boolean enable) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setScanLedEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取扫描语音
	 * @return 扫描语音
	 */
	public boolean isScanSoundSupported() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.isScanSoundSupported();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 设置扫描语音
	 *
	 * @param enable 扫描语音
	 */
	public void setScanSoundSupported(boolean enable) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setScanSoundSupported(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取扫描震动使能
	 * @return 扫描震动使能
	 */
	public boolean isScanVibrateSupported() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.isScanVibrateSupported();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 设置 Floatkey 使能 
	 * @param enable Floatkey使能  
	 */
	public void setFloatkeyEnable(boolean enable) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setFloatkeyEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置扫描震动使能
	 *
	 * @param enable 扫描震动使能
	 */
	public void setScanVibrateSupported(boolean enable) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setScanVibrateSupported(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get the broadcast configuration value for the given key
	 * @param key configuration key
	 * @return configuration value
	 * @see #setBroadcastConfig(int, String)
	 */
	public String getBroadcastConfig(int key) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return "";
		try {
			return mIScanManager.getBroadcastConfig(key);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// The empty fallback cannot be told apart from a key whose configured value is empty.
		return "";
	}

	/**
	 * Set the broadcast configuration value for the given key
	 * @param key configuration key
	 * @param str configuration value
	 * @see #getBroadcastConfig(int)
	 */
	public void setBroadcastConfig(int key, String str) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setBroadcastConfig(key, str);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get whether the float key is enabled
	 * @return whether the float key is enabled
	 * @see #setFloatkeyEnable(boolean)
	 */
	public boolean getFloatkeyEnable() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.getFloatkeyEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Get the escape mode
	 * @return escape mode
	 * @see #setEscapeMode(int)
	 */
	public int getEscapeMode() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return -1;
		try {
			return mIScanManager.getEscapeMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * 设置转义模式
	 *
	 * @param mode 转义模式
	 */
	public void setEscapeMode(int mode) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setEscapeMode(mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 扫描解码引擎会根据解码的值打开自带的浏览器
	 * @return 扫描解码引擎是否会根据解码值打开浏览器
	 */
	public boolean getLaunchBrowserEnable() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.getLaunchBrowserEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 设置扫描解码引擎会根据解码的值打开自带的浏览器
	 *
	 * @param enable 扫描解码引擎是否会根据解码值打开浏览器
	 */
	public void setLaunchBrowserEnable(boolean enable) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setLaunchBrowserEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get the string added at the end of the scan result
	 * @return string added at the end of the scan results
	 * @see #setAppendChar(int)
	 */
	public int getAppendChar() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return -1;
		try {
			return mIScanManager.getAppendChar();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// -1 marks a failed call rather than a character setting.
		return -1;
	}

	/**
	 * Set a string at the end of the scan result
	 * @param character string added at the end of the scan results
	 * @see #getAppendChar()
	 */
	public void setAppendChar(int character) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setAppendChar(character);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set keyboard type to facilitate the selection of different types of input method in keyboard output mode
	 */
	public void setKeyboardType(int type) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setKeyboardType(type);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Get the keyboard type to define the type of keyboard emitted by the scan result
	 *
	 * @return keyboard type scan result issued by the emission of the keyboard type
	 * @see #setKeyboardType(int)
	 */
	public int getKeyboardType() throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return -1;
		try {
			return mIScanManager.getKeyboardType();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// -1 marks a failed call rather than a keyboard type.
		return -1;
	}

	/**
	 * Get information about the scanner such as hardware version number
	 * @return scanner information
	 */
	public String getScanEngineInfo() throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return "";
		try {
			return mIScanManager.getScanEngineInfo();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Get a value that requires the number of symbols to be scanned at a time
	 * @return the number of symbols that need to be scanned at a time
	 */
	public int getMultiCount() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return -1;
		try {
			return mIScanManager.getMultiCount();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// -1 marks a failed call. A real symbol count is never reported as negative by this
		// wrapper itself.
		return -1;
	}

	/**
	 * Set The number of symbols that need to be scanned at a time
	 * @param value the number of symbols that need to be scanned at a time
	 * @see #getMultiCount()
	 */
	public void setMultiCount(int value) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setMultiCount(value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get the added symbol format of UDI scan result
	 * @return added symbol format of UDI scan result
	 * @see #setUdiDataType(int)
	 */
	public int getUdiDataType() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return -1;
		try {
			return mIScanManager.getUdiDataType();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Set the added symbol format of UDI scan result
	 * @param type Added symbol format of UDI scan results
	 * @see #getUdiDataType()
	 */
	public void setUdiDataType(int type) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setUdiDataType(type);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get the symbol to use when outputting multiple scan results
	 * @return the symbol to use when outputting multiple scan results
	 * @see #setMultiSeparator(String)
	 */
	public String getMultiSeparator() throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return "";
		try {
			return mIScanManager.getMultiSeparator();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return "";
	}
	/**
	 * Set the symbol to use when outputting multiple scan results
	 * @param separator the symbol to use when outputting multiple scan results
	 * @see #getMultiSeparator()
	 */
	public void setMultiSeparator(String separator) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setMultiSeparator(separator);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Get multiple barcode scanning options
	 * @return whether the scan engine allows multiple barcode scanning options to be enabled 
	 * @see #setMultiDecodeEnable(boolean)
	 */
	public boolean getMultiDecodeEnable() throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.getMultiDecodeEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Set multiple barcode scanning options
	 * @param enable scanning engine is allowed to enable multiple barcode scanning options 
	 * @see #getMultiDecodeEnable()
	 */
	public void setMultiDecodeEnable(boolean enable) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			 mIScanManager.setMultiDecodeEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Get the Fixed multiple options
	 * @return multiple decoding Fixed option 
	 * @see #setMultiFixedEnable(boolean)
	 */
	public boolean getMultiFixedEnable() throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.getMultiFixedEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Set the Fixed multiple options
	 * @param enable multiple decoding  Fixed option 
	 * @see #getMultiFixedEnable()
	 */
	public void setMultiFixedEnable(boolean enable) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setMultiFixedEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Get the duplicate code option
	 * @return scan engine is allowed to repeat the code option 
	 * @see #setRepeatDecodeEnable(boolean)
	 */
	public boolean getRepeatDecodeEnable() throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.getRepeatDecodeEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Set the duplicate code option
	 * @param enable scan engine is allowed to repeat the code option 
	 * @see #getRepeatDecodeEnable()
	 */
	public void setRepeatDecodeEnable(boolean enable) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setRepeatDecodeEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Export scan scan module configuration information to the specified file
	 * @param path File path of scan configuration information file 
	 */
	public boolean exportScanSetting(String path) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.exportScanSetting(path);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Only the path string crosses to the service, which does the file access on its side.
		// false covers both a failed export and an unreachable service.
		return false;
	}

	/**
	 * Import scan scanning module configuration information from the specified file
	 *
	 * @param path: File path of scan configuration information file 
	 */
	public boolean importScanSetting(String path) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.importScanSetting(path);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// false covers both a failed import and an unreachable service.
		return false;
	}
	
	
	public boolean setParameterInt(int key, int value) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.setParameterInt(key, value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// The boolean comes from the service. false is also returned when the remote call fails.
		return false;
	}
	
	public int getParameterInt(int key) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return -1;
		try {
			return mIScanManager.getParameterInt(key);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// A stored value of -1 cannot be told apart from a failed call.
		return -1;
	}
	
	public boolean setParameterString(int key, String value) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.setParameterString(key, value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public String getParameterString(int key) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return "";
		try {
			return mIScanManager.getParameterString(key);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// This getter falls back to "", while getSymbologyProperty and getCodeParam fall back to
		// null. Callers using several string getters must handle both.
		return "";
	}
	
	public long getRepeatDecodeTimeout() throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return -1;
		try {
			return mIScanManager.getRepeatDecodeTimeout();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	public void setRepeatDecodeTimeout(long value) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setRepeatDecodeTimeout(value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public boolean isHexOutput() throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.isHexOutput();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// false is also the fallback on remote failure, so it does not prove hex output is off.
		return false;
	}
	
	public void setHexOutput(boolean enable) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setHexOutput(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public void enableAllSymbologies(boolean enable) throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.enableAllSymbologies(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public List<String> getSupportedSymbology() throws RemoteException {
		checkServiceAlive();
		if (mIScanManager == null) return null;
		try {
			return mIScanManager.getSupportedSymbology();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Returns null on failure, not an empty list.
		return null;
	}

	/**
	 * 获取条码支持的属性
	 * @param symbologyName 条码名称
	 * @return 属性
	 * @see #getSymbologyProperty(String, String)
	 */
	public List<String> getSupportedProperty(String symbologyName) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return null;
		try {
			return mIScanManager.getSupportedProperty(symbologyName);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Returns null on failure, not an empty list.
		return null;
	}

	/**设置条码属性
	 * @param symbologyName 条码名称
	 * @param propertyName 属性
	 * @param value 属性值
	 * @return 设置是否成功
	 * @see #getSymbologyProperty(String, String)
	 */
	public boolean setSymbologyProperty(String symbologyName,String propertyName,String value) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.setSymbologyProperty(symbologyName, propertyName, value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// false covers both a rejected property and an unreachable service.
		return false;
	}

	/**获取条码属性
	 * @param symbologyName 条码名称
	 * @param propertyName 属性
	 * @return 属性
	 * @see #setSymbologyProperty(String, String, String)
	 */
	public String getSymbologyProperty(String symbologyName,String propertyName) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return null;
		try {
			return mIScanManager.getSymbologyProperty(symbologyName, propertyName);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Returns null on failure.
		return null;
	}

	/**
	 * 设置码制ID参数
	 * @param codeId 码制ID(Code128:6A)
	 * @param paramName 条码属性名称(LENGTH)
	 * @param paramValue 条码属性值
	 *
	 * @return 设置结果
	 * @see #getCodeParam(String, String)
	 */
	public boolean setCodeParam(String codeId, String paramName, String paramValue) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.setCodeParam(codeId, paramName, paramValue);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// false covers both a rejected parameter and an unreachable service.
		return false;
	}

	/**获取码制ID参数
	 * @param codeId 码制ID(Code128:6A)
	 * @param paramName 条码属性名称(LENGTH)
	 * @return 属性值
	 * @see #setCodeParam(String, String, String)
	 */
	public String getCodeParam(String codeId, String paramName) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return null;
		try {
			return mIScanManager.getCodeParam(codeId, paramName);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Returns null on failure.
		return null;
	}

	/**获取码制ID输出属性
	 *
	 * @return 属性值
	 * @see #setCodeIDType(int)
	 */
	public int getCodeIDType() throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return -1;
		try {
			return mIScanManager.getCodeIDType();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// -1 marks a failed call rather than an output type.
		return -1;

	}

	/**设置码制ID输出属性
	 *
	 * @param protocol 数据输出类型
	 * @see #getCodeIDType()
	 */
	public void setCodeIDType(int protocol) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			 mIScanManager.setCodeIDType(protocol);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**设置结果替换使能
	 * @param enable 是否使能
	 * @see #setReplaceContent(String, String)
	 */
	public void setReplaceEnable(boolean enable) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setReplaceEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 获取替换内容使能
	 * @see #setReplaceEnable(boolean)
	 */
	public boolean getReplaceEnable() throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.getReplaceEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// false is also the fallback on remote failure, so it does not prove replacement is
		// disabled.
		return false;
	}


	/**
	 * 设置内容自动添加到剪贴板使能
	 * @param enable 是否使能
	 * @see #getScanCopyEnable
	 */
	public void setScanCopyEnable(boolean enable) throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return;
		try {
			mIScanManager.setScanCopyEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取内容自动添加到剪贴板使能
	 * @see #setScanCopyEnable(boolean)
	 */
	public boolean getScanCopyEnable() throws RemoteException{
		checkServiceAlive();
		if (mIScanManager == null) return false;
		try {
			return mIScanManager.getScanCopyEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// false is also the fallback on remote failure, so it does not prove clipboard copy is
		// disabled.
		return false;
	}
}
