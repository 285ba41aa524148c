/*
 * Import filter: read reports whether parsing text from the reader succeeded, get returns the
 * resulting aggregate, and getFileExtensions lists handled extensions.
 */
package jive.awt2D;

import java.io.BufferedReader;

public abstract interface iJvImportFilter2D {
	public abstract iJvAggregate2D get();

	public abstract String[] getFileExtensions();

	public abstract boolean read(BufferedReader bufferedreader);
}
