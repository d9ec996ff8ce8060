/*
 * Listeners report whether they consumed a back press; registries remove them.
 */
package com.velnebex.kiviremote.presentation.home.main;

public interface BackPressRegistry {
  interface BackPressListener {
    boolean onBackPressed();
  }

  void removeBackPressListener(BackPressListener backPressListener);
}
