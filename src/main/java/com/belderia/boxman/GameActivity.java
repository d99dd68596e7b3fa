/*
 * Extends GameScreen, sending any Exception from the inherited onCreate to onCreateFailed instead
 * of propagating it.
 */
package com.belderia.boxman;

import android.os.Bundle;

import app.game.ui.GameScreen;

public class GameActivity extends GameScreen {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
    } catch (Exception e) {
      onCreateFailed();
    }
  }	
}
