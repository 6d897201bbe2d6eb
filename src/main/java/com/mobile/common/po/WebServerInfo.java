package com.mobile.common.po;

/**
 * Web server details; the native SDK fills it.
 */
public class WebServerInfo {
}
