package com.belderia.boxman;

import android.os.Bundle;

import app.game.ui.MenuActivity2;

public class MenuActivity extends MenuActivity2 {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // super.onCreate must stay inside the try for the fallback to apply.
    try {
      super.onCreate(savedInstanceState);
    } catch (Exception e) {
      onCreateFailed();
    }
  }
}
