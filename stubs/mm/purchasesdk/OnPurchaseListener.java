// 替身：运营商计费 SDK 的结果监听接口，只有 PurchaseListener 实现的回调。
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener
{
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	// 订购结果，HashMap 里有 OrderId、TradeID、OrderType、Paycode
	void onBillingFinish(int code, HashMap orderInfo);

	void onInitFinish(int code);

	// 查询结果，HashMap 里有 LeftDay、OrderId、Paycode
	void onQueryFinish(int code, HashMap orderInfo);

	void onUnsubscribeFinish(int code);
}
