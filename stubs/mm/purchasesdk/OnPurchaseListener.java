/* Stand-in for China Mobile's MM billing SDK: the callbacks that Purchase reports to. */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {

    void onAfterApply();

    void onAfterDownload();

    void onBeforeApply();

    void onBeforeDownload();

    void onInitFinish(int code);

    void onBillingFinish(int code, HashMap arg1);

    void onQueryFinish(int code, HashMap arg1);

    void onUnsubscribeFinish(int code);
}
