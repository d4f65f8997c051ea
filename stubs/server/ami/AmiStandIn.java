// Stand-in for an Asterisk server's Manager Interface (AMI, plain text over TCP).
// Asterisk is not on these machines and is not rebuilt; this answers just enough of the protocol
// for the example and the tests: the "Asterisk Call Manager/x.y" greeting, Challenge and Login
// (any credentials are accepted), and every other action with "Response: Success" and its ActionID
// echoed. Event-generating actions it knows also get their completion event with the same
// ActionID, so ManagerConnection.sendEventGeneratingAction returns. Logoff gets Goodbye and the
// connection closes. Every action's headers are recorded (names lower-cased) for tests to check.
package ami;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AmiStandIn implements Closeable {
    /** Action name (lower case) to the event that completes it. */
    private static final Map<String, String> COMPLETIONS = new HashMap<>();
    static {
        String[][] known = {
            {"Agents", "AgentsComplete"}, {"CoreShowChannels", "CoreShowChannelsComplete"},
            {"IAXpeerlist", "PeerlistComplete"}, {"SIPPeers", "PeerlistComplete"},
            {"ParkedCalls", "ParkedCallsComplete"}, {"QueueSummary", "QueueSummaryComplete"},
            {"ShowDialplan", "ShowDialplanComplete"}, {"SipShowRegistry", "RegistrationsComplete"},
            {"VoicemailUsersList", "VoicemailUserEntryComplete"},
            {"ZapShowChannels", "ZapShowChannelsComplete"}};
        for (String[] k : known) COMPLETIONS.put(k[0].toLowerCase(Locale.ROOT), k[1]);
        // The app's own actions are answered with a DBGetResponse event.
        for (String a : ("delagent modifyagent delivrcfg modifyivrcfg delnumchg modifynumchgr"
                + " delqueuecfg modifyqueuecfg delmembercfg modifymembercfg delrategroup"
                + " modifyrategroup deltimegroup modifytimegroup deluser modifyuser deluserbyphone"
                + " modifyuserbyphone delaiscence modifyaiscence delaiscencevp modifyaiscencevp"
                + " startproject stopproject pauseproject continueproject delproject modifyproject"
                + " reloadproject s2cbridge httpcallpushstatus").split(" ")) {
            COMPLETIONS.put(a, "DBGetResponse");
        }
    }

    private final ServerSocket server;
    private final List<Map<String, String>> received = new CopyOnWriteArrayList<>();

    /** Listens on a free port of 127.0.0.1. */
    public AmiStandIn() throws IOException {
        this(0);
    }

    public AmiStandIn(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::acceptLoop, "ami-stand-in");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** Headers of every action received so far, in order (names in lower case). */
    public List<Map<String, String>> received() {
        return new ArrayList<>(received);
    }

    /** Headers of the last action received with this name (case-insensitive), or null. */
    public Map<String, String> last(String action) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (action.equalsIgnoreCase(received.get(i).get("action"))) return received.get(i);
        }
        return null;
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "ami-stand-in-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return; // closed
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket;
             BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
             Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8)) {
            write(out, "Asterisk Call Manager/5.0.0\r\n");
            Map<String, String> headers = new LinkedHashMap<>();
            String line;
            while ((line = in.readLine()) != null) {
                int colon = line.indexOf(':');
                if (!line.isEmpty()) {
                    if (colon > 0) {
                        headers.merge(line.substring(0, colon).trim().toLowerCase(Locale.ROOT),
                                line.substring(colon + 1).trim(), (a, b) -> a + "\n" + b);
                    }
                } else if (!headers.isEmpty()) {
                    received.add(headers);
                    if (!answer(headers, out)) return;
                    headers = new LinkedHashMap<>();
                }
            }
        } catch (IOException e) {
            // client went away
        }
    }

    /** Answers one action; false when the connection is to be closed. */
    private boolean answer(Map<String, String> h, Writer out) throws IOException {
        String action = h.getOrDefault("action", "");
        String name = action.toLowerCase(Locale.ROOT);
        String id = h.containsKey("actionid") ? "ActionID: " + h.get("actionid") + "\r\n" : "";
        switch (name) {
            case "challenge":
                write(out, "Response: Success\r\n" + id + "Challenge: 840415273\r\n\r\n");
                return true;
            case "login":
                write(out, "Response: Success\r\n" + id + "Message: Authentication accepted\r\n\r\n");
                return true;
            case "coresettings":
                write(out, "Response: Success\r\n" + id
                        + "AMIversion: 5.0.0\r\nAsteriskVersion: 18.0.0\r\n\r\n");
                return true;
            case "logoff":
                write(out, "Response: Goodbye\r\n" + id + "Message: Thanks for all the fish.\r\n\r\n");
                return false;
            default:
                write(out, "Response: Success\r\n" + id + "Message: " + action + " accepted\r\n\r\n");
                String event = COMPLETIONS.get(name);
                if (event != null) {
                    write(out, "Event: " + event + "\r\n" + id + "EventList: Complete\r\n\r\n");
                }
                return true;
        }
    }

    private static void write(Writer out, String text) throws IOException {
        out.write(text);
        out.flush();
    }
}
