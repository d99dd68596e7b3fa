/*
 * Extends TipsActivity so that an Exception thrown during its onCreate is routed to
 * onCreateFailed, not rethrown.
 */
package com.belderia.boxman;

import android.os.Bundle;

import app.game.ui.TipsActivity;

public class HelperActivity extends TipsActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
    } catch (Exception e) {
      onCreateFailed();
    }
  }
}
