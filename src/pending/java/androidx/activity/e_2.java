/*
 * Delivers a result for one request code to the callback registered for it, or stores the result
 * under its key when no callback is live.
 */
package androidx.activity;

import androidx.activity.result.f_2;

import contract.ResultContract;

public final class e_2 implements Runnable {

	public final ComponentActivity$b registry;

	public final int requestCode;

	public final ResultContract.SyncResult resultHolder;

	public e_2(final ComponentActivity$b registry, final int requestCode, final ResultContract.SyncResult resultHolder) {
		this.registry = registry;
		this.requestCode = requestCode;
		this.resultHolder = resultHolder;
	}

	@Override
	public final void run() {
		final f_2 registry = this.registry;
		final int requestCode = this.requestCode;
		// The value is read when run executes, not when this runnable is built.
		final Object result = this.resultHolder.value;
		final String key = (String) registry.b.get(requestCode);
		// A request code with no key mapped to it drops the result silently.
		if (key != null) {
			final f_2.a_2 registered = (f_2.a_2) registry.f.get(key);
			if (registered != null && registered.a != null) {
				// Because remove succeeds only while the key is still in e, the callback gets the
				// result at most once.
				if (registry.e.remove(key)) {
					registered.a.b(result);
				}
			}
			else {
				// No live callback: keep the result until one is registered.
				registry.h.remove(key);
				registry.g.put(key, result);
			}
		}
	}
}
