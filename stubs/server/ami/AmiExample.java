// Example of a caller's part: logs in to an AMI endpoint with the asterisk-java library, sends a
// few of the app's actions (org.asteriskjava.manager.action), prints each reply and logs off.
//   ami.AmiExample [host port user password]
// With no arguments it starts AmiStandIn on a free port of 127.0.0.1 and talks to that.
package ami;

import org.asteriskjava.manager.ManagerConnection;
import org.asteriskjava.manager.ManagerConnectionFactory;
import org.asteriskjava.manager.ManagerConnectionState;
import org.asteriskjava.manager.action.AgentDelAction;
import org.asteriskjava.manager.action.EventGeneratingAction;
import org.asteriskjava.manager.action.HangupAction;
import org.asteriskjava.manager.action.ManagerAction;
import org.asteriskjava.manager.action.S2CBridgeAction;
import org.asteriskjava.manager.action.startprojectAction;
import org.asteriskjava.manager.event.ResponseEvent;
import org.asteriskjava.manager.response.ManagerResponse;

public class AmiExample {
    private static final long TIMEOUT_MS = 5000;

    public static void main(String[] args) throws Exception {
        AmiStandIn standIn = null;
        String host = "127.0.0.1", user = "admin", password = "secret";
        int port;
        if (args.length == 4) {
            host = args[0];
            port = Integer.parseInt(args[1]);
            user = args[2];
            password = args[3];
        } else if (args.length == 0) {
            standIn = new AmiStandIn();
            port = standIn.getPort();
            System.out.println("AMI stand-in listening on 127.0.0.1:" + port);
        } else {
            System.err.println("usage: ami.AmiExample [host port user password]");
            System.exit(2);
            return;
        }

        ManagerConnection connection =
                new ManagerConnectionFactory(host, port, user, password).createManagerConnection();
        try {
            connection.login();
            System.out.println("Logged in to " + host + ":" + port);
            ManagerAction[] actions = {
                new startprojectAction("P1001"),
                new S2CBridgeAction("13800000001", "13900000002", "uq-1", "api-7"),
                new HangupAction("SIP/8001-00000001", "uq-1"),
                new AgentDelAction("42"),
            };
            for (ManagerAction action : actions) {
                send(connection, action);
            }
        } finally {
            if (connection.getState() == ManagerConnectionState.CONNECTED) {
                connection.logoff();
                System.out.println("Logged off");
            }
            if (standIn != null) {
                standIn.close();
            }
        }
    }

    private static void send(ManagerConnection connection, ManagerAction action) throws Exception {
        System.out.println("> " + action);
        if (action instanceof EventGeneratingAction) {
            org.asteriskjava.manager.ResponseEvents reply =
                    connection.sendEventGeneratingAction((EventGeneratingAction) action, TIMEOUT_MS);
            print(action, reply.getResponse());
            for (ResponseEvent event : reply.getEvents()) {
                System.out.println("    event " + event.getClass().getSimpleName());
            }
        } else {
            print(action, connection.sendAction(action, TIMEOUT_MS));
        }
    }

    private static void print(ManagerAction action, ManagerResponse response) {
        System.out.println("< " + action.getAction() + ": " + response.getResponse()
                + (response.getMessage() == null ? "" : " (" + response.getMessage() + ")"));
    }
}
