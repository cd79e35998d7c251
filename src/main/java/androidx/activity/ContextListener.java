/*
 * Relays a context-available event to a static handler chosen by kind: 0 calls
 * ComponentActivity.A, and any other value casts the stored activity to r_2 and calls r_2.E, so
 * the activity's runtime type must match.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.r_2;

import context.ContextAvailableListener;

public final class ContextListener implements ContextAvailableListener {
  public final int kind;
  
  public final ComponentActivity activity;

  public ContextListener(ComponentActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }
  
  @Override
  public final void onContextAvailable(Context context) {
    switch (this.kind) {
      case 0:
        ComponentActivity.A(this.activity, context);
        return;
      default:
        r_2.E((r_2) this.activity, context);
        return;
    }
  }
}
