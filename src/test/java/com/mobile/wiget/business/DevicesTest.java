/*
 * Checks host and channel handling: adding hosts by DDNS, QR code, product id and local P2P,
 * listing them, looking them up, renaming, sharing and deleting them, and changing a host's LAN
 * address through NetAdminJNIAPI. Calls that take the callback go through reply and are judged by
 * the JSON they produce. The other calls return 0 or -1 directly. The other test classes also add
 * gate(), to get a host with four channels.
 */
package com.mobile.wiget.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mobile.common.vo.Channel;
import com.mobile.common.vo.Host;
import com.mobile.jni.NetAdminJNIAPI;

import java.util.List;

import org.junit.Test;

public class DevicesTest extends SdkTestBase {

	/**
	 * Four channels and needUpdate set to true let the listing test check channel indexes 0 to 3
	 * and confirm that the flag is kept.
	 */
	static Host gate() {
		Host host = new Host();
		host.setStrCaption("Gate");
		host.setStrProductId("P-GATE");
		host.setiChannelCount(4);
		host.setAddress("gate.example.org");
		host.setiPort(37777);
		host.setUsername("admin");
		host.setPassword("pw");
		host.setNeedUpdate(true);
		return host;
	}

	private Host byCaption(String caption) {
		return byCaption(bc.getAllHosts(), caption);
	}

	/**
	 * Returns the first host whose caption matches, or null. The rename test relies on the null to
	 * show that a deleted host is gone.
	 */
	private static Host byCaption(List<Host> hosts, String caption) {
		for (Host host : hosts) {
			if (host.getStrCaption().equals(caption)) {
				return host;
			}
		}
		return null;
	}

	@Test
	public void addedHostsAreListedWithTheirChannels() throws Exception {
		init();
		assertEquals(OK, reply(bc.addDDNSHost(gate(), callback)));
		assertEquals(OK, reply(bc.addHostByQRcode("QR-DOOR", "Door", callback)));

		List<Host> hosts = bc.getAllHosts();
		assertEquals(2, hosts.size());
		// getLocalAllHosts returns the same list object as getAllHosts, not an equal copy.
		assertSame(hosts, bc.getLocalAllHosts());
		Host gate = byCaption(hosts, "Gate");
		assertEquals("gate.example.org", gate.getAddress());
		assertEquals(37777, gate.getiPort());
		assertTrue(gate.isNeedUpdate());
		assertEquals(4, gate.getChannels().size());
		for (int i = 0; i < 4; i++) {
			assertEquals(i, gate.getChannels().get(i).getIndex());
		}
		Host door = byCaption(hosts, "Door");
		// A host added by QR code gets one channel, needUpdate false, and the QR string as its
		// product id.
		assertFalse(door.isNeedUpdate());
		assertEquals(1, door.getiChannelCount());
		assertEquals("QR-DOOR", door.getStrProductId());

		// Lookups return the cached objects themselves. A channel id asked for under a different
		// host gives null, so channel lookup is limited to the given host.
		assertSame(gate, bc.getHostById(gate.getStrId()));
		Channel third = gate.getChannels().get(2);
		assertSame(third, bc.getChannelId(gate.getStrId(), third.getStrId()));
		assertNull(bc.getChannelId(door.getStrId(), third.getStrId()));
	}

	@Test
	public void hostsAreRenamedSharedAndDeleted() throws Exception {
		init();
		reply(bc.addDDNSHost(gate(), callback));
		assertEquals(OK, reply(bc.addHostById("P-YARD", "Yard", callback)));
		// Adding the same gate() data as a local P2P host is not refused, so there are three
		// hosts.
		assertEquals(0, bc.addLocalP2PHost(gate()));
		assertEquals(3, bc.getAllHosts().size());
		String id = byCaption("Yard").getStrId();
		String channelId = byCaption("Yard").getChannels().get(0).getStrId();

		assertEquals(OK, reply(bc.modifyHostCaption(id, "Garden", callback)));
		assertEquals(0, bc.modifyChannelCaption(channelId, "Lawn"));
		assertEquals(0, bc.modifyHostIsOnline(id, 1));
		assertEquals(OK, reply(bc.shareHostToPubilc(id, callback)));
		Host garden = byCaption("Garden");
		assertEquals("Lawn", garden.getChannels().get(0).getStrCaption());
		assertEquals(1, garden.getIsOnline());

		// Only the host shared just above is in the public list for argument 0.
		List<Host> shared = bc.getAllHostsPublic(0);
		assertEquals(1, shared.size());
		assertEquals("Garden", bc.getPublicHostById(id).getStrCaption());

		assertEquals(OK, reply(bc.deleteHost(id, callback)));
		// Once a host is deleted, deleting or renaming the same id is answered with ret -1.
		assertEquals(FAILED, reply(bc.deleteHost(id, callback)));
		assertEquals(FAILED, reply(bc.modifyHostCaption(id, "Again", callback)));
		assertNull(byCaption("Garden"));
	}

	@Test
	public void qrCodeInfoOfAKnownHostOrNull() throws Exception {
		init();
		reply(bc.addHostByQRcode("QR-DOOR", "Door", callback));
		Host known = bc.getHostInfoByQRcode("QR-DOOR");
		assertEquals("QR-DOOR", known.getStrProductId());
		assertEquals(1, known.getiChannelCount());
		assertNull(bc.getHostInfoByQRcode("QR-NONE"));
	}

	@Test
	public void lanAdminChangesAKnownHostsAddress() throws Exception {
		init();
		reply(bc.addDDNSHost(gate(), callback));
		String id = bc.getAllHosts().get(0).getStrId();
		NetAdminJNIAPI lan = NetAdminJNIAPI.GetInstance();
		// ChangeIP fails before startup. Startup, SetNotify and SeekServers must run first for it
		// to succeed.
		assertEquals(-1, lan.NetAdmin_ChangeIP(id, "192.0.2.7", "255.255.255.0", "192.0.2.1", "admin"));
		assertEquals(0, lan.NetAdmin_Startup());
		assertEquals(0, lan.NetAdmin_SetNotify(callback));
		assertEquals(1, lan.NetAdmin_SeekServers());
		assertEquals(0, lan.NetAdmin_ChangeIP(id, "192.0.2.7", "255.255.255.0", "192.0.2.1", "admin"));
		// An unknown host id is refused even after the seek. getIpByHostId then reports the
		// address just set for the known host.
		assertEquals(-1, lan.NetAdmin_ChangeIP("nobody", "192.0.2.8", "255.255.255.0", "192.0.2.1", "admin"));
		assertEquals("192.0.2.7", bc.getIpByHostId(id));
		assertEquals(0, lan.NetAdmin_Closeup());
		// After Closeup, a seek returns -1 again.
		assertEquals(-1, lan.NetAdmin_SeekServers());
	}
}
