package app.actions;

import g.q.u;

import l.g_2;
import l.m.c.i_2;

public final class SetFlagFalseAction extends i_2 implements l.m.b.b {
  public final u target;

  public SetFlagFalseAction(u target) {
    super(1);
    this.target = target;
  }

  /**
   * Ignores the argument and always passes false to target.b.
   */
  @Override
  public Object a(Object throwable) {
    target.b(false);
    return g_2.a;
  }
}
