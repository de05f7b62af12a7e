/*
 * Provides the network helpers for translation and speech. translate posts text and a direction to
 * a fixed endpoint and returns the response body as one string. playSpeech starts a SpeechThread,
 * and downloadAudio saves a URL's body to a file with a length check. The endpoint, user agent and
 * speech base URL sit Base64-encoded in public static fields and are decoded where used;
 * SpeechThread reads ttsUrl and calls downloadAudio directly.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public final class TranslationClient
{
  public static String endpoint = "aHR0cDovL2JraXRzb2Z0d2FyZS5jb20vaGFuLnBocA==";
  public static String userAgent = "TW96aWxsYS80LjAgKGNvbXBhdGlibGU7IE1TSUUgOC4wOyBXaW5kb3dzIE5UIDUuMDsgLk5FVCBDTFIgMS4xLjQzMjI7IC5ORVQgQ0xSIDIuMC41MDIxNTsp";
  public static String ttsUrl = "aHR0cHM6Ly90cmFuc2xhdGUuZ29vZ2xlLmNvbS90cmFuc2xhdGVfdHRzP3RrPTI4MzgwMCZjbGllbnQ9dHctb2ImdG90YWw9MSZpZHg9MCZxPQ==";
  
  // Returns whatever was read before an error, or "" if the request failed.
  public static String translate(String text, boolean fromKorean)
  {
    String result = "";
    try
    {
      HttpClient client = new DefaultHttpClient();
      HttpPost post = new HttpPost(new String(Base64.decode(endpoint, 0)));
      // The initial capacity of 1 is only a sizing hint; the list grows to hold all three
      // parameters.
      ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>(1);
      // true sends sl=ko and tl=vi; false swaps the two codes.
      if (fromKorean)
      {
        params.add(new BasicNameValuePair("sl", "ko"));
        params.add(new BasicNameValuePair("tl", "vi"));
      }
      else
      {
        params.add(new BasicNameValuePair("sl", "vi"));
        params.add(new BasicNameValuePair("tl", "ko"));
      }
      params.add(new BasicNameValuePair("text", text));
      // Form-encoded as UTF-8 so Korean and Vietnamese characters reach the server intact.
      post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
      HttpResponse response = client.execute(post);
      BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
      // readLine strips line breaks, so a multi-line body comes back joined without separators,
      // e.g. "a\nb" as "ab".
      for (;;)
      {
        String line = reader.readLine();
        if (line == null) {
          break;
        }
        result = result + line;
      }
      reader.close();
      client.getConnectionManager().shutdown();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }
  
  public static void playSpeech(Context context, String text, String language)
  {
    // Returns at once; the download and playback happen on the new thread.
    new SpeechThread(text, language, context).start();
  }
  
  /**
   * Streams the body the same way as SpeechTask.downloadAudio, except that the User-Agent is
   * decoded here. Bytes are copied in 8 KB chunks, and a known Content-Length that differs from
   * the count throws EOFException, which the IOException handler turns into false.
   */
  public static boolean downloadAudio(String url, File file)
  {
    boolean downloaded = false;
    try
    {
      HttpClient client = new DefaultHttpClient();
      HttpUriRequest request = new HttpGet(url);
      request.setHeader("User-Agent", new String(Base64.decode(userAgent, 0)));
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
      // Reached only when the copy finished and any reported length matched.
      downloaded = true;
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    return downloaded;
  }
}
