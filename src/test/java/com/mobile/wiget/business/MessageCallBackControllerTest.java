/*
 * Checks that MessageCallBackController moves a notification sent from another thread onto the
 * main looper. It also checks that the logon controller's listener is called before the general
 * one, and what values the general listener receives.
 */
package com.mobile.wiget.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageCallBackControllerTest {

	@Test
	public void notifyReachesBothListenersOnTheMainLooperLogonControllerFirst() throws Exception {
		List<String> calls = new ArrayList<String>();
		MessageCallBackController controller = new MessageCallBackController(
				(fd, buf, len, user) -> calls.add("general " + fd + " " + buf + " " + len + " " + user
						+ " " + (Looper.myLooper() == Looper.getMainLooper())));
		controller.setOnRefreshListenerFromLogonController((fd, buf, len, user) -> calls.add("logon " + fd));

		// The notification is sent from a worker thread that is joined before the check. The empty
		// list therefore shows that delivery waits for the main looper and does not run inline.
		Thread sdk = new Thread(() -> controller.MessageNotify(7, "{\"ret\":0}", 99, 5));
		sdk.start();
		sdk.join();
		assertTrue(calls.isEmpty());

		shadowOf(Looper.getMainLooper()).idle();
		// After idling, each listener has run exactly once.
		assertEquals(2, calls.size());
		assertEquals("logon 7", calls.get(0));
		// The string's own length is passed on, and user is 0.
		assertEquals("general 7 {\"ret\":0} 9 0 true", calls.get(1));
	}
}
