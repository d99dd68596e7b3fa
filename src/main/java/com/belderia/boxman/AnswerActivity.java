/*
 * Subclasses AnswerScreen so that an Exception thrown by its onCreate goes to onCreateFailed
 * instead of escaping.
 */
package com.belderia.boxman;

import android.os.Bundle;

import app.game.ui.AnswerScreen;

public class AnswerActivity extends AnswerScreen {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
    } catch (Exception e) {
      onCreateFailed();
    }
  }
}
