package com.belderia.boxman;

import android.os.Bundle;

import app.game.ui.RecoveryActivity2;

public class RecoveryActivity extends RecoveryActivity2 {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
    } catch (Exception e) {
      // Reached only when super.onCreate throws an Exception, never after a normal return.
      onCreateFailed();
    }
  }
}
