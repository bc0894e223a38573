/*
 * Kotlin one-argument lambda that writes false into the MutableLiveData it was built with.
 * LiveData's setValue must run on the main thread, so callers must invoke it there.
 */
package app.actions;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetFlagFalseAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
  public final MutableLiveData target;

  public SetFlagFalseAction(MutableLiveData target) {
    super(1);
    this.target = target;
  }

  /**
   * Ignores the argument and always passes false to target.setValue.
   */
  @Override
  public Unit invoke(Throwable throwable) {
    target.setValue(false);
    return Unit.INSTANCE;
  }
}
