// Stand-in for the androidx gesture-detector wrapper (obfuscated name a.e.i.c): it hands each
// touch event to the platform GestureDetector and returns its answer.
package a.e.i;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class c {
    public final GestureDetector detector;

    public c(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
