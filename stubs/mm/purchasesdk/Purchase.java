// 替身：运营商计费 SDK 的 Purchase。不连计费服务器，结果经监听接口回来；
// 没有付费，订购一律失败，只有测试自己调用 setPaid(true) 后才订购成功。
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public final class Purchase
{
	public static final int INIT_OK = 100; // 初始化成功
	public static final int QUERY_OK = 101; // 查询成功，已订购
	public static final int ORDER_OK = 102; // 订购成功
	public static final int ORDERED = 104; // 已订购过
	public static final int NO_APP_INFO = 110; // 没有应用信息
	public static final int NOT_INIT = 111; // 还没有初始化
	public static final int UNPAID = 112; // 没有付费

	private static Purchase a = null;
	private String b = null; // 应用 id
	private String c = null; // 应用 key
	private boolean d = false; // 是否已初始化
	private boolean e = false; // 是否已付费
	private int f = 0; // 订单序号

	private Purchase()
	{
	}

	public static synchronized Purchase getInstance()
	{
		if (a == null)
			a = new Purchase();
		return a;
	}

	public final void setAppInfo(String appId, String appKey)
	{
		this.b = appId;
		this.c = appKey;
	}

	// 只给测试用：设为已付费或未付费
	public final void setPaid(boolean paid)
	{
		this.e = paid;
	}

	public final void init(Context context, OnPurchaseListener listener)
	{
		this.d = (this.b != null) && (this.b.length() > 0) && (this.c != null) && (this.c.length() > 0);
		listener.onInitFinish(this.d ? INIT_OK : NO_APP_INFO);
	}

	public final void order(Context context, String payCode, int count, String text, boolean flag, OnPurchaseListener listener)
	{
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", payCode);
		int code;
		if (!this.d)
			code = NOT_INIT;
		else if (!this.e)
			code = UNPAID;
		else
		{
			this.f++;
			String orderId = this.b + System.currentTimeMillis() + "-" + this.f;
			result.put("OrderId", orderId);
			result.put("TradeID", payCode + "-" + count + "-" + orderId);
			result.put("OrderType", "0"); // 普通订购
			code = ORDER_OK;
		}
		listener.onBillingFinish(code, result);
	}

	public static String getReason(int code)
	{
		switch (code)
		{
		case INIT_OK:
			return "初始化成功";
		case QUERY_OK:
			return "查询成功，已订购";
		case ORDER_OK:
			return "订购成功";
		case ORDERED:
			return "已订购过";
		case NO_APP_INFO:
			return "没有应用信息";
		case NOT_INIT:
			return "计费还没有初始化";
		case UNPAID:
			return "没有付费，订购失败";
		default:
			return "未知结果(" + code + ")";
		}
	}
}
