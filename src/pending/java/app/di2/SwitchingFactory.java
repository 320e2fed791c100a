/*
 * Builds one of two objects, chosen by the type number fixed at construction. get() reads the four
 * providers in order and casts each result to the type that constructor expects. Type 0 builds an
 * a_2 object, and any other value builds a TimelineEventDecryptor. If a provider is wired in the
 * wrong order, get() throws a ClassCastException. Nothing is cached here: each get() asks the
 * providers again and builds a new object, unless a caller wraps this factory in DoubleCheck.
 */
package app.di2;

import android.content.Context;

import app.di.providers.SdkDispatchers;

import com.fenlavel.sdk.UtdTracker;

import dispatchers.CoroutineDispatchers;

import org.gallarel.android.sdk.api.session.crypto.CryptoService;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.gallarel.android.sdk.internal.session.room.timeline.TimelineEventDecryptor;

public final class SwitchingFactory implements dagger.internal.Factory {
	/**
	 * Only 0 is matched explicitly, and every other value falls through to the default branch.
	 */
	public final int type;
	public final Provider firstProvider;
	public final Provider secondProvider;
	public final Provider thirdProvider;
	public final Provider fourthProvider;


	public SwitchingFactory(Provider provider1, Provider provider2, Provider provider3, Provider provider4, int i) {
		this.type = i;
		this.firstProvider = provider1;
		this.secondProvider = provider2;
		this.thirdProvider = provider3;
		this.fourthProvider = provider4;
	}

	@Override
	public final Object get() {
		int type = this.type;
		switch (type) {
			// Order: Context, a String name, CoroutineDispatchers, then the CoroutineScope.
			case 0:
				Context context = (Context) firstProvider.get();
				String paramsName = (String) secondProvider.get();
				CoroutineDispatchers internalDispatchers = (CoroutineDispatchers) thirdProvider.get();
				CoroutineScope scope = (CoroutineScope) fourthProvider.get();
				return new org.gallarel.android.sdk.internal.di.a_2(context, paramsName, internalDispatchers, scope);
			// Any non-zero type, for example 1 or 7, ends up here. The providers must then yield a
			// RealmConfiguration, a CryptoService, a UtdTracker and SdkDispatchers, in that order.
			default:
				RealmConfiguration realmConfig = (RealmConfiguration) firstProvider.get();
				CryptoService service = (CryptoService) secondProvider.get();
				UtdTracker tracker = (UtdTracker) thirdProvider.get();
				SdkDispatchers sdkDispatchers = (SdkDispatchers) fourthProvider.get();
				return new TimelineEventDecryptor(realmConfig, service, tracker, sdkDispatchers);
		}
	}
}
