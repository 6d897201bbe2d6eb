package com.mobile.common.po;

/**
 * A PTZ command, handed to the native SDK as it is.
 */
public class Client_PTZ_Command {
}
