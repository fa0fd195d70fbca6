/*
 * Builds, once at class initialization, the library directory path and the full path of libSdm.so
 * inside it from the application context.
 */
package app.libs;

import app.credential.AppPaths;

import java.io.File;

import app.text.StringCodec;

public abstract class LibPaths {
	public static final String libDir= StringCodec.toPath(AppPaths.getContext())+File.separator;
	public static final String libFile=StringCodec.toPath(AppPaths.getContext())+File.separator+"libSdm.so";
	
}
