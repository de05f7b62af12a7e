/*
 * Uses the same cache-then-play flow as SpeechTask, but on a plain thread and without the trailing
 * sleep. The request base URL is Base64-decoded from TranslationClient.ttsUrl, and downloads go
 * through TranslationClient.downloadAudio.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Base64;

import java.io.File;
import java.io.IOException;

final class SpeechThread
  extends Thread
{
  final Context context;
  final String language;
  final String text;
  
  SpeechThread(String text, String language, Context context)
  {
    this.text = text;
    this.language = language;
    this.context = context;
  }
  
  public final void run()
  {
    MediaPlayer player = new MediaPlayer();
    // Example: "a b\nc" becomes "a+b.c%0A", whose length 8 is also sent as textlen.
    String cacheName = this.text.replace(' ', '+').replace('\n', '.') + "%0A";
    try
    {
      String url = new String(Base64.decode(TranslationClient.ttsUrl, 0)) + Uri.encode(this.text.replace('\n', '.'), " ").replace(' ', '+') + "%0A&tl=" + this.language + "&textlen=" + cacheName.length();
      // Escaping '/' as %2F keeps the file directly in the cache directory, and the language
      // suffix keeps a separate file for each language.
      File file = new File(this.context.getCacheDir(), cacheName.replace("/", "%2F") + this.language + ".mp3");
      if (!file.exists())
      {
        file.createNewFile();
        // Drop the empty cache file so a failed download is tried again next time.
        if (!TranslationClient.downloadAudio(url, file)) {
          file.delete();
        }
      }
      // Playback uses a new player; any exception from setup or start only releases the player, so
      // the thread ends quietly.
      player.release();
      player = new MediaPlayer();
      player.setOnCompletionListener(new ReleaseOnCompletionListener());
      player.setDataSource(file.getAbsolutePath());
      player.prepare();
      player.start();
    }
    catch (IllegalArgumentException e)
    {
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
  }
}
