/*
 * Attaches an "ev" object to an outgoing JSON message. It holds the shared device snapshot from e
 * plus the "cn" and "tn" values read at construction; "eva" is added only when the static e object
 * is non-null and non-empty. Throwables are caught and passed to the logger.
 */
package com.tencent.stat.b;

import android.content.Context;

import org.json.JSONObject;

public final class d
{
  static e a;
  private static b d = l.c();
  private static JSONObject e = null;
  String c = null;
  Integer b = null;

  public d(Context context)
  {
    try
    {
      a(context);
      this.b = l.l(context.getApplicationContext());
      this.c = l.k(context);
    }
    catch (Throwable throwable)
    {
      d.e(throwable);
    }
  }

  private static synchronized e a(Context context)
  {
    if (a == null)
      a = new e(context.getApplicationContext(), (byte)0);
    return a;
  }

  public final void a(JSONObject json)
  {
    JSONObject eventJson = new JSONObject();
    try
    {
      if (a != null)
        a.a(eventJson);
      r.a(eventJson, "cn", this.c);
      if (this.b != null)
        eventJson.put("tn", this.b);
      json.put("ev", eventJson);
      if ((e != null) && (e.length() > 0))
        json.put("eva", e);
    }
    catch (Throwable throwable)
    {
      d.e(throwable);
    }
  }
}
