/*
 * Reuses DonateScreen unchanged under this package, adding no behavior of its own.
 */
package com.belderia.boxman;

import app.game.ui.DonateScreen;

public class DonateActivity extends DonateScreen {
}
