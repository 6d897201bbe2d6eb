/*
 * Mutable record of a favourites group: id, name, channel list and a separate channelCount. The
 * count is stored on its own, so setting the channels does not update it and the two can disagree.
 */
package com.mobile.common.vo;

import java.util.List;

/**
 * A favourites group and its channels.
 */
public class FavouriteGroup {

	private String groupId;
	private String groupName;
	/**
	 * The list is stored by reference, so later changes to the caller's list show here.
	 */
	private List<Channel> channels;
	private int channelCount;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public List<Channel> getChannels() {
		return channels;
	}

	public void setChannels(List<Channel> channels) {
		this.channels = channels;
	}

	public int getChannelCount() {
		return channelCount;
	}

	public void setChannelCount(int channelCount) {
		this.channelCount = channelCount;
	}
}
