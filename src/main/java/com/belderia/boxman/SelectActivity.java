/*
 * Extends LevelSelectActivity so that an Exception from its onCreate goes to onCreateFailed
 * instead of escaping.
 */
package com.belderia.boxman;

import android.os.Bundle;

import app.game.ui.LevelSelectActivity;

public class SelectActivity extends LevelSelectActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
    } catch (Exception e) {
      onCreateFailed();
    }
  }
}
