/*
 * Subclasses BackupScreen so that an Exception from the inherited onCreate is handled by
 * onCreateFailed, not rethrown.
 */
package com.belderia.boxman;

import android.os.Bundle;

import app.game.ui.BackupScreen;

public class BackupActivity extends BackupScreen {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
    } catch (Exception e) {
      onCreateFailed();
    }
  }
}
