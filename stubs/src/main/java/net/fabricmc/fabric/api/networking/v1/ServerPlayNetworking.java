// Stand-in for Fabric API's ServerPlayNetworking: encodes a payload and hands the bytes to the local client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
	@SuppressWarnings("unchecked")
	public static void send(class_3222 player, class_8710 payload) {
		class_9139<class_2540, class_8710> codec = (class_9139<class_2540, class_8710>) PayloadTypeRegistry.playS2C().codecs.get(payload.method_56479());
		if (codec == null) {
			throw new IllegalArgumentException("Payload type " + payload.method_56479().id() + " is not registered for sending");
		}
		class_2540 buf = new class_2540();
		codec.encode(buf, payload);
		// Ignores player; delivers bytes at once to local receivers, not over that player's
		// connection.
		ClientPlayNetworking.receive(payload.method_56479(), codec, buf);
	}
}
