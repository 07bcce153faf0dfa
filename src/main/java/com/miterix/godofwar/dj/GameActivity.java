/*
 * Hosts the game: it sets the context used for meta-data reads, shows the GL view, then builds the
 * Downjoy platform wrapper, gives it this activity and passes each lifecycle step on to it.
 */
package com.miterix.godofwar.dj;

import android.app.Activity;
import android.os.Bundle;

import com.miterix.android.PhoenixGLSurfaceView;
import com.miterix.android.PhoenixUtils;
import com.miterix.platformsdk.PlatformSDK;
import com.miterix.platformsdk.PlatformSDKDownJoy;

public class GameActivity extends Activity {
	PlatformSDK m_PlatformSDK;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PhoenixUtils.m_Context = getApplicationContext();
		setContentView(new PhoenixGLSurfaceView(this));
		m_PlatformSDK = new PlatformSDKDownJoy();
		m_PlatformSDK.m_Activity = this;
		m_PlatformSDK.onGameCreate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		m_PlatformSDK.onGameResume();
	}

	@Override
	protected void onPause() {
		// Pause and destroy reach the SDK before the framework call, the reverse of resume, where
		// the SDK runs after it.
		m_PlatformSDK.onGamePause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		m_PlatformSDK.onGameDestroy();
		super.onDestroy();
	}
}
