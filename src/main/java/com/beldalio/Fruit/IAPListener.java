/*
 * Receives purchase SDK callbacks and turns each billing result into a message for the IAPHandler
 * passed in. Codes 102, 104 or 1001 send a summary string under what 10000; any other code sends a
 * failure string with the SDK's reason text under what 10001. Init, query and unsubscribe results
 * are only logged, and the download and apply hooks do nothing.
 */
package com.beldalio.Fruit;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {

	private final String TAG = "IAPListener";
	private TestCpp context;
	private IAPHandler iapHandler;


	/**
	 * The context must be a TestCpp activity, because the cast throws ClassCastException for
	 * anything else.
	 */
	public IAPListener(Context context, IAPHandler iapHandler){
		this.context = (TestCpp) context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);

		// 购买结果的描述消息
		String result = "订购结果：订购成功";

		// Only these three codes build the success string; every other code goes to the failure
		// branch.
		if (code == 102 ||code==104|| code==1001) {
			if (arg1 != null) {
				String str = (String) arg1.get("LeftDay"); // 剩余时间
				// Each optional field is appended only when present and not blank, so with LeftDay
				// "30", OrderId "A1" and nothing else the text ends 订购成功,剩余时间 ： 30,OrderID ： A1.
				if (str != null && str.trim().length() != 0)
				{
					result += ",剩余时间 ： " + str;
				}

				String tid = (String) arg1.get("OrderId"); // MM 订单号
				if(tid != null && tid.trim().length() != 0)
				{
					result += ",OrderID ： " + tid;
				}

				tid = (String) arg1.get("Paycode");
				if(tid != null && tid.trim().length() != 0)
				{
					result += ",Paycode:" + tid;
				}

				tid = (String) arg1.get("TradeID"); // 计费平台交易号
				if(tid != null && tid.trim().length() != 0)
				{
					result += ",tradeID:" + tid;
				}

				tid = (String) arg1.get("OrderType"); // 订单类型
				if(tid != null && tid.trim().length() != 0)
				{
					result += ",ORDERTYPE:" + tid;
				}
			}


			Message msg = iapHandler.obtainMessage(10000);
			msg.obj = result;
			msg.sendToTarget();
			
		} else {

			Message msg = iapHandler.obtainMessage(10001);
			result = "购买失败(" + Purchase.getReason(code) + ")";
			msg.obj = result;
			msg.sendToTarget();

		}

	}

	@Override
	public void onQueryFinish(int code, HashMap arg1) {
		Log.d(TAG, "license finish, status code = " + code);
	}

	@Override
	public void onUnsubscribeFinish(int code) {
		// 退订结果
		String result = "退订结果："
				+ Purchase.getReason(code);
		System.out.println(result);
	}

}
