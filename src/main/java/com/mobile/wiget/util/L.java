package com.mobile.wiget.util;

import android.util.Log;

/**
 * Short logging calls under one tag.
 */
public class L {

	private static final String TAG = "mobile";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
