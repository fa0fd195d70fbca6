/*
 * Builds a root key by turning the salt string into bytes and passing it, with the three string
 * parts, to a key-derivation call that asks for 16 bytes.
 */
package app.crypto;

import keys.IndicatorSelectListener;

import logging.AppLogger;

import image.ImageLoader;

public final class RootKeyInfo 
{
	public byte[] rootKey = null;
	
	public static RootKeyInfo initRootKey(String firstPart, String secondPart, String thirdPart, String salt) 
	{
		RootKeyInfo info = new RootKeyInfo();
		byte[] salt_bytes = ImageLoader.toByteArray(salt);
		AppLogger.info("RootKeyUtil", "initRootKey: sha256");
		info.rootKey = IndicatorSelectListener.deriveKey(firstPart, secondPart, thirdPart, salt_bytes, 16, true);
		return info;
	}
}
