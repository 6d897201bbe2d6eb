/*
 * Base class for the SDK tests under Robolectric. Before each test it clears the cached JNI
 * instances and BusinessController's uniqueInstance, takes a new controller, and keeps the shadow
 * of the business JNI object in sdk. reply runs a callback task, idles the main looper so that
 * MessageCallBackController delivers the answer, and returns the latest JSON. surface and pixel
 * make a laid-out view and read back what was drawn on it.
 */
package com.mobile.wiget.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.mobile.jni.BusinessJNIAPI;
import com.mobile.jni.HW_DecodePlayerJNIAPI;
import com.mobile.jni.NetAdminJNIAPI;
import com.mobile.jni.SW_DecodePlayerJNIAPI;
import com.mobile.stub.ShadowBusinessJNIAPI;
import com.mobile.stub.ShadowDrawnSurfaceView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

/**
 * Each test starts on a fresh stand-in SDK and a fresh BusinessController, as an app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

	/**
	 * Each test gets its own folder, which is removed afterwards, for the databases, pictures and
	 * recordings it writes.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	protected BusinessController bc;
	protected ShadowBusinessJNIAPI sdk;
	/** Replies that reached the app's listener, on the main thread. */
	protected final List<String> replies = new ArrayList<String>();
	/**
	 * Every reply the listener receives is appended here, and reply() reads the last entry.
	 */
	protected final MessageCallBackController callback = new MessageCallBackController(
			(fd, buf, len, user) -> replies.add(buf));

	@Before
	public void freshSdk() throws Exception {
		// The cached instances are static, so they outlive a single test. Nulling them keeps a
		// test from reusing objects left by an earlier one.
		BusinessJNIAPI.instance = null;
		SW_DecodePlayerJNIAPI.instance = null;
		HW_DecodePlayerJNIAPI.instance = null;
		NetAdminJNIAPI.instance = null;
		// uniqueInstance is private, so it is cleared by reflection. The name must match the
		// field, or getDeclaredField throws.
		Field unique = BusinessController.class.getDeclaredField("uniqueInstance");
		unique.setAccessible(true);
		unique.set(null, null);
		bc = BusinessController.getInstance();
		sdk = Shadow.extract(BusinessJNIAPI.GetInstance());
	}

	protected String path(String name) throws Exception {
		return new File(tmp.getRoot(), name).getPath();
	}

	protected void init() throws Exception {
		// Three new folders are used because init refuses empty paths. Idling afterwards lets
		// notices posted during init reach the listeners.
		assertEquals(0, bc.init(tmp.newFolder().getPath(), tmp.newFolder().getPath(), tmp.newFolder().getPath(),
				"imei", 0));
		idle();
	}

	/** A laid-out view, as an activity's layout gives it. */
	protected static SurfaceView surface(int id, int width, int height) {
		SurfaceView view = new SurfaceView(RuntimeEnvironment.getApplication());
		view.setId(id);
		view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		// Calling layout gives the view its bounds at once, so it can be drawn on and its pixels
		// read without an activity.
		view.layout(0, 0, width, height);
		return view;
	}

	protected static int pixel(SurfaceView view, int x, int y) {
		// Reads from the screen bitmap kept by the ShadowDrawnSurfaceView shadow, where untouched
		// pixels read 0.
		return ((ShadowDrawnSurfaceView) Shadow.extract(view)).getScreen().getPixel(x, y);
	}

	/** Adds a 4-channel host and logs on to it. */
	protected int logon() throws Exception {
		init();
		reply(bc.addDDNSHost(DevicesTest.gate(), callback));
		// Returns the sdkLogonHost handle for the first listed host. Play, search and talk calls
		// take this handle.
		return bc.sdkLogonHost(bc.getAllHosts().get(0).getStrId());
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts a task as the app does and returns the reply its listener got. */
	protected String reply(int task) {
		assertEquals(0, bc.startTask(task));
		idle();
		// If no reply has arrived, get throws IndexOutOfBoundsException.
		return replies.get(replies.size() - 1);
	}

	protected static final String OK = "{\"ret\":0}";
	protected static final String FAILED = "{\"ret\":-1}";
}
