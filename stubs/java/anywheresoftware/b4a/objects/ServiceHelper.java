// Stand-in for the B4A runtime's service support (written from this project's callers): the
// starter service is started before the first activity, and activities wait for its creation.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    public static void init() {
    }

    public static class StarterHelper {
        private static boolean starterCreated;
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

        public static void startServiceFromReceiver(Context context, Intent intent, boolean starter, Class<?> baClass) {
            context.startService(intent);
        }

        /** True when the starter service has been created; otherwise starts it and keeps the activity waiting for it. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean always) {
            if (starterCreated)
                return true;
            waiting.add(waitForLayout);
            activity.startService(new Intent().setClassName(activity, BA.applicationContext.getPackageName() + ".starter"));
            return false;
        }

        /** Called at the end of the starter's creation: the waiting activities go on. */
        public static void runWaitForLayouts() {
            starterCreated = true;
            ArrayList<Runnable> ready = new ArrayList<Runnable>(waiting);
            waiting.clear();
            for (Runnable r : ready)
                BA.handler.post(r);
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterCreated)
                return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }

        public static void removeWaitForLayout() {
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent);
        }
    }
}
