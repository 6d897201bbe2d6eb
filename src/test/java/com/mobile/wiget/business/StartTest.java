/*
 * Checks start-up: what init registers, which path arguments it refuses, which versions turn TLS
 * on, how registration notices reach the listeners, and how a failed registration is retried
 * through sipRegTimer until it succeeds. retryTimer reads that private field so a test can see
 * whether a retry is pending. In platform mode, started by ptInit, a failed registration starts no
 * timer.
 */
package com.mobile.wiget.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.mobile.jni.SW_DecodePlayerJNIAPI;
import com.mobile.stub.ShadowSWDecodePlayerJNIAPI;
import com.mobile.wiget.audiovideo.SW_PlayerController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;

public class StartTest extends SdkTestBase {

	private Object retryTimer() throws Exception {
		Field timer = BusinessController.class.getDeclaredField("sipRegTimer");
		timer.setAccessible(true);
		return timer.get(bc);
	}

	@Test
	public void startLoadsRegistersAndInits() throws Exception {
		ShadowSWDecodePlayerJNIAPI player = Shadow.extract(SW_DecodePlayerJNIAPI.GetInstance());
		// The software decoder's controller field holds the SW_PlayerController singleton itself.
		assertSame(SW_PlayerController.getInstance(), player.controller);

		String app = tmp.newFolder("app").getPath();
		assertEquals(0, bc.init(tmp.newFolder().getPath(), app, tmp.newFolder().getPath(), "imei", 4));
		// Version 4 turns TLS on. The app folder becomes the server URL, and registration is
		// marked done.
		assertTrue(sdk.tls);
		assertEquals(app, bc.getServerUrl());
		assertTrue(bc.isP2pRegister());
		assertEquals(0, bc.initSdkDemo());
	}

	@Test
	public void emptyPathFailsBeforeTheSdkAndOnlyVersionsFourAndFiveUseTls() throws Exception {
		// An empty or null value in any of the three paths fails before the SDK is reached, so
		// neither TLS nor registration is set.
		assertEquals(-1, bc.init("", "app", "dump", "imei", 4));
		assertEquals(-1, bc.init("db", null, "dump", "imei", 4));
		assertEquals(-1, bc.init("db", "app", "", "imei", 4));
		assertFalse(sdk.tls);
		assertFalse(bc.isP2pRegister());
		// Versions -1 to 6 all init, but only 4 and 5 turn TLS on. The assertion message names the
		// version that failed.
		for (int version = -1; version <= 6; version++) {
			assertEquals(0, bc.init("db", "app", "dump", "imei", version));
			assertEquals("version " + version, version == 4 || version == 5, sdk.tls);
		}
	}

	@Test
	public void noticesReachBothListenersOnTheMainThreadGeneralFirst() throws Exception {
		List<String> calls = new ArrayList<String>();
		bc.setMainNotifyListener((fd, cmd, buf, size, udata) -> calls.add(
				"general " + cmd + " " + (Looper.myLooper() == Looper.getMainLooper())));
		bc.setMainNotifyListenerFromLogonController((fd, cmd, buf, size, udata) -> calls.add("logon " + cmd));
		init();
		assertTrue(bc.isP2pRegister());
		// The notice with cmd 0 from init reaches the general listener first, on the main looper,
		// and then the logon listener.
		assertEquals("[general 0 true, logon 0]", calls.toString());
	}

	@Test(timeout = 10000)
	public void failedRegistrationRetriesUntilRegistered() throws Exception {
		init();
		// A notice with cmd 1 marks registration as failed and sets up the retry timer.
		bc.MainNotifyFun(0, 1, "", 0, null);
		assertFalse(bc.isP2pRegister());
		assertTrue(retryTimer() != null);
		// The timer's netChangeNotify makes the SDK register again, and that notice stops it.
		while (!bc.isP2pRegister()) {
			Thread.sleep(50);
		}
		// A successful registration sets the timer field back to null.
		assertNull(retryTimer());
	}

	@Test
	public void platformModeStartsNoRetry() throws Exception {
		assertEquals(-1, bc.ptInit("", "app", "dump"));
		assertEquals(0, bc.ptInit(tmp.newFolder().getPath(), "app", tmp.newFolder().getPath()));
		assertTrue(bc.isP2pRegister());
		// A notice with cmd 2 also clears registration, but platform mode starts no timer.
		bc.MainNotifyFun(0, 2, "", 0, null);
		assertFalse(bc.isP2pRegister());
		assertNull(retryTimer());
	}
}
