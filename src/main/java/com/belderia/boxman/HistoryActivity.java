package com.belderia.boxman;

import android.os.Bundle;

import app.game.ui.HistoryActivity2;

public class HistoryActivity extends HistoryActivity2 {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // RuntimeExceptions are caught too, because Exception is their supertype.
    try {
      super.onCreate(savedInstanceState);
    } catch (Exception e) {
      onCreateFailed();
    }
  }
}
