/*
 * Tagged wrapper over android.util.Log that prefixes each message with the calling thread and
 * source position found by c(), filters by a minimum level held in c_2, and can be switched off
 * through b(). The g, a(Object), c and e methods check the enabled flag, while f, b(Object) and d
 * check only the level; a(Exception) checks both and writes one stack frame per line. After each
 * write the class calls com.tencent.stat.c.z().
 */
package com.tencent.stat.b;

import android.util.Log;

public final class b
{
  private String a = "default";
  /**
   * Enabled flag; once b() clears it there is no shown way to set it again, and the gated methods
   * then write nothing.
   */
  private boolean b = true;
  /**
   * Minimum level, left at VERBOSE (2), so every check against DEBUG (3) through ERROR (6) passes.
   */
  private int c_2 = Log.VERBOSE;

  public b()
  {
  }

  public b(String tag)
  {
    this.a = tag;
  }

  // Returns "[thread(id): file:line]" for the first caller outside this class, or null
  private String c()
  {
    StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
    if (stackTrace == null)
      return null;
    int count = stackTrace.length;
    for (int index = 0; index < count; index++)
    {
      StackTraceElement element = stackTrace[index];
      // Skips native frames, Thread frames (getStackTrace itself) and this class's own frames, so
      // the first remaining frame is the code that called into the logger.
      if ((!element.isNativeMethod()) && (!element.getClassName().equals(Thread.class.getName())) && (!element.getClassName().equals(getClass().getName())))
      {
        return "[" + Thread.currentThread().getName() + "(" + Thread.currentThread().getId() + "): " + element.getFileName() + ":" + element.getLineNumber() + "]";
      }
    }
    return null;
  }

  public final void g(Object message)
  {
    if (this.b)
      f(message);
  }

  public final void b()
  {
    this.b = false;
  }

  public final void e(Object message)
  {
    if (this.b)
      d(message);
  }

  public final boolean a()
  {
    return this.b;
  }

  public final void f(Object message)
  {
    if (this.c_2 <= Log.DEBUG)
    {
      String location = c();
      String text;
      if (location == null)
        text = message.toString();
      else
        text = location + " - " + message;
      Log.d(this.a, text);
      com.tencent.stat.c.z();
    }
  }

  public final void d(Object message)
  {
    if (this.c_2 <= Log.ERROR)
    {
      String location = c();
      String text;
      if (location == null)
        text = message.toString();
      else
        text = location + " - " + message;
      Log.e(this.a, text);
      com.tencent.stat.c.z();
    }
  }

  public final void a(Exception exception)
  {
    if ((this.b) && (this.c_2 <= Log.ERROR))
    {
      StringBuffer buffer = new StringBuffer();
      String location = c();
      StackTraceElement[] stackTrace = exception.getStackTrace();
      // The header line is the location prefix plus the exception's toString, followed by each
      // non-null frame as "[ File.java:42 ]", all joined with CRLF.
      if (location != null)
        buffer.append(location + " - " + exception + "\r\n");
      else
        buffer.append(exception + "\r\n");
      if ((stackTrace != null) && (stackTrace.length > 0))
      {
        int count = stackTrace.length;
        for (int index = 0; index < count; index++)
        {
          StackTraceElement element = stackTrace[index];
          if (element == null)
            continue;
          buffer.append("[ " + element.getFileName() + ":" + element.getLineNumber() + " ]\r\n");
        }
      }
      Log.e(this.a, buffer.toString());
      if (com.tencent.stat.c.z() != null)
        buffer.toString();
    }
  }

  public final void a(Object message)
  {
    if (this.b)
    {
      if (this.c_2 <= Log.INFO)
      {
        String location = c();
        String text;
        if (location == null)
          text = message.toString();
        else
          text = location + " - " + message;
        Log.i(this.a, text);
        com.tencent.stat.c.z();
      }
    }
  }

  public final void b(Object message)
  {
    if (this.c_2 <= Log.WARN)
    {
      String location = c();
      String text;
      if (location == null)
        text = message.toString();
      else
        text = location + " - " + message;
      Log.w(this.a, text);
      com.tencent.stat.c.z();
    }
  }

  public final void c(Object message)
  {
    if (this.b)
      b(message);
  }
}
