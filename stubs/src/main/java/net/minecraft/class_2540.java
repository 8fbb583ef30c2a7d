// Stand-in for Minecraft's PacketByteBuf: a byte buffer with separate write and read positions.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_2540 {
	/**
	 * Capacity is fixed at 65536 bytes here, so writing past it throws BufferOverflowException;
	 * Minecraft's buffer wraps a growable Netty buffer.
	 */
	private final ByteBuffer buf = ByteBuffer.allocate(1 << 16);
	private int reader;

	public class_2540 method_52964(boolean value) {
		buf.put((byte) (value ? 1 : 0));
		return this;
	}

	public boolean readBoolean() {
		return buf.get(reader++) != 0;
	}

	public class_2540 method_10797(UUID uuid) {
		buf.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
		return this;
	}

	public UUID method_10790() {
		reader += 16;
		return new UUID(buf.getLong(reader - 16), buf.getLong(reader - 8));
	}

	public class_2540 method_10791(long value) {
		while ((value & -128L) != 0) {
			buf.put((byte) (value & 127 | 128));
			value >>>= 7;
		}
		buf.put((byte) value);
		return this;
	}

	public long method_10792() {
		long value = 0;
		byte b;
		int shift = 0;
		do {
			b = buf.get(reader++);
			value |= (long) (b & 127) << shift;
			shift += 7;
		} while ((b & 128) != 0);
		return value;
	}

	public class_2540 method_10814(String value) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		method_10791(bytes.length);
		buf.put(bytes);
		return this;
	}

	public String method_19772() {
		byte[] bytes = new byte[(int) method_10792()];
		buf.get(reader, bytes);
		reader += bytes.length;
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
