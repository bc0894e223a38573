/*
 * Kotlin one-argument lambda, shared through instance, that ignores the Throwable it receives and
 * calls release on RequestCounter.instance before returning Unit.
 */
package app.actions;

import app.counter.RequestCounter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
  public static final ResetAction instance = new ResetAction();

  public ResetAction() {
    super(1);
  }

  @Override
  public Unit invoke(Throwable throwable) {
    RequestCounter.instance.release();
    return Unit.INSTANCE;
  }
}
