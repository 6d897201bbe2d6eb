package com.mobile.common.po;

/**
 * Playback settings. m_lHwnd is the id of the surface to draw on.
 */
public class HardPlayInfo {

	public int m_lHwnd;
}
