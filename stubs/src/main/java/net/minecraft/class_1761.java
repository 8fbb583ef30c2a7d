// Stand-in for Minecraft's ItemGroup: a creative tab whose entries are what its entries event adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
	private final Supplier<class_1799> icon;

	private class_1761(Supplier<class_1799> icon) {
		this.icon = icon;
	}

	public class_1799 method_7747() {
		return icon.get();
	}

	public List<class_1799> method_47313() {
		class_7704 entries = new class_7704();
		for (Map.Entry<class_2960, class_1761> tab : class_7923.field_44687.entries.entrySet()) {
			if (tab.getValue() == this) {
				ItemGroupEvents.modifyEntriesEvent(class_5321.method_29179(class_7923.field_44687.method_46765(), tab.getKey())).invoker().modifyEntries(entries);
			}
		}
		return entries.stacks;
	}

	public static class class_7913 {
		private Supplier<class_1799> icon = () -> class_1799.field_8037;

		/**
		 * The name is dropped; Minecraft's tab keeps it as its title.
		 */
		public class_7913 method_47321(class_2561 name) {
			return this;
		}

		public class_7913 method_47320(Supplier<class_1799> icon) {
			this.icon = icon;
			return this;
		}

		public class_1761 method_47324() {
			return new class_1761(icon);
		}
	}

	public static class class_7704 {
		private final List<class_1799> stacks = new ArrayList<>();

		public void method_45421(class_1792 item) {
			stacks.add(new class_1799(item));
		}
	}
}
