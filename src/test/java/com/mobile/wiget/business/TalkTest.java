/*
 * Starts a talk on a host that is logged on and watches the software decoder's shadow count the
 * microphone bytes sent to it. The bytes arrive from another thread, so the test polls until at
 * least three 640-byte chunks are in, then stops the talk and checks that the count no longer
 * grows.
 */
package com.mobile.wiget.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mobile.common.po.TalkInfo;
import com.mobile.jni.SW_DecodePlayerJNIAPI;
import com.mobile.stub.ShadowSWDecodePlayerJNIAPI;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;

public class TalkTest extends SdkTestBase {

	@Test(timeout = 10000)
	public void microphoneChunksReachTheSdkUntilTalkStops() throws Exception {
		int logon = logon();
		ShadowSWDecodePlayerJNIAPI sw = Shadow.extract(SW_DecodePlayerJNIAPI.GetInstance());
		int talk = bc.sdkStartTalk(logon, new TalkInfo(), 0, callback);
		assertTrue(talk > 0);
		while (sw.recorded(talk) < 640 * 3) {
			Thread.sleep(10);
		}
		assertEquals(0, bc.sdkTalkControl(talk, 1, 1));
		assertEquals(0, bc.sdkStopTalk(talk));
		int sent = sw.recorded(talk);
		// Only whole 640-byte chunks were sent. The count is unchanged 50 ms later, so nothing
		// more is sent after stop returns.
		assertEquals(0, sent % 640);
		Thread.sleep(50);
		assertEquals(sent, sw.recorded(talk));
		// A talk handle can be stopped only once, and a negative logon handle cannot start a talk.
		assertEquals(-1, bc.sdkStopTalk(talk));
		assertEquals(-1, bc.sdkStartTalk(-1, new TalkInfo(), 0, callback));
	}
}
