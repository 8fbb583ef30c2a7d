// Stand-in for Fabric API's Event: listeners called in the order they registered.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class Event<T> {
	private final List<T> listeners = new ArrayList<>();
	private final T invoker;

	public Event(Class<T> type) {
		// The invoker returns null and drops listener results, unlike Fabric's per-event invoker
		// logic.
		invoker = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			try {
				for (T listener : listeners) {
					method.invoke(listener, args);
				}
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			return null;
		}));
	}

	public void register(T listener) {
		listeners.add(listener);
	}

	public T invoker() {
		return invoker;
	}
}
