/* Stand-in for China Mobile's MM billing SDK: no billing service is reached and every order
 * answers unpaid. Nothing here can be switched to paid. */
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

public class Purchase {

    public static final int INIT_OK = 100;
    public static final int NOT_PAID = 401;

    private static Purchase instance;

    public static Purchase getInstance() {
        if (instance == null) {
            instance = new Purchase();
        }
        return instance;
    }

    /**
     * Ignores appId and appKey, which the MM SDK keeps for its billing requests.
     */
    public void setAppInfo(String appId, String appKey) {
    }

    public void init(Context context, OnPurchaseListener listener) {
        listener.onInitFinish(INIT_OK);
    }

    public void order(Context context, String paycode, OnPurchaseListener listener) {
        Log.d("Purchase", "order " + paycode);
        listener.onBillingFinish(NOT_PAID, null);
    }

    public static String getReason(int code) {
        switch (code) {
            case INIT_OK:
                return "初始化成功";
            case NOT_PAID:
                return "未付费";
            default:
                return "未知错误 " + code;
        }
    }
}
