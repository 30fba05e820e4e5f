// Stand-in for the forms site and the portal, for fme's -update and -showmsg flags.
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FormSite {
	public static void main(String[] a) throws Exception {
		int port = a.length > 0 ? Integer.parseInt(a[0]) : 8088;
		Path jar = Paths.get(a.length > 1 ? a[1] : "target/fme.jar");
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(b)) {
			z.putNextEntry(new ZipEntry("fme.jar"));
			Files.copy(jar, z);
		}
		byte[] zip = b.toByteArray();
		AtomicInteger count = new AtomicInteger();
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.createContext("/", x -> {
			String p = x.getRequestURI().getPath();
			byte[] r = "not found".getBytes();
			int st = 404;
			if (p.endsWith("/form.zip")) { r = zip; st = 200; }
			else if (p.contains("/validacoes/formDownloadIncrement/")) { r = String.valueOf(count.incrementAndGet()).getBytes(); st = 200; }
			System.out.println(x.getRequestMethod() + " " + x.getRequestURI() + " -> " + st + ", " + r.length + " bytes");
			x.sendResponseHeaders(st, r.length);
			try (OutputStream o = x.getResponseBody()) { o.write(r); }
		});
		s.start();
		System.out.println("FormSite on 127.0.0.1:" + port + ", form.zip from " + jar + " (" + zip.length + " bytes)");
	}
}
