/*
 * Robolectric tests of the statistics reports made on launch, on game events and on pause/resume.
 * Each report is read back as JSON from the lines logged under the "StatSDK" tag, in order. A
 * separate test checks the format and on/off behavior expected of log lines written through b.
 */
package org.valdebex.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.tencent.stat.b.b;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// 统计：启动、事件、会话的上报，以及 SDK 的日志器
@RunWith(RobolectricTestRunner.class)
public class StatTest
{
	private ActivityController<AppActivity> controller;

	@Before
	public void setUp()
	{
		// Clearing before setup leaves the launch report as the first StatSDK entry, which
		// launchReportsLogin reads as index 0.
		ShadowLog.clear();
		controller = Robolectric.buildActivity(AppActivity.class).setup();
	}

	// 日志里的上报，按先后
	private static List<JSONObject> reports() throws Exception
	{
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatSDK"))
			list.add(new JSONObject(item.msg.substring(item.msg.indexOf(" - ") + 3)));
		return list;
	}

	@Test
	public void launchReportsLogin() throws Exception
	{
		JSONObject login = reports().get(0);
		assertEquals("login", login.getString("id"));
		assertEquals("true", login.getJSONArray("args").getString(0));
		JSONObject ev = login.getJSONObject("ev");
		// sr must be two digit runs joined by "*", such as "480*800".
		assertTrue(ev.getString("sr").matches("\\d+\\*\\d+"));
		assertEquals("1.0", ev.getString("av"));
		assertEquals("org.valdebex.cpp", ev.getString("apn"));
		assertEquals("1.8.0", ev.getString("sv"));
	}

	@Test
	public void events() throws Exception
	{
		ShadowLog.clear();
		// The two calls must yield two reports in call order: id "2" with an args array, then id
		// "5" with a kv map. Only the second is checked for the device environment "ev".
		AppActivity.onActivity_2("");
		AppActivity.onActivity_5("");
		List<JSONObject> list = reports();
		assertEquals("2", list.get(0).getString("id"));
		assertEquals("点击爱心 ", list.get(0).getJSONArray("args").getString(0));
		assertEquals("5", list.get(1).getString("id"));
		assertEquals("message", list.get(1).getJSONObject("kv").getString("金币购买"));
		assertTrue(list.get(1).has("ev"));
	}

	@Test
	public void session() throws Exception
	{
		ShadowLog.clear();
		// pause() then resume() must log "pause" before "resume". du must be non-negative.
		controller.pause().resume();
		List<JSONObject> list = reports();
		assertEquals("pause", list.get(0).getString("et"));
		assertTrue(list.get(0).getLong("du") >= 0);
		assertEquals("resume", list.get(1).getString("et"));
		assertTrue(list.get(1).has("ev"));
	}

	@Test
	public void logger()
	{
		b logger = new b("test");
		logger.a("hello");
		logger.a(new Exception("boom"));
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("test");
		// The expected line is a bracketed prefix ending in the caller's file and line
		// (StatTest.java:N), then " - " and the text. Exceptions are logged at ERROR level with
		// "\r\n" before the stack frames.
		assertTrue(logs.get(0).msg.matches("\\[.+\\(\\d+\\): StatTest.java:\\d+\\] - hello"));
		assertEquals(Log.ERROR, logs.get(1).type);
		assertTrue(logs.get(1).msg.contains("java.lang.Exception: boom\r\n[ StatTest.java:"));
		// 关掉以后不再记
		logger.b();
		logger.a("off");
		logger.a(new Exception("off"));
		// Still two entries: the calls made after b() added nothing.
		assertEquals(2, ShadowLog.getLogsForTag("test").size());
	}
}
