/*
 * Declares three native player methods with no Java bodies, reached through the lazily created
 * shared object that GetInstance stores in the public static instance field.
 */
package com.mobile.jni;

public class HW_DecodePlayerJNIAPI {
	
	public static HW_DecodePlayerJNIAPI instance = null;
	
	public static HW_DecodePlayerJNIAPI GetInstance() {
		if (instance == null) {
			instance = new HW_DecodePlayerJNIAPI();
		}
		return instance;
	}
	
	public native int registerPlayerController(int dwPlayerId, String strPlayControllerIndexCount, Object function);
	
	public native int setVideoPlayerHandle(int dwPlayerId, byte[] handle);
	
	public native int setAudioPlayerHandle(int dwPlayerId, byte[] handle);
}
