// 替身：腾讯移动统计 SDK 的 JSON 与 wifi 工具类（r），只有 d、e 用到的成员。
package com.tencent.stat.b;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class r
{
	// 有值时才放进 json
	static void a(JSONObject json, String key, String value)
		throws JSONException
	{
		if ((value != null) && (value.length() > 0))
			json.put(key, value);
	}

	private static WifiManager h(Context context)
	{
		return (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	// wifi 是否打开
	static boolean e(Context context)
	{
		try
		{
			return h(context).isWifiEnabled();
		}
		catch (Throwable throwable)
		{
			return false;
		}
	}

	// wifi 是否已连接
	static boolean f(Context context)
	{
		try
		{
			NetworkInfo info = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			return (info != null) && (info.isConnected());
		}
		catch (Throwable throwable)
		{
			return false;
		}
	}

	// bs：所连 wifi 的 BSSID
	static String c(Context context)
	{
		try
		{
			return h(context).getConnectionInfo().getBSSID();
		}
		catch (Throwable throwable)
		{
			return null;
		}
	}

	// ss：所连 wifi 的 SSID
	static String d(Context context)
	{
		try
		{
			return h(context).getConnectionInfo().getSSID();
		}
		catch (Throwable throwable)
		{
			return null;
		}
	}

	// wflist：扫描到的 wifi，每个带 bs、ss
	static JSONArray g(Context context)
	{
		try
		{
			List<ScanResult> results = h(context).getScanResults();
			JSONArray list = new JSONArray();
			for (ScanResult result : results)
			{
				JSONObject wifiJson = new JSONObject();
				a(wifiJson, "bs", result.BSSID);
				a(wifiJson, "ss", result.SSID);
				list.put(wifiJson);
			}
			return list;
		}
		catch (Throwable throwable)
		{
			return null;
		}
	}
}
