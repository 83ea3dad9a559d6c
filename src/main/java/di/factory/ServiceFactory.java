package di.factory;

import config.Config;

import store.Store;

import k5.a_2;

import j5.c_2;

public final class ServiceFactory implements c_2<TimerService> {
  private final a_2<Config> configProvider;

  private final a_2<Store> storeProvider;

  public ServiceFactory(a_2<Config> configProvider, a_2<Store> storeProvider) {
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Builds a new TimerService on every call from the current provider values. Nothing is cached.
   */
  @Override
  public TimerService get() {
    return newInstance(configProvider.get(), storeProvider.get());
  }

  public static ServiceFactory create(a_2<Config> configProvider, a_2<Store> storeProvider) {
    return new ServiceFactory(configProvider, storeProvider);
  }

  /**
   * Builds directly from given values without going through the providers.
   */
  public static TimerService newInstance(Config config, Store store) {
    return new TimerService(config, store);
  }
}
