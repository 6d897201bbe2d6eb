package com.mobile.common.vo;

/**
 * File query details, handed to the native SDK as they are.
 */
public class FileInfo {
}
