package com.mobile.common.po;

/**
 * Live view settings. m_lHwnd is the id of the surface to draw on.
 */
public class RealPlayInfo {

	public int m_lHwnd;
}
