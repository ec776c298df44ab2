// Stand-in.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.IEventBus;

public record DeferredRegister<T>(Map<String, T> registry, String namespace, List<Runnable> entries) {
	public static <T> DeferredRegister<T> create(Map<String, T> registry, String namespace) {
		return new DeferredRegister<>(registry, namespace, new ArrayList<>());
	}

	public RegistryObject<T> register(String name, Supplier<? extends T> factory) {
		RegistryObject<T> entry = new RegistryObject<>(this.namespace + ":" + name);
		this.entries.add(() -> this.registry.put(entry.id, entry.value = factory.get()));
		return entry;
	}

	public void register(IEventBus bus) {
		this.entries.forEach(Runnable::run);
	}
}
