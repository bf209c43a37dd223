/*
 * Computes and checks a 32-byte HMAC-SHA256 tag over a timestamp and a payload prefix. The key,
 * the hash's starting state, its 64 round constants and a length multiplier are all kept as
 * encoded strings and turned into numbers on first use. verify rejects input of the wrong size,
 * calls hmac, and compares the result with the payload's trailing 32 bytes; hmac builds the inner
 * and outer padded buffers and hashes each one with the local sha256. Each constantN method
 * decodes its value through a method handle to k and caches the outcome, value or error, in a
 * shared AtomicReferenceArray slot. Both entry points also require III1.int_() to return true.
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

final class IIl1 {
    /**
     * Decoded during class initialisation from cell 0. A LinkageError thrown while decoding it is
     * an Error, so it propagates out of the static initialiser as is and leaves IIl1 unusable for
     * the rest of the run.
     */
    static final int MAGIC;
    /**
     * Holds one word per compression round in sha256, indexed by the round counter j. It must hold
     * exactly 64 entries, because the round loop reads indices 0 through 63.
     */
    private static final int[] ROUND_CONSTANTS;

    static {
        // MAGIC is decoded first, so this call is the one that fills bootstrapHandle's cell 1. The
        // 64 calls on the next line then reuse that handle.
        MAGIC = constant0();
        // Element order matters: constantN supplies ROUND_CONSTANTS[N - 1]. Each call decodes on
        // first use and caches its result in Linkage.cells slots 2 to 65.
        ROUND_CONSTANTS = new int[]{constant1(), constant2(), constant3(), constant4(), constant5(), constant6(), constant7(), constant8(), constant9(), constant10(), constant11(), constant12(), constant13(), constant14(), constant15(), constant16(), constant17(), constant18(), constant19(), constant20(), constant21(), constant22(), constant23(), constant24(), constant25(), constant26(), constant27(), constant28(), constant29(), constant30(), constant31(), constant32(), constant33(), constant34(), constant35(), constant36(), constant37(), constant38(), constant39(), constant40(), constant41(), constant42(), constant43(), constant44(), constant45(), constant46(), constant47(), constant48(), constant49(), constant50(), constant51(), constant52(), constant53(), constant54(), constant55(), constant56(), constant57(), constant58(), constant59(), constant60(), constant61(), constant62(), constant63(), constant64()};
    }

    /**
     * Only static members are used, and the private constructor keeps the class from being
     * instantiated.
     */
    private IIl1() {
    }

    // Checks the 32-byte tag stored after the first length bytes of payload, comparing in constant time.
    static boolean verify(long timestamp, byte[] payload, int length) {
        // Requires exactly length data bytes followed by a 32-byte tag; for example, length 10
        // needs a 42-byte array. A null array or any other size is rejected before any hashing or
        // constant decoding happens.
        if (payload == null || payload.length != length + 32) {
            return false;
        }
        // When III1.int_() reports false the check fails outright, instead of comparing against
        // the all-zero array that hmac returns in that case.
        if (!III1.int_()) {
            return false;
        }
        // The recomputed tag covers only the first length bytes, so the stored tag is never part
        // of its own input.
        byte[] actual = IIl1.hmac(timestamp, payload, length);
        // Mismatches are ORed into diff across all 32 bytes with no early exit. The loop always
        // runs its full length, and a single differing bit anywhere leaves diff nonzero.
        int diff = 0;
        int i = 0;
        while (i < 32) {
            diff |= actual[i] ^ payload[length + i];
            ++i;
        }
        return diff == 0;
    }

    // HMAC-SHA256 over the timestamp followed by the first length bytes of payload.
    static byte[] hmac(long timestamp, byte[] payload, int length) {
        // When III1.int_() is false the result is 32 zero bytes, the same length as a real tag, so
        // callers never receive a short array.
        if (!III1.int_()) {
            return new byte[32];
        }
        // The 32-byte key is the four decoded longs written big-endian, in the order constant68,
        // constant67, constant66, constant65. Changing that order changes every tag.
        byte[] key = ByteBuffer.allocate(32).putLong(IIl1.constant68()).putLong(IIl1.constant67()).putLong(IIl1.constant66()).putLong(IIl1.constant65()).array();
        // inner holds the 64-byte padded key, then an 8-byte timestamp, then length payload bytes;
        // for length 10 that is 64 + 8 + 10 = 82 bytes. outer holds the 64-byte padded key
        // followed by the 32-byte inner digest, 96 bytes in all.
        byte[] inner = new byte[72 + length];
        byte[] outer = new byte[96];
        int i = 0;
        // The key block is 64 bytes but the key is only 32. Bytes 32 through 63 therefore use k =
        // 0 and become plain 0x36 in inner and 0x5C in outer, the HMAC inner and outer pad bytes.
        while (i < 64) {
            byte k = i < key.length ? (byte) key[i] : 0;
            inner[i] = (byte) (k ^ 0x36);
            outer[i] = (byte) (k ^ 0x5C);
            ++i;
        }
        // The wrapped view starts at offset 64, directly after the inner key block, and has room
        // for exactly one big-endian long.
        ByteBuffer.wrap(inner, 64, 8).putLong(timestamp);
        // length must lie between 0 and payload.length. A larger value makes arraycopy throw
        // IndexOutOfBoundsException; a negative one fails either here or, below -72, when inner is
        // allocated.
        System.arraycopy(payload, 0, inner, 72, length);
        byte[] innerHash = IIl1.sha256(inner);
        // The inner digest goes after the outer key block, forming the 96-byte outer message whose
        // digest is the returned tag.
        System.arraycopy(innerHash, 0, outer, 64, 32);
        return IIl1.sha256(outer);
    }

    /**
     * Hashes data in one pass: it appends 0x80, fills with zeros and ends with an 8-byte
     * big-endian length field, then runs each 64-byte block through a 64-word message schedule and
     * 64 compression rounds. The starting state, the round constants and the length multiplier all
     * come from decoded values, so the digest depends on every one of them.
     */
    private static byte[] sha256(byte[] data) {
        // A fresh state is built on every call, so sha256 keeps nothing between hashes. The eight
        // starting words come from cells 70 to 77.
        int[] h = new int[]{IIl1.constant69(), IIl1.constant70(), IIl1.constant71(), IIl1.constant72(), IIl1.constant73(), IIl1.constant74(), IIl1.constant75(), IIl1.constant76()};
        // Rounds up to whole 64-byte blocks, leaving room for the 0x80 marker and the 8-byte
        // length. For 82 bytes, (82 + 9 + 63) / 64 * 64 = 128. For 55 bytes the result is 64; for
        // 56 bytes it is 128, because the marker and length no longer fit in one block.
        int padded = (data.length + 9 + 63) / 64 * 64;
        // copyOf fills every byte past data.length with zero, which provides the padding zeros
        // between the marker and the length field.
        byte[] m = Arrays.copyOf(data, padded);
        // Byte.MIN_VALUE is 0x80, the single marker bit placed right after the last message byte;
        // for empty data it lands at index 0.
        m[data.length] = Byte.MIN_VALUE;
        // The last eight bytes of the final block hold data.length times the value decoded by
        // constant77, as a big-endian long. The cast to long happens before the multiply, so the
        // product is computed in 64 bits rather than wrapping at 32.
        ByteBuffer.wrap(m, padded - 8, 8).putLong((long) data.length * IIl1.constant77());
        int[] w = new int[64];
        // One buffer reads across the whole padded array. Each block consumes exactly 16 ints, or
        // 64 bytes, which keeps the read position in step with block without any explicit seeking.
        ByteBuffer in = ByteBuffer.wrap(m);
        int block = 0;
        while (block < padded) {
            int i;
            int j;
            i = 0;
            // Schedule words 0 to 15 are the current block's bytes, read as big-endian ints.
            while (i < 16) {
                w[i] = in.getInt();
                ++i;
            }
            i = 16;
            // Words 16 to 63 expand the block: each is w[i - 16] + s0 + w[i - 7] + s1. Here j
            // temporarily holds s0, the rotate-and-shift mix of w[i - 15], and it is reused as the
            // round counter below. The >>> binds tighter than ^, so the shifts apply to the word
            // alone.
            while (i < 64) {
                j = Integer.rotateRight(w[i - 15], 7) ^ Integer.rotateRight(w[i - 15], 18) ^ w[i - 15] >>> 3;
                int s1 = Integer.rotateRight(w[i - 2], 17) ^ Integer.rotateRight(w[i - 2], 19) ^ w[i - 2] >>> 10;
                w[i] = w[i - 16] + j + w[i - 7] + s1;
                ++i;
            }
            // The working variables start from the running state. h itself changes only after all
            // 64 rounds of the block have run.
            int a = h[0];
            int b = h[1];
            int c = h[2];
            int d = h[3];
            int e = h[4];
            int f = h[5];
            int g = h[6];
            int hh = h[7];
            j = 0;
            // Each round builds t1 from hh, the mix of e, ch, the round constant and the schedule
            // word, and a second sum from the mix of a and maj. It then shifts the eight variables
            // down one place, with d + t1 becoming the new e and t1 + bs0 + maj the new a. Every
            // addition wraps modulo 2^32 through int overflow.
            while (j < 64) {
                int bs1 = Integer.rotateRight(e, 6) ^ Integer.rotateRight(e, 11) ^ Integer.rotateRight(e, 25);
                // & binds tighter than ^, so this is (e & f) ^ (~e & g): it takes bits of f where
                // e has a 1 and bits of g where e has a 0.
                int ch = e & f ^ ~e & g;
                int t1 = hh + bs1 + ch + ROUND_CONSTANTS[j] + w[j];
                int bs0 = Integer.rotateRight(a, 2) ^ Integer.rotateRight(a, 13) ^ Integer.rotateRight(a, 22);
                // Groups as (a & b) ^ (a & c) ^ (b & c), which gives each bit the value held by at
                // least two of a, b and c.
                int maj = a & b ^ a & c ^ b & c;
                hh = g;
                g = f;
                f = e;
                e = d + t1;
                d = c;
                c = b;
                b = a;
                a = t1 + (bs0 + maj);
                ++j;
            }
            // Adds working variable n back into h[n]. The temporary array lists the variables in
            // the same order as h, so index 0 pairs with a and index 7 with hh.
            int n = 0;
            while (n < 8) {
                int slot = n;
                h[slot] = h[slot] + new int[]{a, b, c, d, e, f, g, hh}[n];
                ++n;
            }
            // Moves to the next 64-byte block. The loop ends exactly at padded because padded is
            // always a multiple of 64.
            block += 64;
        }
        // The digest is the eight state words in order, each written big-endian, for 32 bytes in
        // total.
        ByteBuffer out = ByteBuffer.allocate(32);
        int count = 0;
        int hi = 0;
        while (count < h.length) {
            int v = h[hi];
            out.putInt(v);
            ++hi;
            ++count;
        }
        return out.array();
    }

    // Decodes an encoded constant; the key stream depends on the caller class and the constant's name.
    private static Object k(MethodHandles.Lookup caller, String name, Class type, String encoded) {
        // Operator precedence makes the seed (classHash * 31 + nameHash) ^ 0x47DE50F3, with all
        // arithmetic wrapping in 32 bits.
        int seed = caller.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x47DE50F3;
        char[] chars = encoded.toCharArray();
        int i = 0;
        while (i < chars.length) {
            // The seed advances before each char, so even the first char uses the state after one
            // step. The mask is that state's top 16 bits, which fits exactly one char.
            seed = seed * 1103515245 + 12345;
            chars[i] = (char) (chars[i] ^ seed >>> 16);
            ++i;
        }
        // A long packs the first four decoded chars, most significant first: chars 0x0001, 0x0002,
        // 0x0003 and 0x0004 give 0x0001000200030004. Extra chars are ignored, while fewer than
        // four throw an index exception, which Linkage.constant turns into BootstrapMethodError.
        if (type == Long.TYPE) {
            return ((long) chars[0] << 48) | ((long) chars[1] << 32) | ((long) chars[2] << 16) | (long) chars[3];
        }
        // An int packs two chars the same way, so 0x1234 and 0x5678 give 0x12345678. Chars widen
        // without sign extension, so the low char never spills into the upper half.
        if (type == Integer.TYPE) {
            return (chars[0] << 16) | chars[1];
        }
        // Any type other than int or long yields the decoded text itself, as an interned String.
        return new String(chars).intern();
    }

    private static int constant0() {
        // Cell 0 belongs to this value and cell 1 to the bootstrap handle, so every constantN from
        // 1 upward uses cell N + 1. A non-null cell means decoding already ran, successfully or
        // not, and it is never repeated.
        Linkage cached = Linkage.cells.get(0);
        if (cached == null) {
            try {
                // The lookup passed here is IIl1's own, and k seeds its key stream from that
                // class's name. The name and the encoded string together select the value.
                cached = Linkage.keep(0, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "SVr", Integer.TYPE, "\u9a89\ua72a"), null);
            }
            catch (LinkageError failure) {
                // Failures are cached as well, so every later call rethrows this same LinkageError
                // from get. Errors that are not LinkageErrors are not caught here and leave the
                // cell empty, so the next call tries again.
                cached = Linkage.keep(0, null, failure);
            }
        }
        // The cast relies on k returning a boxed Integer when the type is Integer.TYPE. A stored
        // error is thrown by get before the cast is reached.
        return (Integer)cached.get();
    }

    /**
     * Resolves k once and keeps the handle in cell 1, shared by every constant method, so the
     * reflective lookup happens at most once per successful run.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage cached = Linkage.cells.get(1);
        if (cached == null) {
            try {
                // findStatic needs the exact signature built by bootstrapType. A mismatch with k's
                // declaration raises NoSuchMethodException, which failure maps to
                // NoSuchMethodError.
                cached = Linkage.keep(1, MethodHandles.lookup().findStatic(IIl1.class, "k", IIl1.bootstrapType()), null);
            }
            catch (ReflectiveOperationException failure) {
                // The reflective exception becomes a LinkageError subclass so it fits Linkage's
                // error field and is rethrown on every later call.
                cached = Linkage.keep(1, null, Linkage.failure(failure));
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(1, null, failure);
            }
        }
        return (MethodHandle)cached.get();
    }

    private static MethodType bootstrapType() {
        // Must match k's declared parameters exactly, Lookup, String, Class, String, with an
        // Object return, or the findStatic lookup in bootstrapHandle fails.
        Class<?>[] parameters = new Class<?>[]{MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static int constant1() {
        // Supplies ROUND_CONSTANTS[0]. Constants 1 to 64 all follow constant0's pattern, each with
        // a cell index one above its own number.
        Linkage cached = Linkage.cells.get(2);
        if (cached == null) {
            try {
                cached = Linkage.keep(2, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "jLY", Integer.TYPE, "\uc24c\u96fb"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(2, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant2() {
        Linkage cached = Linkage.cells.get(3);
        if (cached == null) {
            try {
                // Cell indices must be unique. Because keep never overwrites a filled slot, two
                // methods sharing a cell would both return whichever value was stored first.
                cached = Linkage.keep(3, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "tjZ", Integer.TYPE, "\u40d3\uf938"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(3, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant3() {
        Linkage cached = Linkage.cells.get(4);
        if (cached == null) {
            try {
                cached = Linkage.keep(4, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "OHB", Integer.TYPE, "\uc00d\u08d7"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(4, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant4() {
        Linkage cached = Linkage.cells.get(5);
        if (cached == null) {
            try {
                cached = Linkage.keep(5, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "Il", Integer.TYPE, "\u202b\uf1cc"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(5, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant5() {
        Linkage cached = Linkage.cells.get(6);
        if (cached == null) {
            try {
                cached = Linkage.keep(6, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "sasd", Integer.TYPE, "\ua210\u057b"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(6, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant6() {
        Linkage cached = Linkage.cells.get(7);
        if (cached == null) {
            try {
                cached = Linkage.keep(7, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "wm", Integer.TYPE, "\u26e7\uffa9"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(7, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant7() {
        Linkage cached = Linkage.cells.get(8);
        if (cached == null) {
            try {
                cached = Linkage.keep(8, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "NF", Integer.TYPE, "\uc6f4\u12c6"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(8, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant8() {
        Linkage cached = Linkage.cells.get(9);
        if (cached == null) {
            try {
                cached = Linkage.keep(9, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "yj", Integer.TYPE, "\ue32c\ua31f"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(9, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant9() {
        Linkage cached = Linkage.cells.get(10);
        if (cached == null) {
            try {
                cached = Linkage.keep(10, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "LtZr", Integer.TYPE, "\u4f2a\u477a"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(10, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant10() {
        Linkage cached = Linkage.cells.get(11);
        if (cached == null) {
            try {
                cached = Linkage.keep(11, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "Ehxy", Integer.TYPE, "\uc6b8\u9130"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(11, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant11() {
        Linkage cached = Linkage.cells.get(12);
        if (cached == null) {
            try {
                cached = Linkage.keep(12, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "ElDh", Integer.TYPE, "\u7c66\ud0f4"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(12, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant12() {
        Linkage cached = Linkage.cells.get(13);
        if (cached == null) {
            try {
                cached = Linkage.keep(13, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "WpPL", Integer.TYPE, "\u86da\ud575"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(13, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant13() {
        Linkage cached = Linkage.cells.get(14);
        if (cached == null) {
            try {
                cached = Linkage.keep(14, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "FwX", Integer.TYPE, "\uc230\ua1a4"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(14, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant14() {
        Linkage cached = Linkage.cells.get(15);
        if (cached == null) {
            try {
                cached = Linkage.keep(15, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "XZWp", Integer.TYPE, "\u79cc\u9afc"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(15, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant15() {
        Linkage cached = Linkage.cells.get(16);
        if (cached == null) {
            try {
                cached = Linkage.keep(16, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "yEw", Integer.TYPE, "\u36ee\ud39f"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(16, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant16() {
        Linkage cached = Linkage.cells.get(17);
        if (cached == null) {
            try {
                cached = Linkage.keep(17, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "Bh", Integer.TYPE, "\ud2fe\uf1dc"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(17, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant17() {
        Linkage cached = Linkage.cells.get(18);
        if (cached == null) {
            try {
                cached = Linkage.keep(18, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "SEUM", Integer.TYPE, "\ufb14\u658c"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(18, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant18() {
        Linkage cached = Linkage.cells.get(19);
        if (cached == null) {
            try {
                cached = Linkage.keep(19, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "BnS", Integer.TYPE, "\u229f\ub719"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(19, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant19() {
        Linkage cached = Linkage.cells.get(20);
        if (cached == null) {
            try {
                cached = Linkage.keep(20, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "gf", Integer.TYPE, "\u89dd\u3a84"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(20, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant20() {
        Linkage cached = Linkage.cells.get(21);
        if (cached == null) {
            try {
                cached = Linkage.keep(21, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "XQU", Integer.TYPE, "\u78f7\u6a8d"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(21, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant21() {
        Linkage cached = Linkage.cells.get(22);
        if (cached == null) {
            try {
                cached = Linkage.keep(22, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "cuY", Integer.TYPE, "\u8ef0\uc43b"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(22, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant22() {
        Linkage cached = Linkage.cells.get(23);
        if (cached == null) {
            try {
                cached = Linkage.keep(23, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "zFz", Integer.TYPE, "\u0261\u0588"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(23, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant23() {
        Linkage cached = Linkage.cells.get(24);
        if (cached == null) {
            try {
                cached = Linkage.keep(24, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "zF", Integer.TYPE, "\u281a\u0911"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(24, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant24() {
        Linkage cached = Linkage.cells.get(25);
        if (cached == null) {
            try {
                cached = Linkage.keep(25, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "AC", Integer.TYPE, "\u0b19\u161e"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(25, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant25() {
        Linkage cached = Linkage.cells.get(26);
        if (cached == null) {
            try {
                cached = Linkage.keep(26, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "VBS", Integer.TYPE, "\ufd97\ua25d"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(26, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant26() {
        Linkage cached = Linkage.cells.get(27);
        if (cached == null) {
            try {
                cached = Linkage.keep(27, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "jb", Integer.TYPE, "\u6cbe\ue089"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(27, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant27() {
        Linkage cached = Linkage.cells.get(28);
        if (cached == null) {
            try {
                cached = Linkage.keep(28, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "Gsv", Integer.TYPE, "\u45cd\u827c"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(28, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant28() {
        Linkage cached = Linkage.cells.get(29);
        if (cached == null) {
            try {
                cached = Linkage.keep(29, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "kv", Integer.TYPE, "\uc02f\u5e86"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(29, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant29() {
        Linkage cached = Linkage.cells.get(30);
        if (cached == null) {
            try {
                cached = Linkage.keep(30, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "EOY", Integer.TYPE, "\u7ec4\u1c72"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(30, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant30() {
        Linkage cached = Linkage.cells.get(31);
        if (cached == null) {
            try {
                cached = Linkage.keep(31, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "ajiC", Integer.TYPE, "\u30e4\u849d"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(31, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant31() {
        Linkage cached = Linkage.cells.get(32);
        if (cached == null) {
            try {
                cached = Linkage.keep(32, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "ZvO", Integer.TYPE, "\ub157\u1129"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(32, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant32() {
        Linkage cached = Linkage.cells.get(33);
        if (cached == null) {
            try {
                // Supplies ROUND_CONSTANTS[31], the midpoint of the table; as with its neighbours,
                // only the encoded string and name differ from the shared pattern.
                cached = Linkage.keep(33, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "ORL", Integer.TYPE, "\udea1\uc46b"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(33, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant33() {
        Linkage cached = Linkage.cells.get(34);
        if (cached == null) {
            try {
                cached = Linkage.keep(34, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "fO", Integer.TYPE, "\u7009\uaaff"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(34, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant34() {
        Linkage cached = Linkage.cells.get(35);
        if (cached == null) {
            try {
                cached = Linkage.keep(35, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "pdij", Integer.TYPE, "\ud624\u2375"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(35, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant35() {
        Linkage cached = Linkage.cells.get(36);
        if (cached == null) {
            try {
                cached = Linkage.keep(36, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "FG", Integer.TYPE, "\u7d7e\u6d07"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(36, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant36() {
        Linkage cached = Linkage.cells.get(37);
        if (cached == null) {
            try {
                cached = Linkage.keep(37, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "OrxX", Integer.TYPE, "\u4175\u01af"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(37, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant37() {
        Linkage cached = Linkage.cells.get(38);
        if (cached == null) {
            try {
                cached = Linkage.keep(38, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "HtrV", Integer.TYPE, "\u58a2\u06df"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(38, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant38() {
        Linkage cached = Linkage.cells.get(39);
        if (cached == null) {
            try {
                cached = Linkage.keep(39, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "kNn", Integer.TYPE, "\uaeed\u1fb4"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(39, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant39() {
        Linkage cached = Linkage.cells.get(40);
        if (cached == null) {
            try {
                cached = Linkage.keep(40, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "daz", Integer.TYPE, "\u09f5\u2629"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(40, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant40() {
        Linkage cached = Linkage.cells.get(41);
        if (cached == null) {
            try {
                cached = Linkage.keep(41, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "yPEF", Integer.TYPE, "\u68da\u24a7"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(41, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant41() {
        Linkage cached = Linkage.cells.get(42);
        if (cached == null) {
            try {
                cached = Linkage.keep(42, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "xK", Integer.TYPE, "\u9488\uc98a"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(42, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant42() {
        Linkage cached = Linkage.cells.get(43);
        if (cached == null) {
            try {
                cached = Linkage.keep(43, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "li", Integer.TYPE, "\u45ad\ue0ac"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(43, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant43() {
        Linkage cached = Linkage.cells.get(44);
        if (cached == null) {
            try {
                cached = Linkage.keep(44, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "NM", Integer.TYPE, "\ua9b1\u98b6"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(44, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant44() {
        Linkage cached = Linkage.cells.get(45);
        if (cached == null) {
            try {
                cached = Linkage.keep(45, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "sJ", Integer.TYPE, "\u0bc8\udd82"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(45, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant45() {
        Linkage cached = Linkage.cells.get(46);
        if (cached == null) {
            try {
                cached = Linkage.keep(46, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "na", Integer.TYPE, "\u7920\u3afd"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(46, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant46() {
        Linkage cached = Linkage.cells.get(47);
        if (cached == null) {
            try {
                cached = Linkage.keep(47, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "fYMW", Integer.TYPE, "\u85b0\u39a2"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(47, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant47() {
        Linkage cached = Linkage.cells.get(48);
        if (cached == null) {
            try {
                cached = Linkage.keep(48, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "cy", Integer.TYPE, "\ue434\u556d"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(48, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant48() {
        Linkage cached = Linkage.cells.get(49);
        if (cached == null) {
            try {
                cached = Linkage.keep(49, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "GHYQ", Integer.TYPE, "\uec07\u6b62"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(49, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant49() {
        Linkage cached = Linkage.cells.get(50);
        if (cached == null) {
            try {
                cached = Linkage.keep(50, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "ZrR", Integer.TYPE, "\ua857\u863f"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(50, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant50() {
        Linkage cached = Linkage.cells.get(51);
        if (cached == null) {
            try {
                cached = Linkage.keep(51, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "tl", Integer.TYPE, "\u077d\u4cd0"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(51, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant51() {
        Linkage cached = Linkage.cells.get(52);
        if (cached == null) {
            try {
                cached = Linkage.keep(52, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "nDl", Integer.TYPE, "\u0394\u8940"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(52, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant52() {
        Linkage cached = Linkage.cells.get(53);
        if (cached == null) {
            try {
                cached = Linkage.keep(53, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "NUo", Integer.TYPE, "\ufc41\ud63a"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(53, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant53() {
        Linkage cached = Linkage.cells.get(54);
        if (cached == null) {
            try {
                cached = Linkage.keep(54, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "sC", Integer.TYPE, "\u45b7\ub8d9"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(54, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant54() {
        Linkage cached = Linkage.cells.get(55);
        if (cached == null) {
            try {
                cached = Linkage.keep(55, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "Dydl", Integer.TYPE, "\ua647\u12a9"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(55, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant55() {
        Linkage cached = Linkage.cells.get(56);
        if (cached == null) {
            try {
                cached = Linkage.keep(56, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "WJmx", Integer.TYPE, "\u7156\ub91a"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(56, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant56() {
        Linkage cached = Linkage.cells.get(57);
        if (cached == null) {
            try {
                cached = Linkage.keep(57, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "redP", Integer.TYPE, "\u743b\ud981"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(57, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant57() {
        Linkage cached = Linkage.cells.get(58);
        if (cached == null) {
            try {
                cached = Linkage.keep(58, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "jp", Integer.TYPE, "\u5f38\u00ee"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(58, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant58() {
        Linkage cached = Linkage.cells.get(59);
        if (cached == null) {
            try {
                cached = Linkage.keep(59, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "iDU", Integer.TYPE, "\ua3fc\u622a"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(59, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant59() {
        Linkage cached = Linkage.cells.get(60);
        if (cached == null) {
            try {
                cached = Linkage.keep(60, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "yv", Integer.TYPE, "\ua07a\ub101"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(60, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant60() {
        Linkage cached = Linkage.cells.get(61);
        if (cached == null) {
            try {
                cached = Linkage.keep(61, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "GOu", Integer.TYPE, "\u4316\ue779"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(61, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant61() {
        Linkage cached = Linkage.cells.get(62);
        if (cached == null) {
            try {
                cached = Linkage.keep(62, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "sUx", Integer.TYPE, "\u4ffb\u48d8"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(62, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant62() {
        Linkage cached = Linkage.cells.get(63);
        if (cached == null) {
            try {
                cached = Linkage.keep(63, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "dyf", Integer.TYPE, "\u4550\uabb0"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(63, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant63() {
        Linkage cached = Linkage.cells.get(64);
        if (cached == null) {
            try {
                cached = Linkage.keep(64, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "dW", Integer.TYPE, "\u79a3\u304c"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(64, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    /**
     * Supplies ROUND_CONSTANTS[63], the last round constant, from cell 65. Cells 66 onward hold
     * the key, the starting state and the length multiplier.
     */
    private static int constant64() {
        Linkage cached = Linkage.cells.get(65);
        if (cached == null) {
            try {
                cached = Linkage.keep(65, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "PXvF", Integer.TYPE, "\u488f\u9963"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(65, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    /**
     * Decodes the last eight bytes of the HMAC key, bytes 24 to 31, since hmac writes the four key
     * longs in reverse numeric order.
     */
    private static long constant65() {
        Linkage cached = Linkage.cells.get(66);
        if (cached == null) {
            try {
                // Long constants pass Long.TYPE and four encoded chars, so k packs 64 bits and
                // returns a boxed Long, which the cast below unboxes.
                cached = Linkage.keep(66, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "Vy", Long.TYPE, "\u5fb4\ue68b\u71b1\uc5b3"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(66, null, failure);
            }
        }
        return (Long)cached.get();
    }

    /**
     * Supplies HMAC key bytes 16 to 23.
     */
    private static long constant66() {
        Linkage cached = Linkage.cells.get(67);
        if (cached == null) {
            try {
                cached = Linkage.keep(67, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "yfQR", Long.TYPE, "\ub3fa\u4975\u0eb6\ude3c"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(67, null, failure);
            }
        }
        return (Long)cached.get();
    }

    /**
     * Supplies HMAC key bytes 8 to 15.
     */
    private static long constant67() {
        Linkage cached = Linkage.cells.get(68);
        if (cached == null) {
            try {
                cached = Linkage.keep(68, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "OtH", Long.TYPE, "V\ud39f\uae05\u2c63"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(68, null, failure);
            }
        }
        return (Long)cached.get();
    }

    /**
     * Supplies HMAC key bytes 0 to 7, the first long written into the key buffer.
     */
    private static long constant68() {
        Linkage cached = Linkage.cells.get(69);
        if (cached == null) {
            try {
                cached = Linkage.keep(69, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "ig", Long.TYPE, "\u2b7f\u01a0\u5aac\ue5f3"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(69, null, failure);
            }
        }
        return (Long)cached.get();
    }

    /**
     * Starting value of h[0] in sha256. Constants 69 to 76 fill h[0] to h[7] in order, from cells
     * 70 to 77.
     */
    private static int constant69() {
        Linkage cached = Linkage.cells.get(70);
        if (cached == null) {
            try {
                cached = Linkage.keep(70, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "vcXC", Integer.TYPE, "\u20fd\u8e3b"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(70, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant70() {
        Linkage cached = Linkage.cells.get(71);
        if (cached == null) {
            try {
                cached = Linkage.keep(71, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "zX", Integer.TYPE, "\u598c\ua8f6"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(71, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant71() {
        Linkage cached = Linkage.cells.get(72);
        if (cached == null) {
            try {
                cached = Linkage.keep(72, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "yVs", Integer.TYPE, "\uac8f\u0fdc"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(72, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant72() {
        Linkage cached = Linkage.cells.get(73);
        if (cached == null) {
            try {
                cached = Linkage.keep(73, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "Vbyz", Integer.TYPE, "\u26c9\udc8e"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(73, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant73() {
        Linkage cached = Linkage.cells.get(74);
        if (cached == null) {
            try {
                cached = Linkage.keep(74, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "OmcX", Integer.TYPE, "\u3bdc\uba1f"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(74, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant74() {
        Linkage cached = Linkage.cells.get(75);
        if (cached == null) {
            try {
                cached = Linkage.keep(75, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "vyzq", Integer.TYPE, "\u880f\u85fd"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(75, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    private static int constant75() {
        Linkage cached = Linkage.cells.get(76);
        if (cached == null) {
            try {
                cached = Linkage.keep(76, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "kG", Integer.TYPE, "\u8d5c\u04b0"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(76, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    /**
     * Starting value of h[7], the word that the compression loop calls hh.
     */
    private static int constant76() {
        Linkage cached = Linkage.cells.get(77);
        if (cached == null) {
            try {
                cached = Linkage.keep(77, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "dNJ", Integer.TYPE, "\ud732\ua31a"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(77, null, failure);
            }
        }
        return (Integer)cached.get();
    }

    /**
     * Multiplier for the byte count in sha256's trailing length field. It uses cell 78, the last
     * index of the 79-slot cache.
     */
    private static long constant77() {
        Linkage cached = Linkage.cells.get(78);
        if (cached == null) {
            try {
                cached = Linkage.keep(78, Linkage.constant(IIl1.bootstrapHandle(), MethodHandles.lookup(), "Cf", Long.TYPE, "\u91bc\udf28\ude8b\u7e63"), null);
            }
            catch (LinkageError failure) {
                cached = Linkage.keep(78, null, failure);
            }
        }
        return (Long)cached.get();
    }

    /**
     * Holds one cached outcome per slot: either value or error is meaningful, never both in
     * practice, and each instance is immutable once built.
     */
    private static final class Linkage {
        /**
         * Has 79 slots: cell 0 for MAGIC, cell 1 for the handle to k, and cells 2 to 78 for
         * constant1 through constant77. A new constant needs a larger size here.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(79);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs only the first result for a slot. If another thread stored one
         * first, that entry is returned instead, so all callers see a single outcome per slot even
         * when several decode at the same time.
         */
        static Linkage keep(int id, Object value, LinkageError error) {
            cells.compareAndSet(id, null, new Linkage(value, error));
            return cells.get(id);
        }

        /**
         * Rethrows the same stored error object every time, so its stack trace always points to
         * the first failure.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Runs a bootstrap handle that must produce a CallSite whose target type equals args[2],
         * so args are expected in lookup, name, type order. A wrong result kind or type throws a
         * runtime exception that the last catch wraps in BootstrapMethodError; Errors pass through
         * unchanged.
         */
        static Object site(MethodHandle handle, Object ... args) {
            try {
                Object value = handle.invokeWithArguments(args);
                if (!(value instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite)value).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return value;
            }
            catch (Error thrown) {
                throw thrown;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle handle, Object ... args) {
            try {
                // Accepts only handles that take at least two arguments and whose first parameter
                // is a Lookup, matching the argument order used by every constant method.
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Passes the handle's result through identity for args[2], which converts it to
                // that type. For Integer.TYPE, k's boxed Integer is unboxed there and boxed again
                // as the Object result, and a value of another type fails.
                return MethodHandles.identity((Class)args[2]).invoke(handle.invokeWithArguments(args));
            }
            catch (Error thrown) {
                throw thrown;
            }
            catch (Throwable thrown) {
                // Exceptions from k, such as an index error on a short encoded string, become
                // BootstrapMethodError, a LinkageError, which is exactly what the constant methods
                // catch and cache.
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Rethrows any Throwable without declaring it: the cast to T is unchecked, so checked
         * exceptions escape unwrapped. The RuntimeException return type lets a caller write throw
         * pass(x), and the method never actually returns.
         */
        static <T extends Throwable>RuntimeException pass(Throwable thrown) throws T {
            throw (T)thrown;
        }

        /**
         * Maps a reflective failure to the matching LinkageError: IllegalAccessException to
         * IllegalAccessError, NoSuchMethodException to NoSuchMethodError, NoSuchFieldException to
         * NoSuchFieldError, and anything else to IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException cause) {
            LinkageError error;
            // When the reflective exception only wraps a LinkageError, that error is returned
            // unchanged, without adding another layer.
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError)cause.getCause();
            }
            error = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
                error = new IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(cause.getMessage());
            }
            // The new error's cause is the underlying cause when there is one, otherwise the
            // reflective exception itself. For example, a NoSuchMethodException with no cause
            // becomes a NoSuchMethodError whose cause is that exception.
            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
        }
    }
}
