/*
 * Robolectric tests of the billing flow. ShadowAppActivity replaces CMCCBuy, so each result the
 * activity would hand to the native side is recorded in ShadowAppActivity.calls. Command 1500
 * starts billing, and command 2000 orders with a "paycode,count" message. Query and unsubscribe
 * results are fed straight into activity.purchaseListener. Static state is reset before each test
 * because it outlives any single activity.
 */
package org.valdebex.cpp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// 计费：初始化、订购、查询和退订的结果
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppActivity.class)
public class BillingTest
{
	private AppActivity activity;

	@Before
	public void setUp()
	{
		// Both fields are static. Without this reset, a purchase object or recorded calls left by
		// an earlier test would change results such as orderBeforeStart and the calls.size()
		// check.
		AppActivity.purchase = null;
		ShadowAppActivity.calls.clear();
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	private static void command(int cmd, String msg)
	{
		AppActivity.Command(cmd, msg);
		// Drains the looper after every command, so toasts, dialog state and recorded calls are in
		// place before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void start()
	{
		command(1500, "");
		// The first start must toast "初始化结果：" followed by the init reason and close the progress
		// dialog. The toast count of 1 below proves the second start adds no toast.
		assertEquals("初始化结果：初始化成功你可以选择需要购买的东西了", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// 再调一次只关进度框
		command(1500, "");
		assertEquals(1, ShadowToast.shownToastCount());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void orderUnpaid()
	{
		command(1500, "");
		command(2000, "30000000001,2");
		assertEquals(1, ShadowAppActivity.calls.size());
		// Without setPaid the order is unpaid. CMCCBuy gets code 112 with its reason text, and
		// null for order id, paycode, trade id and order type.
		assertArrayEquals(new Object[] { 112, "订购结果：没有付费，订购失败", null, null, null, null }, ShadowAppActivity.calls.get(0));
	}

	@Test
	public void orderPaid()
	{
		// A Paycode stored in the "data" preferences is expected to win over the one in the
		// command. The order asks for 30000000001, yet the recorded paycode is 30000000009, and
		// the trade id starts "30000000009-1-" (paycode, then count 1).
		activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("Paycode", "30000000009").commit();
		command(1500, "");
		// Purchase.getInstance() is a process-wide singleton. Resetting the paid flag in finally
		// keeps later tests, such as orderUnpaid, from seeing paid orders even if the command
		// throws.
		Purchase.getInstance().setPaid(true);
		try
		{
			command(2000, "30000000001,1");
		}
		finally
		{
			Purchase.getInstance().setPaid(false);
		}
		Object[] call = ShadowAppActivity.calls.get(0);
		assertEquals(102, call[0]);
		assertEquals("订购结果：订购成功", call[1]);
		assertNotNull(call[2]);
		assertEquals("30000000009", call[3]);
		assertTrue(((String)call[4]).startsWith("30000000009-1-"));
		assertEquals("0", call[5]);
	}

	@Test
	public void orderBeforeStart()
	{
		// Ordering before any 1500 must not reach CMCCBuy. The last log entry must instead be an
		// error that mentions AppActivity.purchase.
		command(2000, "30000000001,1");
		assertTrue(ShadowAppActivity.calls.isEmpty());
		ShadowLog.LogItem last = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
		assertEquals(Log.ERROR, last.type);
		assertTrue(last.msg.contains("AppActivity.purchase"));
	}

	@Test
	public void queryAndUnsubscribe()
	{
		command(1500, "");
		HashMap<String, String> details = new HashMap<String, String>();
		details.put("LeftDay", "30");
		details.put("OrderId", "A1");
		details.put("Paycode", "30000000001");
		// The query and unsubscribe callbacks print to System.out. Stdout is swapped for a buffer
		// here and restored in finally, even when an assertion fails.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try
		{
			// The dialog is reopened first, so the next assertion shows that a successful query
			// (101) closes it.
			ShadowDialog.getLatestDialog().show();
			activity.purchaseListener.onQueryFinish(101, details);
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			activity.purchaseListener.onQueryFinish(112, null);
			activity.purchaseListener.onUnsubscribeFinish(111);
		}
		finally
		{
			System.setOut(out);
		}
		// One printed line per callback, in call order: success details, failed query reason,
		// unsubscribe reason.
		assertEquals("查询成功,该商品已购买,剩余时间 ： 30,OrderID ： A1,Paycode:30000000001\n"
				+ "查询结果：没有付费，订购失败\n"
				+ "退订结果：计费还没有初始化\n", printed.toString());
	}
}
