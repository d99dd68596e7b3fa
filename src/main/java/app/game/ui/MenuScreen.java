/*
 * In-game menu whose buttons either close it through listener classes or start another screen.
 * Level selection and answer loading both set RESULT_OK with an intent whose EXTRA_TEXT is the
 * pressed button's view id and then finish, so the caller learns which of the two was chosen.
 * Returning to the main menu starts MainActivity without finishing or setting a result.
 */
package app.game.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belderia.boxman.AnswerActivity;
import com.belderia.boxman.MainActivity;
import com.belderia.boxman.R;
import com.belderia.boxman.SelectActivity;

import app.BaseActivity;
import app.game.board.GameState;

public class MenuScreen extends BaseActivity {
    /**
     * Shared GameState taken at construction; onLoadAnswer reads its answer list to decide whether
     * AnswerActivity opens.
     */
    public GameState gameData = GameState.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        findViewById(R.id.game_resume).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.game_restart).setOnClickListener(new RestartClickListener(this));
        findViewById(R.id.game_select_level).setOnClickListener(this::onGameSelect);
        findViewById(R.id.game_answer_load).setOnClickListener(this::onLoadAnswer);
        findViewById(R.id.game_return_menu).setOnClickListener(this::onReturnMainMenu);
    }

    public void onReturnMainMenu(View view) {
        // MainActivity is started on top; this menu is not finished and sets no result.
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Opens level selection, then reports game_select_level as the result and closes this menu.
     */
    public void onGameSelect(View view) {
        startActivity(new Intent(MenuScreen.this, SelectActivity.class));
        Intent intent = new Intent();
        // The extra holds the pressed button's view id as an int, not text.
        intent.putExtra(Intent.EXTRA_TEXT, R.id.game_select_level);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void onLoadAnswer(View view) {

        // AnswerActivity opens only when no answer is stored. Either way the result reports
        // game_answer_load and the menu closes.
        if (gameData.answer == null || gameData.answer.size() <= 0) {
            startActivity(new Intent(this, AnswerActivity.class));
        }

        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_TEXT, R.id.game_answer_load);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
