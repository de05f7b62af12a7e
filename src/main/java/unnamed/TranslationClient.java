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
  public static String translate(String paramString, boolean paramBoolean)
  {
    String str1 = "";
    try
    {
      HttpClient localHttpClient = new DefaultHttpClient();
      HttpPost localHttpPost = new HttpPost(new String(Base64.decode(endpoint, 0)));
      ArrayList localArrayList = new ArrayList(1);
      if (paramBoolean)
      {
        localArrayList.add(new BasicNameValuePair("sl", "ko"));
        localArrayList.add(new BasicNameValuePair("tl", "vi"));
      }
      else
      {
        localArrayList.add(new BasicNameValuePair("sl", "vi"));
        localArrayList.add(new BasicNameValuePair("tl", "ko"));
      }
      localArrayList.add(new BasicNameValuePair("text", paramString));
      localHttpPost.setEntity(new UrlEncodedFormEntity(localArrayList, "UTF-8"));
      HttpResponse localHttpResponse = localHttpClient.execute(localHttpPost);
      BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(localHttpResponse.getEntity().getContent()));
      for (;;)
      {
        String str2 = localBufferedReader.readLine();
        if (str2 == null) {
          break;
        }
        str1 = str1 + str2;
      }
      localBufferedReader.close();
      localHttpClient.getConnectionManager().shutdown();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return str1;
  }
  
  public static void playSpeech(Context paramContext, String paramString1, String paramString2)
  {
    new SpeechThread(paramString1, paramString2, paramContext).start();
  }
  
  public static boolean downloadAudio(String paramString, File paramFile)
  {
    boolean bool = false;
    try
    {
      HttpClient localHttpClient = new DefaultHttpClient();
      HttpUriRequest localHttpUriRequest = new HttpGet(paramString);
      localHttpUriRequest.setHeader("User-Agent", new String(Base64.decode(userAgent, 0)));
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
      bool = true;
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
      localFileNotFoundException.printStackTrace();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
    return bool;
  }
}
