package com.callevex.sdk;

import android.app.Application;

/**
 * Loads the settings at process start, before the splash reads its id.
 */
public class AdApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// Application.onCreate runs before any activity is created.
		Configure.load(this);
	}
}
