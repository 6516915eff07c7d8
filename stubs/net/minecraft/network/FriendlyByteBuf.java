// Stand-in for the game's FriendlyByteBuf (net.minecraft.network); not the game's code.
// It hands the bytes on to a Netty ByteBuf.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;

public class FriendlyByteBuf {
	protected final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public ByteBuf unwrap() {
		return source;
	}

	public FriendlyByteBuf writeInt(int value) {
		source.writeInt(value);
		return this;
	}

	public int readInt() {
		return source.readInt();
	}

	public FriendlyByteBuf writeByte(int value) {
		source.writeByte(value);
		return this;
	}

	public byte readByte() {
		return source.readByte();
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		source.writeBoolean(value);
		return this;
	}

	public boolean readBoolean() {
		return source.readBoolean();
	}

	public FriendlyByteBuf writeDouble(double value) {
		source.writeDouble(value);
		return this;
	}

	public double readDouble() {
		return source.readDouble();
	}

	public FriendlyByteBuf writeUtf(String value) {
		return writeUtf(value, 32767);
	}

	public FriendlyByteBuf writeUtf(String value, int maxLength) {
		if (value.length() > maxLength)
			throw new IllegalArgumentException("String too big (was " + value.length() + " characters, max " + maxLength + ")");
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		// The length goes as a four-byte int, where the game writes a VarInt, so these bytes do
		// not match the game's encoding.
		source.writeInt(bytes.length);
		source.writeBytes(bytes);
		return this;
	}

	public String readUtf() {
		return readUtf(32767);
	}

	public String readUtf(int maxLength) {
		int n = source.readInt();
		if (n < 0 || n > maxLength * 4)
			throw new IllegalArgumentException("The received encoded string buffer length is not valid: " + n);
		byte[] bytes = new byte[n];
		source.readBytes(bytes);
		String value = new String(bytes, StandardCharsets.UTF_8);
		if (value.length() > maxLength)
			throw new IllegalArgumentException("The received string length is longer than maximum allowed (" + value.length() + " > " + maxLength + ")");
		return value;
	}

	/** Tags travel in their text form, which the stand-in's TagParser reads back. */
	public FriendlyByteBuf writeNbt(CompoundTag tag) {
		return writeUtf(tag.toString(), 262144);
	}

	public CompoundTag readNbt() {
		return TagParser.parseTag(readUtf(262144));
	}

	public FriendlyByteBuf writeBlockPos(BlockPos pos) {
		// Three ints, twelve bytes, where the game packs the position into one long.
		source.writeInt(pos.getX());
		source.writeInt(pos.getY());
		source.writeInt(pos.getZ());
		return this;
	}

	public BlockPos readBlockPos() {
		return new BlockPos(source.readInt(), source.readInt(), source.readInt());
	}

	public int readableBytes() {
		return source.readableBytes();
	}

	public byte[] readRemaining() {
		byte[] bytes = new byte[source.readableBytes()];
		source.readBytes(bytes);
		return bytes;
	}
}
