/*
 * Sends document.pdf and then a JSON message to the HTTP service whose base address is in the file
 * msg-server. setRemoteFile uploads the file and waits, keeping the response body. postMessage
 * sends that stored value under "file", so setRemoteFile has to run first.
 */
package app.http.share;

import com.dordatix.upd.utils.FileRW;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse.BodyHandlers;
import java.nio.file.Path;

import org.json.JSONObject;

/**
 * Shares document.pdf through the message service named in the settings file msg-server.
 */
public class SendDocumentViaMsg {

	private boolean inProgress;
	private String remoteFile;

	private final HttpClient client = HttpClient.newHttpClient();
	/**
	 * This is read when the object is built, so a missing msg-server file makes construction throw
	 * UncheckedIOException.
	 */
	private final String server = new FileRW("msg-server").read();

	public void inProgress(boolean inProgress) {
		this.inProgress = inProgress;
	}

	// Uploads document.pdf and keeps the address the service answers.
	public void setRemoteFile() {
		try {
			remoteFile = client.send(HttpRequest.newBuilder(URI.create(server + "/upload"))
					.POST(BodyPublishers.ofFile(Path.of("document.pdf"))).build(), BodyHandlers.ofString()).body();
		} catch (IOException | InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	public void postMessage(JSONObject json) {
		json.put("file", remoteFile);
		// The message is sent without blocking. inProgress goes back to false once the exchange
		// finishes, whether it worked or failed.
		client.sendAsync(HttpRequest.newBuilder(URI.create(server + "/message"))
				.POST(BodyPublishers.ofString(json.toString())).build(), BodyHandlers.ofString())
				.whenComplete((response, error) -> inProgress(false));
	}

}
