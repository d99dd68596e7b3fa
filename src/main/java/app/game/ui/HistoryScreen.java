/*
 * Paged grid of labels from GameState, one label per row, each split on dots into columns.
 * onCreate wires the header, arrow and swipe controls, sets offset and maxOffset from limitedLevel
 * and draws the first page with refreshCells. scrollForward and scrollBack, reached from the
 * arrows and from left or right swipes, move offset by visibleRows and redraw. Cells are found by
 * building their id names at runtime, so refreshCells and cellAt depend on visibleRows and columns
 * matching the layout. A purchase update from billing posts ExitRunnable to the UI thread.
 */
package app.game.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.belderia.boxman.R;

import java.util.List;

import app.BaseActivity;
import app.billing.BillingManager;
import app.billing.CheckRegistry;
import app.billing.SwipeDetector;
import app.game.board.GameState;

public class HistoryScreen extends BaseActivity implements BillingManager.BillingListener {
    /**
     * Built in onCreate; its overrides turn a left swipe into scrollForward and a right swipe into
     * scrollBack, and swallow confirmed single taps.
     */
    public SwipeDetector gestures;

    public int fullRows = 9;
    /**
     * Row count that replaces visibleRows when currentLevel is above maxOffset.
     */
    public int lockedRows = 5;
    /**
     * Number of dot-separated label parts shown per row; cellAt must find a cell for each column
     * below this.
     */
    public int columns = 5;
    /**
     * Index of the label shown in the top row; the rows below count down from it.
     */
    public int offset = 0;
    /**
     * Highest label index that may be shown and the upper bound that scrollForward keeps offset
     * under.
     */
    public int maxOffset = 0;
    /**
     * Rows drawn per page and the step both scroll methods use.
     */
    public int visibleRows = 9;

    /**
     * Row r shows label offset - r, so labels run downward from offset. Rows whose index falls
     * outside 0..maxOffset are blanked and lose their click listener. Example: offset 12 with 9
     * rows shows labels 12 down to 4.
     */
    public final void refreshCells() {
        GameState data = GameState.getInstance();
        List<String> labels = data.labels;
        // No labels loaded yet, so the cells keep whatever they showed before.
        if (labels == null) return;

        for (int row = 0; row < visibleRows; row++) {
            int labelIdx = offset - row;
            if (labelIdx < 0 || labelIdx > maxOffset) {
                // Out-of-range rows stay visible with a single space, and the null listener stops
                // a tap from acting on the label a previous page put there.
                for (int col = 0; col < columns; col++) {
                    TextView cell = cellAt(row, col);
                    cell.setText(" ");
                    cell.setVisibility(View.VISIBLE);
                    cell.setOnClickListener(null);
                }
                continue;
            }

            // Each dot-separated part fills one column. Missing parts show a space, and parts
            // beyond the column count are dropped.
            String[] parts = labels.get(labelIdx).split("\\.");

            for (int col = 0; col < columns; col++) {
                TextView cell = cellAt(row, col);
                cell.setText(col < parts.length ? parts[col] : " ");
                cell.setVisibility(View.VISIBLE);

                // capture labelIdx (effectively final in loop scope)
                cell.setOnClickListener(new CellClickListener(this, labelIdx));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        View rootView = findViewById(android.R.id.content).getRootView();
        gestures = new SwipeDetector(this) {
            @Override public boolean onSwipeLeft(MotionEvent e1, MotionEvent e2) { scrollForward(); return true; }
            @Override public boolean onSwipeRight(MotionEvent e1, MotionEvent e2) { scrollBack(); return true; }
            @Override public boolean onSingleTapConfirmed2(MotionEvent e) { return true; }
        };
        rootView.setOnTouchListener(new TouchDelegateListener(this));
        findViewById(R.id.game_info_unlock).setOnClickListener(new ProbeClickListener(this));
        findViewById(R.id.select_arrow_left).setOnClickListener(new ScrollBackClickListener(this));
        findViewById(R.id.select_arrow_right).setOnClickListener(new ScrollForwardClickListener(this));
        findViewById(R.id.cell_header_0).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.cell_header_1).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.cell_header_2).setOnClickListener(new MenuClickListener(this));
        findViewById(R.id.cell_header_3).setOnClickListener(new QuitClickListener(this));
        findViewById(R.id.cell_header_4).setOnClickListener(new ExitClickListener(this));

        // default start
        GameState data = GameState.getInstance();
        int limitedLevel = data.limitedLevel;
        maxOffset = data.infoLimitedLevel;
        maxOffset = limitedLevel;
        // The list starts with the highest unlocked label, limitedLevel, in the top row.
        offset = limitedLevel;
        // Beyond the unlocked range only lockedRows rows are shown, and the locker and unlock
        // views appear.
        if (data.currentLevel > maxOffset) {
            visibleRows = lockedRows;
            findViewById(R.id.game_info_locker).setVisibility(View.VISIBLE);
            findViewById(R.id.game_info_unlock).setVisibility(View.VISIBLE);
        }
        // Registry check 15 runs before the first draw.
        CheckRegistry.getInstance().runCheck(15);
        // First draw starts at offset = limitedLevel: with limitedLevel 3 and 9 rows, rows 0 to 3
        // show labels 3, 2, 1 and 0 and rows 4 to 8 are blank.
        refreshCells();
    }

    /**
     * Only purchase updates act; the connection, SKU detail and consume callbacks do nothing here.
     */
    @Override
    public void onConnected() {
    }

    @Override
    public void onSkuDetailsLoaded(BillingManager.ProductEntry entry, SkuDetails skuDetails) {
    }

    @Override
    public void onPurchaseUpdated(BillingManager.ProductEntry entry, Purchase purchase) {
        // Billing callbacks may arrive off the main thread, so the exit is posted to the UI
        // thread.
        runOnUiThread(new ExitRunnable(this));
    }

    @Override
    public void onConsumed(BillingManager.ProductEntry entry, String purchaseToken) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Looks up the cell_<row>_<col> id by name at runtime. The layout needs an id for every row
     * below visibleRows and every column below columns.
     */
    public final TextView cellAt(int row, int col) {
        String id = "cell_" + row + "_" + col;
        // getIdentifier returns 0 when no id of that name exists; the lookup runs for every cell
        // on each redraw, 45 times for a 9 by 5 page.
        int resId = getResources().getIdentifier(id, "id", getPackageName());
        return findViewById(resId);
    }

    public final void scrollForward() {
        try {
            // Steps a page forward and undoes the step if it passes maxOffset, so offset never
            // exceeds maxOffset. Example: offset 10, 9 rows and maxOffset 15 give 19, which
            // reverts to 10.
            offset += visibleRows;
            offset = (offset > maxOffset) ? (offset - visibleRows) : offset;
            refreshCells();
        } catch (Exception e) {
            showError();
        }
    }

    public final void scrollBack() {
        try {
            // Steps a page back and undoes the step if it goes below zero. Example: offset 4 with
            // 9 rows stays 4.
            offset -= visibleRows;
            offset = (offset < 0) ? (offset + visibleRows) : offset;
            refreshCells();
        } catch (Exception e) {
            showError();
        }
    }
}
