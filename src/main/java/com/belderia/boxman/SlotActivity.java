/*
 * Extends SlotSelectActivity so that an Exception from its onCreate is handled by onCreateFailed,
 * not rethrown.
 */
package com.belderia.boxman;

import android.os.Bundle;

import app.game.ui.SlotSelectActivity;

public class SlotActivity extends SlotSelectActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
    } catch (Exception e) {
      onCreateFailed();
    }
  }
}
