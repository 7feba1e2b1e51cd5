/*
 * Copies the status code and reason phrase from an Apache HttpClient response into the Response
 * fields, plus the content stream, length and content type when it has an entity; close also
 * releases that entity.
 */
package com.fenbetia;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

/**
 * Response backed by an Apache HttpClient response.
 */
final class HttpResponseData extends Response {

  HttpResponseData(HttpResponse response) throws IOException {
    statusCode = response.getStatusLine().getStatusCode();
    reasonPhrase = response.getStatusLine().getReasonPhrase();
    entity = response.getEntity();

    if (entity != null) {
      content = entity.getContent();
      contentLength = entity.getContentLength();
      if (entity.getContentType() != null) {
        contentType = entity.getContentType().getValue();
      }
    }
  }

  @Override
  public void close() throws IOException {
    super.close();
    if (entity != null) {
      // The entity is consumed only after the base close has run.
      entity.consumeContent();
    }
  }

  HttpEntity entity;
}
