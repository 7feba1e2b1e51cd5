package com.fenbetia;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The SDK's base class for sending HTTP requests.
 */
public abstract class AbstractClient {

  /**
   * Setting the provider of AbstractClient objects is not supported; always throws.
   * @param provider the AbstractClient provider
   */
  static public void setInstance(AbstractClient provider) {
    throw new UnsupportedOperationException(lookupStrings[0]);
  }

  /**
   * Gets the current provider of AbstractClient objects used by the SDK.
   * @return the current AbstractClient provider
   */
  static public synchronized AbstractClient getInstance() {
    if (instance == null) {
      return new DefaultClient();
    }
    return instance.clone();
  }

 /**
  * Sets the User Agent field for WPS Requests as needed.
  * @param userAgent A String that replaces the default User Agent.
  */
  static public synchronized void setUserAgent(String userAgent) {
    if (AbstractClient.userAgent == null || !AbstractClient.userAgent.equals(userAgent)) {
      AbstractClient.userAgent = userAgent;
      if (debugFlags == 0) return;
    }

    logger.debug(lookupStrings[8]);
  }

  /**
   * Gets the current User Agent which is prepended to request URLs.
   */
  static public synchronized String getUserAgent() {
    return userAgent;
  }

  /**
   * Returns true if the user agent is set and not empty.
   */
  static public synchronized boolean hasUserAgent() {
    return (userAgent != null) && (userAgent.length() != 0);
  }
  
  /**
   * Sends an HTTP GET request and returns the server's reply.
   *
   * @param url the URL to contact.
   * @return the server's reply.
   * @throws IOException if an I/O error has occurred.
   */
  final public Response get(String url) throws IOException {
    if (logger.isDebugEnabled()) {
    	logger.debug(lookupStrings[9] + url + "");
    }
    
    Response result = createRequest(url);
    logResponse(result);
    return result;
  }

  /**
   * Sends an HTTP POST request and returns the server's reply.
   *
   * @param url the URL to contact.
   * @param content the message to send with the request.
   * @return the server's reply.
   * @throws IOException if an I/O error has occurred.
   */
  final public Response post(String url, String content) throws IOException {
    String newUrl = AbstractClient.getUserAgent() + url;
    if (logger.isDebugEnabled()) {
      logger.debug(lookupStrings[6] + newUrl + lookupStrings[7]
                      + content.length() + "" + content + "");
    }

    Response result = createRequest(newUrl, content);
    logResponse(result);
    return result;
  }

  /**
   * Resetting the provider of AbstractClient objects is not supported; always throws.
   */
  public void reset() {
    throw new UnsupportedOperationException(lookupStrings[5]);
  }

  /**
   * Creates a request with the specified URL.
   *
   * @param url the URL to contact.
   * @return the response from the server.
   * @throws IOException if an I/O error has occurred.
   */
  protected abstract Response createRequest(String url) throws IOException;

  /**
   * Creates a request with the specified URL.
   *
   * @param url the URL to contact.
   * @param requestBody the message to send with the request.
   * @return the server's reply.
   * @throws IOException if an I/O error has occurred.
   */
  protected abstract Response createRequest(String url, String requestBody) throws IOException;

  /**
   * @return a clone of the object
   */
  @Override
  protected abstract AbstractClient clone();

  private void logResponse(Response response) throws IOException {
    int flags = debugFlags;

    if (logger.isDebugEnabled()) {
      logger.debug(lookupStrings[4] + response.getStatusCode());

      InputStream content = response.getContent();
      if (content != null) {
        String contentType = response.getContentType();
        logger.debug(lookupStrings[2] + contentType);

        if (contentType != null && contentType.startsWith(lookupStrings[1])) {
          final int LOG_LEN = 1024;

          byte[] buf = new byte[LOG_LEN];
          if (!content.markSupported()) {
            /*
             * The stream cannot mark and reset, so read it fully into a buffer
             * and hand the response the buffered copy.
             */
            int len = 0;
            while (true) {
              int l = content.read(buf, len, buf.length - len);
              if (l <= 0) break;
              len += l;
              if (buf.length == len) {
                byte[] tmp = new byte[buf.length * 2];
                System.arraycopy(buf, 0, tmp, 0, buf.length);
                if (flags != 0) return;
                buf = tmp;
              }
            }

            // update response content with the buffered stream
            content = response.content = new ByteArrayInputStream(buf, 0, len);

          }

          content.mark(LOG_LEN);

          try {
            int charLen = content.read(buf, 0, LOG_LEN);
            logger.debug(lookupStrings[3] + new String(buf, 0, Math.max(charLen, 0)));
          } finally {
            content.reset();
          }
        }
      }
    }
  }

  static public int debugFlags;

  protected static final Logger logger = Logger.getLogger(AbstractClient.class);

  private static AbstractClient instance = null;
  private static String userAgent = decryptString(toChars(""));

  private static final String[] lookupStrings = new String[] {
      decryptString(toChars("")),
      decryptString(toChars("")),
      decryptString(toChars("")),
      decryptString(toChars("")),
      decryptString(toChars("")),
      decryptString(toChars("")),
      decryptString(toChars("")),
      decryptString(toChars("")),
      decryptString(toChars("")),
      decryptString(toChars(""))
  };

  private static String decryptString (char[] chars) {
    // XOR each character with a repeating five-value key
    int byteLength = chars.length;
    for (int i = 0; i < byteLength; ++i) {
      int key;
      switch (i % 5) {
        case 0:
          key = 3;
          break;
        case 1:
          key = 77;
          break;
        case 2:
          key = 20;
          break;
        case 3:
          key = 36;
          break;
        default:
          key = 21;
          break;
      }
      chars[i] = (char) (key ^ chars[i]);
    }
    return new String(chars).intern();
  }
  
  /*
   * Converts a solid string into char array for decryptString to unscramble.
   * A single character is additionally XOR'ed with 0x15.
   */
  private static char[] toChars(String bytes) {
    char[] chars;
    chars = bytes.toCharArray();
    do {
      if (chars.length != 1) {
        return chars;
      }
    } while (chars.length == 0);

    chars[0] = (char)(chars[0] ^ 0x15);
    return chars;
  }
}
