/*
 * Downloads a list of URLs through the shared Volley queue and writes each response body into the
 * app's files directory. URLs are gathered by the constructors or by Add. Each download overload
 * queues one GET request per non-empty URL, tags it with TagFile (DownloadFile by default) and
 * then clears the list, so that a new batch can be collected. countURL starts at the list size and
 * drops by one as requests finish or fail, which lets the third overload call its callback when
 * the count reaches zero. The two later overloads can take file names from nameFiles instead of
 * from the URL's last path segment.
 */
package com.zaldetor.vendr.api;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.zaldetor.vendr.ui.Utils.ConstantsUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadFiles {
  private Context context;
  
  /**
   * Number of requests still outstanding for the current batch; it is written by download and by
   * the response and error listeners.
   */
  private int countURL;
  
  /**
   * Volley tag set on every request of a batch; when a download starts, null or empty becomes
   * DownloadFile.
   */
  private String TagFile;
  
  /**
   * Pending URLs; Add replaces the list when it is null or empty, and each download call clears it
   * at the end.
   */
  private ArrayList<String> URL;
  
  /**
   * The constructors only store the context, tag and list; nothing is queued until a download
   * overload runs.
   */
  public DownloadFiles(Context context) {
    this.context = context;
  }
  
  public DownloadFiles(Context context, String tagFile) {
    this.context = context;
    this.TagFile = tagFile;
  }
  
  public DownloadFiles(Context context, ArrayList<String> URL) {
    this.context = context;
    this.URL = URL;
  }
  
  public DownloadFiles(Context context, ArrayList<String> URL, String tagFile) {
    this.context = context;
    this.TagFile = tagFile;
    this.URL = URL;
  }
  
  public void Add(String URL) {
    if (this.URL == null || this.URL.isEmpty())
      this.URL = new ArrayList<String>(); 
    this.URL.add(URL);
  }
  
  /**
   * Saves each response under the URL's last path segment, e.g. .../docs/report.pdf becomes
   * report.pdf in getFilesDir(), and reports nothing back to the caller.
   */
  public void download() {
    if (this.TagFile == null || this.TagFile.isEmpty())
      this.TagFile = "DownloadFile"; 
    // Set to the full list size; each skipped entry lowers it.
    this.countURL = this.URL.size();
    for (String url : this.URL) {
      // A null or empty URL is skipped; the later URLs are still queued.
      if (url != null && !url.isEmpty()) {
        InputStreamVolleyRequest inputStreamVolleyRequest = new InputStreamVolleyRequest(Request.Method.GET, url, new Response.Listener<byte[]>() {
              public void onResponse(byte[] response) {
                String fileName;
                HashMap<String, String> hashMap = new HashMap<String, String>();
                if (response != null)
                  try {
                    long size = response.length;
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(response);
                    // The name comes from the URL alone, so two URLs ending in the same segment
                    // write the same file, and the later response replaces the earlier one.
                    fileName = Uri.parse(url).getLastPathSegment();
                    File filesDir = DownloadFiles.this.context.getFilesDir();
                    File file = new File(filesDir, fileName);
                    // Any earlier file of that name is deleted before writing, so the file ends up
                    // holding only this response's bytes.
                    if (file.exists())
                      file.delete(); 
                    hashMap.put("resume_path", file.toString());
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                    // Copies the in-memory body to disk in 8 KB chunks until read returns -1 at
                    // the end of the array.
                    byte[] buffer = new byte[8192];
                    while (true) {
                      int read = byteArrayInputStream.read(buffer);
                      if (read != -1) {
                        bufferedOutputStream.write(buffer, 0, read);
                        continue;
                      } 
                      break;
                    } 
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                    byteArrayInputStream.close();
                    VolleyLog.d(fileName + " Salvo Tamanho: " + size);
                    DownloadFiles.this.countURL--;
                    return;
                  } catch (IOException ioException) {
                    VolleyLog.d("Erro Na Url: " + url);
                    ioException.printStackTrace();
                    DownloadFiles.this.countURL--;
                  } catch (Exception exception) {
                    Log.d("KEY_ERROR", "UNABLE TO DOWNLOAD FILE");
                    exception.printStackTrace();
                    DownloadFiles.this.countURL--;
                  }  
              }
            }, new Response.ErrorListener() {
              // A failed request still counts as finished, so countURL goes down on the error path
              // too.
              public void onErrorResponse(VolleyError error) {
                VolleyLog.d("Error no Download de files: " + error.getMessage());
                DownloadFiles.this.countURL--;
              }
            }) {
            // IMMEDIATE priority asks Volley to serve these requests ahead of lower-priority ones
            // in the queue.
            public Request.Priority getPriority() {
              return Request.Priority.IMMEDIATE;
            }
          };
        inputStreamVolleyRequest.setTag(this.TagFile);
        VolleySingleton.getInstance(this.context).addToRequestQueue(inputStreamVolleyRequest);
        continue;
      } 
      this.countURL--;
    } 
    // The list is cleared right after queuing, while responses arrive later; each listener keeps
    // its own url, so it is unaffected.
    this.URL.clear();
  }
  
  /**
   * Works like download(), but names files from nameFiles when its size equals the URL count: with
   * 3 URLs and names [a, b, c], the second response is saved as b.
   */
  public void download(final List<String> nameFiles) {
    if (this.TagFile == null || this.TagFile.isEmpty())
      this.TagFile = "DownloadFile"; 
    this.countURL = this.URL.size();
    // The size is taken before the loop so that each listener compares against the batch size; the
    // list itself is cleared before any response arrives.
    final int tamanho = this.URL.size();
    int posicao = 0;
    for (String url : this.URL) {
      // Copied into a final local so that the listener created on this pass of the loop captures
      // this position and not a later one.
      final int indice = posicao++;
      if (url != null && !url.isEmpty()) {
        InputStreamVolleyRequest inputStreamVolleyRequest = new InputStreamVolleyRequest(Request.Method.GET, url, new Response.Listener<byte[]>() {
              public void onResponse(byte[] response) {
                String fileName;
                HashMap<String, String> hashMap = new HashMap<String, String>();
                if (response != null)
                  try {
                    long size = response.length;
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(response);
                    // with as many names as URLs, each URL takes the name at its own position
                    if (nameFiles.size() != tamanho) {
                      fileName = Uri.parse(url).getLastPathSegment();
                    } else {
                      fileName = nameFiles.get(indice);
                    } 
                    File filesDir = DownloadFiles.this.context.getFilesDir();
                    File file = new File(filesDir, fileName);
                    if (file.exists())
                      file.delete(); 
                    hashMap.put("resume_path", file.toString());
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                    byte[] buffer = new byte[8192];
                    while (true) {
                      int read = byteArrayInputStream.read(buffer);
                      if (read != -1) {
                        bufferedOutputStream.write(buffer, 0, read);
                        continue;
                      } 
                      break;
                    } 
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                    byteArrayInputStream.close();
                    VolleyLog.d(fileName + " Salvo Tamanho: " + size);
                    DownloadFiles.this.countURL--;
                    return;
                  } catch (IOException ioException) {
                    VolleyLog.d("Erro Na Url: " + url);
                    ioException.printStackTrace();
                    DownloadFiles.this.countURL--;
                  } catch (Exception exception) {
                    Log.d("KEY_ERROR", "UNABLE TO DOWNLOAD FILE");
                    exception.printStackTrace();
                    DownloadFiles.this.countURL--;
                  }  
              }
            }, new Response.ErrorListener() {
              public void onErrorResponse(VolleyError error) {
                VolleyLog.d("Error no Download de files: " + error.getMessage());
                DownloadFiles.this.countURL--;
              }
            }) {
            public Request.Priority getPriority() {
              return Request.Priority.IMMEDIATE;
            }
          };
        inputStreamVolleyRequest.setTag(this.TagFile);
        VolleySingleton.getInstance(this.context).addToRequestQueue(inputStreamVolleyRequest);
        continue;
      } 
      this.countURL--;
    } 
    this.URL.clear();
  }
  
  /**
   * Gathers the saved files into a map keyed by their file names (those from nameFiles when there
   * are as many as URLs) and reports once, after the last request finishes.
   */
  public void download(final List<String> nameFiles, final ServerCallback.Value<HashMap<String, Object>> callback) {
    if (this.TagFile == null || this.TagFile.isEmpty())
      this.TagFile = "DownloadFile"; 
    this.countURL = this.URL.size();
    // Shared by all listeners of the batch and handed whole to the callback; its values are File
    // objects in getFilesDir().
    final HashMap<String, Object> hashMap = new HashMap<String, Object>();
    final int tamanho = this.URL.size();
    int posicao = 0;
    for (String url : this.URL) {
      final int indice = posicao++;
      if (url != null && !url.isEmpty()) {
        InputStreamVolleyRequest inputStreamVolleyRequest = new InputStreamVolleyRequest(Request.Method.GET, url, new Response.Listener<byte[]>() {
              public void onResponse(byte[] response) {
                if (response != null)
                  try {
                    String fileName;
                    long size = response.length;
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(response);
                    if (nameFiles.size() != tamanho) {
                      fileName = Uri.parse(url).getLastPathSegment();
                    } else {
                      fileName = nameFiles.get(indice);
                    } 
                    File filesDir = DownloadFiles.this.context.getFilesDir();
                    File file = new File(filesDir, fileName);
                    if (file.exists())
                      file.delete(); 
                    // The key is the file's name: the given one, or else the URL's path segment.
                    hashMap.put(fileName, file);
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                    byte[] buffer = new byte[8192];
                    while (true) {
                      int read = byteArrayInputStream.read(buffer);
                      if (read != -1) {
                        bufferedOutputStream.write(buffer, 0, read);
                        continue;
                      } 
                      break;
                    } 
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                    byteArrayInputStream.close();
                    VolleyLog.d(fileName + " Salvo Tamanho: " + size);
                    DownloadFiles.this.countURL--;
                    // The completion that brings countURL to zero calls onSuccess with every file
                    // saved so far; with 3 URLs, the third to finish reports.
                    if (DownloadFiles.this.countURL == 0)
                      callback.onSuccess(hashMap); 
                    return;
                  } catch (IOException ioException) {
                    VolleyLog.d("Erro Na Url: " + url);
                    ioException.printStackTrace();
                    DownloadFiles.this.countURL--;
                    // On the last completion any saved file still gives onSuccess; only an empty
                    // map gives onFailure with ERRO_CONTINUE.
                    if (DownloadFiles.this.countURL == 0)
                      if (hashMap.size() > 0) {
                        callback.onSuccess(hashMap);
                      } else {
                        callback.onFailure("Erro Na Url: " + url, ConstantsUtils.ERRO_CONTINUE);
                      }  
                  }  
              }
            }, new Response.ErrorListener() {
              public void onErrorResponse(VolleyError error) {
                VolleyLog.d("Error no Download de files: " + error.getMessage());
                DownloadFiles.this.countURL--;
                // Network failures follow the same rule: with 2 URLs where one saves and one
                // errors, the callback gets a map with one entry.
                if (DownloadFiles.this.countURL == 0)
                  if (hashMap.size() > 0) {
                    callback.onSuccess(hashMap);
                  } else {
                    callback.onFailure("Erro Na Url: " + url, ConstantsUtils.ERRO_CONTINUE);
                  }  
              }
            }) {
            public Request.Priority getPriority() {
              return Request.Priority.IMMEDIATE;
            }
          };
        inputStreamVolleyRequest.setTag(this.TagFile);
        // Sent through VolleySingleton, the same queue the other overloads use, so all requests of
        // a batch share the one TagFile tag.
        VolleySingleton.getInstance(this.context).addToRequestQueue(inputStreamVolleyRequest);
        continue;
      } 
      this.countURL--;
    } 
    this.URL.clear();
  }
}
