/*
 * Carries out the numbered commands that AppActivity.Command posts, working on
 * AppActivity.instance: toasts, vibration, opening a URI, recording the APK path, billing setup
 * and ordering. Unknown codes are ignored.
 */
package org.valdebex.cpp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.widget.Toast;

// 传递命令的消息对象, Handler / Sender
final class MessageHandler extends Handler {

	Vibrator vibrator = null; // 手机震动等设备
	String pendingText = null; // 消息内容

	// 消息响应
	public final void handleMessage(Message message) {

		switch (message.what) {
		case 1: // 显示提示框
			pendingText = (String) message.obj;
			Toast.makeText(AppActivity.instance, pendingText, Toast.LENGTH_SHORT).show();
			break;

		case 2: // 开始震动
			vibrator = (Vibrator) AppActivity.instance
					.getSystemService(AppActivity.VIBRATOR_SERVICE);
			vibrator.vibrate(100);
			break;

		case 3: // 按模式震动
			// The first value is the delay before starting, then on and off alternate: wait 100
			// ms, vibrate 100, pause 100, vibrate 100, pause 100, vibrate 1000.
			long[] patterns = { 100, 100, 100, 100, 100, 1000 };
			vibrator = (Vibrator) AppActivity.instance
					.getSystemService(AppActivity.VIBRATOR_SERVICE);
			vibrator.vibrate(patterns, -1);// -1表示不重复
			break;

		case 4: // 打开网址
			pendingText = (String) message.obj;
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse(pendingText));
			AppActivity.instance.startActivity(i);
			break;
		case 100:
			// apk包的路径
			AppActivity.resourcePath = AppActivity.instance.getPackageResourcePath();
			break;
		case 1500:
			AppActivity.instance.initPurchase();
			break;
		case 2000:
			pendingText = (String) message.obj;
			// 代码和份数 拆分
			String[] msg=pendingText.split(",");
			int num = Integer.parseInt(msg[1]);
			String paycode = msg[0];
			AppActivity.instance.payCode = AppActivity.instance.getSharedPreferences("data",Context.MODE_PRIVATE).getString("Paycode", paycode);
	    	AppActivity.instance.orderItem(AppActivity.instance, num , AppActivity.instance.purchaseListener);
		    break;
	    default:
			break;
		}
	}
}
