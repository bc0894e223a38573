package app.actions;

import app.counter.RequestCounter;

import l.g_2;
import l.m.c.i_2;

public final class ResetAction extends i_2 implements l.m.b.b {
  public static final ResetAction instance = new ResetAction();

  public ResetAction() {
    super(1);
  }

  /**
   * Ignores the argument. Every call releases the shared RequestCounter once.
   */
  @Override
  public Object a(Object throwable) {
    RequestCounter.instance.release();
    return g_2.a;
  }
}
