/*
 * Captures finger strokes on a white view, draws them, and records every touch point's x, y and
 * time offset into lists on the activity. Each lift of the finger starts a HandwritingRequestTask,
 * which copies those lists and asks for candidates. onSizeChanged must run before the first touch,
 * because it creates the offscreen bitmap and canvas that onTouchEvent draws into, and it stores
 * the view size that the request sends as the writing area.
 */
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

public final class HandwritingCanvasView extends View {

    private Canvas canvas;
    private Bitmap bitmap;
    final MainActivity activity;
    /**
     * Grows on every ACTION_MOVE; each entry holds the same shared path object, and onDraw paints
     * only the last entry.
     */
    public ArrayList<PathPaintHolder> strokes;
    public Path path;

    public HandwritingCanvasView(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
        strokes = new ArrayList<PathPaintHolder>();
        path = new Path();
        setBackgroundColor(Color.WHITE);
    }

    protected final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        activity.viewWidth = width;
        activity.viewHeight = height;
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    /**
     * ACTION_UP sends all points collected so far; the point lists are not cleared here.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        PathPaintHolder stroke = new PathPaintHolder();
        // Draws the path as built so far onto the offscreen bitmap before this event extends it.
        canvas.drawPath(path, MainActivity.getStrokePaint(activity));
        // moveTo plus lineTo to the same point lets a single tap leave a dot.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            path.moveTo(event.getX(), event.getY());
            path.lineTo(event.getX(), event.getY());
            // Zero means no ink yet, so only the first touch-down sets the base time and later
            // times are offsets from it, for example a base of 1000 and a move at 1040 records 40.
            if (activity.strokeStartTime == 0L)
                activity.strokeStartTime = SystemClock.currentThreadTimeMillis();
            activity.pointXs.add(event.getX());
            activity.pointYs.add(event.getY());
            activity.pointTimes.add((int)(SystemClock.currentThreadTimeMillis() - activity.strokeStartTime));
        } else
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            path.lineTo(event.getX(), event.getY());
            activity.pointXs.add(event.getX());
            activity.pointYs.add(event.getY());
            activity.pointTimes.add((int)(SystemClock.currentThreadTimeMillis() - activity.strokeStartTime));
            stroke.path = path;
            stroke.paint = MainActivity.getStrokePaint(activity);
            strokes.add(stroke);
        } else
        if (event.getAction() == MotionEvent.ACTION_UP)
            new HandwritingRequestTask(activity).execute();
        invalidate();
        return true;
    }

    protected final void onDraw(Canvas viewCanvas) {
        super.onDraw(viewCanvas);
        if (strokes.size() > 0)
            viewCanvas.drawPath(strokes.get(strokes.size() - 1).path, strokes.get(strokes.size() - 1).paint);
    }
}
