/*
 * Recovery form: onCreate draws a random seed, fills three spinners with text labels and attaches
 * listeners to the send and confirm buttons. The from and to spinners each offer three slot labels
 * and the level spinner 306 level labels, all numbered from 1. The public seed, token and report
 * fields sit on the activity that both listeners receive.
 */
package app.game.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.belderia.boxman.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.BaseActivity;

public class RecoveryScreen extends BaseActivity {
    /**
     * Assigned in every onCreate, so a recreated activity gets a new seed.
     */
    public int seed = 0;
    /**
     * Starts empty; nothing in this class changes it.
     */
    public String token = "";
    /**
     * Starts empty; nothing in this class changes it.
     */
    public String report = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recovery);

        // Seeded from the clock, so two creations in the same millisecond draw the same seed.
        Random rand = new Random(System.currentTimeMillis());
        // The seed ranges over 100000..909999: a leading digit 1-9 times 100000, plus 0..9999.
        // Example: draws 3 and 42 give 400042.
        int first = (rand.nextInt(9) + 1) * 100000;
        seed = first + rand.nextInt(10000);

        // load slots
        List<String> slots = new ArrayList<>();
        // RecoverySendClickListener strips the "FROM SLOT ", "TO SLOT " and "LEVEL " prefixes to
        // parse these labels, so the wording must match there.
        for (int i = 0; i < 3; i++) {
            slots.add("FROM SLOT " + (i + 1));
        }

        ArrayAdapter<String> slotAdapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, slots);
        // Closed spinners use the simple item layout, while their open lists use the drop-down
        // layout.
        slotAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Spinner slotSpinner = findViewById(R.id.recovery_slot_from);
        slotSpinner.setAdapter(slotAdapter);

        // --- TO SLOT spinner ---
        List<String> slotsTo = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            slotsTo.add("TO SLOT " + (i + 1));
        }

        ArrayAdapter<String> slotAdapterTo =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, slotsTo);
        slotAdapterTo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner toSpinner = findViewById(R.id.recovery_slot_to);
        toSpinner.setAdapter(slotAdapterTo);

        // load lvl
        List<String> levels = new ArrayList<>();
        // Offers 306 entries, LEVEL 1 through LEVEL 306; the numbers are 1-based.
        for (int i = 0; i < 306; i++) {
            levels.add("LEVEL " + (i + 1));
        }

        ArrayAdapter<String> levAdapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, levels);
        levAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner levelSpinner = findViewById(R.id.recovery_level);
        // Spinner position p holds LEVEL p + 1, so position 0 is LEVEL 1 and position 305 is LEVEL
        // 306.
        levelSpinner.setAdapter(levAdapter);

        // actions
        findViewById(R.id.recovery_send_request).setOnClickListener(new RecoverySendClickListener(this));
        findViewById(R.id.recovery_confirm).setOnClickListener(new RecoveryCodeListener(this));
    }
}
