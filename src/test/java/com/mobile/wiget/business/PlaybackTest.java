/*
 * Covers searching for files on the device, hard playback on a host that is logged on, and local
 * playback of a recording made from live view. Search, play and file handles are positive on
 * success, and each can be closed or stopped once. After that, calls on the handle return -1. The
 * local test records first so that sdkPlayOpenFile has a file to open.
 */
package com.mobile.wiget.business;

import static com.mobile.stub.ShadowBusinessJNIAPI.FRAME_COLOR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.SurfaceView;

import com.mobile.common.po.Client_DVR_TIME;
import com.mobile.common.po.HardPlayInfo;
import com.mobile.common.po.P2PFileInfo;
import com.mobile.common.po.RealPlayInfo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class PlaybackTest extends SdkTestBase {

	@Test
	public void deviceFilesAreSearchedAndPlayedBack() throws Exception {
		int logon = logon();
		int find = bc.sdkFindFile(logon, 0, 0, "", new Client_DVR_TIME(), new Client_DVR_TIME(), callback);
		assertTrue(find > 0);
		// count starts at -1, so the 0 read back shows that FindFileNext wrote it and reported no
		// files.
		int[] count = { -1 };
		assertEquals(0, bc.sdkFindFileNext(find, count, new P2PFileInfo[8]));
		assertEquals(0, count[0]);
		assertEquals(0, bc.sdkFindFileClose(find));
		assertEquals(-1, bc.sdkFindFileClose(find));
		// A negative logon handle fails the search, even with null times.
		assertEquals(-1, bc.sdkFindFile(-1, 0, 0, "", null, null, callback));

		SurfaceView view = surface(31, 352, 288);
		int play = bc.sdkHardplayStart(logon, new HardPlayInfo(), view);
		assertTrue(play > 0);
		// The frame is on the 352 by 288 view as soon as hard play starts, with no idle() needed.
		// Its centre is at 176, 144.
		assertEquals(FRAME_COLOR, pixel(view, 176, 144));
		assertEquals(0, bc.sdkHardplayControl(play, 1, null, 0, new int[1]));
		assertEquals(0, bc.sdkHardplayOpenAudio(play));
		assertEquals(0, bc.sdkHardplayCloseAudio(play));
		int[] volume = new int[1];
		assertEquals(0, bc.sdkHardplaySetVolumn(play, 30));
		assertEquals(0, bc.sdkHardplayGetVolumn(play, volume));
		assertEquals(30, volume[0]);
		assertEquals(0, bc.sdkHardplayCapturePic(play, 0, path("back.png")));
		assertEquals(0, bc.sdkHardplayStop(play));
		assertEquals(Color.BLACK, pixel(view, 176, 144));
		// After stop, control on the same handle is refused.
		assertEquals(-1, bc.sdkHardplayControl(play, 1, null, 0, new int[1]));
	}

	@Test
	public void localFilesPlayOnlyWhenTheyExist() throws Exception {
		int logon = logon();
		int live = bc.sdkRealplayStart(logon, new RealPlayInfo(), surface(32, 352, 288));
		String recording = path("kept.rec");
		assertEquals(0, bc.sdkStartRecord(live, recording));
		assertEquals(0, bc.sdkStopRecord(live));

		// Opening a path that does not exist fails, so the recording above must be written first.
		assertEquals(-1, bc.sdkPlayOpenFile(0, null, path("missing.rec")));
		int file = bc.sdkPlayOpenFile(0, null, recording);
		assertTrue(file > 0);
		assertEquals(0, bc.sdkPlayPlay(file));
		assertEquals(0, bc.sdkPlayPause(file));
		// This recording's total time is 1. Position 1 is accepted, 2 is refused, and the position
		// stays 1.
		assertEquals(1, bc.sdkPlayGetTotalTime(file));
		assertEquals(0, bc.sdkPlaySetPos(file, 1));
		assertEquals(-1, bc.sdkPlaySetPos(file, 2));
		assertEquals(1, bc.sdkPlayGetPos(file));
		assertEquals(1, bc.sdkPlayGetPlayTime(file));

		String picture = path("file.png");
		assertEquals(0, bc.sdkPlayCapturePic(file, 0, picture));
		byte[] png = Files.readAllBytes(Paths.get(picture));
		assertEquals(FRAME_COLOR, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0));
		assertEquals(0, bc.sdkPlayCloseFile(file));
		assertEquals(-1, bc.sdkPlayCloseFile(file));
		// The recording is deleted at the end, and the delete succeeding confirms the file is at
		// the given path.
		assertTrue(new File(recording).delete());
	}
}
