/*
 * Creates threads for an executor, each with the same fixed name and daemon flag set at
 * construction, so thread names do not differ.
 */
package app.net;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
  public final String name;
  public final boolean daemon;

  public NamedThreadFactory(String name, boolean daemon) {
    this.name = name;
    this.daemon = daemon;
  }

  @Override
  public Thread newThread(Runnable r) {
    Thread thread = new Thread(r, name);
    thread.setDaemon(daemon);
    return thread;
  }
}
