/*
 * Drives live view, sound, volume, snapshots, recording, PTZ and video quality on a host that is
 * logged on. The results are read from drawn pixels, written files and audio buffers. The frame
 * shows up after the main looper is idled, and stopping play paints the view black. The last test
 * registers a SurfaceViewEx under an id and starts play by that id, and the frame lands in one
 * cell of a split view.
 */
package com.mobile.wiget.business;

import static com.mobile.stub.ShadowBusinessJNIAPI.FRAME_COLOR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.SurfaceView;

import com.mobile.common.po.Client_PTZ_Command;
import com.mobile.common.po.RealPlayInfo;
import com.mobile.common.vo.SurfaceViewEx;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAudioTrack;

public class LiveViewTest extends SdkTestBase {

	@Test
	public void liveViewShowsTheFrameUntilStopped() throws Exception {
		int logon = logon();
		SurfaceView view = surface(11, 640, 480);
		RealPlayInfo info = new RealPlayInfo();
		// A successful start returns a positive play handle and writes the view's id into
		// info.m_lHwnd.
		int play = bc.sdkRealplayStart(logon, info, view);
		assertTrue(play > 0);
		assertEquals(11, info.m_lHwnd);
		// Pixels are checked only after idling the main looper. Checking both the centre and the
		// bottom-right corner shows the frame covers the whole 640 by 480 view.
		idle();
		assertEquals(FRAME_COLOR, pixel(view, 320, 240));
		assertEquals(FRAME_COLOR, pixel(view, 639, 479));

		assertEquals(0, bc.sdkRealplayStop(play));
		assertEquals(Color.BLACK, pixel(view, 320, 240));
		// A play handle can be stopped only once. Starting on a logon handle that was never issued
		// fails, and so does a second logoff.
		assertEquals(-1, bc.sdkRealplayStop(play));
		assertEquals(-1, bc.sdkRealplayStart(logon + 100, new RealPlayInfo(), view));
		assertEquals(0, bc.sdkLogoffHost(logon));
		assertEquals(-1, bc.sdkLogoffHost(logon));
	}

	@Test
	public void soundVolumeCaptureRecordPtzAndQuality() throws Exception {
		int logon = logon();
		int play = bc.sdkRealplayStart(logon, new RealPlayInfo(), surface(12, 640, 480));
		List<Integer> written = new ArrayList<Integer>();
		ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> written.add(data.length);
		ShadowAudioTrack.addAudioDataListener(listener);
		try {
			assertEquals(0, bc.sdkRealplayOpenSound(play));
			assertEquals(0, bc.sdkRealplayCloseSound(play));
		} finally {
			ShadowAudioTrack.removeAudioDataListener(listener);
		}
		// Opening and closing sound wrote exactly one 1600-byte buffer.
		assertEquals("[1600]", written.toString());

		int[] volume = new int[1];
		assertEquals(0, bc.sdkRealplaySetVolumn(play, 60));
		assertEquals(0, bc.sdkRealplayGetVolumn(play, volume));
		assertEquals(60, volume[0]);

		String picture = path("live.png");
		assertEquals(0, bc.sdkRealplayCapturePic(play, 0, picture));
		byte[] png = Files.readAllBytes(Paths.get(picture));
		assertEquals(FRAME_COLOR, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(10, 10));
		String recording = path("live.rec");
		assertEquals(0, bc.sdkStartRecord(play, recording));
		assertEquals(0, bc.sdkStopRecord(play));
		// The recording is 352 * 288 * 2 = 202752 bytes, whatever the size of the view.
		assertEquals(352 * 288 * 2, new File(recording).length());

		assertEquals(0, bc.sdkPTZControl(logon, 0, new Client_PTZ_Command()));
		assertEquals(0, bc.setVideoQuality(logon, 0, 0, 2));
		// A negative logon handle is refused.
		assertEquals(-1, bc.setVideoQuality(-5, 0, 0, 2));
	}

	@Test
	public void severalViewsShareOneSurface() throws Exception {
		int logon = logon();
		SurfaceView view = surface(13, 640, 480);
		SurfaceViewEx cell = new SurfaceViewEx();
		cell.setSurfaceView(view);
		// A count of 4 with index 3 puts this play in the last cell of a 2 by 2 split. On 640 by
		// 480 that cell covers x 320 to 639 and y 240 to 479, as the pixel checks show.
		cell.setCount(4);
		cell.setIndex(3);
		assertEquals(0, bc.setSurfaceView(21, cell));
		RealPlayInfo info = new RealPlayInfo();
		info.m_lHwnd = 21;
		// With null views, the start looks up the surface registered under info.m_lHwnd, which is
		// 21.
		assertTrue(bc.sdkRealplayStart(logon, info, null, null) > 0);
		idle();
		assertEquals(FRAME_COLOR, pixel(view, 480, 360));
		assertEquals(FRAME_COLOR, pixel(view, 320, 240));
		// Pixels outside the cell read 0, the value of untouched pixels, not black.
		assertEquals(0, pixel(view, 319, 239));
		assertEquals(0, pixel(view, 600, 100));
		assertEquals(0, pixel(view, 100, 400));

		// Once the id is removed, a start by that id fails.
		bc.removeSurfaceView(21);
		info.m_lHwnd = 21;
		assertEquals(-1, bc.sdkRealplayStart(logon, info, null, null));
	}
}
