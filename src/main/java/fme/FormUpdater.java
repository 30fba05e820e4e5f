/*
 * Replaces the running jar with one downloaded as form.zip. Every file in the archive is unpacked
 * flat into the data folder. The old jar is renamed to *_run.jar, and the first jar found is
 * copied into its place.
 */
package fme;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

class FormUpdater {

	File jar;

	FormUpdater() throws IOException {
		// The code-source location is URL-encoded, for example with %20 for spaces, so it is
		// decoded before use as a file path.
		jar = new File(URLDecoder.decode(getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "UTF-8"));
	}

	public void replaceJar() throws Exception {
		// Running from a class folder is refused, since there is no jar file to swap.
		if (!jar.isFile() || !jar.getName().endsWith(".jar")) throw new IOException("Não corre de um jar: " + jar);
		File zip = new File("form.zip"), data = new File("data"), novo = null;
		// The fme.update.url system property overrides the built-in download address.
		URLConnection c = new java.net.URL(System.getProperty("fme.update.url", "http://www.formularios.example/fme-37/form.zip")).openConnection();
		// Times are in milliseconds: 15 s to connect and 30 s between reads.
		c.setConnectTimeout(15000);
		c.setReadTimeout(30000);
		try (InputStream in = c.getInputStream()) {
			Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		data.mkdirs();
		try (ZipInputStream z = new ZipInputStream(new FileInputStream(zip))) {
			for (ZipEntry e; (e = z.getNextEntry()) != null;) {
				if (e.isDirectory()) continue;
				// Only the last name component is kept, so entries from any folder in the zip land
				// directly in data, and later duplicates overwrite earlier ones.
				File f = new File(data, new File(e.getName()).getName());
				Files.copy(z, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
				// The first .jar entry met becomes the replacement.
				if (novo == null && f.getName().endsWith(".jar")) novo = f;
			}
		}
		if (novo == null) throw new IOException("form.zip não tem nenhum jar");
		// For example, form.jar becomes form_run.jar. An older copy with that name is deleted
		// first so the rename can succeed.
		File run = new File(jar.getPath().replace(".jar", "_run.jar"));
		if (run.exists()) FileUtil.delete(run);
		if (!jar.renameTo(run)) throw new IOException("Não foi possível renomear " + jar);
		try {
			FileUtil.copy(novo, jar);
		} catch (IOException e) {
			// If the copy fails, the partial jar is removed and the renamed original is put back
			// before the error is rethrown.
			jar.delete();
			run.renameTo(jar);
			throw e;
		}
	}
}
