package com.fenbetia;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * A server's reply to an HTTP request: status, content type, length and the content stream.
 */
public abstract class Response implements Closeable {

  public int getStatusCode() {
    return statusCode;
  }

  public String getReasonPhrase() {
    return reasonPhrase;
  }

  /**
   * @return the content stream, or null if the reply has no content.
   */
  public InputStream getContent() {
    return content;
  }

  /**
   * @return the content length, negative if unknown.
   */
  public long getContentLength() {
    return contentLength;
  }

  public String getContentType() {
    return contentType;
  }

  /**
   * Closes the content stream.
   */
  public void close() throws IOException {
    // A reply without content has no stream, so close then does nothing.
    if (content != null) {
      content.close();
    }
  }

  protected int statusCode;
  protected String reasonPhrase;
  protected InputStream content;
  /**
   * Stays -1, meaning unknown, until a subclass sets it.
   */
  protected long contentLength = -1;
  protected String contentType;
}
