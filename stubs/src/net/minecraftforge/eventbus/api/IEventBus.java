// Stand-in.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class IEventBus {
	private final Map<Consumer<Object>, Class<?>> listeners = new LinkedHashMap<>();

	public <T> void addListener(Consumer<T> listener) {
		this.listeners.put((Consumer<Object>) listener, TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()));
	}

	public void register(Class<?> subscriber) {
		for (Method method : subscriber.getDeclaredMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class)) {
				this.listeners.put(event -> {
					try {
						method.invoke(null, event);
					} catch (ReflectiveOperationException error) {
						throw new IllegalStateException(error);
					}
				}, method.getParameterTypes()[0]);
			}
		}
	}

	public void post(Object event) {
		this.listeners.forEach((listener, type) -> {
			if (type.isInstance(event)) {
				listener.accept(event);
			}
		});
	}
}
