/*
 * Runs platform mode: ptInit with three folders and ptInitEx, then login and the device and
 * resource tree queries, each answered as JSON through the callback.
 */
package com.mobile.wiget.business;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlatformTest extends SdkTestBase {

	@Test
	public void platformLoginAndTreeAnswerThroughTheirCallback() throws Exception {
		assertEquals(0, bc.ptInit(tmp.newFolder().getPath(), tmp.newFolder().getPath(), tmp.newFolder().getPath()));
		assertEquals(0, bc.ptInitEx());
		assertEquals(OK, reply(bc.ptLogin("operator", "pw", "", 0, 1, 1, "android", "00:11:22:33:44:55", "phone",
				"platform.local", 8080, "0", callback)));
		// A login with an empty password still starts as a task, but it is answered with ret -1.
		assertEquals(FAILED, reply(bc.ptLogin("operator", "", "", 0, 1, 1, "android", "00:11:22:33:44:55", "phone",
				"platform.local", 8080, "0", callback)));
		assertEquals(OK, reply(bc.ptQueryDevTree("u1", callback)));
		assertEquals(OK, reply(bc.ptGetResourceTree("u1", "area", "u1", callback)));
	}
}
