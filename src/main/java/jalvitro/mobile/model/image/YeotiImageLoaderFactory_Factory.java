/*
 * Dagger factory for YeotiImageLoaderFactory: get takes an ApplicationStateManager from the
 * provider and passes it to newInstance, which constructs a new loader factory on every call.
 */
package jalvitro.mobile.model.image;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.remoteconfig.ApplicationStateManager;

public final class YeotiImageLoaderFactory_Factory implements Factory {
   /**
    * Queried once per get call and not at construction, so the dependency is resolved only when an
    * instance is built.
    */
   private final Provider applicationStateManagerProvider;

   public YeotiImageLoaderFactory_Factory(Provider applicationStateManagerProvider) {
      this.applicationStateManagerProvider = applicationStateManagerProvider;
   }

   public static YeotiImageLoaderFactory_Factory create(Provider applicationStateManagerProvider) {
      return new YeotiImageLoaderFactory_Factory(applicationStateManagerProvider);
   }

   public static YeotiImageLoaderFactory newInstance(ApplicationStateManager applicationStateManager) {
      return new YeotiImageLoaderFactory(applicationStateManager);
   }

   @Override
   public YeotiImageLoaderFactory get() {
      return newInstance((ApplicationStateManager)this.applicationStateManagerProvider.get());
   }
}
