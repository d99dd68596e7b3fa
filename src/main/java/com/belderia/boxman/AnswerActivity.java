package com.belderia.boxman;

import android.os.Bundle;

import app.game.ui.AnswerActivity2;

public class AnswerActivity extends AnswerActivity2 {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Only Exception is caught, so Errors from super.onCreate still propagate.
    try {
      super.onCreate(savedInstanceState);
    } catch (Exception e) {
      onCreateFailed();
    }
  }
}
