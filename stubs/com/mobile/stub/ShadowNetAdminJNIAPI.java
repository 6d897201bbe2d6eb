/*
 * STAND-IN for the maker's native LAN admin library (libNetAdmin), which cannot be had. A
 * Robolectric shadow: startup and closeup keep their state, the seek answers the number of hosts
 * the stand-in SDK knows, and a change of IP changes a known host's address.
 */
package com.mobile.stub;

import com.mobile.jni.BusinessJNIAPI;
import com.mobile.jni.NetAdminJNIAPI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(value = NetAdminJNIAPI.class, isInAndroidSdk = false)
public class ShadowNetAdminJNIAPI {

	private boolean started;
	public Object notify;

	private static ShadowBusinessJNIAPI sdk() {
		return Shadow.extract(BusinessJNIAPI.GetInstance());
	}

	@Implementation
	protected int NetAdmin_Startup() {
		started = true;
		return 0;
	}

	@Implementation
	protected int NetAdmin_Closeup() {
		if (!started) {
			return -1;
		}
		started = false;
		return 0;
	}

	@Implementation
	protected int NetAdmin_SetNotify(Object pfn) {
		notify = pfn;
		return 0;
	}

	@Implementation
	protected int NetAdmin_SeekServers() {
		return started ? sdk().hosts.size() : -1;
	}

	@Implementation
	protected int NetAdmin_ChangeIP(String pszDeviceUniqueID, String pszIP, String pszSubnetMask, String pszGateway,
			String pszUserName) {
		if (!started || pszIP == null || pszIP.isEmpty() || !sdk().hosts.containsKey(pszDeviceUniqueID)) {
			return -1;
		}
		ShadowBusinessJNIAPI.put(sdk().hosts.get(pszDeviceUniqueID), "devAddress", pszIP);
		return 0;
	}
}
