package com.syrorix.sdk;

/**
 * Static, so it holds one address for the whole process.
 */
public class GameCofig {
	/** the "ext" address of the last login's answer */
	public static String ExtURL;
}
