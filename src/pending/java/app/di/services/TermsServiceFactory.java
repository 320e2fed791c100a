/*
 * Builds either a SessionService when id is 0 or, for any other id, a DefaultTermsService, reading
 * seven providers in order and casting each to the type the chosen branch needs. In the default
 * branch the first slot goes to DoubleCheck.lazy instead of being read. Its provider therefore
 * runs at most once, and only when the service first asks the Lazy for its value.
 */
package app.di.services;

import javax.inject.Provider;

import app.account.data.AccountDataTask;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import org.gallarel.android.sdk.api.MatrixConfiguration;
import app.dispatch.Dispatcher;
import app.factories.RetrofitFactory;
import app.profile.factory.UserStore;
import app.relation.RelationStore;
import app.request.tracking.EventStore;
import app.room.state.TermsStore;
import app.terms.TermsApi;
import dagger.Lazy;
import openid.OpenIdTokenTask;

import org.gallarel.android.sdk.internal.session.terms.DefaultTermsService;

/** Builds one of several session services; {@code id} selects which. */
public final class TermsServiceFactory implements Factory {
  /**
   * 0 builds a SessionService; every other value, negative ones included, builds a
   * DefaultTermsService.
   */
  public final int id;

  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public final Provider fourthProvider;

  public final Provider fifthProvider;

  public final Provider sixthProvider;

  public final Provider seventhProvider;

  /**
   * dagger.internal.Factory extends Provider, so the second and seventh arguments, though typed
   * Factory, go straight into Provider fields.
   */
  public TermsServiceFactory(Provider firstProvider, Factory secondFactory,
      Provider thirdProvider, Provider fourthProvider, Provider fifthProvider,
      Provider sixthProvider, Factory seventhFactory, int id) {
    this.id = id;
    this.firstProvider = firstProvider;
    this.secondProvider = secondFactory;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhFactory;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        // The first slot carries a String here but feeds a Lazy parser in the default branch, so
        // the provider passed must match the chosen id.
        String userId = (String) firstProvider.get();
        EventStore eventStore = (EventStore) secondProvider.get();
        RelationStore relationStore = (RelationStore) thirdProvider.get();
        MatrixConfiguration matrixConfiguration = (MatrixConfiguration) fourthProvider.get();
        UserStore userStore = (UserStore) fifthProvider.get();
        // The second String slot; swapping the first and sixth providers would still cast and run,
        // but would mix up userId and deviceId.
        String deviceId = (String) sixthProvider.get();
        Dispatcher dispatcher = (Dispatcher) seventhProvider.get();
        return new SessionService(userId, eventStore, relationStore, matrixConfiguration, userStore, deviceId, dispatcher);
      }
      default: {
        // As in SessionTaskFactory, the provider itself goes to DoubleCheck.lazy rather than
        // being read with get().
        Lazy parser = DoubleCheck.lazy(firstProvider);
        org.gallarel.android.sdk.internal.session.user.accountdata.b accountData = (org.gallarel.android.sdk.internal.session.user.accountdata.b) secondProvider.get();
        TermsApi termsApi = (TermsApi) thirdProvider.get();
        RetrofitFactory retrofitFactory = (RetrofitFactory) fourthProvider.get();
        OpenIdTokenTask openIdTokenTask = (OpenIdTokenTask) fifthProvider.get();
        TermsStore termsStore = (TermsStore) sixthProvider.get();
        AccountDataTask accountDataTask = (AccountDataTask) seventhProvider.get();
        return new DefaultTermsService(parser, accountData, termsApi, retrofitFactory, openIdTokenTask, termsStore, accountDataTask);
      }
    }
  }
}
