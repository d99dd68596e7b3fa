package com.belderia.boxman;

import android.os.Bundle;

import app.game.ui.BackupActivity2;

public class BackupActivity extends BackupActivity2 {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
    } catch (Exception e) {
      // This runs instead of a rethrow, so exceptions from the parent's setup do not escape here.
      onCreateFailed();
    }
  }
}
