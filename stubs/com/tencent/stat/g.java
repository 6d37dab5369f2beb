// 替身：腾讯移动统计 SDK 的统计服务（g）。不连服务器：每次上报做成 JSON，
// 带上 com.tencent.stat.b.d 给出的设备环境 "ev"，经 SDK 的日志器写进日志。
package com.tencent.stat;

import android.content.Context;

import com.tencent.stat.b.d;
import com.tencent.stat.b.l;

import java.util.Arrays;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

public final class g
{
	private static final String a = "1.8.0"; // 本 SDK 的版本
	private static String b = null; // 应用 key
	private static long c = 0L; // 本次会话开始的时间

	// 启动统计：有 key，且要的版本是本 SDK 的版本，才启动；返回是否启动
	public static boolean a(Context context, String appKey, String version)
	{
		if ((appKey == null) || (appKey.length() == 0) || (!a.equals(version)))
			return false;
		b = appKey;
		return true;
	}

	// 自定义事件，带参数
	public static void a(Context context, String id, String[] args)
	{
		JSONObject json = new JSONObject();
		try
		{
			json.put("id", id);
			json.put("args", new JSONArray(Arrays.asList(args)));
		}
		catch (Throwable throwable)
		{
			l.c().e(throwable);
		}
		a(context, "event", json);
	}

	// 自定义事件，带键值
	public static void a(Context context, String id, Properties properties)
	{
		JSONObject json = new JSONObject();
		try
		{
			json.put("id", id);
			json.put("kv", new JSONObject(properties));
		}
		catch (Throwable throwable)
		{
			l.c().e(throwable);
		}
		a(context, "event", json);
	}

	// 会话继续
	public static void b(Context context)
	{
		c = System.currentTimeMillis();
		a(context, "resume", new JSONObject());
	}

	// 会话暂停，带上这次会话的时长（毫秒）
	public static void c(Context context)
	{
		JSONObject json = new JSONObject();
		try
		{
			json.put("du", System.currentTimeMillis() - c);
		}
		catch (Throwable throwable)
		{
			l.c().e(throwable);
		}
		a(context, "pause", json);
	}

	// 加上类型、key 和设备环境，写进日志
	private static void a(Context context, String type, JSONObject json)
	{
		try
		{
			json.put("et", type);
			json.put("ky", b);
			new d(context).a(json);
			l.c().a(json);
		}
		catch (Throwable throwable)
		{
			l.c().e(throwable);
		}
	}
}
