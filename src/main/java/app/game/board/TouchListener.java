/*
 * Turns gestures on the game view into game actions. Swipes show the control panel, refresh the
 * view, open the menu or start the history screen. Taps and long presses start a walk or push
 * action for the touched tile, and a double tap requests a BACK replay action. Each handler
 * returns true to mark the gesture as handled.
 */
package app.game.board;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import app.billing.SwipeDetector;

import app.game.ui.GameScreen;

import com.belderia.boxman.HistoryActivity;

import game.board.Position;

/**
 * SurfaceViewでタッチによる操作が行われた時に動作します.
 *
 */
public class TouchListener extends SwipeDetector {

	/**
	 * gameView.context is cast to GameScreen in several handlers, so the view must be hosted by
	 * that activity.
	 */
	public final GameView gameView;

	public TouchListener(GameView gameView, Context context) {
		//上下左右のスワイプ検出器を初期化します
		super(context);

		//呼び出し元のGameViewのインスタンス
		this.gameView = gameView;
	}

	@Override
	public boolean onSwipeUp(MotionEvent e1, MotionEvent e2) {

		//上方向のスワイプでコントロールパネルを表示します
		GameScreen activity = (GameScreen) gameView.context;
		activity.showControlPanel();
		return true;
	}

	@Override
	public boolean onSwipeDown(MotionEvent e1, MotionEvent e2) {

		//画面を更新する
		gameView.updateStatus(true, false);
		return true;
	}

	@Override
	public boolean onSwipeRight(MotionEvent e1, MotionEvent e2) {
		gameView.animating.set(true);

		//メニューを開きます
		GameScreen activity = (GameScreen) gameView.context;
		activity.openMenu();
		return true;
	}

	@Override
	public boolean onSwipeLeft(MotionEvent e1, MotionEvent e2) {
		// Request code 0 is the value passed back to the activity's result callback.
		gameView.animating.set(true);

		//履歴画面を開きます
		final Intent intent = new Intent((GameScreen) gameView.context, HistoryActivity.class);
		((GameScreen) gameView.context).startActivityForResult(intent, 0);

		return true;
	}

	@Override
	public boolean onSingleTapConfirmed2(MotionEvent event) {
		// screenToTile takes the y coordinate first, as row, then x as col.
		int row = (int) (event.getY());
		int col = (int) (event.getX());
		Position tilePos = GameView.screenToTile(gameView, row, col);
		// An action starts only for a cell that is neither ground nor wall; any other tap is
		// consumed with no effect.
		if (!gameView.level.grid[tilePos.x][tilePos.y].isGround()
				&& !gameView.level.grid[tilePos.x][tilePos.y].hasWall) {
			gameView.animateAction(tilePos, GameView.ActionType.WALK, false, true);
		}
		return true;
	}

	@Override
	public boolean onDoubleTap2(MotionEvent event) {
		gameView.replayAction(null, GameView.ActionType.BACK);
		return true;
	}

	@Override
	public boolean onLongPress2(MotionEvent event) {
		int row = (int) (event.getY());
		int col = (int) (event.getX());
		Position tilePos = GameView.screenToTile(gameView, row, col);
		// Same cell test as for a single tap, but the action is PUSH.
		if (!gameView.level.grid[tilePos.x][tilePos.y].isGround()
				&& !gameView.level.grid[tilePos.x][tilePos.y].hasWall) {
			gameView.animateAction(tilePos, GameView.ActionType.PUSH, false, true);
		}
		return true;
	}

}
