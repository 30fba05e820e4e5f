/*
 * File helpers. delete removes a tree, and copy overwrites the target.
 */
package fme;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

class FileUtil {

	static void delete(File f) throws IOException {
		// A symbolic link is not followed: only the link itself is deleted, not what it points to.
		File[] l = Files.isSymbolicLink(f.toPath()) ? null : f.listFiles();
		if (l != null) for (File c : l) delete(c);
		// Fails with an exception on the first entry that cannot be removed, leaving the rest in
		// place.
		if (!f.delete()) throw new IOException("Não foi possível apagar " + f);
	}

	static void copy(File from, File to) throws IOException {
		Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
