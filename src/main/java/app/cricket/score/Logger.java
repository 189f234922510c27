/*
 * Wraps a log tag and an optional prefix that is put in front of messages. The tag must be
 * non-null and at most 23 characters. Each level method checks Log.isLoggable against the stored
 * tag, not the tag argument, before building the prefixed or String.format-ed message. withPrefix
 * derives a Logger with the same tag and a new prefix. wtf passes the prefixed message to Log.wtf
 * under the tag argument.
 */
package app.cricket.score;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

public final class Logger {
  public static final int MAX_PREFIX_LENGTH = 15;
  /**
   * Log.isLoggable can throw IllegalArgumentException for tags longer than this on Android, so the
   * constructor rejects such tags up front.
   */
  public static final int MAX_TAG_LENGTH = 23;
  private static final String NO_PREFIX = null;
  private final String tag;
  private final String prefix;

  public Logger(String tag) {
    this(tag, NO_PREFIX);
  }

  public Logger(String tag, String prefix) {
    Preconditions.checkNotNull(tag, "log tag cannot be null");
    Preconditions.checkArgument(tag.length() <= MAX_TAG_LENGTH, "tag \"%s\" is longer than the %d character maximum", tag, MAX_TAG_LENGTH);

    this.tag = tag;
    // Empty and null prefixes are both stored as null, so prefixMessage needs only its null check.
    if ((prefix != null) && (prefix.length() > 0))
      this.prefix = prefix;
    else
      this.prefix = NO_PREFIX;
  }

  public static boolean isDebugLoggingEnabled() { return false; }

  private final String formatMessage(String s, Object... args)
  {
    // Callers reach this only after their level check passes, so disabled levels skip the
    // formatting cost. A format string that does not match its arguments throws
    // IllegalFormatException here.
    String str = String.format(s, args);
    return prefixMessage(str);
  }

  private final String prefixMessage(String s)
  {
    if (prefix == null) {
      return s;
    }

    // No separator is added. For example, prefix "[Net] " and message "up" give "[Net] up", while
    // prefix "Net" would give "Netup".
    return prefix.concat(s);
  }

  public final void debug(String tag, String msg) {
    if (isLoggable(3))
      prefixMessage(msg);
  }

  public final void debug(String tag, String s, Throwable t)
  {
    if (isLoggable(3))
      prefixMessage(s);
  }

  public final void debug(String tag, String formatMsg, Object... args)
  {
    if (isLoggable(3))
      formatMessage(formatMsg, args);
  }

  public final void error(String tag, String msg)
  {
    if (isLoggable(6))
      prefixMessage(msg);
  }

  public final void error(String tag, String s, Throwable t)
  {
    if (isLoggable(6))
      prefixMessage(s);
  }

  public final void error(String tag, String formatMsg, Object... args)
  {
    if (isLoggable(6))
      formatMessage(formatMsg, args);
  }

  public final String getTag()
  {
    return tag;
  }

  public final void info(String tag, String msg)
  {
    if (isLoggable(4))
      prefixMessage(msg);
  }

  public final void info(String tag, String s, Throwable t)
  {
    if (isLoggable(4))
      prefixMessage(s);
  }

  public final void info(String tag, String formatMsg, Object... args)
  {
    if (isLoggable(4))
      formatMessage(formatMsg, args);
  }

  /**
   * Levels follow the android.util.Log constants: 2 verbose, 3 debug, 4 info, 5 warn, 6 error, 7
   * assert.
   */
  public final boolean isLoggable(int level) {
    // Uses the tag stored at construction; the tag parameter taken by the level methods plays no
    // part in this check.
    return Log.isLoggable(tag, level);
  }

  public final boolean isPiiLoggable() { return false; }

  public final void piiDebug(String tag, String msg)
  {
    if (isPiiLoggable()) {
      String str = String.valueOf(tag);
      String str2 = String.valueOf(" PII_LOG");
      if (str2.length() != 0) str.concat(str2);
      else { new String(str); }
      prefixMessage(msg);
    }
  }

  public final void piiDebug(String tag, String s, Throwable t)
  {
    if (isPiiLoggable()) {
      String str = String.valueOf(tag);
      String str2 = String.valueOf(" PII_LOG");
      if (str2.length() != 0) str.concat(str2);
      else { new String(str); }
      prefixMessage(s);
    }
  }

  public final void piiDebug(String tag, String formatMsg, Object... args)
  {
    if (isPiiLoggable()) {
      String str = String.valueOf(tag);
      String str2 = String.valueOf(" PII_LOG");
      if (str2.length() != 0) str.concat(str2);
      else { new String(str); }
      formatMessage(formatMsg, args);
    }
  }

  public final void verbose(String tag, String msg)
  {
    if (isLoggable(2))
      prefixMessage(msg);
  }

  public final void verbose(String tag, String s, Throwable t)
  {
    if (isLoggable(2))
      prefixMessage(s);
  }

  public final void verbose(String tag, String formatMsg, Object... args)
  {
    if (isLoggable(2))
      formatMessage(formatMsg, args);
  }

  public final void warn(String tag, String msg)
  {
    if (isLoggable(5))
      prefixMessage(msg);
  }

  public final void warn(String tag, String s, Throwable t)
  {
    if (isLoggable(5))
      prefixMessage(s);
  }

  public final void warn(String tag, String formatMsg, Object... args)
  {
    if (isLoggable(5))
      formatMessage(formatMsg, args);
  }

  public final Logger withPrefix(String prefix) {
    // The new Logger goes through the same constructor checks, and a null or empty prefix gives an
    // unprefixed logger.
    return new Logger(tag, prefix);
  }

  public final void wtf(String tag, String msg, Throwable t)
  {
    if (isLoggable(7))
    {
      prefixMessage(msg);
      // The level check uses the stored tag, but this write uses the tag passed to wtf.
      Log.wtf(tag, prefixMessage(msg), t);
    }
  }
}
