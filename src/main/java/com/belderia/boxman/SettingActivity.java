/*
 * Extends SettingsActivity so that an Exception thrown by the inherited onCreate is routed to
 * onCreateFailed instead.
 */
package com.belderia.boxman;

import android.os.Bundle;

import app.game.ui.SettingsActivity;

public class SettingActivity extends SettingsActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);			
    } catch (Exception e) {
      onCreateFailed();
    }
  }
}
