// 替身：腾讯移动统计 SDK 的上报策略（f）。
package com.tencent.stat;

public enum f
{
	APP_LAUNCH // 应用启动时上报
}
