// 替身：腾讯移动统计 SDK 的设备工具类（l），只有 d、e 用到的成员；
// 每个值都从设备上算出来，取不到时为空。
package com.tencent.stat.b;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public final class l
{
	private static b a = new b("StatSDK"); // SDK 唯一的日志器

	public static b c()
	{
		return a;
	}

	// sr：屏幕尺寸
	static DisplayMetrics d(Context context)
	{
		return context.getResources().getDisplayMetrics();
	}

	// av：应用版本
	static String j(Context context)
	{
		try
		{
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch (Throwable throwable)
		{
			return null;
		}
	}

	// op：运营商
	static String i(Context context)
	{
		try
		{
			return ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
		}
		catch (Throwable throwable)
		{
			return null;
		}
	}

	// jb：有 su 时为 1（已越狱）
	static int b()
	{
		String[] paths = { "/system/bin/su", "/system/xbin/su", "/sbin/su" };
		for (int index = 0; index < paths.length; index++)
		{
			if (new File(paths[index]).exists())
				return 1;
		}
		return 0;
	}

	// sd：外部存储 "可用/总共"（MB），没挂载时为空
	static String n(Context context)
	{
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			return null;
		return a(Environment.getExternalStorageDirectory());
	}

	// rom：内部存储 "可用/总共"（MB）
	static String f()
	{
		return a(Environment.getDataDirectory());
	}

	private static String a(File file)
	{
		try
		{
			StatFs stat = new StatFs(file.getPath());
			return (stat.getAvailableBytes() >> 20) + "/" + (stat.getTotalBytes() >> 20);
		}
		catch (Throwable throwable)
		{
			return null;
		}
	}

	// sen：传感器类型，逗号分隔
	static String r(Context context)
	{
		try
		{
			List<Sensor> sensors = ((SensorManager)context.getSystemService(Context.SENSOR_SERVICE)).getSensorList(Sensor.TYPE_ALL);
			StringBuilder buffer = new StringBuilder();
			for (Sensor sensor : sensors)
			{
				if (buffer.length() > 0)
					buffer.append(",");
				buffer.append(sensor.getType());
			}
			return buffer.toString();
		}
		catch (Throwable throwable)
		{
			return null;
		}
	}

	// cpu：核数和指令集
	static JSONObject g()
	{
		JSONObject json = new JSONObject();
		try
		{
			json.put("n", Runtime.getRuntime().availableProcessors());
			json.put("abi", Build.SUPPORTED_ABIS[0]);
		}
		catch (Throwable throwable)
		{
			a.e(throwable);
		}
		return json;
	}

	// ram：内存 "可用/总共"（MB）
	static String q(Context context)
	{
		try
		{
			ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
			((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
			return (info.availMem >> 20) + "/" + (info.totalMem >> 20);
		}
		catch (Throwable throwable)
		{
			return null;
		}
	}

	// cn：当前网络的类型名
	static String k(Context context)
	{
		try
		{
			NetworkInfo info = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			return info == null ? null : info.getTypeName();
		}
		catch (Throwable throwable)
		{
			return null;
		}
	}

	// tn：电话网络类型
	static Integer l(Context context)
	{
		try
		{
			return ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
		}
		catch (Throwable throwable)
		{
			return null;
		}
	}
}
