/*
 * Cocos2d-x game activity that publishes itself through the static instance field so that static
 * helpers can reach Android services. Static Command posts a numbered request to MessageHandler,
 * which later stores the APK path, starts billing setup or places an order. Billing results come
 * back through PurchaseListener and DialogHandler and are forwarded to native code by CMCCBuy.
 * Analytics events go through g only when the key registration in onCreate succeeded. onCreate
 * must run before any static helper, since the helpers dereference instance.
 */
package org.valdebex.cpp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.tencent.stat.f;
import com.tencent.stat.g;

import java.util.Properties;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {

	/**
	 * Set once in onCreate from g.a; every analytics call is skipped while it is false, including
	 * when registration threw.
	 */
	private static boolean statEnabled = false;
	static AppActivity instance = null;
	// apk包的路径
	static String resourcePath = null;
	public static  Purchase purchase = null;
	public static DialogHandler dialogHandler = null;// 对话框处理类
	private ProgressDialog progressDialog;// 进度对话框
	PurchaseListener purchaseListener;// 购买验证过程监听
	String payCode;// paycode
	private int productNum = 1;// 商品份数

	/**
	 * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
	 * that initialises this class.
	 */
	private static Handler messageHandler = new MessageHandler();
	// 把命令作为消息交给消息处理器
	public static void Command(int cmd, String msg) {
		Message message = new Message();
		message.what = cmd;
		message.obj = msg;
		messageHandler.sendMessage(message);
		// After posting the billing-setup request (1500) while purchase is still null, the calling
		// thread blocks for 1.5 seconds; an interrupted sleep is ignored.
		if(cmd==1500 && purchase==null){
			try{
				Thread.sleep(1500);
			}catch(Exception e){
			}
		}
	}
    
	public static boolean checkNetwork(int net){
		ConnectivityManager connectivityManager = (ConnectivityManager) instance
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo infoMob = connectivityManager.getNetworkInfo(
				ConnectivityManager.TYPE_MOBILE);
		NetworkInfo infoWif = connectivityManager.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI);
		// 没有该网络(如无移动网络的设备)时视为未连接
		NetworkInfo.State stateMob = infoMob == null ? NetworkInfo.State.DISCONNECTED : infoMob.getState();
		NetworkInfo.State stateWif = infoWif == null ? NetworkInfo.State.DISCONNECTED : infoWif.getState();
		String str = null;
		// 1 selects the mobile network and 2 selects Wi-Fi; any other value leaves str null and
		// the method returns false.
		switch (net) {
		case 1:
			str = stateMob.toString();
			break;
		case 2:
			str = stateWif.toString();
			break;
		default:
			str = null;
		}
		if (str == "CONNECTED")
			return true;
		else
			return false;
	}
    public static String getImei(){
    	// "-1" is returned only when the lookup throws, and in that case a toast is also queued
    	// through command 1; a null from getDeviceId is passed through.
    	String imei = "-1";
		try{
			TelephonyManager tm = (TelephonyManager)instance.getSystemService(Context.TELEPHONY_SERVICE);
		    imei = tm.getDeviceId();
		}catch(Exception e){
			Command(1, "获得IMEI数据 .无法正常进入游戏,请允许访问IMEI再次打开游戏.谢谢");
		}
		return imei;
	}
    
    private static String getWifiIp()
	{
		try
		{
			WifiManager my_wifim = (WifiManager) instance
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo my_wifiinfo = my_wifim.getConnectionInfo();
			int ip;
			if (my_wifim != null && my_wifiinfo != null)
			{
				ip = my_wifiinfo.getIpAddress();
				// The address arrives with its first octet in the low byte, so 0x0101A8C0 is
				// rendered as 192.168.1.1.
				return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "."
						+ ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
			}
			else
			{
				return "0.0.0.0";
			}
		}
		catch (Exception e)
		{
			return "0.0.0.0";
		}
	}
    
    private static String getWifiMac()
	{
		try
		{
			WifiManager my_wifim = (WifiManager) instance
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo my_wifiinfo = my_wifim.getConnectionInfo();
			if (my_wifim != null && my_wifiinfo != null)
			{
				return my_wifiinfo.getMacAddress();
			}
			else
			{
				return "00:00:00:00:00:00";
			}
		}
		catch (Exception e)
		{
			return "00:00:00:00:00:00";
		}
	}
    

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before any Command call, because MessageHandler reads instance when it handles the
		// queued messages.
		AppActivity.instance = this;
		
		// Command 100 makes MessageHandler store the APK path in resourcePath; until it is
		// handled, testFunWithStringAndRtn returns null.
		AppActivity.Command(100, "lock");
		com.tencent.stat.c.c();
		com.tencent.stat.c.n();
		com.tencent.stat.c.a(f.APP_LAUNCH);
		
		try
		{
			statEnabled =g.a(this, "YOUR_MTA_APP_KEY", "1.8.0");
		}
		catch (Exception e)
		{
			statEnabled = false;
		}
		
		if (statEnabled)
		{
			g.a(this, "login", new String[] {"true"});
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage("请稍候...");
		dialogHandler = new DialogHandler(this);
		// 读取 那个作占位用
	    SharedPreferences preferences=getSharedPreferences("data",MODE_PRIVATE);
	    // Saved "Paycode" and "ProductNUM" preferences override the placeholder code and the count
	    // of 1.
	    payCode = preferences.getString("Paycode", "YOUR_MM_PAYCODE");
	    productNum=preferences.getInt("ProductNUM", 1);
	}


	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Red 5, green 6 and blue 5 bits with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	protected void onPause() {
		super.onPause();
		if (statEnabled)
			g.c(this);
	}

	protected void onResume() {
		super.onResume();
		if (statEnabled)
			g.b(this);
	}

	// 进入成功
	public static void onActivity_1(String str) {
		// Events 1 to 4 send a fixed label array; str is ignored in every onActivity method.
		if (statEnabled) {
			g.a(instance, "1", new String[] { "进入成功 " });
		}
	}

	// 点击爱心
	public static void onActivity_2(String str) {
		if (statEnabled) {
			g.a(instance, "2", new String[] { "点击爱心 " });
		}
	}

	// 领取点击用户
	public static void onActivity_3(String str) {
		if (statEnabled) {
			g.a(instance, "3", new String[] { "领取点击用户 " });
		}
	}

	// 升级一次装备
	public static void onActivity_4(String str) {
		if (statEnabled) {
			g.a(instance, "4", new String[] { "升级一次装备 " });
		}
	}

	// 购买金币
	public static void onActivity_5(String str) {
		// Events 5 to 11 send Properties holding one fixed label key mapped to the value
		// "message".
		Properties p = new Properties();
		p.setProperty("金币购买", "message");
		if (statEnabled) {
			g.a(instance, "5", p);
		}
	}

	// 购买钻石
	public static void onActivity_6(String str) {
		Properties p = new Properties();
		p.setProperty("钻石购买", "message");
		if (statEnabled) {
			g.a(instance, "6", p);
		}
	}

	// 技能学习
	public static void onActivity_7(String str) {
		Properties p = new Properties();
		p.setProperty("技能学习", "message");
		if (statEnabled) {
			g.a(instance, "7", p);
		}
	}

	// 属性学习
	public static void onActivity_8(String str) {
		Properties p = new Properties();
		p.setProperty("属性学习", "message");
		if (statEnabled) {
			g.a(instance, "8", p);
		}
	}

	// 无尽模式
	public static void onActivity_9(String str) {
		Properties p = new Properties();
		p.setProperty("无尽模式", "message");
		if (statEnabled) {
			g.a(instance, "9", p);
		}
	}

	// 普通闯关
	public static void onActivity_10(String str) {
		Properties p = new Properties();
		p.setProperty("普通闯关", "message");
		if (statEnabled) {
			g.a(instance, "10", p);
		}
	}

	// 活跃领取
	public static void onActivity_11(String str) {
		Properties p = new Properties();
		p.setProperty("活跃领取", "message");
		if (statEnabled) {
			g.a(instance, "11", p);
		}
	}

	public static String testFunWithStringAndRtnI(String str) {
		return getWifiIp();
	}

	public static String testFunWithStringAndRtn(int mark) {
		return resourcePath;
	}
	// 获得本地mac
	public static String getMac(){
		return getWifiMac();
	}
	
	// 获得本地IP
	public static String getIp(){
		return getWifiIp();
	}

	public static void testFun() {
		Log.e("SampleTag", "静态函数示例1.无参数，无返回值");
	}

	public static void testFun(String str) {
		Log.e("SampleTag", "静态函数示例1.无参数，无返回值");
	}

	public static int testFunWithIntRet(int num) {
		return num + 100;
	}

	public static void testFunWithInt(int num) {
		Log.e("SampleTag", "静态函数示例1.有参数，无返回值；传入的参数int=" + num);
	}

	public native void CMCCBuy(int resultID, String msg, String OrderID,String payCode,String tradeID,String orderType);

	public final void callCmccBuy(int resultID, String msg, String OrderID, String payCode,String tradeID,String orderType) {
		// Hands one billing result to native code; PurchaseListener calls this from
		// onBillingFinish.
		CMCCBuy(resultID, msg, OrderID, payCode,tradeID,orderType);
	}
	/**
	 * 购买商品流程
	 * 
	 * @param context
	 *            上下文
	 * @param numOfItems
	 *            购买商品份数
	 * @param OnPurchaseListener
	 *            购买的结果接口
	 */
	public final void orderItem(Context context, int numOfItems, OnPurchaseListener OnPurchaseListener) {
		try {
			// Uses the payCode field and the static purchase. If initPurchase has not yet created
			// purchase, the resulting exception is caught here and logged rather than thrown.
			purchase.order(context, payCode, numOfItems, "欢迎使用充值系统...", false, OnPurchaseListener);
		} 
		catch (Exception e) {
			e.printStackTrace();
			final String msg = e.getMessage();
			Log.e(msg, msg);
		}
	}
	/**
	 * 初始化计费点代码
	 * @return 初始化是否成功
	 */
	public final boolean initPurchase() {
		// Returns false only when setAppInfo or init throws, and in that case the progress dialog
		// stays visible.
		boolean flag = true;
		if(progressDialog == null){
			progressDialog = new ProgressDialog(this);
			progressDialog.setIndeterminate(true);
			progressDialog.setMessage("请稍等....");
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		// Only the first call creates purchaseListener and purchase and starts init; the dialog is
		// then dismissed when onInitFinish posts message 10000 to dialogHandler. Later calls just
		// close the dialog again.
		if (purchase == null) {
			purchaseListener = new PurchaseListener(this, dialogHandler);
			purchase = Purchase.getInstance();
			try {
				purchase.setAppInfo("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY");
				purchase.init(instance, purchaseListener);
			} 
			catch (Exception e) {
				e.printStackTrace();
				flag = false;
			}
		} 
		else {
			dismissProgress();
		}
		return flag;
	}
	/**
	 * 关闭进度对话框
	 */
	public final void dismissProgress() {
		// Does nothing when the dialog was never created or is already hidden, so each billing
		// callback can call it.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	
	
}
