/*
 * Robolectric tests that run the game activity against the Downjoy classes and a local token
 * server. They check SDK setup, lifecycle forwarding, login outcomes and the payment alert, mostly
 * by polling the downjoy log tag.
 */
package com.miterix.godofwar.dj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.downjoy.Downjoy;
import com.miterix.server.TokenServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	@BeforeClass
	public static void StartTokenServer() throws Exception {
		System.setProperty("http.proxyHost", "127.0.0.1");
		// Port 0 lets the system choose a free port; set as the http proxy, the server then
		// receives every plain HTTP request, whatever its host.
		System.setProperty("http.proxyPort", String.valueOf(TokenServer.Start(0).getAddress().getPort()));
	}

	/**
	 * Runs pending main-looper tasks and scans downjoy log messages up to 100 times, 50 ms apart
	 * (about 5 s), so results posted from other threads get delivered; it fails if no message
	 * contains the text.
	 */
	private static void AwaitLog(String text) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("downjoy")) {
				if (item.msg.contains(text)) return;
			}
			Thread.sleep(50);
		}
		fail("not logged: " + text);
	}

	private static String LatestAlert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void startBringsUpDownjoyAndFollowsLifecycle() throws Exception {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		Downjoy downjoy = Downjoy.m_Instance;
		assertEquals("508", downjoy.m_MerchantId);
		assertEquals("1201", downjoy.m_AppId);
		assertEquals("1", downjoy.m_ServerSeqNum);
		assertEquals("dj_appkey", downjoy.m_AppKey);
		AwaitLog("onSdkInit appid=1201");
		controller.pause();
		assertTrue(downjoy.m_Paused);
		controller.stop().destroy();
		assertNull(Downjoy.m_Instance);
	}

	@Test
	public void loginReachesGameWithServersMember() throws Exception {
		GameActivity activity = Robolectric.setupActivity(GameActivity.class);
		for (String mid : new String[] {"7", "42", " ", "5"}) {
			// A blank id trims to empty and gives error 1001; for 5 the proxy port becomes 1, so
			// the token request fails with a java.net exception.
			if (mid.equals("5")) System.setProperty("http.proxyPort", "1");
			activity.m_PlatformSDK.Login();
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			((EditText) shadowOf(dialog).getView()).setText(mid);
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// For example, mid 42 must log 'id=42 name=player42 ', the name the server builds from
			// the mid.
			AwaitLog(mid.isBlank() ? "onLoginError:1001|empty member id" : mid.equals("5") ? "onLoginError:java.net." : "id=" + mid + " name=player" + mid + " ");
		}
	}

	@Test
	public void paymentShowsOrder() {
		GameActivity activity = Robolectric.setupActivity(GameActivity.class);
		activity.m_PlatformSDK.RequestPaypage("{\"productName\":\"Gold\",\"productPrice\":6,\"serid\":\"s9\"}");
		// The price 6 shows as 6.0 because the alert prints the amount as a float.
		assertEquals("Gold 6.0 s9", LatestAlert());
	}
}
