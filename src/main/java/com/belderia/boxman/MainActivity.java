/*
 * Runs MainMenuActivity's onCreate directly; unlike its siblings, any exception here is not
 * caught.
 */
package com.belderia.boxman;

import android.os.Bundle;

import app.game.ui.MainMenuActivity;

public class MainActivity extends MainMenuActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
