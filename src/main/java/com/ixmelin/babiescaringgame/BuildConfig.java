package com.ixmelin.babiescaringgame;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
