/*
 * A Connection that does nothing: open returns this same instance, timeout and disconnect are
 * ignored, it never reports being connected and it supplies no logger.
 */
package com.fenbetia;

final class NullConnection extends Connection {
  @Override
  public Connection open(ContextSource ctxSrc, String url) throws LocationException {
    return this;
  }

  @Override
  public void setTimeout(long timeoutMillis) {
    // nop
  }

  @Override
  public boolean isConnected() {
    return false;
  }

  @Override
  public void disconnect() {
    // nop
  }

  @Override
  public com.fenbetia.wps.WpsLogger getLogger() {
    return null;
  }
}
