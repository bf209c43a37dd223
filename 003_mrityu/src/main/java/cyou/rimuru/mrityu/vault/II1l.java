package cyou.rimuru.mrityu.vault;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import cyou.rimuru.mrityu.tamper.II11;

/**
 * Hashing and the guard-code test the vault uses.
 */
final class II1l {
    private II1l() {
    }

    /**
     * SHA-256 of the bytes.
     */
    static byte[] do__75(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException missing) {
            throw new IllegalStateException(missing);
        }
    }

    /**
     * Whether a class is the guard's own code: loaded by the guard's class
     * loader from the guard's code source.
     */
    static boolean do__44(Class<?> type) {
        return II11.ownCode(type);
    }
}
