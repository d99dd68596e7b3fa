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
    public CheckRegistry manager;
    public ArrayList<String> slots;

    public BackupScreen() {
        CheckRegistry instance = CheckRegistry.getInstance();
        manager = instance;
        slots = new ArrayList();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_backup);
        CheckRegistry checkRegistry = this.manager;
        LoadTask task = new LoadTask(this);
        // Checks live at fixed registry indices 2, 3, 16 and 17. set overwrites whatever an
        // earlier screen left there.
        checkRegistry.checks.set(2, task);
        CheckRegistry checkRegistry2 = this.manager;
        SaveSlotNamesTask task2 = new SaveSlotNamesTask(this);
        checkRegistry2.checks.set(3, task2);
        CheckRegistry checkRegistry3 = this.manager;
        RecoveryLoadTask task3 = new RecoveryLoadTask(this);
        checkRegistry3.checks.set(16, task3);
        CheckRegistry checkRegistry4 = this.manager;
        RecoverySaveTask task4 = new RecoverySaveTask(this);
        checkRegistry4.checks.set(17, task4);
        // LoadTask must already sit at index 2. On success the names come from SlotStore,
        // otherwise from string resources.
        if (this.manager.runCheck(2)) {
            ArrayList<String> arrayList = this.slots;
            SlotStore.getInstance();
            arrayList.add(SlotStore.slotNames.slot0Name);
            ArrayList<String> arrayList2 = this.slots;
            SlotStore.getInstance();
            arrayList2.add(SlotStore.slotNames.slot1Name);
            ArrayList<String> arrayList3 = this.slots;
            SlotStore.getInstance();
            arrayList3.add(SlotStore.slotNames.slot2Name);
        } else {
            this.slots.add(getString(R.string.game_slot0));
            this.slots.add(getString(R.string.game_slot1));
            this.slots.add(getString(R.string.game_slot2));
        }
        // Each spinner starts with a prompt item, so positions 1 to 3 correspond to slots 0 to 2.
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        arrayList4.add(getString(R.string.backup_from));
        arrayList4.addAll(this.slots);
        arrayList5.add(getString(R.string.backup_to));
        arrayList5.addAll(this.slots);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, 17367048, arrayList4);
        arrayAdapter.setDropDownViewResource(17367049);
        ((Spinner) findViewById(R.id.backup_slot_from)).setAdapter(arrayAdapter);
        ArrayAdapter arrayAdapter2 = new ArrayAdapter(this, 17367048, arrayList5);
        arrayAdapter2.setDropDownViewResource(17367049);
        ((Spinner) findViewById(R.id.backup_slot_to)).setAdapter(arrayAdapter2);
        findViewById(R.id.backup_confirm).setOnClickListener(new BackupConfirmListener(this));
        findViewById(R.id.backup_cancel).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.backup_yes).setOnClickListener(new BackupYesListener(this));
        findViewById(R.id.backup_no).setOnClickListener(new NoClickListener(this));
    }
}
