/*
 * STAND-IN for the maker's native software decoder (libSW_DecodePlayerJNIAPI), which cannot be
 * had. A Robolectric shadow that keeps the registered player controller and the frame and sound
 * buffers handed over per player id, for ShadowBusinessJNIAPI to drive, and counts the microphone
 * bytes sent per talk handle.
 */
package com.mobile.stub;

import com.mobile.jni.SW_DecodePlayerJNIAPI;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SW_DecodePlayerJNIAPI.class, isInAndroidSdk = false)
public class ShadowSWDecodePlayerJNIAPI {

	public Object controller;
	final Map<Integer, byte[]> video = new HashMap<Integer, byte[]>();
	final Map<Integer, byte[]> audio = new HashMap<Integer, byte[]>();
	private final Map<Integer, Integer> recorded = new HashMap<Integer, Integer>();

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

	/** Microphone bytes received under a talk handle. */
	public synchronized int recorded(int dwPlayerId) {
		return recorded.getOrDefault(dwPlayerId, 0);
	}

	@Implementation
	protected synchronized int sendAudioRecordData(int dwPlayerId, byte[] pAudioData, int dwAudioLen) {
		if (pAudioData == null || dwAudioLen < 0 || dwAudioLen > pAudioData.length) {
			return -1;
		}
		recorded.merge(dwPlayerId, dwAudioLen, Integer::sum);
		return 0;
	}
}
