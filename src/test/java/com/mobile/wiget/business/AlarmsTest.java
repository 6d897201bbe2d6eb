/*
 * Checks the alarm calls, each of which answers through the shared callback.
 * getAlarmInfoByHostList passes the hosts' product ids joined with commas, or null for an empty
 * list, and sdk.alarmHostList records what it passed.
 */
package com.mobile.wiget.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mobile.common.vo.Host;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class AlarmsTest extends SdkTestBase {

	/**
	 * Only the product id is used when the list is joined.
	 */
	private static Host product(String id) {
		Host host = new Host();
		host.setStrProductId(id);
		return host;
	}

	@Test
	public void hostListIsJoinedWithCommas() throws Exception {
		init();
		assertEquals(OK, reply(bc.getAlarmInfoByHostList(Arrays.asList(product("A"), product("B")), 0, 20, callback)));
		assertEquals("A,B", sdk.alarmHostList);
		reply(bc.getAlarmInfoByHostList(new ArrayList<Host>(), 0, 20, callback));
		assertNull(sdk.alarmHostList);
	}

	@Test
	public void alarmCallsAnswerThroughTheirCallback() throws Exception {
		init();
		assertEquals(OK, reply(bc.getAlarmInfos(0, 20, callback)));
		assertEquals(OK, reply(bc.sdkGetUnreadAlarmNum(callback)));
		assertEquals(OK, reply(bc.getAlarmInfoByAlarmId("7", callback)));
		assertEquals(OK, reply(bc.signAlarmsAsReaded("7,8", callback)));
		assertEquals(OK, reply(bc.deleteAlarms("7", callback)));
		// An empty id list is the one alarm call here expected to fail.
		assertEquals(FAILED, reply(bc.deleteAlarms("", callback)));
		assertEquals(OK, reply(bc.deleteAllAlarm(callback)));
	}
}
