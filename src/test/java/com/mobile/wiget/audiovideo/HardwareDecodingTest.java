/*
 * Checks that once a hardware player controller is registered, a live view feeds the hardware
 * decoder. The first frame has the H.264 start code 0,0,0,1, and the low five bits of its next
 * byte give NAL type 5, an IDR slice. Opening sound sends audio, and stopping zeroes the frame
 * buffer without that frame reaching the HW_Decode log. A surface id that was never registered is
 * refused with -1.
 */
package com.mobile.wiget.audiovideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mobile.common.po.RealPlayInfo;
import com.mobile.jni.HW_DecodePlayerJNIAPI;
import com.mobile.stub.ShadowHWDecodePlayerJNIAPI;
import com.mobile.wiget.business.SdkTestBase;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;

public class HardwareDecodingTest extends SdkTestBase {

	@Test
	public void registeredControllerDecodesALiveViewUntilStopped() throws Exception {
		assertEquals(0, HW_PlayerController.getInstance().registerPlayerController(1, null));
		int logon = logon();
		ShadowHWDecodePlayerJNIAPI hw = Shadow.extract(HW_DecodePlayerJNIAPI.GetInstance());
		int play = bc.sdkRealplayStart(logon, new RealPlayInfo(), surface(41, 352, 288));
		assertTrue(play > 0);
		// The shadow keeps the decoder's buffer for each play handle; because the check after
		// stopping reads this same array, it sees what the stop wrote.
		byte[] h264 = hw.video.get(play);
		assertArrayEquals(new byte[] { 0, 0, 0, 1 }, Arrays.copyOf(h264, 4));
		assertEquals(5, h264[4] & 0x1f);

		assertEquals(0, bc.sdkRealplayOpenSound(play));
		assertTrue(hw.audio.get(play)[2] != 0);
		assertEquals(0, bc.sdkRealplayStop(play));
		assertArrayEquals(new byte[5], Arrays.copyOf(h264, 5));
		assertEquals("the black frame reached the decoder", 0, ShadowLog.getLogsForTag("HW_Decode").size());

		RealPlayInfo unknown = new RealPlayInfo();
		// No surface was registered under id 99.
		unknown.m_lHwnd = 99;
		assertEquals(-1, bc.sdkRealplayStart(logon, unknown, null, null));
	}
}
