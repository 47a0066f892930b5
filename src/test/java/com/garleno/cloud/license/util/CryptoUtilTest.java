/*
 * Exercises CryptoUtil end to end against key files in the working directory. One-time setup
 * deletes any old public.key and private.key, has CryptoUtil.main write a fresh pair, and loads
 * both keys into static fields the tests share. The tests check key formats and the 8192-bit
 * shared modulus, loading from streams, and encrypt/decrypt round trips in both key directions
 * with null passthrough. They also check that a missing file, a mismatched key type and an
 * unrelated key each raise RuntimeException.
 */
package com.garleno.cloud.license.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CryptoUtilTest {

    private static final File PUBLIC_KEY = new File("public.key");
    private static final File PRIVATE_KEY = new File("private.key");

    private static PublicKey publicKey;
    private static PrivateKey privateKey;

    @BeforeAll
    static void generateKeyFiles() {
        // Deleting first makes the tests read keys written by this run of main, not stale files;
        // delete just returns false when a file is absent.
        PUBLIC_KEY.delete();
        PRIVATE_KEY.delete();
        CryptoUtil.main(new String[0]);
        publicKey = CryptoUtil.loadPublicKey(PUBLIC_KEY);
        privateKey = CryptoUtil.loadPrivateKey(PRIVATE_KEY);
    }

    @Test
    void mainWritesMatchingKeyPair() {
        assertEquals("X.509", publicKey.getFormat());
        assertEquals("PKCS#8", privateKey.getFormat());
        assertEquals(8192, ((RSAPublicKey) publicKey).getModulus().bitLength());
        // Equal moduli show that the two files hold the halves of one RSA pair.
        assertEquals(((RSAPublicKey) publicKey).getModulus(), ((RSAPrivateKey) privateKey).getModulus());
    }

    @Test
    void keysLoadFromStreams() throws Exception {
        try (InputStream in = new FileInputStream(PUBLIC_KEY)) {
            assertEquals(publicKey, CryptoUtil.loadPublicKey(in));
        }
        try (InputStream in = new FileInputStream(PRIVATE_KEY)) {
            assertEquals(privateKey, CryptoUtil.loadPrivateKey(in));
        }
    }

    @Test
    void encryptedLicenseDecryptsWithTheOtherKey() {
        HashMap<String, String> gateways = new HashMap<>();
        gateways.put("00:1A:2B:3C:4D:5E", "10.0.0.1");
        gateways.put("00:1A:2B:3C:4D:5F", "10.0.0.2");

        assertEquals(gateways, CryptoUtil.decrypt(CryptoUtil.encrypt(gateways, privateKey), publicKey));
        // Encrypting with either key and decrypting with the other both succeed, so CryptoUtil
        // does not fix the key direction.
        assertEquals(gateways, CryptoUtil.decrypt(CryptoUtil.encrypt(gateways, publicKey), privateKey));
        assertNull(CryptoUtil.encrypt(null, privateKey));
        assertNull(CryptoUtil.decrypt(null, publicKey));
    }

    @Test
    void badKeysThrow() {
        assertThrows(RuntimeException.class, () -> CryptoUtil.loadPublicKey(new File("missing.key")));
        // Passing the X.509 public-key file to the PKCS#8 private loader must fail rather than
        // produce a key.
        assertThrows(RuntimeException.class, () -> CryptoUtil.loadPrivateKey(PUBLIC_KEY));

        KeyPair otherPair = CryptoUtil.generateKeys();
        String license = CryptoUtil.encrypt("license", privateKey);
        // The public key of a freshly generated, unrelated pair must not decrypt a license
        // encrypted under this pair's private key.
        assertThrows(RuntimeException.class, () -> CryptoUtil.decrypt(license, otherPair.getPublic()));
    }
}
