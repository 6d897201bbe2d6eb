/*
 * Exercises the account calls; reply, from SdkTestBase, turns a task id into the answer that is
 * compared with OK or FAILED. A user login sets both login flags, and a bound mail and phone show
 * up in getUserInfo. Logout clears the flags and makes getUserInfo null. A visitor login sets only
 * the user-or-visitor flag.
 */
package com.mobile.wiget.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mobile.common.vo.AccountManagerEntity;

import org.junit.Test;

public class AccountTest extends SdkTestBase {

	@Test
	public void loginShowsTheUserUntilLogout() throws Exception {
		init();
		assertFalse(bc.isUserOrVisitorLogin());
		assertEquals(OK, reply(bc.login("alice", "secret", 0, 0, callback)));
		assertTrue(bc.isUserLogin());
		assertEquals(OK, reply(bc.bindEmail("alice@example.org", "secret", callback)));
		assertEquals(OK, reply(bc.bindPhoneNum("5550100", "secret", callback)));

		AccountManagerEntity me = bc.getUserInfo();
		assertEquals("alice", me.getUsername());
		assertEquals("alice@example.org", me.getMail());
		assertEquals("5550100", me.getPhoneNum());
		// Country is never set in this flow, yet it reads as an empty string, not null.
		assertEquals("", me.getCountry());
		assertFalse(me.getId().isEmpty());

		assertEquals(0, bc.logout());
		assertFalse(bc.isUserLogin());
		assertFalse(bc.isUserOrVisitorLogin());
		assertNull(bc.getUserInfo());
	}

	@Test
	public void visitorCountsOnlyAsUserOrVisitor() throws Exception {
		init();
		assertEquals(OK, reply(bc.loginVisitor(callback)));
		assertFalse(bc.isUserLogin());
		assertTrue(bc.isUserOrVisitorLogin());
	}

	@Test
	public void failedCallsReplyFailed() throws Exception {
		init();
		// An empty password fails and leaves no one logged in.
		assertEquals(FAILED, reply(bc.login("alice", "", 0, 0, callback)));
		assertFalse(bc.isUserOrVisitorLogin());
		// bob is registered first, so the next failure can only come from the wrong password.
		assertEquals(OK, reply(bc.userRegiste("bob", "one", callback)));
		assertEquals(FAILED, reply(bc.login("bob", "two", 0, 0, callback)));
		assertEquals(OK, reply(bc.login("bob", "one", 0, 0, callback)));
		assertEquals(FAILED, reply(bc.bindEmail("bob@example.org", "wrong", callback)));
		// After the change, the next login succeeds only with the new password.
		assertEquals(OK, reply(bc.modifyPassword("one", "two", callback)));
		assertEquals(OK, reply(bc.login("bob", "two", 0, 0, callback)));
		// A stopped task is gone.
		int task = bc.login("bob", "two", 0, 0, callback);
		assertEquals(0, bc.stopTask(task));
		// A task that has been stopped cannot be started again; its id gives -1.
		assertEquals(-1, bc.startTask(task));
	}
}
