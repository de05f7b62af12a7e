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
  
  protected final Void doInBackground(Void... paramVarArgs)
  {
    return speak();
  }
  
  private Void speak()
  {
    MediaPlayer localMediaPlayer = new MediaPlayer();
    String str1 = this.text.replace(' ', '+').replace('\n', '.') + "%0A";
    try
    {
      String str2 = AppConstants.translateTtsUrl + Uri.encode(this.text.replace('\n', '.'), " ").replace(' ', '+') + "%0A&tl=" + this.language + "&textlen=" + str1.length();
      File localFile = new File(this.context.getCacheDir(), str1.replace("/", "%2F") + this.language + ".mp3");
      if (!localFile.exists())
      {
        localFile.createNewFile();
        // Drop the empty cache file so a failed download is tried again next time.
        if (!downloadAudio(str2, localFile)) {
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
    SystemClock.sleep(3000L);
    return null;
  }
  
  private static boolean downloadAudio(String paramString, File paramFile)
  {
    try
    {
      HttpClient localHttpClient = new DefaultHttpClient();
      HttpUriRequest localHttpUriRequest = new HttpGet(paramString);
      localHttpUriRequest.setHeader("User-Agent", AppConstants.userAgent);
      HttpResponse localHttpResponse = localHttpClient.execute(localHttpUriRequest);
      long l = localHttpResponse.getEntity().getContentLength();
      DataInputStream localDataInputStream = new DataInputStream(localHttpResponse.getEntity().getContent());
      DataOutputStream localDataOutputStream = new DataOutputStream(new FileOutputStream(paramFile));
      byte[] arrayOfByte = new byte[8192];
      long total = 0L;
      int n;
      while ((n = localDataInputStream.read(arrayOfByte)) != -1)
      {
        localDataOutputStream.write(arrayOfByte, 0, n);
        total += n;
      }
      localDataInputStream.close();
      localDataOutputStream.flush();
      localDataOutputStream.close();
      if ((l >= 0L) && (total != l)) {
        throw new EOFException();
      }
      return true;
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
      localFileNotFoundException.printStackTrace();
      return false;
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
    return false;
  }
  
  protected final void onPostExecute(Void paramVoid)
  {
    super.onPostExecute((Void)paramVoid);
  }
  
  protected final void onPreExecute()
  {
    super.onPreExecute();
  }
}
