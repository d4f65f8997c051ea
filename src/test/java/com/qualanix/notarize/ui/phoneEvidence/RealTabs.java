/*
 * Four of these shadows declare no methods, so for TabHost, TabSpec, TabActivity and ActivityGroup
 * the framework's own code runs. Manager takes over LocalActivityManager. TabHost asks it to start
 * a tab's activity by id, and it keeps one Robolectric controller per id, pauses the tab being
 * left, resumes the chosen one and returns that activity's window. Lifecycle calls forwarded from
 * the host are ignored, except destroy, which tears down every tab activity.
 */
package com.qualanix.notarize.ui.phoneEvidence;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Robolectric's own shadows of TabHost and TabActivity keep tab specs in a list and never show a
 * tab, and the framework's LocalActivityManager cannot launch under Robolectric. These shadows let
 * the framework's real tab code run, with each tab's activity built by Robolectric and its window
 * placed in the tab content, as on a device.
 */
public class RealTabs {
    /**
     * Having no implementation methods, this shadow only displaces Robolectric's default TabHost
     * shadow, while the ShadowViewGroup base keeps the usual view-group support.
     */
    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }

    /**
     * Extending ShadowActivity keeps Robolectric's activity shadow behavior for the tab screen
     * itself.
     */
    @Implements(TabActivity.class)
    public static class Tabs extends ShadowActivity {
    }

    @Implements(ActivityGroup.class)
    public static class Group extends ShadowActivity {
    }

    @Implements(LocalActivityManager.class)
    public static class Manager {
        /**
         * Maps tab id to activity in first-start order, which is also the order in which
         * dispatchDestroy tears them down.
         */
        private final Map<String, ActivityController<? extends Activity>> children = new LinkedHashMap<>();
        /**
         * The tab activity last resumed; null before the first start and after destroy.
         */
        private ActivityController<? extends Activity> current;

        /**
         * Going from tab a to a new tab b pauses a, builds b through create, start and postCreate,
         * and then stores and resumes b. Returning to a pauses b and resumes the stored a without
         * rebuilding it. Starting the tab that is already current only returns its window, and the
         * intent for an id already stored goes unused.
         */
        @Implementation
        protected Window startActivity(String id, Intent intent) {
            ActivityController<? extends Activity> child = children.get(id);
            if (current != null && current != child) {
                current.pause();
            }
            if (child == null) {
                try {
                    // The intent must name a component whose class loads by name and is an
                    // Activity.
                    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    child = Robolectric.buildActivity(cls, intent).create().start().postCreate(null);
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
                children.put(id, child);
            }
            if (current != child) {
                current = child;
                child.resume();
            }
            return child.get().getWindow();
        }

        @Implementation
        protected Activity getCurrentActivity() {
            return current == null ? null : current.get();
        }

        @Implementation
        protected Activity getActivity(String id) {
            ActivityController<? extends Activity> child = children.get(id);
            return child == null ? null : child.get();
        }

        /**
         * Create, resume, pause and stop of the host are not passed on, so tab activities change
         * state only on a tab switch or on destroy.
         */
        @Implementation
        protected void dispatchCreate(Bundle state) {
        }

        @Implementation
        protected void dispatchResume() {
        }

        @Implementation
        protected void dispatchPause(boolean finishing) {
        }

        @Implementation
        protected void dispatchStop() {
        }

        /**
         * Each stored activity is paused, stopped and destroyed, and then the map and current are
         * cleared so that a later start builds afresh.
         */
        @Implementation
        protected void dispatchDestroy(boolean finishing) {
            for (ActivityController<? extends Activity> child : children.values()) {
                child.pause().stop().destroy();
            }
            children.clear();
            current = null;
        }
    }
}
