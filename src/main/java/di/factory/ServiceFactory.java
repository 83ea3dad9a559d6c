/*
 * Dagger factory that builds a TimerService from a Config and a Store, each taken from its own
 * provider.
 */
package di.factory;

import config.Config;

import store.Store;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<TimerService> {
  private final Provider<Config> configProvider;

  private final Provider<Store> storeProvider;

  public ServiceFactory(Provider<Config> configProvider, Provider<Store> storeProvider) {
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public TimerService get() {
    // Pulls a value from each provider on every call and builds a new TimerService each time;
    // whether Config and Store are shared depends on those providers.
    return newInstance(configProvider.get(), storeProvider.get());
  }

  public static ServiceFactory create(Provider<Config> configProvider, Provider<Store> storeProvider) {
    return new ServiceFactory(configProvider, storeProvider);
  }

  public static TimerService newInstance(Config config, Store store) {
    return new TimerService(config, store);
  }
}
