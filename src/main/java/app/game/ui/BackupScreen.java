/*
 * Backup screen for copying one save slot onto another. onCreate installs this screen's tasks in
 * the shared check registry and runs the load check to decide where the three slot names come
 * from. It then builds a from spinner and a to spinner that list the names after a prompt. Confirm
 * reveals the yes and no buttons, and yes runs the copy through checks 16, 17 and 3, so those
 * registry entries must stay in place while the screen is open.
 */
package app.game.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.belderia.boxman.R;

import java.util.ArrayList;

import app.BaseActivity;
import app.billing.CheckRegistry;
import app.game.board.SlotStore;

/**
 * Registers four checks, fills two spinners from the same three slot names, and wires the dialog
 * buttons.
 */
public class BackupScreen extends BaseActivity {
    /**
     * Shared registry whose checks list holds the tasks installed in onCreate; the listeners reach
     * it through this field.
     */
    public CheckRegistry manager;
    /**
     * Three display names in slot order, filled once in onCreate and copied into both spinners.
     */
    public ArrayList<String> slots;

    public BackupScreen() {
        manager = CheckRegistry.getInstance();
        slots = new ArrayList();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_backup);
        // Checks live at fixed registry indices 2, 3, 16 and 17. set overwrites whatever an
        // earlier screen left there.
        manager.checks.set(2, new LoadTask(this));
        manager.checks.set(3, new SaveSlotNamesTask(this));
        manager.checks.set(16, new RecoveryLoadTask(this));
        manager.checks.set(17, new RecoverySaveTask(this));
        // LoadTask must already sit at index 2. On success the names come from SlotStore,
        // otherwise from string resources.
        if (this.manager.runCheck(2)) {
            // Index 0 of slots holds slot 0's name, so spinner position p maps to slot p - 1.
            SlotStore.getInstance();
            this.slots.add(SlotStore.slotNames.slot0Name);
            SlotStore.getInstance();
            this.slots.add(SlotStore.slotNames.slot1Name);
            SlotStore.getInstance();
            this.slots.add(SlotStore.slotNames.slot2Name);
        } else {
            this.slots.add(getString(R.string.game_slot0));
            this.slots.add(getString(R.string.game_slot1));
            this.slots.add(getString(R.string.game_slot2));
        }
        // Each spinner starts with a prompt item, so positions 1 to 3 correspond to slots 0 to 2.
        ArrayList fromItems = new ArrayList();
        ArrayList toItems = new ArrayList();
        fromItems.add(getString(R.string.backup_from));
        fromItems.addAll(this.slots);
        toItems.add(getString(R.string.backup_to));
        toItems.addAll(this.slots);
        // Each adapter wraps its own list, so the prompt items differ while the slot names match.
        ArrayAdapter fromAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, fromItems);
        fromAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((Spinner) findViewById(R.id.backup_slot_from)).setAdapter(fromAdapter);
        ArrayAdapter toAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, toItems);
        toAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((Spinner) findViewById(R.id.backup_slot_to)).setAdapter(toAdapter);
        findViewById(R.id.backup_confirm).setOnClickListener(new BackupConfirmListener(this));
        findViewById(R.id.backup_cancel).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.backup_yes).setOnClickListener(new BackupYesListener(this));
        findViewById(R.id.backup_no).setOnClickListener(new NoClickListener(this));
    }
}
