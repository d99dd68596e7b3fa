/*
 * Extends MenuScreen, sending an Exception from the inherited onCreate to onCreateFailed instead
 * of propagating it.
 */
package com.belderia.boxman;

import android.os.Bundle;

import app.game.ui.MenuScreen;

public class MenuActivity extends MenuScreen {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
    } catch (Exception e) {
      onCreateFailed();
    }
  }
}
