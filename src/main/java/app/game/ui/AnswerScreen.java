/*
 * Answer purchase screen. onCreate shows the level number, wires the OK and return buttons, builds
 * a product entry named after the package and opens a billing connection with this activity as
 * listener. When the connection is ready, onConnected requests that product's details and consumes
 * earlier purchases of it. The details then update the buy button, and a completed purchase runs
 * check 12 and closes the screen; both are posted to the UI thread. onDestroy ends the connection,
 * so initialize and endConnection pair across the activity's life.
 */
package app.game.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.belderia.boxman.R;

import java.util.ArrayList;

import app.BaseActivity;
import app.billing.BillingManager;
import app.billing.CheckRegistry;
import app.game.board.GameState;

/**
 * Shows the current level and sets up billing for one product whose id is the package name.
 */
public class AnswerScreen extends BaseActivity implements BillingManager.BillingListener {
    public BillingManager billing;
    public CheckRegistry manager;
    public BillingManager.ProductEntry pendingItem;
    public GameState progress;

    /**
     * All three collaborators are obtained through getInstance when the activity object is built,
     * before onCreate runs.
     */
    public AnswerScreen() {
        CheckRegistry instance;
        instance = CheckRegistry.getInstance();
        manager = instance;
        this.progress = GameState.getInstance();
        this.billing = BillingManager.getInstance();
    }

    @Override
    public void onConnected() {
        // Both requests take a one-element list holding pendingItem. Details are queried before
        // consumption, so consumption is skipped if the query throws. Any exception from either
        // call is swallowed here.
        try {
            BillingManager billingManager = this.billing;
            BillingManager.ProductEntry productEntry = this.pendingItem;
            billingManager.getClass();
            ArrayList arrayList = new ArrayList();
            arrayList.add(productEntry);
            billingManager.querySkuDetails(arrayList);
            BillingManager billingManager2 = this.billing;
            BillingManager.ProductEntry productEntry2 = this.pendingItem;
            billingManager2.getClass();
            ArrayList arrayList2 = new ArrayList();
            arrayList2.add(productEntry2);
            billingManager2.consumePurchases(arrayList2);
            return;
        }
        catch(Exception e)
        {
            return;
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_answer);
        int i = this.progress.currentLevel;
        // Shown 1-based, so currentLevel 0 prints as 1.
        String str = String.format(getResources().getString(R.string.game_answer_info), new Object[]{i + 1});
        ((TextView) findViewById(R.id.game_answer_info)).setText(str);
        findViewById(R.id.game_answer_ok).setOnClickListener(new AnswerOkListener(this));
        findViewById(R.id.game_answer_return).setOnClickListener(new AnswerReturnListener(this));
        AnswerScreen answerScreen = this;
        // pendingItem must be set before initialize, because onConnected reads it.
        this.pendingItem = new BillingManager.ProductEntry(getPackageName());
        BillingManager billingManager = this.billing;
        BillingManager.ProductEntry productEntry = this.pendingItem;
        ArrayList arrayList = new ArrayList();
        arrayList.add(productEntry);
        // This activity is both the context and the billing listener.
        billingManager.initialize(answerScreen, arrayList, answerScreen);
    }

    /**
     * The product and purchase arguments are not inspected; every update triggers the same task.
     */
    @Override
    public void onPurchaseUpdated(BillingManager.ProductEntry productEntry, final Purchase purchase) {
        // UI work is posted so it runs on the main thread, whatever thread delivers the callback.
        runOnUiThread(new AnswerPurchaseTask(this));
    }

    @Override
    public void onSkuDetailsLoaded(final BillingManager.ProductEntry productEntry, final SkuDetails skuDetails) {
        runOnUiThread(new AnswerDetailsTask(this, skuDetails));
    }

    /**
     * Nothing is done when a consumption finishes.
     */
    @Override
    public void onConsumed(BillingManager.ProductEntry productEntry, String str) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the billing connection opened by initialize in onCreate.
        this.billing.endConnection();
    }
}
