/*
 * Sends requests through one Apache HttpClient per instance: a URL alone becomes a GET, a URL with
 * a body becomes a POST, and each reply is wrapped as a Response.
 */
package com.fenbetia;

import java.io.IOException;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The default client: sends requests with Apache HttpClient.
 */
final class DefaultClient extends AbstractClient {

  private final HttpClient client = new DefaultHttpClient();

  @Override
  protected Response createRequest(String url) throws IOException {
    return new HttpResponseData(client.execute(new HttpGet(url)));
  }

  @Override
  protected Response createRequest(String url, String requestBody) throws IOException {
    HttpPost post = new HttpPost(url);
    post.setEntity(new StringEntity(requestBody, "UTF-8"));
    return new HttpResponseData(client.execute(post));
  }

  @Override
  protected AbstractClient clone() {
    // A clone gets its own new HttpClient rather than sharing this one.
    return new DefaultClient();
  }
}
