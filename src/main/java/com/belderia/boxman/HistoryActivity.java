/*
 * Extends HistoryScreen so that an Exception from the inherited onCreate is handled by
 * onCreateFailed instead of escaping.
 */
package com.belderia.boxman;

import android.os.Bundle;

import app.game.ui.HistoryScreen;

public class HistoryActivity extends HistoryScreen {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
    } catch (Exception e) {
      onCreateFailed();
    }
  }
}
