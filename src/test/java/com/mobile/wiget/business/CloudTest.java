/*
 * Checks cloud accounts and cloud record strategies through BusinessController after a new init.
 * The account test first adds a DDNS host, because linking an account needs a host id. It then
 * shows that cloud ids must be unique, that modify and delete act by cloud id, and that a host has
 * cloud info only once it is linked to an account that still exists. The strategy test stores
 * seven weekday templates and checks where each one is read back.
 */
package com.mobile.wiget.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mobile.common.vo.CloudAccount;
import com.mobile.common.vo.CloudRecordStrategy;
import com.mobile.common.vo.CloudRecordTemplate;

import java.util.List;

import org.junit.Test;

public class CloudTest extends SdkTestBase {

	/**
	 * Every account built here has cloud type 2, so the linked record's type of 2 further down has
	 * to come from this account.
	 */
	private static CloudAccount account(String id, String username) {
		CloudAccount account = new CloudAccount();
		account.setCloudId(id);
		account.setCloudType(2);
		account.setUsername(username);
		account.setPassword("pw");
		return account;
	}

	@Test
	public void accountsAndTheirHostLink() throws Exception {
		init();
		reply(bc.addDDNSHost(DevicesTest.gate(), callback));
		String host = bc.getAllHosts().get(0).getStrId();
		assertEquals(0, bc.addCloudAccount(account("c1", "one")));
		assertEquals(0, bc.addCloudAccount(account("c2", "two")));
		// "c2" already exists, so this add is refused even though the username differs.
		assertEquals(-1, bc.addCloudAccount(account("c2", "again")));
		assertEquals(0, bc.modifyCloudAccount(account("c2", "deux")));
		assertEquals(0, bc.deleteCloudAccount("c1"));
		List<CloudAccount> all = bc.getAllCloudAccount();
		assertEquals(1, all.size());
		assertEquals("deux", all.get(0).getUsername());

		// An unlinked host has no cloud info. Linking "c1" then fails because c1 was deleted just
		// above.
		assertNull(bc.getHostCloudInfo(host));
		assertEquals(FAILED, reply(bc.setHostCloudInfo(host, "c1", callback)));
		assertEquals(OK, reply(bc.setHostCloudInfo(host, "c2", callback)));
		// The linked record joins the host id with the account's current fields, so it shows
		// "deux" from the modify and not "two".
		CloudAccount linked = bc.getHostCloudInfo(host);
		assertEquals(host, linked.getHostId());
		assertEquals("c2", linked.getCloudId());
		assertEquals(2, linked.getCloudType());
		assertEquals("deux", linked.getUsername());
	}

	@Test
	public void strategyTemplatesLandOnTheirWeekday() throws Exception {
		init();
		CloudRecordStrategy strategy = new CloudRecordStrategy();
		strategy.setCaption("Nights");
		strategy.setTimerRecordEnable(1);
		strategy.setStrategyTime(7);
		CloudRecordTemplate[] week = new CloudRecordTemplate[7];
		for (int day = 0; day < 7; day++) {
			week[day] = new CloudRecordTemplate();
			week[day].setId("t" + day);
			week[day].setWeek(day);
			week[day].setOneStartTime("2" + day + ":00");
		}
		// The templates go into the setters in reverse, so slot 1 receives week 6. The checks
		// below expect each template back in the slot given by its own week value.
		strategy.setWeek1template(week[6]);
		strategy.setWeek2template(week[5]);
		strategy.setWeek3template(week[4]);
		strategy.setWeek4template(week[3]);
		strategy.setWeek5template(week[2]);
		strategy.setWeek6template(week[1]);
		strategy.setWeek7template(week[0]);
		assertEquals(0, bc.addCloudRecordStrategy(strategy));

		CloudRecordStrategy back = bc.getAllCloudRecordStrategy().get(0);
		assertEquals("Nights", back.getCaption());
		assertEquals(7, back.getStrategyTime());
		CloudRecordTemplate[] got = { back.getWeek1template(), back.getWeek2template(), back.getWeek3template(),
				back.getWeek4template(), back.getWeek5template(), back.getWeek6template(), back.getWeek7template() };
		// got[day] is slot day + 1, so slot 1 must hold week 0 and slot 7 week 6. The start time
		// follows the day, for example "23:00" for day 3.
		for (int day = 0; day < 7; day++) {
			assertEquals(day, got[day].getWeek());
			assertEquals("2" + day + ":00", got[day].getOneStartTime());
		}
		assertEquals(0, bc.deleteCloudRecordStrategy(back.getId()));
		// This was the only strategy, so deleting it by the id read back leaves the list empty.
		assertEquals(0, bc.getAllCloudRecordStrategy().size());
	}
}
