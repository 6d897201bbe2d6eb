package com.mobile.common.po;

/**
 * Logon details, handed to the native SDK as they are.
 */
public class LogonHostInfo {
}
