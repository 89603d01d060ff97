// Stand-in for the B4A runtime's Animation (written from this project's callers): wraps an Android
// view animation; the callers only create it.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class AnimationWrapper extends AbsObjectWrapper<android.view.animation.Animation> {
}
