/*
 * Holds a Config and a Store given at construction and returns them unchanged; both stay fixed for
 * the object's whole life.
 */
package di.factory;

import config.Config;

import store.Store;

public final class TimerService {
  private final Config config;

  private final Store store;

  public TimerService(Config config, Store store) {
    this.config = config;
    this.store = store;
  }

  public Config getConfig() {
    return config;
  }

  public Store getStore() {
    return store;
  }
}
