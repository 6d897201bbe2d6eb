/*
 * Runs one scripted session against the business controller under Robolectric, printing each
 * step's result and stopping the test at the first negative one. Each asynchronous call gives a
 * task id that is started, then the main looper is drained so the reply reaches the printing
 * callback, and only then is the task stopped. The host id read back from the host list feeds the
 * device logon, and the logon handle feeds the live view. The last two steps stop the play handle
 * before logging off.
 */
package com.mobile.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.mobile.common.po.RealPlayInfo;
import com.mobile.common.vo.Channel;
import com.mobile.common.vo.Host;
import com.mobile.stub.ShadowDrawnSurfaceView;
import com.mobile.wiget.business.BusinessController;
import com.mobile.wiget.business.MessageCallBackController;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

/**
 * An app's part, run on the stand-in SDK: start, login, add a 4-channel host, list it, and show
 * one channel live on a 640x480 SurfaceView, saved as target/liveview.png. Run with
 * {@code mvn -q test -Dtest=LiveViewExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveViewExample {

	/**
	 * Passes the code through so a call can be checked and its handle kept in one expression. Zero
	 * and positive codes count as success, so a handle of 3 comes back as 3; any negative code
	 * throws.
	 */
	private static int step(String what, int result) {
		System.out.println(what + ": " + result);
		if (result < 0) {
			throw new IllegalStateException(what + " failed");
		}
		return result;
	}

	/** Starts a task and waits for its reply on the main thread, as an app's listener gets it. */
	private static void task(BusinessController bc, String what, int task) {
		step(what, bc.startTask(task));
		// Runs the messages queued on the main thread, which delivers the task's reply to the
		// callback before the task is stopped.
		shadowOf(Looper.getMainLooper()).idle();
		bc.stopTask(task);
	}

	@Test
	public void run() throws Exception {
		// A fresh temporary directory keeps each run's db, app and dump paths apart.
		File dir = Files.createTempDirectory("example").toFile();
		BusinessController bc = BusinessController.getInstance();
		step("init", bc.init(new File(dir, "db").getPath(), new File(dir, "app").getPath(),
				new File(dir, "dump").getPath(), "example-imei", 0));
		// Drains anything init posted before the registration flag is read.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("registered: " + bc.isP2pRegister());

		// This one callback prints every reply and is shared by login and add host.
		MessageCallBackController replies = new MessageCallBackController(
				(fd, json, len, user) -> System.out.println("  reply " + fd + ": " + json));
		task(bc, "login", bc.login("demo", "demo-password", 0, 0, replies));
		System.out.println("user: " + bc.getUserInfo().getUsername());

		Host host = new Host();
		host.setStrCaption("Front door");
		host.setStrProductId("DEMO-0001");
		host.setiChannelCount(4);
		host.setAddress("camera.local");
		host.setiPort(37777);
		task(bc, "add host", bc.addDDNSHost(host, replies));

		for (Host h : bc.getAllHosts()) {
			System.out.println("host " + h.getStrId() + " " + h.getStrCaption() + ", " + h.getiChannelCount()
					+ " channels");
			for (Channel c : h.getChannels()) {
				System.out.println("  channel " + c.getIndex() + " " + c.getStrId() + " " + c.getStrCaption());
			}
		}
		// Relies on the list holding the host just added; an empty list would throw
		// IndexOutOfBoundsException.
		Host front = bc.getAllHosts().get(0);
		int logon = step("logon " + front.getStrId(), bc.sdkLogonHost(front.getStrId()));

		// The view gets an id, layout params and a laid-out 640x480 frame before play starts, so
		// it has a size to draw into.
		SurfaceView view = new SurfaceView(RuntimeEnvironment.getApplication());
		view.setId(1);
		view.setLayoutParams(new ViewGroup.LayoutParams(640, 480));
		view.layout(0, 0, 640, 480);
		int play = step("live view of " + front.getChannels().get(0).getStrCaption(),
				bc.sdkRealplayStart(logon, new RealPlayInfo(), view));
		// Lets drawing queued on the main thread finish before the screen is saved; png.length()
		// then reports 0 if no file was written.
		shadowOf(Looper.getMainLooper()).idle();
		File png = new File("target", "liveview.png");
		((ShadowDrawnSurfaceView) Shadow.extract(view)).saveScreen(png.getPath());
		System.out.println("saved " + png.getPath() + " (" + png.length() + " bytes)");

		// The play handle is stopped while its logon is still open.
		step("stop", bc.sdkRealplayStop(play));
		step("logoff", bc.sdkLogoffHost(logon));
	}
}
