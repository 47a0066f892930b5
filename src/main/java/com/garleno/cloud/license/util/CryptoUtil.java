/*
 * Creates RSA key pairs, and writes and reads them as X.509 and PKCS#8 encoded bytes through
 * IOUtil. It also turns Serializable objects into Base64 text by serializing them and passing the
 * bytes through one RSA operation. encrypt and decrypt need the two keys of one pair, and every
 * GeneralSecurityException is rethrown unchecked.
 */
package com.garleno.cloud.license.util;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;

public class CryptoUtil {

    public static KeyPair generateKeys() {
        try {
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
            // The 8192-bit modulus is 1024 bytes, which caps what transform can handle in one
            // call.
            keyGen.initialize(8192);
            return keyGen.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public static void savePublicKey(PublicKey key, File file) {

        // X509EncodedKeySpec returns the encoding it was given, so this writes the standard X.509
        // form that loadPublicKey parses.
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(key.getEncoded());
        IOUtil.writeBytes(file, keySpec.getEncoded());
    }

    public static void savePrivateKey(PrivateKey key, File file) {
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(key.getEncoded());
        IOUtil.writeBytes(file, keySpec.getEncoded());
    }

    public static PublicKey loadPublicKey(File file) {
        try {
            byte[] bytes = IOUtil.readBytes(file);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(bytes);
            return keyFactory.generatePublic(keySpec);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same decoding as the File overload; the stream's bytes must be one complete X.509 public key
     * encoding.
     */
    public static PublicKey loadPublicKey(InputStream inputStream) {
        try {
            byte[] bytes = IOUtil.readBytes(inputStream);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(bytes);
            return keyFactory.generatePublic(keySpec);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public static PrivateKey loadPrivateKey(File file) {
        try {
            byte[] bytes = IOUtil.readBytes(file);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(bytes);
            return keyFactory.generatePrivate(keySpec);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public static PrivateKey loadPrivateKey(InputStream inputStream) {
        try {
            byte[] bytes = IOUtil.readBytes(inputStream);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(bytes);
            return keyFactory.generatePrivate(keySpec);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Null input returns null rather than throwing, and decrypt does the same for a null string.
     */
    public static String encrypt(Serializable obj, Key key) {
        if (obj == null) {
            return null;
        }
        byte[] input = IOUtil.serialize(obj);
        // PKCS#1 v1.5 padding uses 11 bytes, so with an 8192-bit key the serialized object can be
        // at most 1024 - 11 = 1013 bytes; a larger one makes doFinal fail, surfacing as a
        // RuntimeException.
        byte[] output = transform(input, key, Cipher.ENCRYPT_MODE);
        return Base64.encodeBase64String(output);
    }

    public static Serializable decrypt(String str, Key key) {
        if (str == null) {
            return null;
        }
        // The text must come from encrypt with the other key of the same pair; with a key from
        // another pair the padding check usually fails and a RuntimeException is thrown.
        byte[] input = Base64.decodeBase64(str);
        byte[] output = transform(input, key, Cipher.DECRYPT_MODE);
        return IOUtil.deserialize(output);
    }

    private static byte[] transform(byte[] input, Key key, int mode) {
        try {
            // Each call gets its own Cipher, so no cipher state is shared between calls or
            // threads.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(mode, key);
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    // Generates a new key pair and writes both keys to the working directory.
    public static void main(String[] args) {
        // Each run makes a fresh pair, so text encrypted under an earlier pair cannot be decrypted
        // with the new files.
        KeyPair keyPair = generateKeys();
        savePublicKey(keyPair.getPublic(), new File("public.key"));
        savePrivateKey(keyPair.getPrivate(), new File("private.key"));
    }

}
