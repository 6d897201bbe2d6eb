package com.mobile.common.po;

/**
 * Talk settings, handed to the native SDK as they are.
 */
public class TalkInfo {
}
