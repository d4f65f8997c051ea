/*
 * Checks the 51 manager action classes listed in ACTIONS, each loaded by simple name and built
 * with its no-argument constructor: its AMI action name, whether it is event-generating, and which
 * completion event class it names. The tests that send actions share one connection to an
 * AmiStandIn, logged in before all tests and logged off after them. AmiStandIn answers Success to
 * every ordinary action, adds the completion event for the names it maps, and records each
 * action's headers under lower-case names. assertHeaders reads those recorded headers back through
 * last(). The toString test works offline on the text the actions print.
 */
package org.asteriskjava.manager.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Collection;
import java.util.Map;

import org.asteriskjava.manager.ManagerConnection;
import org.asteriskjava.manager.ManagerConnectionFactory;
import org.asteriskjava.manager.ResponseEvents;
import org.asteriskjava.manager.event.ResponseEvent;
import org.asteriskjava.manager.response.ManagerResponse;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ami.AmiStandIn;

/** The app's AMI actions: names, completion events, toString and what goes over the wire. */
public class ActionsTest {
    /**
     * Bounds each send's wait for its response and, for event-generating actions, for the
     * completion event; an action whose name AmiStandIn maps to no completion event can wait the
     * full 5 seconds.
     */
    private static final long TIMEOUT_MS = 5000;

    /** Class, action name, completion event ("-": not event-generating). */
    private static final String[] ACTIONS = {
        "AgentDelAction delagent DbGetResponseEvent", "AgentModAction modifyagent DbGetResponseEvent",
        "AgentLogoffAction AgentLogoff -", "AgentsAction Agents AgentsCompleteEvent",
        "CoreShowChannelsAction CoreShowChannels CoreShowChannelsCompleteEvent",
        "ExtenMobileAgentAction ExtenMobileAgent -", "ExtenStatusAction ExtenBusy -",
        "HangupAction Hangup -", "HttpCallPushStatusAction HttpCallPushStatus DbGetResponseEvent",
        "IVRCFDelAction delivrcfg DbGetResponseEvent", "IVRCFModAction modifyivrcfg DbGetResponseEvent",
        "IaxPeerListAction IAXpeerlist PeerlistCompleteEvent",
        "NumChgDelAction delnumchg DbGetResponseEvent", "NumChgModAction modifynumchgr DbGetResponseEvent",
        "ParkedCallsAction ParkedCalls ParkedCallsCompleteEvent",
        "QueueCFGDelAction delqueuecfg DbGetResponseEvent",
        "QueueCFGModAction modifyqueuecfg DbGetResponseEvent",
        "QueueMemberCFGDelAction delmembercfg DbGetResponseEvent",
        "QueueMemberCFGModAction modifymembercfg DbGetResponseEvent",
        "QueueSummaryAction QueueSummary QueueSummaryCompleteEvent",
        "RateDelAction delrategroup DbGetResponseEvent", "RateModAction modifyrategroup DbGetResponseEvent",
        "S2CBridgeAction S2CBridge DbGetResponseEvent",
        "ShowDialplanAction ShowDialplan ShowDialplanCompleteEvent", "SipNotifyAction SipNotify -",
        "SipPeersAction SIPPeers PeerlistCompleteEvent",
        "SipShowRegistryAction SipShowRegistry RegistrationsCompleteEvent",
        "TimeGroupDelAction deltimegroup DbGetResponseEvent",
        "TimeGroupModAction modifytimegroup DbGetResponseEvent",
        "UserDelAction deluser DbGetResponseEvent", "UserModAction modifyuser DbGetResponseEvent",
        "UserPhoneDelAction deluserbyphone DbGetResponseEvent",
        "UserPhoneModAction modifyuserbyphone DbGetResponseEvent",
        "VoicemailUsersListAction VoicemailUsersList VoicemailUserEntryCompleteEvent",
        "ZapDialOffhookAction ZapDialOffhook -", "ZapDndOffAction ZapDNDOff -", "ZapDndOnAction ZapDNDOn -",
        "ZapHangupAction ZapHangup -", "ZapShowChannelsAction ZapShowChannels ZapShowChannelsCompleteEvent",
        "ZapTransferAction ZapTransfer -",
        "aiscenceDelAction delaiscence DbGetResponseEvent", "aiscenceModAction modifyaiscence DbGetResponseEvent",
        "aiscenceVPDelAction delaiscencevp DbGetResponseEvent",
        "aiscenceVPModAction modifyaiscencevp DbGetResponseEvent",
        "continueprojectAction continueproject DbGetResponseEvent",
        "delprojectAction delproject DbGetResponseEvent", "modifyprojectAction modifyproject DbGetResponseEvent",
        "pauseprojectAction pauseproject DbGetResponseEvent",
        "reloadprojectAction reloadproject DbGetResponseEvent",
        "startprojectAction startproject DbGetResponseEvent", "stopprojectAction stopproject DbGetResponseEvent",
    };

    /**
     * Shared by all tests and set once in logIn, so every send goes over the one connection;
     * AmiStandIn keeps every action received since it started, so last() may return one sent by an
     * earlier test.
     */
    private static AmiStandIn standIn;
    private static ManagerConnection connection;

    @BeforeClass
    public static void logIn() throws Exception {
        standIn = new AmiStandIn();
        // Any user and password do, because AmiStandIn accepts every Login.
        connection = new ManagerConnectionFactory("127.0.0.1", standIn.getPort(), "admin", "secret")
                .createManagerConnection();
        connection.login();
    }

    @AfterClass
    public static void logOff() throws Exception {
        // AmiStandIn answers Logoff with Goodbye and ends that connection's thread; close then
        // stops its accept loop.
        connection.logoff();
        standIn.close();
    }

    /**
     * Looks the class up by exact, case-sensitive simple name in this package, so rows such as
     * aiscenceDelAction must match the class name letter for letter; every class in ACTIONS needs
     * a no-argument constructor.
     */
    private static ManagerAction create(String simpleName) throws Exception {
        return (ManagerAction) Class.forName("org.asteriskjava.manager.action." + simpleName)
                .getDeclaredConstructor().newInstance();
    }

    @Test
    public void namesAndCompletionEvents() throws Exception {
        // Guards against a row being dropped; each row splits on single spaces into class, action
        // name and event, so no field may hold a space.
        assertEquals(51, ACTIONS.length);
        for (String row : ACTIONS) {
            String[] f = row.split(" ");
            ManagerAction action = create(f[0]);
            // The class name is the failure message, so a mismatch names its row; action names
            // compare case-sensitively, e.g. SIPPeers, not SipPeers.
            assertEquals(f[0], f[1], action.getAction());
            // A third field of "-" means the class must not implement EventGeneratingAction; any
            // other value means it must.
            assertEquals(f[0], !"-".equals(f[2]), action instanceof EventGeneratingAction);
            if (action instanceof EventGeneratingAction) {
                // Compares full names: the AgentsAction row expects
                // org.asteriskjava.manager.event.AgentsCompleteEvent.
                assertEquals(f[0], "org.asteriskjava.manager.event." + f[2],
                        ((EventGeneratingAction) action).getActionCompleteEventClass().getName());
            }
        }
    }

    /**
     * AmiStandIn writes a completion event only for the names in its COMPLETIONS table, e.g.
     * "delagent" gets DBGetResponse, so an event-generating action missing there waits out
     * TIMEOUT_MS.
     */
    @Test
    public void eventGeneratingActionsCompleteThroughTheLibrary() throws Exception {
        for (String row : ACTIONS) {
            String[] f = row.split(" ");
            ManagerAction action = create(f[0]);
            if (!(action instanceof EventGeneratingAction)) continue;
            ResponseEvents reply = connection.sendEventGeneratingAction((EventGeneratingAction) action, TIMEOUT_MS);
            assertEquals(f[0], "Success", reply.getResponse().getResponse());
            Collection<ResponseEvent> events = reply.getEvents();
            // AmiStandIn writes only the completion event after each such action, so the one
            // collected event must be of the class the action names.
            assertEquals(f[0], 1, events.size());
            assertTrue(f[0], ((EventGeneratingAction) action).getActionCompleteEventClass()
                    .isInstance(events.iterator().next()));
        }
    }

    @Test
    public void customPropertiesGoOverTheWireAsHeaders() throws Exception {
        ManagerResponse hangup = connection.sendAction(new HangupAction("SIP/8001-01", "uq-9"), TIMEOUT_MS);
        assertEquals("Success", hangup.getResponse());
        assertHeaders("Hangup", "channel", "SIP/8001-01", "uqid", "uq-9");
        // A property left null is not sent, so AmiStandIn recorded no cause header.
        assertFalse(standIn.last("Hangup").containsKey("cause"));

        connection.sendEventGeneratingAction(new S2CBridgeAction("1380001", "1390002", "uq-1", "api-7"), TIMEOUT_MS);
        // Header names are checked in lower case because AmiStandIn lower-cases each name it
        // records.
        assertHeaders("S2CBridge", "caller", "1380001", "called", "1390002", "uqid", "uq-1", "apissionid", "api-7");

        connection.sendEventGeneratingAction(
                new HttpCallPushStatusAction("1380001", "1390002", "api-7", "acct-3", "ANSWER", "65"), TIMEOUT_MS);
        assertHeaders("HttpCallPushStatus", "caller", "1380001", "called", "1390002", "apissionid", "api-7",
                "account", "acct-3", "callstatus", "ANSWER", "talktime", "65");
        assertFalse(standIn.last("HttpCallPushStatus").containsKey("uqid"));

        connection.sendEventGeneratingAction(new startprojectAction("P1001"), TIMEOUT_MS);
        assertHeaders("startproject", "projectid", "P1001");
        connection.sendEventGeneratingAction(new AgentDelAction("42"), TIMEOUT_MS);
        assertHeaders("delagent", "id", "42");
        connection.sendEventGeneratingAction(new UserPhoneModAction("13700000003"), TIMEOUT_MS);
        assertHeaders("modifyuserbyphone", "phone", "13700000003");

        connection.sendAction(new ExtenMobileAgentAction("SIP/8001", "busy"), TIMEOUT_MS);
        assertHeaders("ExtenMobileAgent", "interface", "SIP/8001", "status", "busy");
        connection.sendAction(new ExtenStatusAction("SIP/8002", "1"), TIMEOUT_MS);
        // ExtenStatusAction goes out under the action name ExtenBusy, and its second argument
        // becomes the busy header.
        assertHeaders("ExtenBusy", "interface", "SIP/8002", "busy", "1");
    }

    /**
     * Takes header names and expected values in alternating pairs; an odd count reads past the
     * array end. Names must be lower case, as AmiStandIn stores them, and only the latest action
     * of that name is checked.
     */
    private static void assertHeaders(String action, String... nameValues) {
        Map<String, String> got = standIn.last(action);
        assertNotNull("stand-in never received " + action, got);
        // AmiStandIn echoes the ActionID in its replies, so the connection can match each reply to
        // its action.
        assertNotNull(action + " had no ActionID", got.get("actionid"));
        for (int i = 0; i < nameValues.length; i += 2) {
            assertEquals(action + " header " + nameValues[i], nameValues[i + 1], got.get(nameValues[i]));
        }
    }

    @Test
    public void toStringHasTheShapeItsCommentGives() {
        // ClassName[action='X',name='value',...,systemHashcode=N]; properties come in no set order.
        HangupAction hangup = new HangupAction("SIP/8001-01", "uq-9");
        hangup.setActionId("a1");
        // cause prints as 'null' here, although the header test shows a null property is not sent.
        assertShape(hangup, "Hangup", "channel='SIP/8001-01',", "uqid='uq-9',", "cause='null',",
                "actionid='a1',");

        // The completion event class also appears among the properties, printed through
        // Class.toString with its "class " prefix.
        assertShape(new startprojectAction("P1001"), "startproject", "projectid='P1001',",
                "actioncompleteeventclass='class org.asteriskjava.manager.event.DbGetResponseEvent',");
        assertShape(new ZapTransferAction(), "ZapTransfer", "zapchannel='null',");
    }

    private static void assertShape(ManagerAction action, String name, String... entries) {
        String s = action.toString();
        String head = action.getClass().getName() + "[action='" + name + "',";
        assertTrue(s, s.startsWith(head));
        // The string must end with a quoted value, then ,systemHashcode= and the identity hash
        // code, then ]; matches needs the whole string, so .* covers the properties in between.
        assertTrue(s, s.matches(".*',systemHashcode=" + System.identityHashCode(action) + "]"));
        // Each entry ends with its comma, so channel='SIP/8001-01', cannot match a longer value
        // that only begins the same way.
        for (String entry : entries) {
            assertTrue(s + " lacks " + entry, s.contains(entry));
        }
        // class and action appear only in the head, not again among the properties.
        assertFalse(s, s.contains(",class='") || s.contains(",action='"));
    }
}
