package com.mobile.common.po;

/**
 * A file found on a device; the native SDK fills it.
 */
public class P2PFileInfo {
}
