package com.igexin.push.check;

import android.text.TextUtils;

import com.taltevo.android.app.StringFog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class HttpHelper {
   public static final String DEFAULT_CHARSET = StringFog.decrypt("");
   private static final String BODY_METHOD = StringFog.decrypt("");
   private static final String QUERY_METHOD = StringFog.decrypt("");
   public static final String TAG = HttpHelper.class.getName();
   private static final String HEADER_VALUE = StringFog.decrypt("");
   private static final int TIMEOUT_MS = 30000;

   private static String readStream(InputStream input, String charset) throws IOException {
      String text;
      try {
         BufferedReader reader = new BufferedReader(new InputStreamReader(input, charset));
         StringWriter writer = new StringWriter();
         char[] buffer = new char[256];

         while(true) {
            int read = reader.read(buffer);
            if (read <= 0) {
               text = writer.toString();
               break;
            }

            writer.write(buffer, 0, read);
         }
      } finally {
         if (input != null) {
            input.close();
         }

      }

      return text;
   }

   private static String extractCharset(String contentType) {
      String charset = DEFAULT_CHARSET;
      if (TextUtils.isEmpty(contentType)) {
         return charset;
      } else {
         String[] parts = contentType.split(StringFog.decrypt(""));
         int count = parts.length;

         for(int index = 0; index < count; ++index) {
            String part = parts[index].trim();
            if (part.startsWith(StringFog.decrypt(""))) {
               String[] pair = part.split(StringFog.decrypt(""), 2);
               if (pair.length == 2 && !TextUtils.isEmpty(pair[1])) {
                  charset = pair[1].trim();
               }
               break;
            }
         }

         return charset;
      }
   }

   private static String buildQuery(Map<String, String> params, String charset) {
      try {
         if (params != null && !params.isEmpty()) {
            if (TextUtils.isEmpty(charset)) {
               charset = DEFAULT_CHARSET;
            }

            StringBuilder builder = new StringBuilder();
            boolean started = false;
            Iterator iterator = params.entrySet().iterator();

            while(iterator.hasNext()) {
               Entry entry = (Entry)iterator.next();
               String key = (String)entry.getKey();
               String value = (String)entry.getValue();
               if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                  if (started) {
                     builder.append(StringFog.decrypt(""));
                  } else {
                     started = true;
                  }

                  builder.append(key).append(StringFog.decrypt(""));
                  builder.append(URLEncoder.encode(value, charset));
               }
            }

            return builder.toString();
         } else {
            return null;
         }
      } catch (UnsupportedEncodingException e) {
         throw sneakyThrow(e);
      }
   }

   private static HttpURLConnection openConnection(URL url, String method, String contentType) {
      try {
         HttpURLConnection connection = (HttpURLConnection)url.openConnection();
         connection.setRequestMethod(method);
         connection.setDoInput(true);
         connection.setDoOutput(true);
         connection.setConnectTimeout(30000);
         connection.setReadTimeout(30000);
         connection.setRequestProperty(StringFog.decrypt(""), HEADER_VALUE);
         connection.setRequestProperty(StringFog.decrypt(""), contentType);
         connection.setRequestProperty(StringFog.decrypt(""), url.getPort() == -1 ? url.getHost() : url.getHost() + StringFog.decrypt("") + url.getPort());
         return connection;
      } catch (IOException e) {
         throw sneakyThrow(e);
      }
   }

   private static URL appendQuery(String address, String query) {
      try {
         URL url = new URL(address);
         if (TextUtils.isEmpty(query)) {
            return url;
         } else {
            String existingQuery = url.getQuery();
            String fullAddress;
            if (TextUtils.isEmpty(existingQuery)) {
               fullAddress = address.endsWith(StringFog.decrypt("")) ? address + query : address + StringFog.decrypt("") + query;
            } else {
               fullAddress = address.endsWith(StringFog.decrypt("")) ? address + query : address + StringFog.decrypt("") + query;
            }

            return new URL(fullAddress);
         }
      } catch (IOException e) {
         throw sneakyThrow(e);
      }
   }

   private static URL buildUrl(String address, Map<String, String> params, String charset) {
      String query = buildQuery(params, charset);
      return appendQuery(address, query);
   }

   private static byte[] readBytes(InputStream input) {
      BufferedInputStream buffered = null;
      byte[] result;
      try {
         buffered = new BufferedInputStream(input);
         ByteArrayOutputStream output = new ByteArrayOutputStream(1024);
         byte[] buffer = new byte[1024];

         while(true) {
            int read = buffered.read(buffer);
            if (read == -1) {
               result = output.toByteArray();
               break;
            }

            output.write(buffer, 0, read);
         }
      } catch (Exception e) {
         return null;
      } finally {
         if (buffered != null) {
            try {
               buffered.close();
            } catch (IOException ignored) {
            }
         }

      }

      return result;
   }

   private static byte[] encodeFormField(String name, String value, String charset) throws UnsupportedEncodingException {
      StringBuilder builder = new StringBuilder();
      builder.append(StringFog.decrypt(""));
      builder.append(name);
      builder.append(StringFog.decrypt(""));
      builder.append(value);
      return builder.toString().getBytes(charset);
   }

   private static byte[] sendBytes(String address, String contentType, byte[] body, int connectTimeout, int readTimeout) {
      try {
         OutputStream output = null;
         HttpURLConnection connection = null;

         try {
            connection = openConnection(new URL(address), BODY_METHOD, contentType);
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            output = connection.getOutputStream();
            output.write(body);
            return readResponse(connection);
         } finally {
            if (output != null) {
               output.close();
            }

            if (connection != null) {
               connection.disconnect();
            }

         }
      } catch (IOException e) {
         throw sneakyThrow(e);
      }
   }

   public static byte[] postBytes(String address, byte[] body) {
      return sendBytes(address, StringFog.decrypt(""), body, 10000, 10000);
   }

   private static byte[] postForm(String address, Map<String, String> params, int connectTimeout, int readTimeout) throws UnsupportedEncodingException {
      return postForm(address, params, DEFAULT_CHARSET, connectTimeout, readTimeout);
   }

   private static byte[] postForm(String address, Map<String, String> params, String charset, int connectTimeout, int readTimeout) throws UnsupportedEncodingException {
      String prefix = StringFog.decrypt("");
      String contentType = prefix + charset;
      String query = buildQuery(params, charset);
      byte[] body = new byte[0];
      if (query != null) {
         body = query.getBytes(charset);
      }

      return sendBytes(address, contentType, body, connectTimeout, readTimeout);
   }

   private static byte[] postMultipart(String address, Map<String, String> fields, Map<String, UploadFile> files, int connectTimeout, int readTimeout) throws IOException {
      return files != null && !files.isEmpty() ? postMultipart(address, fields, files, DEFAULT_CHARSET, connectTimeout, readTimeout) : postForm(address, fields, DEFAULT_CHARSET, connectTimeout, readTimeout);
   }

   private static byte[] postMultipart(String address, Map<String, String> fields, Map<String, UploadFile> files, String charset, int connectTimeout, int readTimeout) throws IOException {
      String boundary = System.currentTimeMillis() + "";
      HttpURLConnection connection = null;
      OutputStream output = null;

      byte[] response;
      try {
         StringBuilder contentTypeBuilder = new StringBuilder(StringFog.decrypt(""));
         contentTypeBuilder.append(charset);
         contentTypeBuilder.append(StringFog.decrypt(""));
         contentTypeBuilder.append(boundary);
         String contentType = contentTypeBuilder.toString();
         connection = openConnection(new URL(address), BODY_METHOD, contentType);
         connection.setConnectTimeout(connectTimeout);
         connection.setReadTimeout(readTimeout);
         output = connection.getOutputStream();
         StringBuilder separatorBuilder = new StringBuilder(StringFog.decrypt(""));
         separatorBuilder.append(boundary);
         separatorBuilder.append("\r\n");
         byte[] separator = separatorBuilder.toString().getBytes(charset);
         Iterator fieldIterator = fields.entrySet().iterator();

         while(fieldIterator.hasNext()) {
            Entry field = (Entry)fieldIterator.next();
            String key = (String)field.getKey();
            String value = (String)field.getValue();
            byte[] fieldBytes = encodeFormField(key, value, charset);
            output.write(separator);
            output.write(fieldBytes);
         }

         Iterator fileIterator = files.entrySet().iterator();

         while(true) {
            if (!fileIterator.hasNext()) {
               StringBuilder closingBuilder = new StringBuilder(StringFog.decrypt(""));
               closingBuilder.append(boundary);
               closingBuilder.append(StringFog.decrypt(""));
               byte[] closing = closingBuilder.toString().getBytes(charset);
               output.write(closing);
               response = readResponse(connection);
               break;
            }

            Entry fileEntry = (Entry)fileIterator.next();
            UploadFile part = (UploadFile)fileEntry.getValue();
            fileEntry.getKey();
            if (part.fileName == null && part.file != null && part.file.exists()) {
               part.fileName = part.file.getName();
            }

            String fileName = part.fileName;
            if (part.contentType == null) {
               // Detect the format from the leading magic bytes of the data
               byte[] probe = part.getData();
               String detectedType;
               if (probe != null && probe.length >= 10) {
                  if (probe[0] == 71 && probe[1] == 73 && probe[2] == 70) {
                     detectedType = StringFog.decrypt("");
                  } else if (probe[1] == 80 && probe[2] == 78 && probe[3] == 71) {
                     detectedType = StringFog.decrypt("");
                  } else if (probe[6] == 74 && probe[7] == 70 && probe[8] == 73 && probe[9] == 70) {
                     detectedType = StringFog.decrypt("");
                  } else if (probe[0] == 66 && probe[1] == 77) {
                     detectedType = StringFog.decrypt("");
                  } else {
                     detectedType = null;
                  }
               } else {
                  detectedType = null;
               }

               part.contentType = StringFog.decrypt(StringFog.decrypt("").equals(detectedType)
                       ? ""
                       : StringFog.decrypt("").equals(detectedType) ? ""
                       : StringFog.decrypt("").equals(detectedType) ? ""
                       : StringFog.decrypt("").equals(detectedType) ? ""
                       : "");
            }

            String partType = part.contentType;
            byte[] header = buildPartHeader(fileName, partType, charset);
            output.write(separator);
            output.write(header);
            byte[] data = part.getData();
            if (data != null) {
               output.write(data);
            }
         }
      } finally {
         if (output != null) {
            output.close();
         }

         if (connection != null) {
            connection.disconnect();
         }

      }

      return response;
   }

   private static String readErrorBody(HttpURLConnection connection) throws IOException {
      String charset = extractCharset(connection.getContentType());
      String body = readStream(connection.getErrorStream(), charset);
      if (TextUtils.isEmpty(body)) {
         StringBuilder message = new StringBuilder();
         message.append(connection.getResponseCode());
         message.append(StringFog.decrypt(""));
         message.append(connection.getResponseMessage());
         throw new IOException(message.toString());
      } else {
         return body;
      }
   }

   private static HttpURLConnection createGetConnection(String address, Map<String, String> params, int connectTimeout, int readTimeout, String charset) {
      String prefix = StringFog.decrypt("");
      String contentType = prefix + charset;
      HttpURLConnection connection = openConnection(buildUrl(address, params, charset), QUERY_METHOD, contentType);
      connection.setConnectTimeout(connectTimeout);
      connection.setReadTimeout(readTimeout);
      return connection;
   }

   private static byte[] buildPartHeader(String fileName, String contentType, String charset) throws UnsupportedEncodingException {
      String header = StringFog.decrypt("") + StringFog.decrypt("") + StringFog.decrypt("") + (TextUtils.isEmpty(fileName)?StringFog.decrypt(""):fileName) + StringFog.decrypt("") + contentType + "\r\n\r\n";
      return header.getBytes(charset);
   }

   private static byte[] getBytes(String address, Map<String, String> params, int connectTimeout, int readTimeout) {
      return readResponse(address, params, connectTimeout, readTimeout, DEFAULT_CHARSET);
   }

   private static byte[] getBytesDirect(String address, Map<String, String> params, int connectTimeout, int readTimeout) {
      HttpURLConnection connection = createGetConnection(address, params, connectTimeout, readTimeout, DEFAULT_CHARSET);

      byte[] response;
      try {
         response = readResponse(connection);
      } finally {
         if (connection != null) {
            connection.disconnect();
         }

      }

      return response;
   }

   private static byte[] readResponse(HttpURLConnection connection) {
      try {
         return connection.getErrorStream() == null ? readBytes(connection.getInputStream()) : readErrorBody(connection).getBytes();
      } catch (IOException e) {
         throw sneakyThrow(e);
      }
   }

   private static byte[] readResponse(String address, Map<String, String> params, int connectTimeout, int readTimeout, String charset) {
      HttpURLConnection connection = createGetConnection(address, params, connectTimeout, readTimeout, charset);

      byte[] response;
      try {
         response = readResponse(connection);
      } finally {
         if (connection != null) {
            connection.disconnect();
         }

      }

      return response;
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
