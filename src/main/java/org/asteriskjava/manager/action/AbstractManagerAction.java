package org.asteriskjava.manager.action;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

import org.asteriskjava.util.ReflectionUtil;

/**
 * Base class for all ManagerAction implementations.
 * <p>
 * It contains support for getting and setting the unique identifier used to
 * track the action and event(s) belonging to the action.
 */
public abstract class AbstractManagerAction implements ManagerAction {

    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    static final long serialVersionUID = -7667827187378395689L;

    /**
     * Null until setActionId is called; this class never assigns one itself.
     */
    private String   actionId;

    /*
     * (non-Javadoc)
     * @see org.asteriskjava.manager.action.ManagerAction#getActionId()
     */
    public String getActionId() {
        return actionId;
    }

    /*
     * (non-Javadoc)
     * @see org.asteriskjava.manager.action.ManagerAction#setActionId(java.lang
     * .String)
     */
    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    /*
     * (non-Javadoc)
     * @see org.asteriskjava.manager.action.ManagerAction#getAction()
     */
    public abstract String getAction();

    /**
     * Utility routine to build the default <code>toString</code>
     * implementation.
     */
    @SuppressWarnings("unchecked")
    public String toString() {
        StringBuffer sb;

        // Output shape: ClassName[action='X',name='value',...,systemHashcode=N]. Every property
        // entry ends with "'," so the closing bracket is written only after systemHashcode.
        sb = new StringBuffer(this.getClass().getName() + "[");
        sb.append("action='");
        sb.append(this.getAction());
        sb.append("',");

        // Add all properties of subclasses here
        Map getters = ReflectionUtil.getGetters(this.getClass());

        Iterator i = getters.entrySet().iterator();
        String propertyName;

        while (i.hasNext()) {
            Map.Entry mapEntry = (Map.Entry) i.next();
            propertyName = (String) mapEntry.getKey();
            // "action" is already printed first and "class" comes from getClass, so both are
            // skipped to avoid printing them again.
            if (!"action".equals(propertyName) && !"class".equals(propertyName)) {
                try {
                    // A getter that throws is left out of the output entirely; a null value is
                    // appended as the text null.
                    Object value = ((Method) mapEntry.getValue()).invoke(this);
                    sb.append(propertyName);
                    sb.append("='");
                    sb.append(value);
                    sb.append("',");
                } catch (Exception e) {
                }
            }
        }

        // The identity hash tells apart instances whose properties print the same.
        sb.append("systemHashcode=" + System.identityHashCode(this) + "]");

        return sb.toString();
    }
}
