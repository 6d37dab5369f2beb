/*
 * Robolectric tests that build a real AppActivity and call its static entry points the way the
 * game's native side would. Results are checked through Robolectric shadows: toasts, vibrator
 * calls, started intents, connectivity, telephony and wifi data, and log output. Each test gets a
 * freshly set-up activity. Effects that only appear once the main looper runs are checked after
 * idle().
 */
package org.valdebex.cpp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import java.net.InetAddress;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

// 启动游戏，以及 C++ 端调用的设备功能
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest
{
	private AppActivity activity;

	@Before
	public void setUp()
	{
		// setup() drives create, start and resume. The idle() after it runs whatever the launch
		// queued, so those tasks are not still pending when a test's own commands run.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		idle();
	}

	private static void idle()
	{
		// Runs every task already queued on the main looper, so work the activity posted to the
		// main thread has finished before the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launch()
	{
		// The static methods tested here take no activity argument, and the test expects
		// AppActivity.instance to be the live activity they can use.
		assertSame(activity, AppActivity.instance);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue(AppActivity.resourcePath.endsWith("app.apk"));
		assertEquals(activity.getPackageResourcePath(), AppActivity.resourcePath);
		// Selector 0 of testFunWithStringAndRtn is expected to return the same APK path that
		// resourcePath holds.
		assertEquals(AppActivity.resourcePath, AppActivity.testFunWithStringAndRtn(0));
	}

	@Test
	public void toast()
	{
		// Command codes seen in these tests: 1 shows the message as a toast, 2 and 3 vibrate, and
		// 4 opens a URL.
		AppActivity.Command(1, "你好");
		idle();
		assertEquals("你好", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void vibrate()
	{
		Vibrator vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
		AppActivity.Command(2, null);
		idle();
		// Code 2 is one 100 ms vibration. Code 3 uses the Android pattern form (wait, on, off,
		// ...): wait 100, buzz 100, pause 100, buzz 100, pause 100, buzz 1000. Repeat index -1
		// means the pattern plays once.
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
		AppActivity.Command(3, null);
		idle();
		assertArrayEquals(new long[] { 100, 100, 100, 100, 100, 1000 }, shadowOf(vibrator).getPattern());
		assertEquals(-1, shadowOf(vibrator).getRepeat());
	}

	@Test
	public void openUrl()
	{
		AppActivity.Command(4, "http://localhost/game");
		idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Code 4 must start an ACTION_VIEW intent whose data is the message string, unchanged.
		assertEquals("http://localhost/game", intent.getDataString());
	}

	@Test
	public void checkNetwork()
	{
		// From these assertions, 1 asks about the mobile network and 2 about wifi. Trace: 2 is
		// false until the wifi entry is set to CONNECTED, then true. 0 stays false in that state.
		assertTrue(AppActivity.checkNetwork(1));
		assertFalse(AppActivity.checkNetwork(2));
		ConnectivityManager manager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(AppActivity.checkNetwork(2));
		assertFalse(AppActivity.checkNetwork(0));
		// With the mobile entry cleared to null, code 1 must return false rather than fail, and
		// code 2 must still report the connected wifi.
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertFalse(AppActivity.checkNetwork(1));
		assertTrue(AppActivity.checkNetwork(2));
	}

	@Test
	public void imei()
	{
		TelephonyManager manager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(manager).setDeviceId("860000000000001");
		assertEquals("860000000000001", AppActivity.getImei());
		// 读不到时提示允许访问，返回 "-1"
		shadowOf(manager).setReadPhoneStatePermission(false);
		assertEquals("-1", AppActivity.getImei());
		// "-1" comes back at once, but the permission toast only exists after the main looper
		// runs.
		idle();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("请允许访问IMEI"));
	}

	@Test
	public void wifiIpAndMac() throws Exception
	{
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[] { 10, 1, 2, 3 }));
		shadowOf(info).setMacAddress("02:00:00:12:34:56");
		shadowOf((WifiManager)activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		assertEquals("10.1.2.3", AppActivity.getIp());
		assertEquals("10.1.2.3", AppActivity.testFunWithStringAndRtnI("ip"));
		assertEquals("02:00:00:12:34:56", AppActivity.getMac());
	}

	@Test
	public void testFunctions()
	{
		assertEquals(105, AppActivity.testFunWithIntRet(5));
		// Clearing the log first makes index 0 of the SampleTag entries the line written by
		// testFunWithInt(7). That line must end with "int=7".
		ShadowLog.clear();
		AppActivity.testFunWithInt(7);
		assertTrue(ShadowLog.getLogsForTag("SampleTag").get(0).msg.endsWith("int=7"));
	}
}
