/*
 * Runs the save-slot screen, which switches between three panels: select, erase and erase
 * confirmation. onCreate puts the slot tasks at fixed indices of the shared CheckRegistry so
 * listeners can run them by number. It also wires every button, and when slot names load it labels
 * the six slot buttons and records the highest level any name reports. startGame loads the chosen
 * slot through the registry, derives the level limits and opens the game. showConfirmView records
 * which slot awaits erase confirmation.
 */
package app.game.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.billing.CheckRegistry;
import app.billing.TimerUtils;
import app.BaseActivity;
import app.game.board.GameState;
import app.game.board.SlotStore;
import com.belderia.boxman.GameActivity;
import com.belderia.boxman.R;

/**
 * Allow to select a slot
 */
public class SlotSelectActivity extends BaseActivity {
    /**
     * -1 means no slot awaits erase confirmation.
     */
    public int pendingSlot = -1;
    /**
     * Highest 0-based level parsed from the slot names; it stays 0 when no name carries one.
     */
    public int maxSlot = 0;
    public CheckRegistry dispatcher = CheckRegistry.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slot);
        GameState.getInstance();
        // -1 marks no slot in use until startGame or EraseConfirmListener sets one.
        GameState.getInstance().currentSlot = -1;
        // These indices are a contract: startGame runs 5 and 14, and EraseConfirmListener runs 7.
        // Each set replaces whatever task held that index before.
        this.dispatcher.checks.set(2, (new LoadSlotNamesTask(this)));
        this.dispatcher.checks.set(5, (new LoadSlotTask(this)));
        this.dispatcher.checks.set(6, (new SaveSlotTask(this)));
        this.dispatcher.checks.set(7, (new EraseSlotTask(this)));
        this.dispatcher.checks.set(10, (new SlotCheckTask(this)));
        this.dispatcher.checks.set(14, (new ShuffleLoadTask(this)));
        pendingSlot = -1;
        findViewById(R.id.game_select_slot0).setOnClickListener(new SelectSlot0ClickListener(this));
        findViewById(R.id.game_select_slot1).setOnClickListener(new SelectSlot1ClickListener(this));
        findViewById(R.id.game_select_slot2).setOnClickListener(new SelectSlot2ClickListener(this));
        findViewById(R.id.game_select_erase).setOnClickListener(new EraseModeListener(this));
        findViewById(R.id.game_select_return).setOnClickListener(new SelectReturnClickListener(this));
        findViewById(R.id.game_erase_slot0).setOnClickListener(new EraseSlot0ClickListener(this));
        findViewById(R.id.game_erase_slot1).setOnClickListener(new EraseSlot1ClickListener(this));
        findViewById(R.id.game_erase_slot2).setOnClickListener(new EraseSlot2ClickListener(this));
        findViewById(R.id.game_erase_return).setOnClickListener(new EraseReturnClickListener(this));
        findViewById(R.id.game_slot_backup).setOnClickListener(new BackupClickListener(this));
        findViewById(R.id.game_erase_yes).setOnClickListener(new EraseConfirmListener(this));
        // The confirm panel's no button reuses EraseModeListener, which returns to the erase panel
        // with pendingSlot cleared.
        findViewById(R.id.game_erase_no).setOnClickListener(new EraseModeListener(this));
        SlotStore.getInstance();
        // When loadOrDefault returns false, the buttons keep their layout text and maxSlot stays
        // 0.
        if (SlotStore.slotNames.loadOrDefault(this)) {
            Button selectSlot0 = (Button) findViewById(R.id.game_select_slot0);
            SlotStore.getInstance();
            selectSlot0.setText(SlotStore.slotNames.slot0Name);
            Button selectSlot1 = (Button) findViewById(R.id.game_select_slot1);
            SlotStore.getInstance();
            selectSlot1.setText(SlotStore.slotNames.slot1Name);
            Button selectSlot2 = (Button) findViewById(R.id.game_select_slot2);
            SlotStore.getInstance();
            selectSlot2.setText(SlotStore.slotNames.slot2Name);
            Button eraseSlot0 = (Button) findViewById(R.id.game_erase_slot0);
            SlotStore.getInstance();
            eraseSlot0.setText(SlotStore.slotNames.slot0Name);
            Button eraseSlot1 = (Button) findViewById(R.id.game_erase_slot1);
            SlotStore.getInstance();
            eraseSlot1.setText(SlotStore.slotNames.slot1Name);
            Button eraseSlot2 = (Button) findViewById(R.id.game_erase_slot2);
            SlotStore.getInstance();
            eraseSlot2.setText(SlotStore.slotNames.slot2Name);
            SlotStore.getInstance();
            String slot0 = SlotStore.slotNames.slot0Name;
            SlotStore.getInstance();
            String slot1 = SlotStore.slotNames.slot1Name;
            SlotStore.getInstance();
            String slot2 = SlotStore.slotNames.slot2Name;
            // Slot names carry the reached level after a "/"
            int slotPos0 = slot0.indexOf("/");
            if (slotPos0 > 0) {
                maxSlot = Math.max(maxSlot, TimerUtils.parseIntOr(slot0.substring(slotPos0 + 1), 0) - 1);
            }
            int slotPos1 = slot1.indexOf("/");
            if (slotPos1 > 0) {
                maxSlot = Math.max(maxSlot, TimerUtils.parseIntOr(slot1.substring(slotPos1 + 1), 0) - 1);
            }
            int slotPos2 = slot2.indexOf("/");
            if (slotPos2 > 0) {
                maxSlot = Math.max(maxSlot, TimerUtils.parseIntOr(slot2.substring(slotPos2 + 1), 0) - 1);
            }
        }
        findViewById(R.id.game_select_view).setVisibility(View.VISIBLE);
        findViewById(R.id.game_erase_view).setVisibility(View.GONE);
        findViewById(R.id.game_confirm_view).setVisibility(View.GONE);
    }

    /**
     * Start game activity
     * @param slot = current slot
     */
    public final void startGame(int slot) {
        GameState.getInstance();
        GameState.getInstance().currentSlot = slot;
        // Check 5 is the LoadSlotTask registered in onCreate. It runs after currentSlot is set, so
        // the limits below come from the loaded slot.
        dispatcher.runCheck(5);
        GameState.getInstance().maxLimitedLevel = Math.max(GameState.getInstance().limitedLevel, maxSlot);
        GameState state = GameState.getInstance();
        // A positive value from the loaded state is kept. Otherwise the higher of limitedLevel and
        // maxSlot is rounded up to the end of its 32-level group. For example, 40 gives 40 / 32 +
        // 1 = 2, and 2 * 32 - 1 = 63. A value of 31 stays 31.
        if (GameState.getInstance().infoLimitedLevel > 0) {
            state.infoLimitedLevel = GameState.getInstance().infoLimitedLevel;
        } else {
            int unlockGroup = ((Math.max(GameState.getInstance().limitedLevel, maxSlot) / 32) + 1);
            unlockGroup = unlockGroup * 32;
            unlockGroup = unlockGroup - 1;
            state.infoLimitedLevel = unlockGroup;
        }
        dispatcher.runCheck(14);
        // The board is emptied inside a lock on the shared state before the game activity starts.
        synchronized (state) {
            state.boardData = new byte[0];
        }
        startActivity(new Intent(this, GameActivity.class));
    }

    /**
     * Display slot on tap and ask confirm
     * @param slot = slot
     */
    public final void showConfirmView(int slot) {
        // Only records the slot; EraseConfirmListener acts on it when yes is pressed.
        this.pendingSlot = slot;
        findViewById(R.id.game_select_view).setVisibility(View.GONE);
        findViewById(R.id.game_erase_view).setVisibility(View.GONE);
        findViewById(R.id.game_confirm_view).setVisibility(View.VISIBLE);
    }

}
