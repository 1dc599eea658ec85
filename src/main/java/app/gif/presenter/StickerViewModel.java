/*
 * An immutable value holding the thumbnail URL, the thumbnail size, the full GIF URL and a holder
 * color resource. equals, hashCode and toString cover all five fields, so two models built from
 * the same data are equal.
 */
package app.gif.presenter;

import kotlin.jvm.internal.Intrinsics;

public final class StickerViewModel {
  public final String thumbnail;
  public final int width;
  public final int height;
  public final String url;
  public final int holderColorRes;

  @Override
  public String toString() {
    return "StickerViewModel(thumbnail=" + thumbnail + ", width=" + width + ", height=" + height + ", url=" + url + ", holderColorRes=" + holderColorRes + ")";
  }

  @Override
  public int hashCode() {
    String thumbnail = this.thumbnail;
    // Combines the fields with the factor 31, in the same order that equals compares them.
    return ((((thumbnail != null ? thumbnail.hashCode() : 0) * 31 + width) * 31 + height) * 31 + (url != null ? url.hashCode() : 0)) * 31 + holderColorRes;
  }

  @Override
  public boolean equals(Object obj1) {
    // The same reference is equal at once; otherwise the other object must be a StickerViewModel
    // with all five fields equal.
    if (this != obj1) {
      if (obj1 instanceof StickerViewModel) {
        StickerViewModel obj = (StickerViewModel) obj1;
        if (Intrinsics.areEqual(this.thumbnail, obj.thumbnail) && this.width == obj.width && this.height == obj.height && Intrinsics.areEqual(url, obj.url) && this.holderColorRes == obj.holderColorRes) {
          return true;
        }
      }

      return false;
    }
    return true;
  }

  /**
   * A null thumbnail or url is rejected with an exception, so both are set on every constructed
   * model.
   */
  public StickerViewModel(String thumbnail, int width, int height, String url, int holderColorRes) {
    super();
    if (thumbnail == null) {
      Intrinsics.checkParameterIsNotNull(thumbnail, "thumbnail");
      throw null;
    }
    if (url == null) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      throw null;
    }
    this.thumbnail = thumbnail;
    this.width = width;
    this.height = height;
    this.url = url;
    this.holderColorRes = holderColorRes;
  }
}
