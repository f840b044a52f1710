/*
 * Stores itself in a static field in onCreate, so getInstance returns null until the application
 * has been created.
 */
package com.pz.xingfutao;

import android.app.Application;

/**
 * The application; getInstance() gives it to code that has no Context of its own at hand.
 */
public class XFApplication extends Application {

	private static XFApplication instance;

	public static XFApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
