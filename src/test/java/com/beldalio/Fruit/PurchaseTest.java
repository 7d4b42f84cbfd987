/*
 * Drives billing against the stubbed Purchase, which answers every order as unpaid, and calls
 * IAPListener directly for paid and other codes. Each result travels from the listener to
 * IAPHandler on the main looper, then to TestCpp.buysuc or buyfail and a toast, so every check
 * idles the main looper first. The exact log comparisons rely on Robolectric clearing ShadowLog
 * between tests.
 */
package com.beldalio.Fruit;

import static com.beldalio.Fruit.TestCppTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private TestCpp activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(TestCpp.class).setup().get();
    }

    /**
     * Builds a fresh listener and handler for each call, delivers one result, and returns the
     * newest toast. TestCpp.buytype must be set beforehand because IAPHandler reads it.
     */
    private String billingFinish(int code, HashMap map) {
        new IAPListener(activity, new IAPHandler(activity)).onBillingFinish(code, map);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void buyOrdersThePayCodeAndAnUnpaidOrderFails() {
        TestCpp.buy(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logs("Purchase").contains("order YOUR_MM_PAYCODE_05"));
        // buyfail(3) shows that buy stored 3 in TestCpp.buytype before ordering, since IAPHandler
        // passes that field on.
        assertEquals("buyfail(3)\n", logs("testcpp"));
        assertEquals("购买失败(" + Purchase.getReason(Purchase.NOT_PAID) + ")", ShadowToast.getTextOfLatestToast());

        TestCpp.buy(6);
        shadowOf(Looper.getMainLooper()).idle();
        // Type 6 has no pay code, yet the order is still sent with null and still fails.
        assertTrue(logs("Purchase").contains("order null"));
        assertTrue(logs("testcpp").endsWith("buyfail(6)\n"));
    }

    @Test
    public void paidOrderReachesBuysuc() {
        TestCpp.buytype = 2;
        HashMap<String, String> map = new HashMap<>();
        map.put("OrderId", "A1");
        assertEquals("订购结果：订购成功,OrderID ： A1", billingFinish(102, map));
        assertEquals("buysuc(2)\n", logs("testcpp"));
    }

    @Test
    public void listenerRulesForCodesAndFields() {
        TestCpp.buytype = 4;
        HashMap<String, String> map = new HashMap<>();
        map.put("LeftDay", "30");
        map.put("OrderId", " ");
        map.put("Paycode", "P5");
        map.put("TradeID", "T9");
        map.put("OrderType", "1");
        assertEquals("订购结果：订购成功,剩余时间 ： 30,Paycode:P5,tradeID:T9,ORDERTYPE:1", billingFinish(104, map));
        assertEquals("订购结果：订购成功", billingFinish(1001, null));
        assertEquals("购买失败(" + Purchase.getReason(103) + ")", billingFinish(103, map));
        assertEquals("buysuc(4)\nbuysuc(4)\nbuyfail(4)\n", logs("testcpp"));
    }
}
