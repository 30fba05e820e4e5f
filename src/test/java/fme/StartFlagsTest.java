/*
 * Tests two startup paths. In the first, FormUpdater.replaceJar downloads a zip from the URL in
 * the fme.update.url property and swaps the jar's content. In the second, fmeMain.main with
 * -cleanup deletes local files and then opens the frame. A local HttpServer on a free port serves
 * the zip, and the @After step deletes form.zip and data whatever a test leaves behind.
 */
package fme;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.After;
import org.junit.Test;

public class StartFlagsTest {

	@After
	public void limpar() {
		fmeMain.delete(new File("form.zip"));
		fmeMain.delete(new File("data"));
	}

	@Test
	public void replaceJarTrocaOJar() throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// The zip is built in memory with one entry that holds "novo", the content the jar must
		// end up with.
		try (ZipOutputStream z = new ZipOutputStream(b)) {
			z.putNextEntry(new ZipEntry("novo.jar"));
			z.write("novo".getBytes());
		}
		byte[] zip = b.toByteArray();
		// Port 0 lets the system pick a free port, which is read back through getAddress to build
		// the URL.
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every path gets the same zip, so the /fme-37/form.zip path in the URL is not checked
		// here.
		s.createContext("/", x -> {
			x.sendResponseHeaders(200, zip.length);
			x.getResponseBody().write(zip);
			x.close();
		});
		s.start();
		// The old content is expected in a copy next to the jar, with _run added before .jar.
		File jar = File.createTempFile("fme", ".jar"), run = new File(jar.getPath().replace(".jar", "_run.jar"));
		Files.write(jar.toPath(), "velho".getBytes());
		try {
			System.setProperty("fme.update.url", "http://127.0.0.1:" + s.getAddress().getPort() + "/fme-37/form.zip");
			FormUpdater u = new FormUpdater();
			u.jar = jar;
			u.replaceJar();
			assertEquals("novo", new String(Files.readAllBytes(jar.toPath())));
			// After replaceJar the jar holds the downloaded bytes and the _run copy keeps the old
			// ones.
			assertEquals("velho", new String(Files.readAllBytes(run.toPath())));
		} finally {
			s.stop(0);
			System.clearProperty("fme.update.url");
			jar.delete();
			run.delete();
		}
	}

	@Test
	public void cleanupApagaEArranca() throws Exception {
		new File("data").mkdirs();
		new File("data/x.txt").createNewFile();
		new File("form.zip").createNewFile();
		// -cleanup must remove the data folder with its file, and form.zip, and the frame must
		// still be visible afterwards.
		fmeMain.main(new String[] {"-cleanup"});
		assertFalse(new File("data").exists());
		assertFalse(new File("form.zip").exists());
		assertTrue(fmeMain.frame.isVisible());
	}
}
