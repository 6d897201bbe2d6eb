/*
 * Builds favourite groups from the gate host's channels and checks adding, listing, changing
 * members, renaming and deleting them. channels() flattens a group into one string, so a single
 * comparison covers the name, the count, the channel order and each channel's index.
 */
package com.mobile.wiget.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mobile.common.vo.FavouriteGroup;
import com.mobile.common.vo.Host;

import java.util.List;

import org.junit.Test;

public class FavouritesTest extends SdkTestBase {

	/**
	 * A group "Back" holding CH2 and CH3 numbered 0 and 1 gives "Back:2 CH2@0 CH3@1".
	 */
	private static String channels(FavouriteGroup group) {
		StringBuilder s = new StringBuilder(group.getGroupName() + ":" + group.getChannelCount());
		for (int i = 0; i < group.getChannels().size(); i++) {
			s.append(' ').append(group.getChannels().get(i).getStrCaption()).append('@')
					.append(group.getChannels().get(i).getIndex());
		}
		return s.toString();
	}

	@Test
	public void groupsHoldTheirChannels() throws Exception {
		init();
		reply(bc.addDDNSHost(DevicesTest.gate(), callback));
		Host gate = bc.getAllHosts().get(0);
		String ch1 = gate.getChannels().get(0).getStrId();
		String ch2 = gate.getChannels().get(1).getStrId();
		String ch3 = gate.getChannels().get(2).getStrId();

		assertEquals(0, bc.addFavoriteGroup("Front", ch1));
		// The Ex form takes several channel ids joined by commas.
		assertEquals(0, bc.addFavoriteGroupEx("Back", ch2 + "," + ch3));
		// A group whose only channel id is unknown is refused.
		assertEquals(-1, bc.addFavoriteGroup("Nowhere", "no-such-channel"));

		List<FavouriteGroup> groups = bc.getAllFavoriteGroup();
		assertEquals(2, groups.size());
		assertEquals("Front:1 CH1@0", channels(groups.get(0)));
		// In the full list, indexes count from 0 within each group.
		assertEquals("Back:2 CH2@0 CH3@1", channels(groups.get(1)));
		assertEquals("Back:2 CH2@0 CH3@1", channels(bc.getAllFavoriteGroupEx().get(1)));

		String back = groups.get(1).getGroupId();
		// After adding ch1 and removing ch2, the group holds ch3 and then ch1. Removing ch2 a
		// second time fails because it is no longer there.
		assertEquals(0, bc.addFavoriteGroupChannel(back, ch1));
		assertEquals(0, bc.deleteFavoriteGroupChannel(back, ch2));
		assertEquals(-1, bc.deleteFavoriteGroupChannel(back, ch2));
		assertEquals(0, bc.modifyFavoriteGroup(back, "Rear"));
		// The by-id forms do not set the index.
		assertEquals("Rear:2 CH3@0 CH1@0", channels(bc.getFavoriteGroupByGroupId(back)));
		assertEquals("Rear:2 CH3@0 CH1@0", channels(bc.getFavoriteGroupByGroupIdEx(back)));
		// An empty group id gives both remaining groups.
		assertEquals(2, bc.getFavoriteListGroupByGroupId("").size());

		assertEquals(0, bc.deleteFavoriteGroup(back));
		// After deleting the group, its id finds nothing.
		assertNull(bc.getFavoriteGroupByGroupId(back));
		assertEquals(1, bc.getAllFavoriteGroup().size());
	}
}
