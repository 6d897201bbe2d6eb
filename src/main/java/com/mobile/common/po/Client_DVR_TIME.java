package com.mobile.common.po;

/**
 * A device time, handed to the native SDK as it is.
 */
public class Client_DVR_TIME {
}
