/*
 * Connects the game's platform layer to the Downjoy SDK. The constructor reads the app id, app
 * key, merchant id and server sequence number from metadata, and onGameCreate builds the Downjoy
 * instance with them and queues onSdkInit on the GL thread. Login opens the SDK dialog; on success
 * a worker thread sends the returned token and mid to the app server, parses the JSON reply into
 * the shared user fields, and posts to a Handler that runs onLoginSuccess on the GL thread.
 * RequestPaypage parses a JSON pay string into an Order and opens the payment dialog. onGameCreate
 * must run before Login or RequestPaypage, which use m_Downjoy without a null check.
 */
package com.miterix.platformsdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.DownjoyError;
import com.downjoy.util.Util;
import com.miterix.android.PhoenixGLSurfaceView;
import com.miterix.android.PhoenixUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformSDKDownJoy extends PlatformSDK{
	
	private Downjoy m_Downjoy;
	private final String APP_SERVER_URL_GET_TOKEN = "http://api.example/platform/downjoy/token.php";
	private final String Tag = "DownJoy";
	
	/**
	 * These statics are overwritten by each construction and passed to Downjoy.getInstance in
	 * onGameCreate.
	 */
	public static String  m_AppKey = "";
    public static String  m_MerchantID = "";	
    public static String  m_ServerSeqNum = "";

	public PlatformSDKDownJoy() {
        m_Platform = "downjoy";
        m_TokenSecret = "111";
        m_UserInfo = "111";     
        // The ids are read from metadata as ints and kept as decimal strings, so a stored 42
        // becomes "42".
        m_Appid = String.valueOf(PhoenixUtils.ReadIntMetaData("DOWNJOY_APPID"));
        m_AppKey = PhoenixUtils.ReadStringMetaData("DOWNJOY_APPKEY");     
        m_MerchantID = String.valueOf(PhoenixUtils.ReadIntMetaData("MERCHANTID"));
        m_ServerSeqNum = String.valueOf(PhoenixUtils.ReadIntMetaData("SERVERSEQNUM"));       
	}
	
	@Override
	public void onGameCreate() {
        m_Downjoy = Downjoy.getInstance(m_Activity.getApplicationContext(), 
                m_MerchantID, m_Appid, m_ServerSeqNum, m_AppKey);
		
        m_Downjoy.showDownjoyIconAfterLogined(true);
        m_Downjoy.setInitLocation(0);
		// onSdkInit runs on the GL render thread through queueEvent, not on the thread calling
		// onGameCreate.
		PhoenixGLSurfaceView.GetSurfaceView().queueEvent(new Runnable() {
			@Override
			public void run() {
				onSdkInit();		
			}
		});
	}
	
	@Override
	public void onGameResume() {
		// The surface resume runs even when m_Downjoy is null; it pairs with the onSpecialPause in
		// doSdkLogin.
		PhoenixGLSurfaceView.GetSurfaceView().onSpecialResume();
		
		if (m_Downjoy != null) {
			m_Downjoy.resume(m_Activity);
		}
	}

	@Override
	public void onGamePause() {
		if (m_Downjoy != null) {
			m_Downjoy.pause();
		}
	}

	@Override
	public void onGameDestroy() {	
		if (m_Downjoy != null) {
			m_Downjoy.destroy();
			// Clearing the reference makes later onGameResume and onGamePause calls skip the
			// destroyed SDK object.
			m_Downjoy = null;
		}
	}

	@Override
	public void Login() {
		doSdkLogin();		
	}
	
	@Override
	public void RequestPaypage(String payInfo) {
		doSdkPay(payInfo);
	}	
	
	private void doSdkLogin() 
	{
		// The GL surface is paused while the login dialog is shown and resumed again in
		// onGameResume.
		PhoenixGLSurfaceView.GetSurfaceView().onSpecialPause();	
		
		m_Downjoy.openLoginDialog(m_Activity, new CallbackListener() {
	        
            @Override
            public void onLoginSuccess(Bundle bundle) {
                    final String mid = bundle.getString("dj_mid");
                    final String token = bundle.getString("dj_token");
                    
                    Log.d(Tag, mid);
                    // The server request runs on its own thread, so onLoginSuccess returns without
                    // waiting on the network.
                    new Thread(){
                    	 public void run() {
                    		 doHttpRequest(token, mid);
                    	 }
                    }.start();
            }

            @Override
            public void onLoginError(DownjoyError error) {
                    //登陆失败，error代码为错误码
                    int status_Code= error.getMErrorCode();
                    String status_Msg = error.getMErrorMessage();
                    Util.alert(m_Activity, "onLoginError:"+status_Code+"|"+status_Msg);
            }

            @Override
            public void onError(Error error) {
            	String errorMsg = error.getMessage();
                    Util.alert(m_Activity, "onError:"+errorMsg);
            }
		});
	}
	
	 /**
	  * Results come back from the worker thread as messages: what 1 means the user data was
	  * parsed, what 2 carries the thrown exception in obj.
	  */
	 private Handler myHandler = new Handler() {  
         @Override  
         public void handleMessage(Message msg) {  
             switch (msg.what) {  
                 
             case 1:  // 获取成功   
     				// onLoginSuccess is moved again onto the GL thread, matching how onSdkInit is
     				// run.
     				PhoenixGLSurfaceView.GetSurfaceView().queueEvent(new Runnable() {
						@Override
						public void run() {
							onLoginSuccess();
						}
					});
                     break;  
             case 2:
                 Util.alert(m_Activity, "onLoginError:" + msg.obj);
                 break;
      
             default:  
                 break;  
             }  
         }  
     };         
	 
	 private void doHttpRequest(String token, String mid)
	 {
		//创建URL对象  
        String strUrl = APP_SERVER_URL_GET_TOKEN+"?"+"token="+token+"&"+"mid="+mid;
        try {
			URL url = new URL(strUrl);
			//根据URL获取URLConnection对象  
	        HttpURLConnection urlConn=(HttpURLConnection) url.openConnection();
	        //读取数据流  
	        InputStreamReader in=new InputStreamReader(urlConn.getInputStream());
	        BufferedReader bufferReader=new BufferedReader(in);
	        String line="";
	        String result="";
	        // readLine drops line breaks, so a multi-line reply is joined into one string.
	        while((line=bufferReader.readLine())!=null){ //若字符流中有值  
	            result+=line;  
	        }  
	        //关闭流  
	        in.close();  
	        //断开连接  
	        urlConn.disconnect();
	        
	        //传入JSON,获取用户数据
	        if (parseJson(result)) {
                Message msg = new Message();  
                msg.what = 1;  
                myHandler.sendMessage(msg);                              
	        }
	        
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including URL and I/O errors, is shown by case 2 through the
			// exception's string form.
			myHandler.obtainMessage(2, e).sendToTarget();
		} 
	 }
	 
	/**
	 * Returns true only when the reply has all four keys; the fields are set together, so a
	 * partial reply changes none of them.
	 */
	private boolean parseJson(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return false;
		}

		try {
			// getString throws JSONException for a missing key, which lands in the catch and
			// returns false.
			JSONObject userData = new JSONObject(jsonString);
			String name = userData.getString("username");
			String id = userData.getString("memberId");
			String icon = userData.getString("avatar_url");
			String token = userData.getString("token");

			if (name != null && id != null && icon != null && token != null) {
				m_Token = token;
				m_UserName = name;
				m_PlatformUserID = id;
				m_UserPortrait = icon;

				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return false;
	}
	
	/**
	 * Holds the parsed pay request; if parsing stops at a missing key, later fields keep their
	 * defaults, for example a missing "serid" leaves m_ExtInfo null with name and money already
	 * set.
	 */
	private class Order {
		private float m_Money;
		private String m_ProductName;
		private String m_ExtInfo;
		
		public Order(String payInfo) {
			try {
				JSONObject jsonObj = new JSONObject(payInfo);
				m_ProductName = jsonObj.getString("productName");
				// The price is read as a double and narrowed to float, so 6.0 becomes 6.0f.
				m_Money = (float) jsonObj.getDouble("productPrice");
				m_ExtInfo = jsonObj.getString("serid");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		public float GetMoney() {
			return m_Money;
		}
		
		public String GetProductName() {
			return m_ProductName;
		}
		
		public String GetExtInfo() {
			return m_ExtInfo;
		}
	}
	
	private void doSdkPay(String payInfo) 
	{
		final Order order = new Order(payInfo);
        
        // All three payment callbacks take no action, so the result is not passed back to the game
        // here.
        m_Downjoy.openPaymentDialog(m_Activity, order.GetMoney(), order.GetProductName(), order.GetExtInfo(), new CallbackListener() {

        	        @Override
        	        public void onPaymentSuccess(String orderNo) {
        	        }

        	        @Override
        	        public void onPaymentError(DownjoyError error, String orderNo) {
        	                //购买出错，error代码为错误码
        	                int status_Code= error.getMErrorCode();
        	                String status_Msg = error.getMErrorMessage();
        	        }

        	        @Override
					public void onError(Error error) {
					}
        	});
	}
}
