/*
 * Thin wrapper over android.util.Log with verbose, debug, info, error and warn methods, each
 * available with or without a tag and with or without a Throwable. Every method checks isEnabled
 * before writing, and all messages pass through buildMessage, the single place to change message
 * formatting.
 */
package com.rallanex.rallanex.util;

import android.util.Log;

public class LogUtils {
	/**
	 * Tag used by the overloads that take no tag argument.
	 */
	protected static final String TAG = "Rallanex";

	public static boolean isEnabled() {
		// Returns a constant false, so none of the overloads writes to the log; callers' message
		// strings are still built before each call.
		return false;
	}

	/**
	 * Returns the message unchanged; every overload routes its text through here.
	 */
	private static String buildMessage(String message) {
	    return message;
	}

	public static void v(String message) {
		if (isEnabled()) {
			Log.v(TAG, buildMessage(message));
		}
	}

	/**
	 * Overloads with a tag use the caller's tag in place of the default TAG.
	 */
	public static void v(String tag, String message) {
		if (isEnabled()) {
			Log.v(tag, buildMessage(message));
		}
	}

	public static void v(String tag, String message, Throwable t) {
		if (isEnabled()) {
			Log.v(tag, buildMessage(message), t);
		}
	}

	/**
	 * Message-plus-Throwable overloads use the default tag and attach the stack trace.
	 */
	public static void v(String message, Throwable t) {
		if (isEnabled()) {
			Log.v(TAG, buildMessage(message), t);
		}
	}

	public static void d(String message) {
		if (isEnabled()) {
			Log.d(TAG, buildMessage(message));
		}
	}

	public static void d(String tag, String message) {
		if (isEnabled()) {
			Log.d(tag, buildMessage(message));
		}
	}

	public static void d(String tag, String message, Throwable t) {
		if (isEnabled()) {
			Log.d(tag, buildMessage(message), t);
		}
	}

	public static void d(String message, Throwable t) {
		if (isEnabled()) {
			Log.d(TAG, buildMessage(message), t);
		}
	}

	public static void i(String message) {
		if (isEnabled()) {
			Log.i(TAG, buildMessage(message));
		}
	}

	public static void i(String tag, String message) {
		if (isEnabled()) {
			Log.i(tag, buildMessage(message));
		}
	}

	public static void i(String tag, String message, Throwable t) {
		if (isEnabled()) {
			Log.i(tag, buildMessage(message), t);
		}
	}

	public static void i(String message, Throwable t) {
		if (isEnabled()) {
			Log.i(TAG, buildMessage(message), t);
		}
	}

	public static void e(String message) {
		if (isEnabled()) {
			Log.e(TAG, buildMessage(message));
		}
	}

	public static void e(String tag, String message) {
		if (isEnabled()) {
			Log.e(tag, buildMessage(message));
		}
	}

	public static void e(String tag, String message, Throwable t) {
		if (isEnabled()) {
			Log.e(tag, buildMessage(message), t);
		}
	}

	public static void e(String message, Throwable t) {
		if (isEnabled()) {
			Log.e(TAG, buildMessage(message), t);
		}
	}

	public static void w(String message) {
		if (isEnabled()) {
			Log.w(TAG, buildMessage(message));
		}
	}

	public static void w(String tag, String message) {
		if (isEnabled()) {
			Log.w(tag, buildMessage(message));
		}
	}

	public static void w(String tag, String message, Throwable t) {
		if (isEnabled()) {
			Log.w(tag, buildMessage(message), t);
		}
	}

	public static void w(String message, Throwable t) {
		if (isEnabled()) {
			Log.w(TAG, buildMessage(message), t);
		}
	}

}
