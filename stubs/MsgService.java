// Stand-in for the message service that the sales-summary share talks to; not the real service.
// It keeps each uploaded document in its folder and answers the file's address, and appends each
// posted message to messages.log there. Run: java stubs/MsgService.java [port] [folder]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public class MsgService {

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		Path dir = Files.createDirectories(Path.of(args.length > 1 ? args[1] : "msg-service"));
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/upload", exchange -> {
			Path file = dir.resolve("document-" + System.currentTimeMillis() + ".pdf");
			Files.copy(exchange.getRequestBody(), file);
			answer(exchange, file.toAbsolutePath().toUri().toString());
		});
		server.createContext("/message", exchange -> {
			Files.writeString(dir.resolve("messages.log"), new String(exchange.getRequestBody().readAllBytes()) + "\n",
					StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			answer(exchange, "ok");
		});
		server.start();
		System.out.println("listening on " + port);
	}

	static void answer(HttpExchange exchange, String text) throws IOException {
		byte[] body = text.getBytes();
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

}
