/*
 * Encrypts a UTF-8 string with the RSA public key stored in the app's string resources, using
 * PKCS#1 v1.5 padding, and returns unwrapped Base64. Any key, encoding or cipher error propagates
 * to the caller.
 */
package com.melremex.mvm.utils;

import android.util.Base64;

import com.melremex.mvm.MVMApplication;
import com.melremex.mvm.R;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA/ECB/PKCS1Padding 用服务端公钥（R.string.rsa_public_key）加密，结果 Base64
 */
public class RSAUtils {

    public static String encryptByPublicKey(String data) throws Exception {
        byte[] keyBytes = Base64.decode(MVMApplication.getApplication().getString(R.string.rsa_public_key), Base64.DEFAULT);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 padding limits a single block to the key size in bytes minus 11, e.g. 117 bytes
        // for a 1024-bit key; longer data makes doFinal throw.
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
