// Stand-in.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
	public final String id;
	T value;

	RegistryObject(String id) {
		this.id = id;
	}

	@Override
	public T get() {
		return this.value;
	}
}
