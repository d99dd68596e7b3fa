/*
 * Return button handler for the erase flow on SlotSelectActivity; it restores the view that was
 * showing before erase mode.
 */
package app.game.ui;

import android.view.View;

import com.belderia.boxman.R;

/**
 * Leaves erase mode without erasing and shows the select view again.
 */
public final class EraseReturnClickListener implements View.OnClickListener {
    public final SlotSelectActivity slotActivity;

    public EraseReturnClickListener(SlotSelectActivity slotActivity) {
        this.slotActivity = slotActivity;
    }

    @Override
    public final void onClick(View view) {
        // Setting pendingSlot to -1 clears the chosen slot before the views switch back.
        slotActivity.pendingSlot = -1;
        slotActivity.findViewById(R.id.game_select_view).setVisibility(View.VISIBLE);
        slotActivity.findViewById(R.id.game_erase_view).setVisibility(View.GONE);
        slotActivity.findViewById(R.id.game_confirm_view).setVisibility(View.GONE);
    }
}
