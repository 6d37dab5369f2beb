// 替身：腾讯移动统计 SDK 的设置类（c），只有调用处用到的成员。
package com.tencent.stat;

import android.content.Context;

public final class c
{
	private static f a = null; // 上报策略
	private static Object b = null; // 自定义日志器，没人设置时为空

	// 调用处不取返回值，替身里无事可做
	public static void c()
	{
	}

	// 调用处不取返回值，替身里无事可做
	public static void n()
	{
	}

	public static void a(f strategy)
	{
		a = strategy;
	}

	// 安装渠道：安装本应用的程序包名
	public static String b(Context context)
	{
		try
		{
			return context.getPackageManager().getInstallerPackageName(context.getPackageName());
		}
		catch (Throwable throwable)
		{
			return null;
		}
	}

	public static Object z()
	{
		return b;
	}
}
