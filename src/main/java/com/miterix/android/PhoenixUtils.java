/*
 * Reads this app's manifest meta-data through a static Context, which must be assigned
 * (GameActivity does it in onCreate) before either reader runs.
 */
package com.miterix.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PhoenixUtils {
	public static Context m_Context;

	private static Bundle GetMetaData() {
		try {
			return m_Context.getPackageManager().getApplicationInfo(m_Context.getPackageName(), PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public static int ReadIntMetaData(String name) {
		// A key that is absent gives 0 from Bundle.getInt, and null from getString.
		return GetMetaData().getInt(name);
	}

	public static String ReadStringMetaData(String name) {
		return GetMetaData().getString(name);
	}
}
