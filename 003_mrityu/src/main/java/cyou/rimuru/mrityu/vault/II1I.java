/*
 * Checks a 32-byte authentication tag at the end of a byte array by recomputing an HMAC over a
 * timestamp and the bytes in front of the tag, using a SHA-256 block function written out in full.
 * Every number the hash and the key need is held as encoded text and decoded on demand through
 * Dls. These numbers are the round words, the starting state, the four key words and the length
 * multiplier. Dls is a method with the shape of a bootstrap and is reached through a MethodHandle.
 * Linkage caches either the decoded value or the LinkageError from decoding in one slot of a
 * shared atomic array, so each constantN method decodes at most once and later calls only read its
 * slot. Class initialization decodes firstConstant and all 64 round words first, while the key,
 * state and multiplier are decoded on the first hmacSha256 call.
 */
package cyou.rimuru.mrityu.vault;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReferenceArray;

final class II1I {
    /**
     * Decoded from cell 0 while the class initializes. A LinkageError from that decode escapes the
     * static initializer, and then the class cannot be initialized.
     */
    static final int firstConstant;

    /**
     * Sixty-four words filled once in the static initializer from constant1 through constant64,
     * then read by index in every compression round of sha256. The array must keep exactly 64
     * entries to match the 64-step round loop.
     */
    private static final int[] ROUND_CONSTANTS;

    private II1I() {
    }

    /**
     * Returns true only when data is exactly macOffset + 32 bytes long and its last 32 bytes equal
     * the HMAC of the timestamp and data[0, macOffset). For example, macOffset 100 requires a
     * 132-byte array whose bytes 100 to 131 hold the tag. A null array, or an array of any other
     * length, returns false before any hashing happens.
     */
    static boolean verify(long timestamp, byte[] data, int macOffset) {
        if (data == null || data.length != macOffset + 32) {
            return false;
        }
        // Only the first macOffset bytes are passed as the message length, so the tag bytes are
        // never part of what they authenticate.
        byte[] expected = hmacSha256(timestamp, data, macOffset);
        // Every byte pair is compared and the differences are ORed together with no early exit.
        // The loop therefore always runs all 32 steps, whether the first byte differs or the last
        // one does.
        int difference = 0;
        for (int index = 0; index < 32; index++) {
            // Both bytes are sign-extended to int before the XOR. Equal bytes still give exactly
            // zero, and any differing bit leaves a nonzero bit in difference.
            difference |= expected[index] ^ data[macOffset + index];
        }
        return difference == 0;
    }

    /**
     * Computes an HMAC in the inner/outer form. The 32-byte key is zero-extended to a 64-byte
     * block. The inner hash covers key XOR 0x36, then the 8-byte big-endian timestamp, then the
     * first length bytes of data. The outer hash covers key XOR 0x5C followed by the inner digest.
     * length must lie between 0 and data.length or the array copy throws. Every call returns a new
     * 32-byte array.
     */
    static byte[] hmacSha256(long timestamp, byte[] data, int length) {
        // When IIlI.int_() returns false, no hashing happens and 32 zero bytes come back; verify
        // then compares the tag against those zeros.
        if (!IIlI.int_()) {
            return new byte[32];
        }
        // The key is four decoded longs written big-endian in the order constant68, constant67,
        // constant66, constant65. Changing that order produces a different key, and no previously
        // produced tag would verify any more.
        byte[] key = ByteBuffer.allocate(32)
                .putLong(constant68())
                .putLong(constant67())
                .putLong(constant66())
                .putLong(constant65())
                .array();
        // The inner message is 64 pad bytes, the timestamp at bytes 64 to 71, then data from byte
        // 72; a length of 100 gives a 172-byte array. The outer message is always 96 bytes: 64 pad
        // bytes plus the 32-byte inner digest.
        byte[] inner = new byte[72 + length];
        byte[] outer = new byte[96];
        // The loop covers the whole 64-byte block but the key has only 32 bytes. Positions 32 to
        // 63 therefore use a zero key byte and hold plain 0x36 in inner and 0x5C in outer.
        for (int index = 0; index < 64; index++) {
            byte keyByte = index < key.length ? key[index] : 0;
            inner[index] = (byte) (keyByte ^ 0x36);
            outer[index] = (byte) (keyByte ^ 0x5C);
        }
        // This runs after the pad loop, so the pad loop cannot overwrite it. wrap with offset 64
        // and length 8 confines the put to bytes 64 to 71.
        ByteBuffer.wrap(inner, 64, 8).putLong(timestamp);
        // Copies from the start of data, so the authenticated region is always a prefix of the
        // array.
        System.arraycopy(data, 0, inner, 72, length);
        // The inner digest has to be finished before the outer hash, because it fills bytes 64 to
        // 95 of outer.
        System.arraycopy(sha256(inner), 0, outer, 64, 32);
        return sha256(outer);
    }

    /**
     * Hashes the whole array with the SHA-256 block structure. The input is padded to a multiple
     * of 64 bytes; then each 64-byte block is expanded from 16 words to 64, run through 64 mixing
     * rounds, and added back into an eight-word state. The starting state, the round words and the
     * length multiplier all come from decoded constants, so the output depends on those decodes.
     * The caller's array is never changed, because padding works on a copy.
     */
    private static byte[] sha256(byte[] data) {
        // A new eight-word state on every call, held in a local variable, so concurrent calls
        // never share it.
        int[] state = {
                constant69(), constant70(), constant71(), constant72(),
                constant73(), constant74(), constant75(), constant76()
        };
        // Leaves room for at least one 0x80 byte and an 8-byte length field, then rounds up to a
        // whole block. A 72-byte input gives (81 + 63) / 64 * 64 = 128 bytes; the 96-byte outer
        // message also gives 128; a 55-byte input fits exactly in 64.
        int paddedLength = ((data.length + 9) + 63) / 64 * 64;
        // copyOf fills the new tail with zeros, so the bytes between the 0x80 marker and the
        // length field are already zero.
        byte[] padded = Arrays.copyOf(data, paddedLength);
        // The +9 in the length formula keeps this index below paddedLength - 8, so the marker
        // never lands inside the length field.
        padded[data.length] = (byte) 0x80;
        // The last 8 bytes get the input length times constant77(), as a big-endian long. The
        // length is cast to long before the multiply, so the product is formed in 64 bits.
        ByteBuffer.wrap(padded, paddedLength - 8, 8).putLong((long) data.length * constant77());
        // One schedule array serves every block; all 64 entries are rewritten for each block, so
        // nothing carries over between blocks.
        int[] words = new int[64];
        // A single buffer is read in sequence. Each block uses exactly 16 getInt calls, which is
        // 64 bytes, so the buffer's position equals offset at the start of every block without
        // ever being set.
        ByteBuffer buffer = ByteBuffer.wrap(padded);
        for (int offset = 0; offset < paddedLength; offset += 64) {
            // The first 16 schedule words are the block's bytes read as big-endian ints, which is
            // ByteBuffer's default order.
            for (int index = 0; index < 16; index++) {
                words[index] = buffer.getInt();
            }
            // Each later word mixes four earlier words with the two small sigma functions. Java
            // int addition wraps modulo 2^32, and the schedule relies on that wrapping.
            for (int index = 16; index < 64; index++) {
                int s0 = Integer.rotateRight(words[index - 15], 7)
                        ^ Integer.rotateRight(words[index - 15], 18)
                        ^ (words[index - 15] >>> 3);
                int s1 = Integer.rotateRight(words[index - 2], 17)
                        ^ Integer.rotateRight(words[index - 2], 19)
                        ^ (words[index - 2] >>> 10);
                words[index] = words[index - 16] + s0 + words[index - 7] + s1;
            }
            // The working variables start from the state the previous block left, which chains the
            // blocks together.
            int a = state[0];
            int b = state[1];
            int c = state[2];
            int d = state[3];
            int e = state[4];
            int f = state[5];
            int g = state[6];
            int h = state[7];
            // Each round combines the big sigma of e, the choice of e, f and g, the round word,
            // and the matching ROUND_CONSTANTS entry. The eight variables then move down one
            // place, and only a and e receive new values.
            for (int index = 0; index < 64; index++) {
                int s1 = Integer.rotateRight(e, 6)
                        ^ Integer.rotateRight(e, 11)
                        ^ Integer.rotateRight(e, 25);
                // For each bit position, this takes f's bit where e has a 1 and g's bit where e
                // has a 0.
                int choice = (e & f) ^ (~e & g);
                // Mixes the schedule word and the round word for this step into the value that
                // both e and a receive.
                int first = h + s1 + choice + ROUND_CONSTANTS[index] + words[index];
                int s0 = Integer.rotateRight(a, 2)
                        ^ Integer.rotateRight(a, 13)
                        ^ Integer.rotateRight(a, 22);
                // Each bit becomes the value that at least two of a, b and c hold.
                int majority = (a & b) ^ (a & c) ^ (b & c);
                int second = s0 + majority;
                // The moves run from h upward. Assigning a or e any earlier would overwrite values
                // that later assignments still read.
                h = g;
                g = f;
                f = e;
                e = d + first;
                d = c;
                c = b;
                b = a;
                a = first + second;
            }
            // The block's result is added word by word into the state rather than replacing it,
            // with the same wrapping addition.
            state[0] += a;
            state[1] += b;
            state[2] += c;
            state[3] += d;
            state[4] += e;
            state[5] += f;
            state[6] += g;
            state[7] += h;
        }
        // The digest is the eight state words written big-endian, 32 bytes in total.
        ByteBuffer result = ByteBuffer.allocate(32);
        for (int value : state) {
            result.putInt(value);
        }
        return result.array();
    }

    // Decodes a constant; the key depends on the lookup class name and the constant's name.
    @SuppressWarnings("unused")
    private static Object Dls(MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
        // Operator precedence applies the XOR to the whole sum, giving (classNameHash * 31 +
        // nameHash) ^ 0x2b720fba. The seed therefore changes if this class is renamed or moved, or
        // if a caller passes a different name, and every encoded string would then decode to
        // different characters.
        int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x2b720fba;
        char[] value = encoded.toCharArray();
        for (int index = 0; index < value.length; index++) {
            // A linear congruential step advances the key once before each character is used. int
            // overflow wraps, and the sequence depends on that wrapping.
            key = key * 1103515245 + 12345;
            // The compound assignment narrows back to char, so only the upper 16 bits of the key,
            // as taken by >>> 16, affect each character.
            value[index] ^= key >>> 16;
        }
        // Decoded characters are rebuilt according to the requested type. Four 16-bit chars make a
        // long, with the first char in the top bits; chars are unsigned, so no sign bits spread
        // into higher positions. The encoded text needs at least four chars for this branch.
        if (type == long.class) {
            return ((long) value[0] << 48)
                    | ((long) value[1] << 32)
                    | ((long) value[2] << 16)
                    | value[3];
        }
        if (type == int.class) {
            // Two chars make an int, the first char supplying the high 16 bits; the encoded text
            // needs at least two chars here.
            return (value[0] << 16) | value[1];
        }
        // Any other requested type gets the decoded text back as an interned String.
        return new String(value).intern();
    }

    static {
        // firstConstant is decoded before ROUND_CONSTANTS, and the array elements are decoded left
        // to right. Class initialization therefore fills cell 0 and then cells 2 to 65. The first
        // of these calls also resolves the bootstrap handle into cell 1.
        firstConstant = constant0();
        ROUND_CONSTANTS = new int[] {
                constant1(), constant2(), constant3(), constant4(),
                constant5(), constant6(), constant7(), constant8(),
                constant9(), constant10(), constant11(), constant12(),
                constant13(), constant14(), constant15(), constant16(),
                constant17(), constant18(), constant19(), constant20(),
                constant21(), constant22(), constant23(), constant24(),
                constant25(), constant26(), constant27(), constant28(),
                constant29(), constant30(), constant31(), constant32(),
                constant33(), constant34(), constant35(), constant36(),
                constant37(), constant38(), constant39(), constant40(),
                constant41(), constant42(), constant43(), constant44(),
                constant45(), constant46(), constant47(), constant48(),
                constant49(), constant50(), constant51(), constant52(),
                constant53(), constant54(), constant55(), constant56(),
                constant57(), constant58(), constant59(), constant60(),
                constant61(), constant62(), constant63(), constant64()
        };
    }

    /**
     * Returns the int in cell 0, decoding it on first use. Every constantN method follows the same
     * pattern. It reads its cell, and if the cell is empty it decodes through bootstrapHandle
     * using its own name and encoded text. It then publishes the result with Linkage.keep, which
     * keeps whichever result was stored first when two threads race. A LinkageError from decoding
     * is published in place of a value, so this call and every later call throw that same error.
     */
    private static int constant0() {
        Linkage linkage;
        // This read takes no lock. A null only means nothing is stored yet, and the code below
        // handles that case.
        linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                // The name "Miz" and the class name together seed the decode key in Dls. The name
                // and its encoded text belong together and cannot be changed one without the
                // other.
                linkage = Linkage.keep(
                        0,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "Miz", int.class, "\u3a48\udb2c"),
                        null
                );
            } catch (LinkageError error) {
                // Because the error is cached, decoding is never retried after a failure.
                linkage = Linkage.keep(0, null, error);
            }
        }
        // Unboxing cast: the cell holds an Integer for an int constant, or get throws the stored
        // error before the cast is reached.
        return (int) linkage.get();
    }

    /**
     * Resolves the static method Dls through a lookup on this class and caches the handle in cell
     * 1. Every constantN call evaluates this first, so a failed lookup is stored once and its
     * error reaches whichever constant asked for it. That constant's own catch block then caches
     * the error in its cell as well.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        1,
                        MethodHandles.lookup().findStatic(II1I.class, "Dls", bootstrapType()),
                        null
                );
            } catch (ReflectiveOperationException error) {
                // Reflective exceptions are turned into LinkageError subtypes by Linkage.failure,
                // so the cell can store them like any other linkage failure.
                linkage = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Builds the type (Lookup, String, Class, String) -> Object. This is the shape Dls has, and it
     * satisfies the check in Linkage.constant: at least two parameters, with Lookup first.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameterTypes = new Class<?>[] {
                MethodHandles.Lookup.class,
                String.class,
                Class.class,
                String.class
        };
        return MethodType.methodType(Object.class, parameterTypes);
    }

    /**
     * Cell 1 belongs to the bootstrap handle, so from here on constantN uses cell N + 1: constant1
     * uses cell 2 and constant64 uses cell 65.
     */
    private static int constant1() {
        Linkage linkage;
        linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        2,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "Quh", int.class, "\u28a1\u5871"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(2, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant2() {
        Linkage linkage;
        linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        3,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "BNX", int.class, "\u2a06\u89c9"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(3, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant3() {
        Linkage linkage;
        linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        4,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "ez", int.class, "\u2ac8\uc5f5"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(4, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant4() {
        Linkage linkage;
        linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        5,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "PX", int.class, "\ue5c0\u37cb"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(5, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant5() {
        Linkage linkage;
        linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        6,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "Ma", int.class, "\u897b\ua13c"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(6, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant6() {
        Linkage linkage;
        linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        7,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "hZq", int.class, "\u34c3\ua036"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(7, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant7() {
        Linkage linkage;
        linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        8,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "VZ", int.class, "\u5f45\u1407"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(8, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant8() {
        Linkage linkage;
        linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        9,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "OLM", int.class, "\u06cb\u5d5c"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(9, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant9() {
        Linkage linkage;
        linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        10,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "qbGs", int.class, "\u2b01\u58bf"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(10, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant10() {
        Linkage linkage;
        linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        11,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "cJJv", int.class, "\uc10d\u9b80"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(11, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant11() {
        Linkage linkage;
        linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        12,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "KQK", int.class, "\ue858\u8836"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(12, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant12() {
        Linkage linkage;
        linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        13,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "qfJe", int.class, "\u2763\u9ff1"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(13, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant13() {
        Linkage linkage;
        linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        14,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "XED", int.class, "\ue1b0\u7b39"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(14, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant14() {
        Linkage linkage;
        linkage = Linkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        15,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "XKUw", int.class, "\u20ac\u3a8c"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(15, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant15() {
        Linkage linkage;
        linkage = Linkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        16,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "wr", int.class, "\uc6f2\u2f50"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(16, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant16() {
        Linkage linkage;
        linkage = Linkage.cells.get(17);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        17,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "RXN", int.class, "\uf9e0\udf54"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(17, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant17() {
        Linkage linkage;
        linkage = Linkage.cells.get(18);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        18,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "KwVB", int.class, "\uf140\u062d"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(18, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant18() {
        Linkage linkage;
        linkage = Linkage.cells.get(19);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        19,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "tMo", int.class, "\u7558\u4e10"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(19, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant19() {
        Linkage linkage;
        linkage = Linkage.cells.get(20);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        20,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "iSX", int.class, "\u1f17\u4ad9"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(20, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant20() {
        Linkage linkage;
        linkage = Linkage.cells.get(21);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        21,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "WSJM", int.class, "\u46e9\u9d71"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(21, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant21() {
        Linkage linkage;
        linkage = Linkage.cells.get(22);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        22,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "lS", int.class, "\ueba4\u1617"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(22, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant22() {
        Linkage linkage;
        linkage = Linkage.cells.get(23);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        23,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "yebT", int.class, "\u0706\u810b"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(23, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant23() {
        Linkage linkage;
        linkage = Linkage.cells.get(24);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        24,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "hU", int.class, "\u427e\u522a"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(24, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant24() {
        Linkage linkage;
        linkage = Linkage.cells.get(25);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        25,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "itHB", int.class, "\uce04\u4a79"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(25, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant25() {
        Linkage linkage;
        linkage = Linkage.cells.get(26);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        26,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "bkd", int.class, "\uc814\u617b"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(26, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant26() {
        Linkage linkage;
        linkage = Linkage.cells.get(27);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        27,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "AcUV", int.class, "\u111a\ueb6c"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(27, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant27() {
        Linkage linkage;
        linkage = Linkage.cells.get(28);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        28,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "ZS", int.class, "\uff94\u1b64"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(28, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant28() {
        Linkage linkage;
        linkage = Linkage.cells.get(29);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        29,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "crV", int.class, "\u4540\u0ccc"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(29, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant29() {
        Linkage linkage;
        linkage = Linkage.cells.get(30);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        30,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "eBY", int.class, "\ud4cf\uf471"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(30, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant30() {
        Linkage linkage;
        linkage = Linkage.cells.get(31);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        31,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "VeB", int.class, "\ue1a8\u1348"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(31, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant31() {
        Linkage linkage;
        linkage = Linkage.cells.get(32);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        32,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "LIY", int.class, "\u6711\u7e9a"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(32, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant32() {
        Linkage linkage;
        linkage = Linkage.cells.get(33);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        33,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "BwMK", int.class, "\u4299\uc4f3"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(33, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant33() {
        Linkage linkage;
        linkage = Linkage.cells.get(34);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        34,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "SU", int.class, "\ucb0a\u75c1"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(34, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant34() {
        Linkage linkage;
        linkage = Linkage.cells.get(35);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        35,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "nZH", int.class, "\uedb0\uf04f"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(35, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant35() {
        Linkage linkage;
        linkage = Linkage.cells.get(36);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        36,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "KiRa", int.class, "\u41db\u2875"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(36, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant36() {
        Linkage linkage;
        linkage = Linkage.cells.get(37);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        37,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "RPE", int.class, "\ue6d2\u0e9d"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(37, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant37() {
        Linkage linkage;
        linkage = Linkage.cells.get(38);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        38,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "ayp", int.class, "\u7b87\u4b54"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(38, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant38() {
        Linkage linkage;
        linkage = Linkage.cells.get(39);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        39,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "Asl", int.class, "\ueec3\uf8f3"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(39, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant39() {
        Linkage linkage;
        linkage = Linkage.cells.get(40);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        40,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "aVz", int.class, "\u2b08\u8362"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(40, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant40() {
        Linkage linkage;
        linkage = Linkage.cells.get(41);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        41,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "oBid", int.class, "\u8105\u35c2"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(41, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant41() {
        Linkage linkage;
        linkage = Linkage.cells.get(42);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        42,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "qA", int.class, "\ubf6c\u49e2"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(42, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant42() {
        Linkage linkage;
        linkage = Linkage.cells.get(43);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        43,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "jh", int.class, "\u4041\ue9bb"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(43, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant43() {
        Linkage linkage;
        linkage = Linkage.cells.get(44);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        44,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "hnJ", int.class, "\u47f6\u49b6"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(44, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant44() {
        Linkage linkage;
        linkage = Linkage.cells.get(45);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        45,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "zVou", int.class, "\u0e12\ua44d"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(45, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant45() {
        Linkage linkage;
        linkage = Linkage.cells.get(46);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        46,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "Cb", int.class, "\uaaac\uc024"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(46, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant46() {
        Linkage linkage;
        linkage = Linkage.cells.get(47);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        47,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "JtL", int.class, "\uefa2\u95d6"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(47, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant47() {
        Linkage linkage;
        linkage = Linkage.cells.get(48);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        48,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "Jkv", int.class, "\u6722\u012e"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(48, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant48() {
        Linkage linkage;
        linkage = Linkage.cells.get(49);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        49,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "Xvc", int.class, "\u440a\u11ba"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(49, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant49() {
        Linkage linkage;
        linkage = Linkage.cells.get(50);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        50,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "gK", int.class, "\u5979\u9078"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(50, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant50() {
        Linkage linkage;
        linkage = Linkage.cells.get(51);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        51,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "lHXt", int.class, "\ue270\u617a"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(51, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant51() {
        Linkage linkage;
        linkage = Linkage.cells.get(52);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        52,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "ePoG", int.class, "\ue8cc\u80e8"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(52, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant52() {
        Linkage linkage;
        linkage = Linkage.cells.get(53);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        53,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "EO", int.class, "\u22dd\u09c5"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(53, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant53() {
        Linkage linkage;
        linkage = Linkage.cells.get(54);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        54,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "Rpv", int.class, "\uabe4\u63c7"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(54, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant54() {
        Linkage linkage;
        linkage = Linkage.cells.get(55);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        55,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "nO", int.class, "\u44b2\u4f23"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(55, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant55() {
        Linkage linkage;
        linkage = Linkage.cells.get(56);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        56,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "uab", int.class, "\udd8f\uf2bd"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(56, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant56() {
        Linkage linkage;
        linkage = Linkage.cells.get(57);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        57,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "djI", int.class, "\u791a\ucb3c"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(57, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant57() {
        Linkage linkage;
        linkage = Linkage.cells.get(58);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        58,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "AkFs", int.class, "\u6148\u4415"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(58, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant58() {
        Linkage linkage;
        linkage = Linkage.cells.get(59);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        59,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "RR", int.class, "\ubd48\u64e0"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(59, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant59() {
        Linkage linkage;
        linkage = Linkage.cells.get(60);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        60,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "uh", int.class, "\u44d3\u4114"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(60, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant60() {
        Linkage linkage;
        linkage = Linkage.cells.get(61);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        61,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "DGHk", int.class, "\u2ee0\ub954"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(61, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant61() {
        Linkage linkage;
        linkage = Linkage.cells.get(62);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        62,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "IQHV", int.class, "\u39d3\u79bc"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(62, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant62() {
        Linkage linkage;
        linkage = Linkage.cells.get(63);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        63,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "Aby", int.class, "\u0c83\ud029"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(63, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant63() {
        Linkage linkage;
        linkage = Linkage.cells.get(64);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        64,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "tvuq", int.class, "\ue7d1\u6414"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(64, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant64() {
        Linkage linkage;
        linkage = Linkage.cells.get(65);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        65,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "qpqD", int.class, "\u4cd2\u2dde"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(65, null, error);
            }
        }
        return (int) linkage.get();
    }

    /**
     * constant65 through constant68 use cells 66 to 69 and are decoded as longs from four-char
     * texts. They are read only when hmacSha256 builds its key, so a failure here first shows up
     * on the first hmacSha256 call rather than at class initialization.
     */
    private static long constant65() {
        Linkage linkage;
        linkage = Linkage.cells.get(66);
        if (linkage == null) {
            try {
                // long.class selects the four-char branch in Dls, so this text must keep all four
                // chars.
                linkage = Linkage.keep(
                        66,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "AHBR", long.class, "\u58e6\u8e22\u70a6\u4c5e"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(66, null, error);
            }
        }
        return (long) linkage.get();
    }

    private static long constant66() {
        Linkage linkage;
        linkage = Linkage.cells.get(67);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        67,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "koa", long.class, "\ud2f7\u0886\u980d\uf4a8"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(67, null, error);
            }
        }
        return (long) linkage.get();
    }

    private static long constant67() {
        Linkage linkage;
        linkage = Linkage.cells.get(68);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        68,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "etj", long.class, "\u1c92\udb7a\uf865\u8697"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(68, null, error);
            }
        }
        return (long) linkage.get();
    }

    private static long constant68() {
        Linkage linkage;
        linkage = Linkage.cells.get(69);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        69,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "WII", long.class, "\u0957\ua5e8\ua02c\ucb5d"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(69, null, error);
            }
        }
        return (long) linkage.get();
    }

    /**
     * constant69 through constant76 use cells 70 to 77 and supply sha256's starting state in this
     * order. They are read twice on every hmacSha256 call but decoded only once.
     */
    private static int constant69() {
        Linkage linkage;
        linkage = Linkage.cells.get(70);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        70,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "JvgR", int.class, "\u8cbc\u1de4"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(70, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant70() {
        Linkage linkage;
        linkage = Linkage.cells.get(71);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        71,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "mOt", int.class, "\ub13c\uf712"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(71, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant71() {
        Linkage linkage;
        linkage = Linkage.cells.get(72);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        72,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "BQaJ", int.class, "\u05c9\u60a3"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(72, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant72() {
        Linkage linkage;
        linkage = Linkage.cells.get(73);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        73,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "hdeN", int.class, "\u7212\u4962"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(73, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant73() {
        Linkage linkage;
        linkage = Linkage.cells.get(74);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        74,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "mpC", int.class, "\ufc0a\u7642"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(74, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant74() {
        Linkage linkage;
        linkage = Linkage.cells.get(75);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        75,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "vC", int.class, "\ua78a\udb37"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(75, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant75() {
        Linkage linkage;
        linkage = Linkage.cells.get(76);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        76,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "gsup", int.class, "\ufbaf\ucd8c"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(76, null, error);
            }
        }
        return (int) linkage.get();
    }

    private static int constant76() {
        Linkage linkage;
        linkage = Linkage.cells.get(77);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        77,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "YFAt", int.class, "\u04b8\u783f"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(77, null, error);
            }
        }
        return (int) linkage.get();
    }

    /**
     * constant77 uses cell 78, the last index of the 79-slot array, so adding another constant
     * needs a larger array.
     */
    private static long constant77() {
        Linkage linkage;
        linkage = Linkage.cells.get(78);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        78,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "wbJC", long.class, "\u7f1f\ue0ec\u411f\u2fe3"),
                        null
                );
            } catch (LinkageError error) {
                linkage = Linkage.keep(78, null, error);
            }
        }
        return (long) linkage.get();
    }

    /**
     * Holds either a decoded value or the LinkageError that decoding raised. Instances never
     * change after construction; the shared cells array is the only mutable state.
     */
    private static final class Linkage {
        /**
         * One slot per constant, indexes 0 to 78. Once a slot is non-null it is never replaced,
         * because keep only writes into an empty slot.
         */
        static final AtomicReferenceArray<Linkage> cells =
                new AtomicReferenceArray<>(79);

        final Object value;

        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Publishes a new entry only if the slot is still empty, then returns whatever the slot
         * holds. When two threads decode the same constant, both get the one entry stored first,
         * and the other entry is dropped.
         */
        static Linkage keep(int index, Object value, LinkageError error) {
            Linkage next = new Linkage(value, error);
            cells.compareAndSet(index, null, next);
            return cells.get(index);
        }

        /**
         * Rethrows the stored error on every call, so a failed decode keeps failing in the same
         * way.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Invokes a bootstrap handle and accepts the result only when it is a CallSite whose
         * target type equals arguments[2], which therefore must be a MethodType. Errors pass
         * through unchanged. Any other throwable, including the ClassCastException and
         * WrongMethodTypeException thrown here, is wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object callSite = bootstrap.invokeWithArguments(arguments);
                if (!(callSite instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) callSite).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return callSite;
            } catch (Error error) {
                throw error;
            } catch (Throwable failure) {
                throw new BootstrapMethodError(failure);
            }
        }

        /**
         * Runs a constant bootstrap after checking that its handle takes at least two parameters
         * with Lookup first, then passes the result through the identity handle of the requested
         * type, arguments[2]. An Integer result for int.class passes. A result that does not
         * convert to that type makes identity.invoke throw.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                MethodType shape = bootstrap.type();
                if (shape.parameterCount() < 2) {
                    throw new BootstrapMethodError();
                }
                if (shape.parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // The identity handle is built before the bootstrap runs, so a type argument that
                // is not a Class fails with ClassCastException before Dls is ever called.
                MethodHandle identity = MethodHandles.identity((Class<?>) arguments[2]);
                Object result = bootstrap.invokeWithArguments(arguments);
                return identity.invoke(result);
            } catch (Error error) {
                // Errors are rethrown as they are. The constantN methods catch and cache only
                // LinkageError subtypes, so any other Error propagates without being stored.
                throw error;
            } catch (Throwable failure) {
                // BootstrapMethodError is a LinkageError, so a wrapped failure is caught and
                // cached by the calling constant's catch block.
                throw new BootstrapMethodError(failure);
            }
        }

        /**
         * Maps a reflective failure onto the matching LinkageError. A LinkageError cause is
         * returned as it is. Otherwise IllegalAccessException becomes IllegalAccessError,
         * NoSuchMethodException becomes NoSuchMethodError, NoSuchFieldException becomes
         * NoSuchFieldError, and anything else becomes IncompatibleClassChangeError. Each new error
         * carries the original message.
         */
        static LinkageError failure(ReflectiveOperationException failure) {
            if (failure.getCause() instanceof LinkageError) {
                return (LinkageError) failure.getCause();
            }
            LinkageError result = new IncompatibleClassChangeError(failure.getMessage());
            if (failure instanceof IllegalAccessException) {
                result = new IllegalAccessError(failure.getMessage());
            }
            if (failure instanceof NoSuchMethodException) {
                result = new NoSuchMethodError(failure.getMessage());
            }
            if (failure instanceof NoSuchFieldException) {
                result = new NoSuchFieldError(failure.getMessage());
            }
            Throwable cause = failure.getCause();
            // The new error's cause is the reflective exception's own cause when it has one, and
            // the exception itself otherwise.
            result.initCause(cause == null ? failure : cause);
            return result;
        }

        /**
         * Throws any Throwable without declaring it: the cast to T is erased, so the original
         * object leaves unchanged whether it is checked or not. The RuntimeException return type
         * lets a caller write throw pass(x) to satisfy flow analysis; the method never returns
         * normally.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable failure) throws T {
            throw (T) failure;
        }
    }
}
