/*
 * Saved-state provider whose saveState delegates by kind: 0 goes to ComponentActivity.B, 1 to
 * r_2.F, and any other value to X on the target cast to b0_2. The target's runtime type must match
 * its kind or the cast throws ClassCastException.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.b0_2;
import androidx.fragment.app.r_2;

import state.StateRegistry;

public final class SavedStateSource implements StateRegistry.StateProvider {
  public final int kind;
  
  public final Object target;

  public SavedStateSource(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public final Bundle saveState() {
    switch (this.kind) {
      case 0:
        return ComponentActivity.B((ComponentActivity) this.target);
      case 1:
        return r_2.F((r_2) this.target);
      default:
        return ((b0_2) this.target).X();
    }
  }
}
