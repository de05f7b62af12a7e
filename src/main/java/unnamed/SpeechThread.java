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
    MediaPlayer localMediaPlayer = new MediaPlayer();
    String str1 = this.text.replace(' ', '+').replace('\n', '.') + "%0A";
    try
    {
      String str2 = new String(Base64.decode(TranslationClient.ttsUrl, 0)) + Uri.encode(this.text.replace('\n', '.'), " ").replace(' ', '+') + "%0A&tl=" + this.language + "&textlen=" + str1.length();
      File localFile = new File(this.context.getCacheDir(), str1.replace("/", "%2F") + this.language + ".mp3");
      if (!localFile.exists())
      {
        localFile.createNewFile();
        // Drop the empty cache file so a failed download is tried again next time.
        if (!TranslationClient.downloadAudio(str2, localFile)) {
          localFile.delete();
        }
      }
      localMediaPlayer.release();
      localMediaPlayer = new MediaPlayer();
      localMediaPlayer.setOnCompletionListener(new ReleaseOnCompletionListener());
      localMediaPlayer.setDataSource(localFile.getAbsolutePath());
      localMediaPlayer.prepare();
      localMediaPlayer.start();
    }
    catch (IllegalArgumentException localIllegalArgumentException)
    {
      localMediaPlayer.release();
    }
    catch (IllegalStateException localIllegalStateException)
    {
      localMediaPlayer.release();
    }
    catch (IOException localIOException)
    {
      localMediaPlayer.release();
    }
  }
}
