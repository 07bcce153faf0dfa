// Stand-in for the Downjoy SDK (a sign-in and billing service, not rebuilt): a plain login dialog,
// and a payment that always answers unpaid.
package com.downjoy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import com.downjoy.util.Util;

import java.util.UUID;

public class Downjoy {
	public static Downjoy m_Instance;
	public final String m_MerchantId, m_AppId, m_ServerSeqNum, m_AppKey;
	public boolean m_Paused;

	private Downjoy(String merchantId, String appId, String serverSeqNum, String appKey) {
		m_MerchantId = merchantId;
		m_AppId = appId;
		m_ServerSeqNum = serverSeqNum;
		m_AppKey = appKey;
	}

	public static Downjoy getInstance(Context context, String merchantId, String appId, String serverSeqNum, String appKey) {
		m_Instance = new Downjoy(merchantId, appId, serverSeqNum, appKey);
		return m_Instance;
	}

	public void showDownjoyIconAfterLogined(boolean show) {}

	public void setInitLocation(int location) {}

	public void resume(Activity activity) {
		m_Paused = false;
	}

	public void pause() {
		m_Paused = true;
	}

	public void destroy() {
		m_Instance = null;
	}

	public void openLoginDialog(Activity activity, final CallbackListener listener) {
		final EditText memberId = new EditText(activity);
		new AlertDialog.Builder(activity).setView(memberId)
			.setPositiveButton("Login", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					String mid = memberId.getText().toString().trim();
					if (mid.isEmpty()) {
						listener.onLoginError(new DownjoyError(1001, "empty member id"));
						return;
					}
					Bundle bundle = new Bundle();
					bundle.putString("dj_mid", mid);
					bundle.putString("dj_token", UUID.randomUUID().toString());
					listener.onLoginSuccess(bundle);
				}
			}).show();
	}

	public void openPaymentDialog(Activity activity, float money, String productName, String extInfo, CallbackListener listener) {
		Util.alert(activity, productName + " " + money + " " + extInfo);
		listener.onPaymentError(new DownjoyError(1002, "unpaid"), UUID.randomUUID().toString());
	}
}
