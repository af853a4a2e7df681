/*
 * Reads a whole text file, named relative to the working directory, and trims surrounding
 * whitespace such as a final newline. An IOException comes back as UncheckedIOException.
 */
package com.dordatix.upd.utils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class FileRW {

	private final String name;

	public FileRW(String name) {
		this.name = name;
	}

	public String read() {
		try {
			return Files.readString(Path.of(name)).trim();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
