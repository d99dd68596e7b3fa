/*
 * Switches the slot screen to its erase panel and drops any slot chosen for erasing. It serves
 * both the erase button and the confirm panel's no button.
 */
package app.game.ui;

import android.view.View;

import com.belderia.boxman.R;

final public class EraseModeListener implements View.OnClickListener {
    public final SlotSelectActivity slotActivity;

    @Override
    public final void onClick(View unused) {
        slotActivity.pendingSlot = -1;
        slotActivity.findViewById(R.id.game_select_view).setVisibility(View.GONE);
        slotActivity.findViewById(R.id.game_erase_view).setVisibility(View.VISIBLE);
        slotActivity.findViewById(R.id.game_confirm_view).setVisibility(View.GONE);
    }

    public EraseModeListener(SlotSelectActivity slotActivity) {
        super();
        this.slotActivity = slotActivity;
    }
}
