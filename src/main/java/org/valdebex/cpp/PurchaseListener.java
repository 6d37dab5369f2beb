/*
 * Receives billing callbacks and reports them. Init results go to DialogHandler as message 10000,
 * billing results go to native code through AppActivity.callCmccBuy, and query and unsubscribe
 * results are printed to standard output. The billing, query and unsubscribe callbacks close the
 * progress dialog, while the init callback leaves that to DialogHandler.
 */
package org.valdebex.cpp;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

//购买验证过程的监听
public final class PurchaseListener implements OnPurchaseListener {
    private final String tag = "IAPListener";
    private DialogHandler handler;
    private AppActivity activity;
	public PurchaseListener(Context context, DialogHandler handler) {
		this.activity = (AppActivity) context;
		this.handler = handler;
	}
	@Override
	public final void onAfterApply() {
	}
    @Override
    public final void onAfterDownload() {
    }
    @Override
    public final void onBeforeApply() {
    }
    @Override
    public final void onBeforeDownload() {
    }
    @Override
    public final void onBillingFinish(int code, HashMap orderInfo) {
    	handler.obtainMessage(10001);
    	String out = null;
		// For 102 and 104 the order id, trade id, order type and pay code are taken from
		// orderInfo; any other code sends nulls with only the result code and its reason text.
		if (code == 102 || code == 104) {
			// 交易成功
			String orderId = (String)orderInfo.get("OrderId");
			String tradeId = (String)orderInfo.get("TradeID");
			String orderType = (String)orderInfo.get("OrderType");
			String paycode = (String)orderInfo.get("Paycode");
			out = "订购结果：" + Purchase.getReason(code);
			activity.callCmccBuy(code, out, orderId,paycode,tradeId,orderType);
		}else {
			out = "订购结果：" + Purchase.getReason(code);
			activity.callCmccBuy(code, out, null,null,null,null);
		}
		activity.dismissProgress();
	}
    @Override
    public final void onInitFinish(int code) {
    	final Message msg = handler.obtainMessage(10000);
		final String result = Purchase.getReason(code);
		// The text reaches DialogHandler on its looper, which shows it and dismisses the dialog.
		msg.obj = "初始化结果：" + result + "你可以选择需要购买的东西了";
		msg.sendToTarget();
    }
    @Override
    public final void onQueryFinish(int code, HashMap orderInfo) {
        
        Log.d(tag, "license finish, status code = " + code);
        handler.obtainMessage(10002);
		String out = null;
		// For 101, each of LeftDay, OrderId and Paycode is appended only when it is present and
		// not blank.
		if (code == 101){
			//订购状态
			out = "查询成功,该商品已购买";
			String payTime = (String) orderInfo.get("LeftDay");
			if (payTime != null && payTime.trim().length() != 0) {
				out += ",剩余时间 ： " + payTime;
			}
			String orderId = (String) orderInfo.get("OrderId");
			if (orderId != null && orderId.trim().length() != 0) {
				out += ",OrderID ： " + orderId;
			}
			String payCode = (String) orderInfo.get("Paycode");
			if (payCode != null && payCode.trim().length() != 0) {
				out += ",Paycode:" + payCode;
			}
		} else {
			out = "查询结果：" + Purchase.getReason(code);
		}
		System.out.println(out);
		activity.dismissProgress();
    	
    }
    @Override
    public final void onUnsubscribeFinish(int code) {
		final String result = Purchase.getReason(code);
		System.out.println("退订结果：" + result);
		activity.dismissProgress();
    }
}
