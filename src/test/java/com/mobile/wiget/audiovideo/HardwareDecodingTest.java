package com.mobile.wiget.audiovideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mobile.common.vo.SurfaceViewEx;
import com.mobile.jni.HW_DecodePlayerJNIAPI;
import com.mobile.stub.ShadowHWDecodePlayerJNIAPI;
import com.mobile.wiget.business.SdkTestBase;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;

public class HardwareDecodingTest extends SdkTestBase {

	@Test
	public void registeredControllerDecodesOntoARegisteredSurface() throws Exception {
		HW_PlayerController controller = HW_PlayerController.getInstance();
		assertEquals(0, controller.registerPlayerController(1, null));
		ShadowHWDecodePlayerJNIAPI hw = Shadow.extract(HW_DecodePlayerJNIAPI.GetInstance());
		assertSame(controller, hw.controller);

		SurfaceViewEx cell = new SurfaceViewEx();
		cell.setSurfaceView(surface(41, 352, 288));
		bc.setSurfaceView(41, cell);
		Object player = controller.createHWVideoPlayer(5, 41, 352, 288, 0, 0);
		assertTrue(player instanceof HW_VideoPlayer);
		HW_VideoPlayer video = (HW_VideoPlayer) player;
		assertSame(video.getH264Buffer(), hw.video.get(5));

		byte[] nal = { 0, 0, 0, 1, 0x67, 0x42, 0, 0x1e };
		System.arraycopy(nal, 0, video.getH264Buffer(), 0, nal.length);
		assertEquals(0, video.refreashVideoView(nal.length));
		assertEquals(-1, controller.createHWVideoPlayer(6, 99, 352, 288, 0, 0));
		assertEquals(0, video.destroyVideo());
		assertEquals(-1, video.refreashVideoView(nal.length));

		Object audio = controller.createAudioPlayer(5, 8000, 1, 16);
		assertTrue(audio instanceof AudioPlayer);
		assertSame(((AudioPlayer) audio).getAudioBuffer(), hw.audio.get(5));
	}
}
