/*
 * Handles the yes button of the slot screen's erase confirmation. When a slot is pending, it makes
 * that slot current and runs check 7. On success it relabels all six slot buttons from the shared
 * slot names and clears the current slot. In every case it then returns to the select panel and
 * hides the erase and confirm panels.
 */
package app.game.ui;

import android.view.View;
import android.widget.Button;

import app.game.board.GameState;
import app.game.board.SlotStore;
import com.belderia.boxman.R;

final public class EraseConfirmListener implements View.OnClickListener {
    public final SlotSelectActivity slotActivity;

    @Override
    public final void onClick(View unused) {
        // A pendingSlot of -1, which EraseModeListener and onCreate set, means nothing was chosen,
        // so only the panel switch below runs.
        if (slotActivity.pendingSlot >= 0) {
            GameState.getInstance().currentSlot = slotActivity.pendingSlot;
            // Index 7 holds the EraseSlotTask that SlotSelectActivity.onCreate registers. When it
            // returns false, the old labels stay and currentSlot is left pointing at the pending
            // slot.
            if (slotActivity.dispatcher.runCheck(7)) {
                Button selectSlot0 = (Button) slotActivity.findViewById(R.id.game_select_slot0);
                SlotStore.getInstance();
                selectSlot0.setText(SlotStore.slotNames.slot0Name);
                Button selectSlot1 = (Button) slotActivity.findViewById(R.id.game_select_slot1);
                SlotStore.getInstance();
                selectSlot1.setText(SlotStore.slotNames.slot1Name);
                Button selectSlot2 = (Button) slotActivity.findViewById(R.id.game_select_slot2);
                SlotStore.getInstance();
                selectSlot2.setText(SlotStore.slotNames.slot2Name);
                Button eraseSlot0 = (Button) slotActivity.findViewById(R.id.game_erase_slot0);
                SlotStore.getInstance();
                eraseSlot0.setText(SlotStore.slotNames.slot0Name);
                Button eraseSlot1 = (Button) slotActivity.findViewById(R.id.game_erase_slot1);
                SlotStore.getInstance();
                eraseSlot1.setText(SlotStore.slotNames.slot1Name);
                Button eraseSlot2 = (Button) slotActivity.findViewById(R.id.game_erase_slot2);
                SlotStore.getInstance();
                eraseSlot2.setText(SlotStore.slotNames.slot2Name);
                GameState.getInstance().currentSlot = -1;
            }
        }
        slotActivity.findViewById(R.id.game_select_view).setVisibility(View.VISIBLE);
        slotActivity.findViewById(R.id.game_erase_view).setVisibility(View.GONE);
        slotActivity.findViewById(R.id.game_confirm_view).setVisibility(View.GONE);
    }

    public EraseConfirmListener(SlotSelectActivity slotActivity) {
        super();
        this.slotActivity = slotActivity;
    }
}
