/*
 * Collects a device and environment snapshot once, in the constructor: screen, app version,
 * channel, locale, build, time zone and values read through l. a() writes that snapshot into JSON
 * and also reads live Wi-Fi data through r on each call.
 */
package com.tencent.stat.b;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class e
{
  String a;
  String h;
  private String p = null;
  Context n = null;
  String g = Locale.getDefault().getLanguage();
  String f = Build.MANUFACTURER;
  String e = Build.MODEL;
  int d = Build.VERSION.SDK_INT;
  String m = null;
  String b = "1.8.0";
  private String o = null;
  String k;
  String j;
  private String q = null;
  private String r_2 = null;
  int l_2 = 0;
  DisplayMetrics c_2;
  String i;

  private e(Context context)
  {
    this.n = context;
    this.c_2 = l.d(context);
    this.a = l.j(context);
    this.h = com.tencent.stat.c.b(context);
    this.i = l.i(context);
    this.j = TimeZone.getDefault().getID();
    this.l_2 = l.b();
    this.k = l.n(context);
    this.m = context.getPackageName();
    // The value for "sen" is read only on API 14 (ICE_CREAM_SANDWICH) or later; on older devices o
    // stays null.
    if (this.d >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
      this.o = l.r(context);
    this.p = l.g().toString();
    this.q = l.q(context);
    this.r_2 = l.f();
  }

  e(Context context, byte flag)
  {
    this(context);
  }

  final void a(JSONObject json)
    throws JSONException
  {
    // Resolution is written as width*height; for example, 1080 by 1920 pixels gives "1080*1920".
    json.put("sr", this.c_2.widthPixels + "*" + this.c_2.heightPixels);
    r.a(json, "av", this.a);
    r.a(json, "ch", this.h);
    r.a(json, "mf", this.f);
    r.a(json, "sv", this.b);
    r.a(json, "ov", Integer.toString(this.d));
    json.put("os", 1);
    r.a(json, "op", this.i);
    r.a(json, "lg", this.g);
    r.a(json, "md", this.e);
    r.a(json, "tz", this.j);
    // "jb" is written only when l.b() returned a non-zero value.
    if (this.l_2 != 0)
      json.put("jb", this.l_2);
    r.a(json, "sd", this.k);
    r.a(json, "apn", this.m);
    // Connected-Wi-Fi details go under "wf" only when both r checks pass and at least one of "bs"
    // or "ss" was stored, and they are encoded as a JSON string.
    if ((r.e(this.n)) && (r.f(this.n)))
    {
      JSONObject wifiJson = new JSONObject();
      r.a(wifiJson, "bs", r.c(this.n));
      r.a(wifiJson, "ss", r.d(this.n));
      if (wifiJson.length() > 0)
        r.a(json, "wf", wifiJson.toString());
    }
    JSONArray wifiList = r.g(this.n);
    if ((wifiList != null) && (wifiList.length() > 0))
      r.a(json, "wflist", wifiList.toString());
    r.a(json, "sen", this.o);
    r.a(json, "cpu", this.p);
    r.a(json, "ram", this.q);
    r.a(json, "rom", this.r_2);
  }
}
