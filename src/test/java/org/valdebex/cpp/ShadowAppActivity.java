/*
 * A Robolectric shadow that turns AppActivity.CMCCBuy into a recorder. Each call appends its six
 * arguments, in parameter order, to the static calls list, and tests must clear that list
 * themselves.
 */
package org.valdebex.cpp;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

// 记下传给游戏 C++ 端 CMCCBuy 的参数
@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity
{
	static final List<Object[]> calls = new ArrayList<Object[]>();

	@Implementation
	protected void CMCCBuy(int resultID, String msg, String orderID, String payCode, String tradeID, String orderType)
	{
		calls.add(new Object[] { resultID, msg, orderID, payCode, tradeID, orderType });
	}
}
