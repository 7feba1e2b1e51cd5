package com.fenbetia;

public class LocationException extends RuntimeException {

  /**
   * @param msg the description of the exception.
   */
  public LocationException(String msg) {
    super(msg);
  }

  /**
   * @param msg the description of the exception.
   * @param cause the cause of the exception.
   */
  public LocationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
