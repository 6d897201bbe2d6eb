/*
 * Declares five native methods with no Java bodies, reached through GetInstance's lazily created
 * shared object; each call goes straight to native code and returns an int.
 */
package com.mobile.jni;

public class NetAdminJNIAPI {
	
	public static NetAdminJNIAPI instance = null;
	
	public static NetAdminJNIAPI GetInstance() {
		if (instance == null) {
			instance = new NetAdminJNIAPI();
		}
		return instance;
	}

	public native int     NetAdmin_Startup();
	
	public native int     NetAdmin_Closeup();
	
	public native int 	  NetAdmin_SetNotify(Object pfn);

	public native int     NetAdmin_SeekServers();
	
	public native int     NetAdmin_ChangeIP(String pszDeviceUniqueID, String pszIP, String pszSubnetMask, String pszGateway, String pszUserName);
}
