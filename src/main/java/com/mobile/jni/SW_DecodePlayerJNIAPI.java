/*
 * Repeats HW_DecodePlayerJNIAPI's three native methods and adds four more. JNI symbol names
 * include the class name, so each class binds to its own native functions.
 */
package com.mobile.jni;

public class SW_DecodePlayerJNIAPI {
	
	public static SW_DecodePlayerJNIAPI instance = null;
	
	public static SW_DecodePlayerJNIAPI GetInstance() {
		if (instance == null) {
			instance = new SW_DecodePlayerJNIAPI();
		}
		return instance;
	}
	
	public native int registerPlayerController(int dwPlayerId, String strPlayControllerIndexCount, Object function);

	public native int setVideoPlayerHandle(int dwPlayerId, byte[] handle);
	
	public native int setAudioPlayerHandle(int dwPlayerId, byte[] handle);
	
	/**
	 * dwAudioLen travels apart from pAudioData, so it can name fewer bytes than the array holds;
	 * Java does not check it against the array length.
	 */
	public native int sendAudioRecordData(int dwPlayerId, byte[] pAudioData, int dwAudioLen);
	
	public native int setVideoPlayerRect(int dwPlayerId, int controlRect);
	
	public native int closeSound(int dwPlayerId);
	
	public native int openSound(int dwPlayerId);
}
