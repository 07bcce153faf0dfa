/*
 * Base for a platform sign-in and payment wrapper: a subclass keeps the activity, credentials and
 * user data in these fields and calls the two hooks, which only log them with m_Platform as the
 * tag.
 */
package com.miterix.platformsdk;

import android.app.Activity;
import android.util.Log;

public abstract class PlatformSDK {
	public Activity m_Activity;
	protected String m_Platform, m_Appid, m_TokenSecret, m_UserInfo;
	protected String m_Token, m_UserName, m_PlatformUserID, m_UserPortrait;

	public abstract void onGameCreate();
	public abstract void onGameResume();
	public abstract void onGamePause();
	public abstract void onGameDestroy();
	public abstract void Login();
	public abstract void RequestPaypage(String payInfo);

	protected void onSdkInit() {
		Log.i(m_Platform, "onSdkInit appid=" + m_Appid);
	}

	protected void onLoginSuccess() {
		Log.i(m_Platform, "onLoginSuccess id=" + m_PlatformUserID + " name=" + m_UserName + " token=" + m_Token + " portrait=" + m_UserPortrait);
	}
}
