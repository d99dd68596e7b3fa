/*
 * Extends ResultScreen; only Exception is caught and sent to onCreateFailed, so Errors from
 * onCreate still propagate.
 */
package com.belderia.boxman;

import android.os.Bundle;

import app.game.ui.ResultScreen;

public class SuccessActivity extends ResultScreen {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
    } catch (Exception e) {
      onCreateFailed();
    }
  }
}
