/*
 * Holds a Path together with the Paint to draw it with.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public final class PathPaintHolder
{
  Path path;
  Paint paint;
}
