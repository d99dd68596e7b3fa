/*
 * Shows a paged grid of nine level buttons and hands the chosen level back to the caller. onCreate
 * wires a swipe detector so that a right swipe pages back, a left swipe pages forward and a
 * confirmed tap finishes with pendingLevel. It also wires the arrow buttons to the same paging
 * methods and opens on the page that holds the current level. refreshButtons restyles and rebinds
 * every button for the page starting at pageStart. finishWithLevel accepts only levels up to the
 * unlocked limit and passes the choice back through the shared GameState.
 */
package app.game.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import app.billing.SwipeDetector;
import app.BaseActivity;
import app.game.board.GameState;
import com.belderia.boxman.R;

/**
 * Generate level select screen.  Clicking the correct button will set the new level
 * and send it back to the game screen.
 */
public class LevelSelectActivity extends BaseActivity {
    public static final int NONE = 0;
    public GameState gameState = GameState.getInstance();
    public Button[] selectButtons;
    public SwipeDetector gestureHandler;
    /**
     * Must not exceed 9, the length of selectButtons, or refreshButtons indexes past the array.
     */
    public int pageSize = 9;
    public int pageStart = 0;
    /**
     * Starts at 0, which finishWithLevel accepts whenever limitedLevel is at least 0.
     */
    public int pendingLevel = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        View rootView = findViewById(android.R.id.content).getRootView();
        gestureHandler = new SwipeDetector(this) {
            @Override
            public boolean onSwipeRight(MotionEvent e1, MotionEvent e2) {
                previousPage();
                return true;
            }

            @Override
            public boolean onSwipeLeft(MotionEvent e1, MotionEvent e2) {
                nextPage();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed2(MotionEvent e) {
                finishWithLevel(pendingLevel);
                return true;
            }
        };
        rootView.setOnTouchListener(new TouchForwardListener(this));
        this.selectButtons = new Button[9];
        selectButtons[0] = (Button) findViewById(R.id.select_0);
        selectButtons[1] = (Button) findViewById(R.id.select_1);
        selectButtons[2] = (Button) findViewById(R.id.select_2);
        selectButtons[3] = (Button) findViewById(R.id.select_3);
        selectButtons[4] = (Button) findViewById(R.id.select_4);
        selectButtons[5] = (Button) findViewById(R.id.select_5);
        selectButtons[6] = (Button) findViewById(R.id.select_6);
        selectButtons[7] = (Button) findViewById(R.id.select_7);
        selectButtons[8] = (Button) findViewById(R.id.select_8);
        int level = gameState.currentLevel;
        // Integer division rounds down to a page boundary. For example, current level 20 gives 20
        // / 9 = 2, so pageStart is 18 and the page shows labels 19 to 27.
        this.pageStart = ((level / pageSize) * pageSize);
        refreshButtons();
        findViewById(R.id.select_arrow_left).setOnClickListener(new PreviousPageClickListener(this));
        findViewById(R.id.select_arrow_right).setOnClickListener(new NextPageClickListener(this));
    }

    public final void finishWithLevel(int level) {
        if (level >= 0 && level <= gameState.limitedLevel) {
            gameState.savedLevel = level;
            Intent returnIntent = new Intent();
            // The extra carries the id of the return button, not the level. The level itself
            // travels through gameState.savedLevel.
            returnIntent.putExtra(Intent.EXTRA_TEXT, R.id.game_select_return);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    public final void nextPage() {
        try {
            int start = pageStart + pageSize;
            // Levels are indexed 0 to 305. Stepping forward from the last page start, 297, gives
            // 306, which wraps to 0.
            pageStart = (start >= 306) ? 0 : start;
            refreshButtons();
        } catch (Exception e) {
            reportFailure();
        }
    }

    public final void previousPage() {
        try {
            int start = pageStart - pageSize;
            // Wrap around to the last page
            pageStart = (start < 0) ? (305 / pageSize) * pageSize : start;
            refreshButtons();
        } catch (Exception e) {
            reportFailure();
        }
    }

    public final void refreshButtons() {
        int currentLevel = gameState.currentLevel;
        int limitedLevel = gameState.limitedLevel;
        for (int i = 0; i < pageSize; i++) {
            if (null != selectButtons) {
                // Only unlocked levels, those at or below limitedLevel, can take focus.
                selectButtons[i].setFocusable(((pageStart + i) <= limitedLevel));
                // The current level gets the accent colour and focus, locked levels the normal
                // colour, and unlocked levels the detail colour.
                if ((pageStart + i) == currentLevel) {
                    selectButtons[i].setTextColor(getResources().getColorStateList(R.color.button_text_accent));
                    selectButtons[i].requestFocus();
                } else if ((pageStart + i) > limitedLevel) {
                    selectButtons[i].setTextColor(getResources().getColorStateList(R.color.button_text_normal));
                } else {
                    selectButtons[i].setTextColor(getResources().getColorStateList(R.color.button_text_detail));
                }
                // On the last page only indices 297 to 305 exist, so the rest are blanked and lose
                // their listeners.
                if ((pageStart + i) >= 306) {
                    selectButtons[i].setText(null);
                    selectButtons[i].setOnTouchListener(null);
                    selectButtons[i].setOnClickListener(null);
                } else {
                    // Labels are 1-based, so index 0 reads "1".
                    selectButtons[i].setText(String.valueOf(pageStart + i + 1));
                    // Locked levels bind -1, which finishWithLevel rejects through its level >= 0
                    // test.
                    int toSet = -1;
                    if ((pageStart + i) <= limitedLevel) {
                        toSet = pageStart + i;
                    }
                    SelectClickListener clickListener = new SelectClickListener(this, toSet);
                    SelectTouchListener touchListener = new SelectTouchListener(this, toSet);
                    selectButtons[i].setOnClickListener(clickListener);
                    selectButtons[i].setOnTouchListener(touchListener);
                }
            }
        }
    }
}
