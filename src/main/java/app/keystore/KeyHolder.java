/*
 * Loads a private key and the public key from its certificate out of the KeyStore type named by
 * the provider's keystoreName. Subclasses must call loadPrivateKey(alias) before using privateKey
 * or publicKey, which stay null until a load succeeds.
 */
package app.keystore;

import java.io.IOException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;

import app.error.ErrorCodeException;
import app.keystore2.KeystoreProvider;

public abstract class KeyHolder {
	 public final KeystoreProvider config;
	 public PrivateKey privateKey;
	 public PublicKey publicKey;
	public KeyHolder(KeystoreProvider config) {
		this.config = config;
	}
	
	public final void loadPrivateKey(String alias) throws ErrorCodeException {
		try {
			KeyStore keyStore = KeyStore.getInstance(config.keystoreName);
			// load(null) initializes the store without an input stream or password.
			keyStore.load(null);
            // The key is read with a null password. A missing alias returns null, which fails the
            // instanceof check and throws "bad private key type"; each checked keystore failure is
            // rewrapped as ErrorCodeException with the cause's message.
            Key key = keyStore.getKey(alias, null);
	         if(key instanceof PrivateKey){
	        	 privateKey=(PrivateKey) key;
	        	 Certificate cert = keyStore.getCertificate(alias);
	        	 publicKey = cert.getPublicKey();
	         }else{
	        	 throw new ErrorCodeException("bad private key type");
	         }

		} catch (KeyStoreException | CertificateException | NoSuchAlgorithmException
				| IOException | UnrecoverableKeyException e) {
			throw new ErrorCodeException(
					"keystore get key with alias failed, " + e.getMessage());
		}
	}
	
}
