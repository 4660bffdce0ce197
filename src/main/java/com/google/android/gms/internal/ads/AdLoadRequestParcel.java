/*
 * Holds the many values of an ad load request and writes them to an Android Parcel in a tagged
 * layout that AdLoadRequestParcelCreator reads back. Each value goes out under a numeric field id.
 * Fixed-size values get an inline header int that packs size and id, and variable-size values go
 * through ParcelWriter helpers. The whole body sits inside one outer header that beginHeader opens
 * and finishHeader closes, so a reader can find where the object ends. The ids are the only link
 * between writer and creator, so changing an id on one side requires the same change on the other.
 */
package com.google.android.gms.internal.ads;

import common.AdFormatInfo;
import common.AdLoadRequestParcelCreator;
import common.AdRequestMetadata;
import common.AdSlotInfo;
import common.AdTargetingInfo;
import common.ParcelWriter;
import common.ParcelableBase;
import common.VideoOptionsParcel;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class AdLoadRequestParcel extends ParcelableBase {

  /**
   * Written as field 1 and read back as an int; absent on read, it becomes 0.
   */
  public final int e;
  public final Bundle f;
  public final AdFormatInfo g;
  public final AdTargetingInfo h;
  public final String i;
  public final ApplicationInfo j;
  public final PackageInfo k;
  public final String l;
  public final String m;
  public final String n;
  public final AdSlotInfo o;
  public final Bundle p;
  public final int q;
  public final List<String> r;
  public final List<String> D;
  public final Bundle s;
  public final boolean t;
  public final int u;
  public final int v;
  public final float w;
  public final String x;
  public final long y;
  public final String z;
  public final List<String> A;
  public final String B;
  public final AdRequestMetadata C;
  public final long E;
  public final String F;
  public final float G;
  public final boolean L;
  public final int H;
  public final int I;
  public final boolean J;
  public final String K;
  public final String M;
  public final boolean N;
  public final int O;
  public final Bundle P;
  public final String Q;
  public final VideoOptionsParcel R;
  public final boolean S;
  public final Bundle T;
  public final String U;
  public final String V;
  public final String W;
  public final boolean X;
  /**
   * Field 53, the only list written by hand; null means the field is left out of the parcel.
   */
  public final List<Integer> Y;
  public final String Z;
  public final List<String> a0;
  public final int b0;
  public final boolean c0;
  public final boolean d0;
  public final boolean e0;
  public final ArrayList<String> f0;
  public final String g0;
  public final x0 h0;
  public final String i0;
  public final Bundle j0;

  /**
   * Parameter order does not follow id order: L comes right after G, and D after C. The creator
   * passes its values by position, so swapping two parameters of the same type would swap their
   * values without any compile error.
   */
  public AdLoadRequestParcel(
      int e,
      Bundle f,
      AdFormatInfo g,
      AdTargetingInfo h,
      String i,
      ApplicationInfo j,
      PackageInfo k,
      String l,
      String m,
      String n,
      AdSlotInfo o,
      Bundle p,
      int q,
      List<String> r,
      Bundle s,
      boolean t,
      int u,
      int v,
      float w,
      String x,
      long y,
      String z,
      List<String> A,
      String B,
      AdRequestMetadata C,
      List<String> D,
      long E,
      String F,
      float G,
      boolean L,
      int H,
      int I,
      boolean J,
      String K,
      String M,
      boolean N,
      int O,
      Bundle P,
      String Q,
      VideoOptionsParcel R,
      boolean S,
      Bundle T,
      String U,
      String V,
      String W,
      boolean X,
      List<Integer> Y,
      String Z,
      List<String> a0,
      int b0,
      boolean c0,
      boolean d0,
      boolean e0,
      ArrayList<String> f0,
      String g0,
      x0 h0,
      String i0,
      Bundle j0
  ) {
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    // Only D and A are normalised: null becomes an empty list, and a non-null list is wrapped as a
    // read-only view, so later changes to the caller's list still show through. r, a0, f0 and Y
    // are stored as passed, null included.
    this.D = D == null
        ? Collections.emptyList()
        : Collections.unmodifiableList(D);
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
    this.A = A == null ? Collections.emptyList() : Collections.unmodifiableList(
        A);
    this.B = B;
    this.C = C;
    this.E = E;
    this.F = F;
    this.G = G;
    this.L = L;
    this.H = H;
    this.I = I;
    this.J = J;
    this.K = K;
    this.M = M;
    this.N = N;
    this.O = O;
    this.P = P;
    this.Q = Q;
    this.R = R;
    this.S = S;
    this.T = T;
    this.U = U;
    this.V = V;
    this.W = W;
    this.X = X;
    this.Y = Y;
    this.Z = Z;
    this.a0 = a0;
    this.b0 = b0;
    this.c0 = c0;
    this.d0 = d0;
    this.e0 = e0;
    this.f0 = f0;
    this.g0 = g0;
    this.h0 = h0;
    this.i0 = i0;
    this.j0 = j0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int parcelContents) {
    // Fixed-size fields are written inline: a header of (size << 16 | field id), then the value.
    int start = ParcelWriter.beginHeader(dest, 20293);
    // 262145 is 0x40001: size 4, field 1.
    dest.writeInt(262145);
    dest.writeInt(e);
    ParcelWriter.writeBundle(dest, 2, f, false);
    // Nested parcelables get the caller's parcelContents flags unchanged; fields 3, 4, 6, 7, 11,
    // 29, 46 and 63 are written this way.
    ParcelWriter.writeParcelable(dest, 3, g, parcelContents, false);
    ParcelWriter.writeParcelable(dest, 4, h, parcelContents, false);
    ParcelWriter.writeString(dest, 5, i, false);
    ParcelWriter.writeParcelable(dest, 6, j, parcelContents, false);
    ParcelWriter.writeParcelable(dest, 7, k, parcelContents, false);
    ParcelWriter.writeString(dest, 8, l, false);
    ParcelWriter.writeString(dest, 9, m, false);
    ParcelWriter.writeString(dest, 10, n, false);
    ParcelWriter.writeParcelable(dest, 11, o, parcelContents, false);
    ParcelWriter.writeBundle(dest, 12, p, false);
    // Ids are not contiguous. 262157 is 0x4000D, field 13, and the next value, 262160, is field
    // 16; field 17 is never written.
    dest.writeInt(262157);
    dest.writeInt(q);
    ParcelWriter.writeStringList(dest, 14, r, false);
    ParcelWriter.writeBundle(dest, 15, s, false);
    dest.writeInt(262160);
    // Booleans are sent as a 4-byte int, 1 for true and 0 for false.
    dest.writeInt(t ? 1 : 0);
    // 262162 is 0x40012, so u is field 18; 19 and 20 follow the same pattern, and the float w also
    // takes 4 bytes.
    dest.writeInt(262162);
    dest.writeInt(u);
    dest.writeInt(262163);
    dest.writeInt(v);
    dest.writeInt(262164);
    dest.writeFloat(w);
    ParcelWriter.writeString(dest, 21, x, false);
    // 524313 is 0x80019: size 8 for the long, field 25.
    dest.writeInt(524313);
    dest.writeLong(y);
    ParcelWriter.writeString(dest, 26, z, false);
    ParcelWriter.writeStringList(dest, 27, A, false);
    ParcelWriter.writeString(dest, 28, B, false);
    ParcelWriter.writeParcelable(dest, 29, C, parcelContents, false);
    ParcelWriter.writeStringList(dest, 30, D, false);
    // 524319 is 0x8001F: the long E is field 31, and ids 22 to 24 and 32 are never written.
    dest.writeInt(524319);
    dest.writeLong(E);
    ParcelWriter.writeString(dest, 33, F, false);
    dest.writeInt(262178);
    dest.writeFloat(G);
    dest.writeInt(262179);
    dest.writeInt(H);
    dest.writeInt(262180);
    dest.writeInt(I);
    dest.writeInt(262181);
    dest.writeInt(J ? 1 : 0);
    ParcelWriter.writeString(dest, 39, K, false);
    // L is field 40 (0x40028). Fields are written in id order, not declaration order, even though
    // L is declared between G and H.
    dest.writeInt(262184);
    dest.writeInt(L ? 1 : 0);
    ParcelWriter.writeString(dest, 41, M, false);
    // 262186 is 0x4002A for N as field 42, and the next header, 0x4002B, puts O at 43.
    dest.writeInt(262186);
    dest.writeInt(N ? 1 : 0);
    dest.writeInt(262187);
    dest.writeInt(O);
    ParcelWriter.writeBundle(dest, 44, P, false);
    ParcelWriter.writeString(dest, 45, Q, false);
    ParcelWriter.writeParcelable(dest, 46, R, parcelContents, false);
    // 262191 is 0x4002F, so S is field 47, written as 1 or 0.
    dest.writeInt(262191);
    dest.writeInt(S ? 1 : 0);
    ParcelWriter.writeBundle(dest, 48, T, false);
    ParcelWriter.writeString(dest, 49, U, false);
    ParcelWriter.writeString(dest, 50, V, false);
    ParcelWriter.writeString(dest, 51, W, false);
    // 262196 is 0x40034, so X is field 52, just before the list at 53.
    dest.writeInt(262196);
    dest.writeInt(X ? 1 : 0);
    // When Y is null, field 53 is left out entirely. Elements must be non-null, because unboxing a
    // null element throws NullPointerException.
    if (Y != null) {
      // The list gets its own header because its length varies. The body is the count and then one
      // int per element, so three elements take 16 bytes.
      int listStart = ParcelWriter.beginHeader(dest, 53);
      int size = Y.size();
      dest.writeInt(size);
      for (int index = 0; index < size; index++) {
        dest.writeInt(Y.get(index).intValue());
      }
      ParcelWriter.finishHeader(dest, listStart);
    }
    ParcelWriter.writeString(dest, 54, Z, false);
    ParcelWriter.writeStringList(dest, 55, a0, false);
    // 262200 is 0x40038, so b0 is field 56, and the booleans c0, d0 and e0 follow as 57, 58 and
    // 59.
    dest.writeInt(262200);
    dest.writeInt(b0);
    dest.writeInt(262201);
    dest.writeInt(c0 ? 1 : 0);
    dest.writeInt(262202);
    dest.writeInt(d0 ? 1 : 0);
    dest.writeInt(262203);
    dest.writeInt(e0 ? 1 : 0);
    ParcelWriter.writeStringList(dest, 60, f0, false);
    ParcelWriter.writeString(dest, 61, g0, false);
    // Id 62 is skipped; h0 is written as 63.
    ParcelWriter.writeParcelable(dest, 63, h0, parcelContents, false);
    ParcelWriter.writeString(dest, 64, i0, false);
    ParcelWriter.writeBundle(dest, 65, j0, false);
    // The outer header is closed only after every field has been written, so its size covers all
    // of them.
    ParcelWriter.finishHeader(dest, start);
  }

  /**
   * Parcelable needs this static CREATOR to rebuild instances, and it has to understand every id
   * written above.
   */
  public static final Parcelable.Creator<AdLoadRequestParcel> CREATOR = new AdLoadRequestParcelCreator();
}
