/*
 * STAND-IN for the maker's native hardware-decoding bridge (HW_DecodePlayerJNIAPI), which cannot
 * be had. A Robolectric shadow that keeps the registered controller and the H.264 and sound
 * buffers handed over per player id.
 */
package com.mobile.stub;

import com.mobile.jni.HW_DecodePlayerJNIAPI;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = HW_DecodePlayerJNIAPI.class, isInAndroidSdk = false)
public class ShadowHWDecodePlayerJNIAPI {

	public Object controller;
	public final Map<Integer, byte[]> video = new HashMap<Integer, byte[]>();
	public final Map<Integer, byte[]> audio = new HashMap<Integer, byte[]>();

	@Implementation
	protected int registerPlayerController(int dwPlayerId, String strPlayControllerIndexCount, Object function) {
		if (function == null) {
			return -1;
		}
		controller = function;
		return 0;
	}

	@Implementation
	protected int setVideoPlayerHandle(int dwPlayerId, byte[] handle) {
		if (handle == null) {
			return -1;
		}
		video.put(dwPlayerId, handle);
		return 0;
	}

	@Implementation
	protected int setAudioPlayerHandle(int dwPlayerId, byte[] handle) {
		if (handle == null) {
			return -1;
		}
		audio.put(dwPlayerId, handle);
		return 0;
	}
}
