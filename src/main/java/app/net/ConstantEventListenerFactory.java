/*
 * Gives OkHttp one shared EventListener: create returns the same instance from the constructor to
 * every Call, so that listener sees events from all calls.
 */
package app.net;

import okhttp3.Call;
import okhttp3.EventListener;

import util.NullChecks;

public final class ConstantEventListenerFactory implements EventListener.Factory {
  public final EventListener listener;

  public ConstantEventListenerFactory(EventListener eventListener) {
    this.listener = eventListener;
  }

  @Override
  public EventListener create(Call call) {
    NullChecks.checkNotNull(call, "it");
    return listener;
  }
}
