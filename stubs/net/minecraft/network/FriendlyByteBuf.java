// Stand-in for Minecraft's FriendlyByteBuf: a growable byte buffer with the typed reads/writes
// messages use (primitives, UUIDs, NBT, item stacks).
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writerIndex;
    private int readerIndex;

    private void ensure(int n) {
        if (writerIndex + n > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + n));
    }

    private int next() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("Read past end of buffer");
        return data[readerIndex++] & 0xFF;
    }

    public FriendlyByteBuf writeByte(int v) {
        ensure(1);
        data[writerIndex++] = (byte) v;
        return this;
    }

    public byte readByte() { return (byte) next(); }

    public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
    public boolean readBoolean() { return next() != 0; }

    public FriendlyByteBuf writeShort(int v) { return writeByte(v >> 8).writeByte(v); }
    public short readShort() { return (short) ((next() << 8) | next()); }

    public FriendlyByteBuf writeInt(int v) { return writeShort(v >> 16).writeShort(v); }
    public int readInt() { return (readShort() << 16) | (readShort() & 0xFFFF); }

    public FriendlyByteBuf writeLong(long v) { return writeInt((int) (v >> 32)).writeInt((int) v); }
    public long readLong() { return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL); }

    public FriendlyByteBuf writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }

    public FriendlyByteBuf writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }
    public double readDouble() { return Double.longBitsToDouble(readLong()); }

    public FriendlyByteBuf m_130130_(int v) {
        while ((v & ~0x7F) != 0) {
            writeByte((v & 0x7F) | 0x80);
            v >>>= 7;
        }
        return writeByte(v);
    }

    /**
     * Reading continues while the high bit is set, with no cap; Minecraft throws once a VarInt
     * runs past five bytes.
     */
    public int m_130242_() {
        int v = 0, shift = 0, b;
        do {
            b = next();
            v |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return v;
    }

    /**
     * There is no length cap here; Minecraft throws when the string is longer than 32767
     * characters.
     */
    public FriendlyByteBuf m_130070_(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        ensure(bytes.length);
        System.arraycopy(bytes, 0, data, writerIndex, bytes.length);
        writerIndex += bytes.length;
        return this;
    }

    public String m_130277_() {
        int len = m_130242_();
        if (readerIndex + len > writerIndex) throw new IndexOutOfBoundsException("Read past end of buffer");
        String s = new String(data, readerIndex, len, StandardCharsets.UTF_8);
        readerIndex += len;
        return s;
    }

    public FriendlyByteBuf m_130077_(UUID id) { return writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()); }
    public UUID m_130259_() { return new UUID(readLong(), readLong()); }

    /**
     * The tag goes out as a type byte then its payload, with no name and with VarInt-length UTF-8
     * strings, so the bytes differ from Minecraft's NBT encoding, which adds an empty name and
     * uses two-byte string lengths.
     */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        if (tag == null) return writeByte(Tag.TAG_END);
        writeTag(tag);
        return this;
    }

    /**
     * Nothing limits how many bytes this read may take; Minecraft caps the size of a network NBT
     * read.
     */
    public CompoundTag m_130260_() {
        byte type = readByte();
        if (type == Tag.TAG_END) return null;
        return (CompoundTag) readTag(type);
    }

    public FriendlyByteBuf m_130055_(ItemStack stack) { return writeItemStack(stack, true); }

    /**
     * limitedTag is ignored and the whole saved stack goes out as one compound; Minecraft writes
     * the item id, the count and then only the stack's tag.
     */
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
        if (stack.m_41619_()) return writeBoolean(false);
        writeBoolean(true);
        return m_130079_(stack.m_41739_(new CompoundTag()));
    }

    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        CompoundTag saved = m_130260_();
        return saved == null ? ItemStack.f_41583_ : ItemStack.m_41712_(saved);
    }

    private void writeTag(Tag tag) {
        writeByte(tag.m_7060_());
        writePayload(tag);
    }

    private void writePayload(Tag tag) {
        if (tag instanceof CompoundTag c) {
            for (String key : c.m_128431_()) {
                Tag t = c.m_128423_(key);
                writeByte(t.m_7060_());
                m_130070_(key);
                writePayload(t);
            }
            writeByte(Tag.TAG_END);
        } else if (tag instanceof ListTag l) {
            writeByte(l.m_129158_());
            writeInt(l.size());
            for (Tag t : l) writePayload(t);
        } else if (tag instanceof StringTag s) {
            m_130070_(s.m_7916_());
        } else if (tag instanceof IntArrayTag a) {
            int[] ints = a.m_128648_();
            writeInt(ints.length);
            for (int i : ints) writeInt(i);
        } else if (tag instanceof NumericTag n) {
            switch (n.m_7060_()) {
                case Tag.TAG_BYTE -> writeByte(n.m_7063_());
                case Tag.TAG_SHORT -> writeShort(n.m_7053_());
                case Tag.TAG_INT -> writeInt(n.m_7047_());
                case Tag.TAG_LONG -> writeLong(n.m_7046_());
                case Tag.TAG_FLOAT -> writeFloat(n.m_7057_());
                default -> writeDouble(n.m_7061_());
            }
        }
    }

    private Tag readTag(byte type) {
        switch (type) {
            case Tag.TAG_COMPOUND -> {
                CompoundTag c = new CompoundTag();
                byte t;
                while ((t = readByte()) != Tag.TAG_END) {
                    String key = m_130277_();
                    c.m_128365_(key, readTag(t));
                }
                return c;
            }
            case Tag.TAG_LIST -> {
                byte elementType = readByte();
                int n = readInt();
                ListTag l = new ListTag();
                for (int i = 0; i < n; i++) l.add(readTag(elementType));
                return l;
            }
            case Tag.TAG_STRING -> { return StringTag.m_129297_(m_130277_()); }
            case Tag.TAG_INT_ARRAY -> {
                int[] ints = new int[readInt()];
                for (int i = 0; i < ints.length; i++) ints[i] = readInt();
                return new IntArrayTag(ints);
            }
            case Tag.TAG_BYTE -> { return NumericTag.ofByte(readByte()); }
            case Tag.TAG_SHORT -> { return NumericTag.ofShort(readShort()); }
            case Tag.TAG_INT -> { return NumericTag.ofInt(readInt()); }
            case Tag.TAG_LONG -> { return NumericTag.ofLong(readLong()); }
            case Tag.TAG_FLOAT -> { return NumericTag.ofFloat(readFloat()); }
            case Tag.TAG_DOUBLE -> { return NumericTag.ofDouble(readDouble()); }
            default -> throw new IllegalStateException("Unknown tag type " + type);
        }
    }
}
