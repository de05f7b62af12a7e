/*
 * Plays spoken audio for a piece of text in the background. It builds a request URL and a cache
 * file name from the text and language, and downloads the MP3 into the app cache only when no
 * cached copy exists. It then plays the file with a fresh MediaPlayer. On every path the
 * background work sleeps three seconds before the task completes.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.widget.ImageButton;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

public final class SpeechTask extends AsyncTask<Void, Integer, Void>
{
  Context context;
  String language;
  ImageButton button;
  String text;
  
  public SpeechTask(Context context, String text, String language)
  {
    this.context = context;
    this.button = null;
    this.text = text;
    this.language = language;
  }
  
  protected final Void doInBackground(Void... params)
  {
    return speak();
  }
  
  private Void speak()
  {
    MediaPlayer player = new MediaPlayer();
    // Spaces become '+', newlines become '.', and "%0A" is appended; the resulting length is also
    // sent as textlen. Example: "xin chào" gives "xin+chào%0A", length 11.
    String cacheName = this.text.replace(' ', '+').replace('\n', '.') + "%0A";
    try
    {
      // The text is URL-encoded with spaces left alone (allowed set " "), then spaces become '+',
      // giving the same form as the cache name.
      String url = AppConstants.translateTtsUrl + Uri.encode(this.text.replace('\n', '.'), " ").replace(' ', '+') + "%0A&tl=" + this.language + "&textlen=" + cacheName.length();
      // Slashes are escaped as %2F so the name stays a single file inside the cache directory; the
      // language suffix keeps a separate file for each language.
      File file = new File(this.context.getCacheDir(), cacheName.replace("/", "%2F") + this.language + ".mp3");
      if (!file.exists())
      {
        file.createNewFile();
        // Drop the empty cache file so a failed download is tried again next time.
        if (!downloadAudio(url, file)) {
          file.delete();
        }
      }
      // The first player is released and replaced by a new one, whose completion is handled by
      // ReleaseOnCompletionListener.
      player.release();
      player = new MediaPlayer();
      player.setOnCompletionListener(new ReleaseOnCompletionListener());
      player.setDataSource(file.getAbsolutePath());
      player.prepare();
      player.start();
    }
    catch (IllegalArgumentException e)
    {
      // Any failure to set up or start playback releases the current player; the error is
      // otherwise dropped.
      player.release();
    }
    catch (IllegalStateException e)
    {
      player.release();
    }
    catch (IOException e)
    {
      player.release();
    }
    // Reached after both success and failure, holding the background thread for three seconds
    // before onPostExecute runs.
    SystemClock.sleep(3000L);
    return null;
  }
  
  /**
   * Streams the response body into the file in 8 KB chunks and returns true only if the byte count
   * matches the reported Content-Length. A negative length means it is unknown, and the check is
   * skipped. A mismatch throws EOFException, which the IOException handler turns into false.
   */
  private static boolean downloadAudio(String url, File file)
  {
    try
    {
      HttpClient client = new DefaultHttpClient();
      HttpUriRequest request = new HttpGet(url);
      request.setHeader("User-Agent", AppConstants.userAgent);
      HttpResponse response = client.execute(request);
      long contentLength = response.getEntity().getContentLength();
      DataInputStream in = new DataInputStream(response.getEntity().getContent());
      DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
      byte[] buffer = new byte[8192];
      long total = 0L;
      int count;
      while ((count = in.read(buffer)) != -1)
      {
        out.write(buffer, 0, count);
        total += count;
      }
      in.close();
      out.flush();
      out.close();
      if ((contentLength >= 0L) && (total != contentLength)) {
        throw new EOFException();
      }
      return true;
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
      return false;
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    return false;
  }
  
  protected final void onPostExecute(Void result)
  {
    super.onPostExecute(result);
  }
  
  protected final void onPreExecute()
  {
    super.onPreExecute();
  }
}
