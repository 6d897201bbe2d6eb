/*
 * Round-trips settings through BusinessController: the whole SystemConfig, the protection mode,
 * Wi-Fi keys per network, and the alarm-receive flag. The second test writes raw JSON straight
 * through BusinessJNIAPI to see how getSystemConfig reads back JSON that lacks some keys.
 */
package com.mobile.wiget.business;

import static org.junit.Assert.assertEquals;

import com.mobile.common.vo.SystemConfig;
import com.mobile.jni.BusinessJNIAPI;

import org.junit.Test;

public class SettingsTest extends SdkTestBase {

	@Test
	public void systemConfigComesBackWhole() throws Exception {
		init();
		// Each field gets a different value from 1 to 10, so two swapped fields would show in the
		// joined string.
		SystemConfig config = new SystemConfig();
		config.setMobile_net_notify(1);
		config.setMobile_net_flow(2);
		config.setAlarm_push(3);
		config.setAuto_check_update(4);
		config.setShow_model(5);
		config.setLinkMixChannel(6);
		config.setScreenshots_number(7);
		config.setDisk_reserved_space(8);
		config.setSplit_snap(9);
		config.setDownload_picture(10);
		assertEquals(0, bc.setSystemConfig(config));

		SystemConfig back = bc.getSystemConfig();
		assertEquals("1 2 3 4 5 6 7 8 9 10", back.getMobile_net_notify() + " " + back.getMobile_net_flow() + " "
				+ back.getAlarm_push() + " " + back.getAuto_check_update() + " " + back.getShow_model() + " "
				+ back.getLinkMixChannel() + " " + back.getScreenshots_number() + " " + back.getDisk_reserved_space()
				+ " " + back.getSplit_snap() + " " + back.getDownload_picture());
	}

	@Test
	public void downloadPictureMayBeAbsentAndAMissingKeyGivesDefaults() throws Exception {
		init();
		// Every key is present except download_picture. The others read back, and download_picture
		// reads as 0.
		BusinessJNIAPI.GetInstance().buss_sdk_set_system_config("{\"net_notify\":1,\"net_flow\":1,\"alarm_push\":1,"
				+ "\"auto_check_update\":1,\"show_model\":1,\"link_mix_channel\":1,\"screenshots_number\":1,"
				+ "\"disk_reserved_space\":1,\"split_snap\":1}");
		SystemConfig config = bc.getSystemConfig();
		assertEquals(1, config.getSplit_snap());
		assertEquals(0, config.getDownload_picture());

		// With the other keys absent, even the net_notify that is present reads as 0, so the whole
		// config falls back to defaults.
		BusinessJNIAPI.GetInstance().buss_sdk_set_system_config("{\"net_notify\":1}");
		assertEquals(0, bc.getSystemConfig().getMobile_net_notify());
	}

	@Test
	public void protectionModeWifiAndAlarmFlagRoundTrip() throws Exception {
		init();
		assertEquals(0, bc.getProtectionMode());
		assertEquals(0, bc.setProtectionMode(2));
		assertEquals(2, bc.getProtectionMode());

		// An unknown network gives an empty string. Saving with false clears the key, so it reads
		// empty again.
		assertEquals("", bc.getWiFiInfo("home"));
		assertEquals(0, bc.setWiFiInfo("home", "wifi-key", true));
		assertEquals("wifi-key", bc.getWiFiInfo("home"));
		assertEquals(0, bc.setWiFiInfo("home", "wifi-key", false));
		assertEquals("", bc.getWiFiInfo("home"));

		assertEquals(OK, reply(bc.setReceiveAlarmEnable(1, callback)));
		// The get reply carries the stored flag next to ret.
		assertEquals("{\"ret\":0,\"enable\":1}", reply(bc.getReceiveAlarmEnable(callback)));
	}
}
