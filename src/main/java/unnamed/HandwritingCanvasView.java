package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

import java.util.ArrayList;

/**
 * Drawing surface that records each touch point and time, and requests recognition when the finger
 * lifts.
 */
public final class HandwritingCanvasView extends View {

    private Canvas canvas;
    private Bitmap bitmap;
    final MainActivity activity;
    public ArrayList<PathPaintHolder> strokes;
    public Path path;

    public HandwritingCanvasView(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
        strokes = new ArrayList<PathPaintHolder>();
        path = new Path();
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Publishes the new size for the request and replaces the offscreen bitmap, which starts
     * blank.
     */
    protected final void onSizeChanged(int i, int j, int k, int l) {
        super.onSizeChanged(i, j, k, l);
        activity.viewWidth = i;
        activity.viewHeight = j;
        bitmap = Bitmap.createBitmap(i, j, android.graphics.Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    /**
     * ACTION_UP sends all points collected so far; the point lists are not cleared here.
     */
    public final boolean onTouchEvent(MotionEvent motionevent) {
        PathPaintHolder pathpaintholder = new PathPaintHolder();
        // canvas is null until onSizeChanged runs, so touches must arrive after layout.
        canvas.drawPath(path, MainActivity.getStrokePaint(activity));
        // moveTo plus lineTo to the same point lets a single tap leave a dot.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            path.moveTo(motionevent.getX(), motionevent.getY());
            path.lineTo(motionevent.getX(), motionevent.getY());
            // 0 means unset, so times are offsets from the first touch ever, measured in this
            // thread's running time.
            if (activity.strokeStartTime.longValue() == 0L)
                activity.strokeStartTime = SystemClock.currentThreadTimeMillis();
            activity.pointXs.add(Float.valueOf(motionevent.getX()));
            activity.pointYs.add(Float.valueOf(motionevent.getY()));
            activity.pointTimes.add(Integer.valueOf((int)(SystemClock.currentThreadTimeMillis() - activity.strokeStartTime.longValue())));
        } else
        if (motionevent.getAction() == MotionEvent.ACTION_MOVE) {
            path.lineTo(motionevent.getX(), motionevent.getY());
            activity.pointXs.add(Float.valueOf(motionevent.getX()));
            activity.pointYs.add(Float.valueOf(motionevent.getY()));
            activity.pointTimes.add(Integer.valueOf((int)(SystemClock.currentThreadTimeMillis() - activity.strokeStartTime.longValue())));
            pathpaintholder.path = path;
            pathpaintholder.paint = MainActivity.getStrokePaint(activity);
            strokes.add(pathpaintholder);
        } else
        if (motionevent.getAction() == MotionEvent.ACTION_UP)
            new HandwritingRequestTask(activity).execute(new Void[0]);
        invalidate();
        return true;
    }

    protected final void onDraw(Canvas canvas1) {
        super.onDraw(canvas1);
        // Draws only the last entry, but all entries share one path, so the whole ink is drawn.
        if (strokes.size() > 0)
            canvas1.drawPath(((PathPaintHolder)strokes.get(strokes.size() - 1)).path, ((PathPaintHolder)strokes.get(strokes.size() - 1)).paint);
    }
}
