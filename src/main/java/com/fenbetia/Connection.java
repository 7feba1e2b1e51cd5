/*
 * Declares a location-service connection: opening from a context source and URL yields a
 * connection, with timeout, status, disconnect and logger access.
 */
package com.fenbetia;

/**
 * A connection to a location service.
 */
abstract class Connection {
  public abstract Connection open(ContextSource ctxSrc, String url) throws LocationException;

  public abstract void setTimeout(long timeoutMillis);

  public abstract boolean isConnected();

  public abstract void disconnect();

  public abstract com.fenbetia.wps.WpsLogger getLogger();
}
