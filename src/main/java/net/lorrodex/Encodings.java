/*
 * Holds one shared UTF-8 Charset, looked up once at class load.
 */
package net.lorrodex;

import java.nio.charset.Charset;

public class Encodings {
  public static final Charset UTF8 = Charset.forName("UTF-8");
}
