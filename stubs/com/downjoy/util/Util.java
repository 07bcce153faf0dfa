// Stand-in for the Downjoy SDK's alert helper (a sign-in and billing service, not rebuilt).
package com.downjoy.util;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class Util {
	public static void alert(Context context, String message) {
		Log.i("downjoy", message);
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
	}
}
